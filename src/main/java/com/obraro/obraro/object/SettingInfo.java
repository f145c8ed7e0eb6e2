/*
 * Defines the client's boolean settings, each with the JSON key it is stored under and a default,
 * and reads their current values from the user-settings JSON string that KZGameCache.User keeps.
 * getDefaultClientSetting turns the defaults into that JSON shape. The public checks go through
 * isEnabled, which falls back to the setting's default whenever the cached string is empty, lacks
 * the key or is not valid JSON.
 */
package com.obraro.obraro.object;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.R;
import com.obraro.obraro.object.game.KZGameCache;

import org.json.JSONException;
import org.json.JSONObject;

public enum SettingInfo {
    THEME("setting_dark_theme", false),
    EXIT_GAME_RECOVERY_AMOUNT("setting_exit_game_recovery_amount", true);

    /**
     * Key of this setting inside the cached user-settings JSON; getDefaultClientSetting and
     * isEnabled both use it.
     */
    private final String title;
    private final boolean defaultValue;

    SettingInfo(String title, boolean defaultValue) {
        this.title = title;
        this.defaultValue = defaultValue;
    }

    public String getTitle() {
        return title;
    }

    public boolean getDefaultValue() {
        return defaultValue;
    }

    /**
     * Values are stored as strings, one entry per constant, so the result maps setting_dark_theme
     * to "false" and setting_exit_game_recovery_amount to "true".
     */
    public static JSONObject getDefaultClientSetting() {
        JSONObject setting = new JSONObject();
        try {
            for (SettingInfo settingInfo : values()) {
                setting.put(settingInfo.getTitle(), String.valueOf(settingInfo.getDefaultValue()));
            }
        } catch (JSONException ignore) {
        }
        return setting;
    }

    public static boolean isDarkThemeEnabled(Context context) {
        return isEnabled(context, THEME);
    }

    public static boolean isExitGameRecoveryAmountEnabled(Context context) {
        return isEnabled(context, EXIT_GAME_RECOVERY_AMOUNT);
    }

    // There is one look for now: the dark setting keeps the T1 theme and only switches the default images.
    public static int getTheme(Context context, boolean noActionBar) {
        return noActionBar ? R.style.AppTheme_T1_NoActionBar : R.style.AppTheme_T1;
    }

    private static boolean isEnabled(Context context, SettingInfo settingInfo) {
        String cachedSetting = KZGameCache.User.getUserSettings(context);
        if (TextUtils.isEmpty(cachedSetting))
            return settingInfo.getDefaultValue();

        try {
            JSONObject setting = new JSONObject(cachedSetting);
            // parseBoolean is true only for "true" in any letter case, so a stored "yes" or "1"
            // reads as false rather than as the default; optString also turns a stored JSON
            // boolean into "true" or "false".
            return setting.has(settingInfo.getTitle()) ?
                    Boolean.parseBoolean(setting.optString(settingInfo.getTitle())) :
                    settingInfo.getDefaultValue();
        } catch (JSONException e) {
            return settingInfo.getDefaultValue();
        }
    }
}
