/*
 * Returns two fixed strings and the server_url string resource. getDirectIp fails unless
 * KZApplication.onCreate has already set the instance.
 */
package com.obraro.obraro;

public class KZSDKJniPlugin {

    private static final String APP_VERSION = "app-version";
    private static final String AID_SITEMAP = "aid-sitemap";

    public static String getDirectIp() {
        return KZApplication.getInstance().getString(R.string.server_url);
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }

    public static String getAidSitemap() {
        return AID_SITEMAP;
    }
}
