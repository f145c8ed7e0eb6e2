// Stand-in for the OpenInstall SDK's AppInstallAdapter (not served by any registry here): install-data callback, never called by the stand-in.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
