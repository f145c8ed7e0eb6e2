// Stand-in for the OpenInstall SDK's AppWakeUpAdapter (not served by any registry here): wake-up callback, never called by the stand-in.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
