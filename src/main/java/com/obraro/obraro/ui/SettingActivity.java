/*
 * Shows a settings screen with one switch row per SettingInfo value, backed by a map from each
 * setting's title to "true" or "false". onResume fills the map from the cached user-settings JSON,
 * or from defaults, and creates the list adapter on the first resume only. Each switch writes its
 * new state into the map, and onPause saves the map back to the cache as JSON. Turning the theme
 * row on or off recreates the activity, which runs onPause and then onResume again, so the saved
 * choice is read back in. Pressing back opens MainActivity and clears the stack.
 */
package com.obraro.obraro.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.SettingInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class SettingActivity extends AbsActivity {
    private ViewBindings binding;

    /* Data Members */
    private ArrayList<SettingInfo> settingItemList = new ArrayList<>();
    /**
     * Keyed by SettingInfo title. The map stays empty until onResume fills it, and the code below
     * reads an empty map as "state not loaded".
     */
    private HashMap<String, String> checkboxState = new HashMap<>();

    private SettingsListAdapter settingsListAdapter = null;

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_setting);
        binding = new ViewBindings(this);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.setting_activity_title);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume builds a new list, but the adapter keeps the list it got on the first
        // resume.
        settingItemList = getSettingItemList();
        getCheckboxState();

        if (settingsListAdapter == null) {
            settingsListAdapter = new SettingsListAdapter(this, binding.settingRecyclerView, settingItemList);
        }
    }

    @Override
    protected void onPause() {
        // Saving only a non-empty map keeps an unloaded state from replacing the cached settings
        // with "{}".
        if (checkboxState.size() != 0) {
            KZGameCache.User.putUserSettings(this, new JSONObject(checkboxState).toString());
        }
        super.onPause();
    }

    public ArrayList<SettingInfo> getSettingItemList() {
        return new ArrayList<>(Arrays.asList(SettingInfo.values()));
    }

    /**
     * Each setting takes its value from the client JSON when the key is present, or else from its
     * default. For example, with cache {"a":"true"} and setting b defaulting to false, the map
     * becomes a=true, b=false.
     */
    private void getCheckboxState() {
        String cachedSetting = KZGameCache.User.getUserSettings(this);
        JSONObject clientSetting;

        if (TextUtils.isEmpty(cachedSetting)) {
            clientSetting = SettingInfo.getDefaultClientSetting();
        } else {
            // Reads the cache again so that unparsable JSON falls back to the defaults.
            clientSetting = getClientSettingsFromCache();
        }

        for (SettingInfo setting : SettingInfo.values()) {
            checkboxState.put(
                    setting.getTitle(),
                    clientSetting.has(setting.getTitle()) ?
                            clientSetting.optString(setting.getTitle()) :
                            String.valueOf(setting.getDefaultValue())
            );
        }

        // With no cached settings, the theme entry is set to the dark-theme state currently in
        // use, so the switch matches what is on screen.
        if (TextUtils.isEmpty(cachedSetting)) {
            checkboxState.put(SettingInfo.THEME.getTitle(), String.valueOf(SettingInfo.isDarkThemeEnabled(this)));
        }
    }

    /**
     * Returns the parsed cache, or the default settings when the cache is empty or is not valid
     * JSON.
     */
    public JSONObject getClientSettingsFromCache() {
        String cachedSetting = KZGameCache.User.getUserSettings(this);
        if (!TextUtils.isEmpty(cachedSetting)) {
            try {
                return new JSONObject(cachedSetting);
            } catch (Exception e) {
                // The cached string is not valid JSON; fall back to the default setting
                return SettingInfo.getDefaultClientSetting();
            }
        } else {
            return SettingInfo.getDefaultClientSetting();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It opens MainActivity as the only activity
        // left on the stack.
        intentToNextClassAndFinishAndClear(MainActivity.class);
    }

    private class ViewBindings extends AbsViewBindings<SettingActivity> {
        private RecyclerView settingRecyclerView = findViewById(R.id.settingRecyclerView);

        ViewBindings(SettingActivity context) {
            super(context);
        }
    }

    private class SettingsListAdapter extends PeasyRecyclerView.VerticalList<SettingInfo> {
        private SettingsListAdapter(@NonNull Context context, RecyclerView recyclerView, @Nullable ArrayList<SettingInfo> itemList) {
            super(context, recyclerView, itemList);
        }

        @Override
        protected int getItemViewType(int position, @NonNull SettingInfo content) {
            // All rows use the same layout, so there is a single view type.
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int itemType) {
            return new ItemViewHolder(layoutInflater.inflate(R.layout.viewholder_settings_list_item, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull Context context, @NonNull PeasyViewHolder holder, int position, @Nullable SettingInfo content) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder viewHolder = ((ItemViewHolder.class.cast(holder)));
                final String title = content.getTitle();
                // A zero id means no string resource was found, and the raw title is shown
                // instead.
                int contentTitleRes = Util.getStringResId(getContext(), title);

                viewHolder.setting_name.setText(contentTitleRes != 0 ? getResources().getString(contentTitleRes) : title);
                // A missing key, or any value other than "true" (ignoring case), shows the switch
                // as off.
                viewHolder.setting_switch.setChecked(
                        checkboxState.containsKey(title) && Boolean.parseBoolean(checkboxState.get(title))
                );
                // The listener captures this row's title and updates only keys already in the map,
                // so it writes no titles beyond those loaded in onResume.
                viewHolder.setting_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (checkboxState.size() == 0) return;

                    if (checkboxState.containsKey(title)) {
                        checkboxState.put(title, String.valueOf(isChecked));

                        if (title.equals(SettingInfo.THEME.getTitle())) {
                            // Recreating applies the new theme. onPause runs first and saves the
                            // map.
                            recreate();
                        }
                    }
                });
            }
        }

        private class ItemViewHolder extends PeasyContentViewHolder {
            private TextView setting_name;
            private SwitchCompat setting_switch;

            ItemViewHolder(@NonNull View view) {
                super(view);
                setting_name = view.findViewById(R.id.setting_name);
                setting_switch = view.findViewById(R.id.setting_switch);

                // Only the row view is disabled. The switch is a separate child view and still
                // handles toggles.
                view.setEnabled(false);
            }
        }
    }
}
