/*
 * Builds the Telegram OAuth request URIs for login and for profile linking, and turns the URI
 * Telegram returns to the app into a TelegramDataInfo. Both request URIs come from
 * getTelegramAuthUri and differ only in the custom return scheme. The app flavor is appended to
 * that scheme name, so each flavor gets its own callback scheme.
 */
package com.obraro.obraro.object;

import android.net.Uri;
import android.text.TextUtils;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;

public class TelegramLoginUtil {
    private static final String TELEGRAM_AUTH_URL = "https://oauth.telegram.org/auth";
    private static final String LOGIN_SCHEME = "kzapptglogin";
    private static final String PROFILE_SCHEME = "kzapptgprofile";

    public static Uri getTelegramLoginUri() {
        return getTelegramAuthUri(LOGIN_SCHEME + Util.getAppFlavor());
    }

    public static Uri getTelegramProfileUri() {
        return getTelegramAuthUri(PROFILE_SCHEME + Util.getAppFlavor());
    }

    // Telegram sends the signed-in user back to the app as <scheme>://telegram?id=..&first_name=..&last_name=..&hash=..
    public static TelegramDataInfo getLatestTelegramDataInfo(Uri uri) {
        TelegramDataInfo telegramDataInfo = new TelegramDataInfo();
        // Opaque URIs are rejected here because Uri.getQueryParameter throws on them; the caller
        // then gets a record with all fields empty.
        if (uri == null || !uri.isHierarchical())
            return telegramDataInfo;

        telegramDataInfo.setId(getQueryParameter(uri, "id"));
        telegramDataInfo.setFirstName(getQueryParameter(uri, "first_name"));
        telegramDataInfo.setLastName(getQueryParameter(uri, "last_name"));
        telegramDataInfo.setEmail(getQueryParameter(uri, "email"));
        telegramDataInfo.setTelegramHash(getQueryParameter(uri, "hash"));
        return telegramDataInfo;
    }

    private static Uri getTelegramAuthUri(String returnScheme) {
        SiteInfo siteInfo = KZApplication.getSiteInfo();
        // Without site info the origin parameter is sent empty; Uri.Builder encodes every appended
        // value.
        String origin = siteInfo == null ? "" : siteInfo.getSiteDomain();
        return Uri.parse(TELEGRAM_AUTH_URL).buildUpon()
                .appendQueryParameter("bot_id", KZApplication.getInstance().getString(R.string.telegram_bot_id))
                .appendQueryParameter("origin", origin)
                .appendQueryParameter("request_access", "write")
                .appendQueryParameter("return_to", returnScheme + "://telegram")
                .build();
    }

    /**
     * A missing or empty parameter becomes "", so no field of the record is set to null.
     */
    private static String getQueryParameter(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
