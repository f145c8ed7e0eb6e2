/*
 * Builds update prompt data from a JSON object, treating a null object as empty. A missing or
 * empty title falls back to the util_alert string.
 */
package com.obraro.obraro.object;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.R;

import org.json.JSONObject;

public class AppUpdateInfo {
    private final String title;
    private final String content;
    private final String downloadUrl;
    private final boolean mustUpdate;
    private final boolean canUpdate;

    public AppUpdateInfo(Context context, JSONObject data) {
        JSONObject json = data == null ? new JSONObject() : data;
        String serverTitle = json.optString("title", "");
        title = TextUtils.isEmpty(serverTitle) ? context.getString(R.string.util_alert) : serverTitle;
        content = json.optString("content", "");
        downloadUrl = json.optString("downloadUrl", "");
        // Both flags are forced false without a download URL, and mustUpdate implies canUpdate.
        // For example, {"mustUpdate":true,"downloadUrl":""} gives false for both, while
        // {"mustUpdate":true,"downloadUrl":"u"} gives true for both even if canUpdate is absent.
        mustUpdate = json.optBoolean("mustUpdate", false) && !TextUtils.isEmpty(downloadUrl);
        canUpdate = (mustUpdate || json.optBoolean("canUpdate", false)) && !TextUtils.isEmpty(downloadUrl);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }
}
