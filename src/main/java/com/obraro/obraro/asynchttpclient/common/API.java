/*
 * Maps each endpoint to a path. getUrl prefixes paths flagged withServer with the server_url base
 * and joins them with exactly one slash: for "blog", a base of "X" or "X/" both give "X/blog".
 * Paths without the flag come back bare and relative.
 */
package com.obraro.obraro.asynchttpclient.common;

import com.obraro.obraro.KZSDKJniPlugin;

public enum API {
    DOMAIN_IN1("in1/", true),
    DOMAIN_NI1("ni1/", true),
    AFFILIATE("affiliate", false),
    SPONSORSHIP("sponsorship", false),
    BLOG("blog", true),
    ACCOUNT_DEPOSIT("account/deposit", false);

    private final String path;
    private final boolean withServer;

    API(String path, boolean withServer) {
        this.path = path;
        this.withServer = withServer;
    }

    public String getUrl() {
        if (!withServer) {
            return path;
        }
        String server = KZSDKJniPlugin.getDirectIp();
        return server.endsWith("/") ? server + path : server + "/" + path;
    }
}
