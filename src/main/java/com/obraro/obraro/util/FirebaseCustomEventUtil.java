/*
 * Sends custom and standard Firebase Analytics events, each with a string Bundle: the app version
 * for updates, and username plus IP for login, register and social register. Every event passes
 * through logEvent, which needs the application singleton and turns analytics exceptions into a
 * debug log.
 */
package com.obraro.obraro.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obraro.obraro.KZApplication;

import timber.log.Timber;

public class FirebaseCustomEventUtil {

    private static final String EVENT_APP_UPDATE = "app_update";
    private static final String EVENT_REGISTER = "register";
    private static final String EVENT_SOCIAL_REGISTER = "social_register";

    public static void trackAppUpdateEvent(String appVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("app_version", appVersion);
        logEvent(EVENT_APP_UPDATE, bundle);
    }

    public static void trackLoginEvent(String username, String ip) {
        // Login uses the predefined LOGIN event name, while the register events use the local
        // constant names.
        logEvent(FirebaseAnalytics.Event.LOGIN, userBundle(username, ip));
    }

    public static void trackRegisterEvent(String username, String ip) {
        logEvent(EVENT_REGISTER, userBundle(username, ip));
    }

    public static void trackSocialRegisterEvent(String username, String ip) {
        logEvent(EVENT_SOCIAL_REGISTER, userBundle(username, ip));
    }

    /**
     * Both keys are always written, even when a value is null.
     */
    private static Bundle userBundle(String username, String ip) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("ip", ip);
        return bundle;
    }

    private static void logEvent(String event, Bundle bundle) {
        KZApplication application = KZApplication.getInstance();
        // If no application instance exists yet, the event is dropped without a log.
        if (application == null) {
            return;
        }
        try {
            FirebaseAnalytics.getInstance(application).logEvent(event, bundle);
        } catch (Exception e) {
            Timber.d("FirebaseCustomEventUtil %s: %s", event, e.getMessage());
        }
    }
}
