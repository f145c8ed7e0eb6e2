/*
 * Enumerates four game banner categories, each with a numeric id and a URL formed by joining the
 * site domain with a per-category path taken from KZApplication.getSiteInfo().
 */
package com.obraro.obraro.object;

import com.obraro.obraro.KZApplication;

public enum GameBanner {
    /**
     * The URLs are computed once, when the enum class initializes. Site info must therefore be
     * available before any constant is first used, and later changes to it are not reflected.
     */
    SPORTS(2234, KZApplication.getSiteInfo().getSiteDomain() + KZApplication.getSiteInfo().getWc315()),
    LIVE_CASINO(1234, KZApplication.getSiteInfo().getSiteDomain() + KZApplication.getSiteInfo().getWc316()),
    SLOTS(3234, KZApplication.getSiteInfo().getSiteDomain() + KZApplication.getSiteInfo().getWc317()),
    POKER(5234, KZApplication.getSiteInfo().getSiteDomain() + KZApplication.getSiteInfo().getWc318());

    private int id;
    private String url;

    GameBanner(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
