// Stand-in for the OpenInstall SDK (not served by any registry here): takes the calls, reports no install or wake-up data.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;

public class OpenInstall {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = context != null;
    }

    /**
     * Never calls the adapter, unlike the OpenInstall SDK, which passes the install data to
     * onInstall.
     */
    public static void getInstall(AppInstallAdapter adapter) {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }
}
