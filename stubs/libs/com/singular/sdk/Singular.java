// Stand-in for the Singular SDK (not served by any registry here): takes the calls, reports no install data.
package com.singular.sdk;

import android.content.Context;

import org.json.JSONObject;

public class Singular {
    private static SingularConfig config;
    private static String customUserId;

    public static boolean init(Context context, SingularConfig singularConfig) {
        if (context == null || singularConfig == null) {
            return false;
        }
        config = singularConfig;
        return true;
    }

    public static void setCustomUserId(String id) {
        customUserId = id;
    }

    public static void unsetCustomUserId() {
        customUserId = null;
    }

    /**
     * Unlike the Singular SDK, which reports the event, the stub sends nothing; it only checks
     * inputs.
     */
    public static boolean event(String name) {
        return config != null && name != null;
    }

    public static boolean eventJSON(String name, JSONObject args) {
        return config != null && name != null;
    }

    public static boolean customRevenue(String eventName, String currency, double amount) {
        return config != null && eventName != null;
    }
}
