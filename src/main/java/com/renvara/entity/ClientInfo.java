/*
 * Parses site configuration from JSON into text fields, boolean flags, three string lists and a
 * theme map. Missing keys leave empty strings, false flags and empty collections, and a null
 * object returns all defaults, so no field is null after newInstance. The wc-prefixed fields are
 * copied as text from keys of the same names. Getters return the stored lists and map themselves,
 * so changes made through them alter this object. WebViewHelper's deposit setup uses the site
 * domain as its cookie domain.
 */
package com.renvara.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ClientInfo implements Serializable {

    private String siteId = "";
    private String siteName = "";
    /**
     * Cookie domain for WebViewHelper's deposit setup; when it is empty, that setup writes no
     * cookies.
     */
    private String siteDomain = "";
    private String siteLogoBig = "";
    private String siteLogoSimple = "";
    private String announcement = "";
    private String support = "";
    private String redPocketImageUrl = "";
    /**
     * Initialized so that null json still yields empty lists; newInstance replaces these with
     * freshly built lists.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    private boolean useActivitiesAsBanner;
    private boolean memberPanVerify;
    private ArrayList<String> memberPanPlayerGroup = new ArrayList<>();
    private ArrayList<String> memberPanAgentCodeList = new ArrayList<>();
    private boolean allowUserEditProfile;
    private boolean canCancelWithdrawal;
    /**
     * Filled one key at a time in newInstance; a HashMap gives no particular iteration order.
     */
    private HashMap<String, String> clientThemeMap = new HashMap<>();
    /**
     * Copied verbatim from the JSON key of the same name, and empty when that key is missing.
     */
    private String wc302 = "";
    private String wc303 = "";
    private String wc304 = "";
    private String wc305 = "";
    private String wc306 = "";
    private String wc307 = "";
    private String wc308 = "";
    private String wc309 = "";
    private String wc311 = "";
    private String wc312 = "";
    private String wc313 = "";
    private String wc314 = "";
    private String wc315 = "";
    private String wc316 = "";
    private String wc317 = "";
    private String wc318 = "";
    private String wc327 = "";
    private String wc332 = "";

    /**
     * Private: instances come only from newInstance, and there are no setters.
     */
    private ClientInfo() {
    }

    public static ClientInfo newInstance(JSONObject json) {
        ClientInfo info = new ClientInfo();
        if (json == null) {
            return info;
        }
        info.siteId = json.optString("siteId");
        info.siteName = json.optString("siteName");
        info.siteDomain = json.optString("siteDomain");
        info.siteLogoBig = json.optString("siteLogoBig");
        info.siteLogoSimple = json.optString("siteLogoSimple");
        info.announcement = json.optString("announcement");
        info.support = json.optString("support");
        info.redPocketImageUrl = json.optString("redPocketImageUrl");
        // toStringList returns an empty list for a missing or non-array key, never null.
        info.bannerList = toStringList(json.optJSONArray("bannerList"));
        info.useActivitiesAsBanner = json.optBoolean("useActivitiesAsBanner");
        info.memberPanVerify = json.optBoolean("memberPanVerify");
        info.memberPanPlayerGroup = toStringList(json.optJSONArray("memberPanPlayerGroup"));
        info.memberPanAgentCodeList = toStringList(json.optJSONArray("memberPanAgentCodeList"));
        info.allowUserEditProfile = json.optBoolean("allowUserEditProfile");
        info.canCancelWithdrawal = json.optBoolean("canCancelWithdrawal");
        // A missing or non-object theme leaves the map empty.
        JSONObject theme = json.optJSONObject("clientThemeMap");
        if (theme != null) {
            Iterator<String> keys = theme.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns non-string values into text, so a numeric theme value 12 is
                // stored as "12".
                info.clientThemeMap.put(key, theme.optString(key));
            }
        }
        // Every wc field follows one pattern: the text of the same-named key, empty when the key
        // is absent.
        info.wc302 = json.optString("wc302");
        info.wc303 = json.optString("wc303");
        info.wc304 = json.optString("wc304");
        info.wc305 = json.optString("wc305");
        info.wc306 = json.optString("wc306");
        info.wc307 = json.optString("wc307");
        info.wc308 = json.optString("wc308");
        info.wc309 = json.optString("wc309");
        info.wc311 = json.optString("wc311");
        info.wc312 = json.optString("wc312");
        info.wc313 = json.optString("wc313");
        info.wc314 = json.optString("wc314");
        info.wc315 = json.optString("wc315");
        info.wc316 = json.optString("wc316");
        info.wc317 = json.optString("wc317");
        info.wc318 = json.optString("wc318");
        info.wc327 = json.optString("wc327");
        info.wc332 = json.optString("wc332");
        return info;
    }

    /**
     * Builds a new list each call; the null check in the loop condition turns a missing array into
     * an empty list.
     */
    private static ArrayList<String> toStringList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each element is stored as text; the number 5 becomes "5".
            list.add(array.optString(i));
        }
        return list;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public String getSiteLogoBig() {
        return siteLogoBig;
    }

    public String getSiteLogoSimple() {
        return siteLogoSimple;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getSupport() {
        return support;
    }

    public String getRedPocketImageUrl() {
        return redPocketImageUrl;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getBannerList() {
        return bannerList;
    }

    public boolean useActivitiesAsBanner() {
        return useActivitiesAsBanner;
    }

    public boolean isMemberPanVerify() {
        return memberPanVerify;
    }

    public ArrayList<String> getMemberPanPlayerGroup() {
        return memberPanPlayerGroup;
    }

    public ArrayList<String> getMemberPanAgentCodeList() {
        return memberPanAgentCodeList;
    }

    public boolean isAllowUserEditProfile() {
        return allowUserEditProfile;
    }

    public boolean canCancelWithdrawal() {
        return canCancelWithdrawal;
    }

    /**
     * Returns the stored map itself, so changes made by the caller are seen by everyone holding
     * this object.
     */
    public HashMap<String, String> getClientThemeMap() {
        return clientThemeMap;
    }

    public String getWc302() {
        return wc302;
    }

    public String getWc303() {
        return wc303;
    }

    public String getWc304() {
        return wc304;
    }

    public String getWc305() {
        return wc305;
    }

    public String getWc306() {
        return wc306;
    }

    public String getWc307() {
        return wc307;
    }

    public String getWc308() {
        return wc308;
    }

    public String getWc309() {
        return wc309;
    }

    public String getWc311() {
        return wc311;
    }

    public String getWc312() {
        return wc312;
    }

    public String getWc313() {
        return wc313;
    }

    public String getWc314() {
        return wc314;
    }

    public String getWc315() {
        return wc315;
    }

    public String getWc316() {
        return wc316;
    }

    public String getWc317() {
        return wc317;
    }

    public String getWc318() {
        return wc318;
    }

    public String getWc327() {
        return wc327;
    }

    public String getWc332() {
        return wc332;
    }
}
