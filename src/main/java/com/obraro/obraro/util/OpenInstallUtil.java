/*
 * Gates the OpenInstall SDK behind the isEnabled flag. init sets the flag from isMainProcess and
 * initializes the SDK only when it is true, and getInstall and getWakeUp return at once while it
 * is false. Because isMainProcess returns false, init leaves isEnabled false and no SDK call is
 * made.
 */
package com.obraro.obraro.util;

import android.app.Application;
import android.content.Intent;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstallUtil {
    public static boolean isEnabled = false;

    public static void init(Application application) {
        isEnabled = isMainProcess(application);
        if (!isEnabled) {
            return;
        }

        boolean result = isMainProcess(application);
        if (result) {
            OpenInstall.init(application);
        }
    }

    public static void getInstall(AppInstallAdapter appInstallAdapter) {
        if (!isEnabled) {
            return;
        }
        OpenInstall.getInstall(appInstallAdapter);
    }

    public static void getWakeUp(Intent intent) {
        if (!isEnabled) {
            return;
        }
        // Wake-up results go to the shared wakeUpAdapter below, which reads the channel and bound
        // data.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    private static AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道数据
            appData.getChannel();
            //获取绑定数据
            appData.getData();
        }
    };

    // Always false, so OpenInstall stays disabled.
    public static boolean isMainProcess(Application application) {
        return false;
    }
}
