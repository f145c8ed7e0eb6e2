/*
 * Sends analytics events to Mixpanel. init stores the MixpanelAPI instance behind a soft
 * reference, and each tracker fetches it through getMixPanel and posts a named event, adding a
 * Platform field to the device info. Every failure, including a missing instance, is caught and
 * dropped, so tracking never throws to callers. Before init, or after the reference is cleared,
 * calls only log.
 */
package com.obraro.obraro.util;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.lang.ref.SoftReference;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class MixpanelUtil {
    private static final String ACTION_APP_START = "App Started";
    private static final String ACTION_USER_LOGIN = "User Login";
    private static final String ACTION_GUEST_LOGIN = "Guest Login";

    private static final String MIXPANEL_ID = "YOUR_MIXPANEL_TOKEN";

    /**
     * The garbage collector may clear a soft reference under memory pressure, after which tracking
     * stops until init runs again.
     */
    private static SoftReference<MixpanelAPI> mixPanel;

    public static void init(Context context) {
        try {
            // Cleared first, so a failing getInstance leaves no earlier instance in place.
            mixPanel = null;
            mixPanel = new SoftReference<>(MixpanelAPI.getInstance(context, MIXPANEL_ID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static MixpanelAPI getMixPanel() throws Exception {
        // Throws instead of returning null, so each caller's single catch covers both an
        // uninitialized and a cleared reference.
        if (mixPanel == null || mixPanel.get() == null) {
            throw new Exception("MixpanelAPI is NULL.");
        }
        return mixPanel.get();
    }

    public static void flush() {
        try {
            getMixPanel().flush();
        } catch (Exception ex) {
        }
    }

    private static void trackAction(String action) {
        try {
            getMixPanel().track(action);
        } catch (Exception ex) {
        }
    }

    private static void trackAction(String action, JSONObject device) {
        try {
            // A null payload falls back to a plain event with no properties.
            if (device == null) {
                trackAction(action);
            } else {
                getMixPanel().track(action, device);
            }
        } catch (Exception ex) {
        }
    }

    private static void trackAction(String action, Map<String, Object> map) {
        try {
            if (map == null) {
                trackAction(action);
            } else {
                getMixPanel().trackMap(action, map);
            }
        } catch (Exception ex) {
        }
    }

    public static void trackAppStart() {
        try {
            // Wraps the library's device info map in a JSON object so a Platform key can be added
            // alongside it.
            JSONObject deviceInfo = new JSONObject(getMixPanel().getDeviceInfo());
            deviceInfo.put("Platform", "Android");
            trackAction(ACTION_APP_START, deviceInfo);
        } catch (Exception e) {
        } finally {
            // Runs even when tracking failed, so this log line does not show that the event was
            // sent.
            Timber.d("trackAppStart();");
        }
    }

    public static void trackLogin(boolean isUser) {
        // For example, trackLogin(false) sends "Guest Login".
        String loginAction = isUser ? ACTION_USER_LOGIN : ACTION_GUEST_LOGIN;
        try {
            JSONObject deviceInfo = new JSONObject(getMixPanel().getDeviceInfo());
            deviceInfo.put("Platform", "Android");

            trackAction(loginAction, deviceInfo);
        } catch (Exception e) {
        } finally {
            Timber.d("trackLogin(" + loginAction + ");");
        }
    }
}
