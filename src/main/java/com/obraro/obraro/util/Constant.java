/*
 * Groups shared constants: a preferences file name and a system download icon resource id.
 */
package com.obraro.obraro.util;

public class Constant {

    public static class Pref {
        public static final String FILE_NAME = "obraro_pref";
    }

    public static class DownloadService {
        public static final int DOWNLOAD_ICON = android.R.drawable.stat_sys_download;
    }
}
