/*
 * Read-only view of the site's ClientInfo that the rest of the app queries for domain, name,
 * logos, announcement, banner and member-panel lists and the Wc-numbered values. newInstance
 * replaces the default ClientInfo only when it is given a non-null argument. Most getters pass
 * values through unchanged. The list getters swap a null list for an empty one, and getUriWc327
 * substitutes the site domain.
 */
package com.obraro.obraro.object;

import android.net.Uri;
import android.text.TextUtils;

import com.renvara.entity.ClientInfo;

import java.util.ArrayList;

public class SiteInfo {
    /**
     * Default built from ClientInfo.newInstance(null); it is kept when newInstance receives null.
     */
    private ClientInfo clientInfo = ClientInfo.newInstance(null);

    public static SiteInfo newInstance(ClientInfo clientInfo) {
        SiteInfo siteInfo = new SiteInfo();
        if (clientInfo != null)
            siteInfo.clientInfo = clientInfo;
        return siteInfo;
    }

    private SiteInfo() {
    }

    /**
     * A null list becomes a new empty list on each call; a non-null list is returned as the same
     * object, not a copy.
     */
    private static ArrayList<String> toList(ArrayList<String> values) {
        return values == null ? new ArrayList<>() : values;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getSiteId() {
        return clientInfo.getSiteId();
    }

    public String getSiteDomain() {
        return clientInfo.getSiteDomain();
    }

    public String getSiteName() {
        return clientInfo.getSiteName();
    }

    public String getSiteLogoBig() {
        return clientInfo.getSiteLogoBig();
    }

    public String getSiteLogoSimple() {
        return clientInfo.getSiteLogoSimple();
    }

    public String getAnnouncement() {
        return clientInfo.getAnnouncement();
    }

    public String getSupport() {
        return clientInfo.getSupport();
    }

    public ArrayList<String> getBannerList() {
        return toList(clientInfo.getBannerList());
    }

    public ArrayList<String> getMemberPanAgentCodeList() {
        return toList(clientInfo.getMemberPanAgentCodeList());
    }

    public ArrayList<String> getMemberPanPlayerGroup() {
        return toList(clientInfo.getMemberPanPlayerGroup());
    }

    public boolean isMemberPanVerify() {
        return clientInfo.isMemberPanVerify();
    }

    public boolean useActivitiesAsBanner() {
        return clientInfo.useActivitiesAsBanner();
    }

    // wc327: the address the FCM token is posted to (falls back to the site domain)
    public Uri getUriWc327() {
        // TextUtils.isEmpty treats null and "" alike, so either one makes the site domain string
        // the value that is parsed instead.
        return Uri.parse(TextUtils.isEmpty(clientInfo.getWc327()) ? clientInfo.getSiteDomain() : clientInfo.getWc327());
    }

    /**
     * This getter and the Wc getters after it return the ClientInfo value as is, with no fallback
     * applied here.
     */
    public String getWc302() {
        return clientInfo.getWc302();
    }

    public String getWc303() {
        return clientInfo.getWc303();
    }

    public String getWc304() {
        return clientInfo.getWc304();
    }

    public String getWc305() {
        return clientInfo.getWc305();
    }

    public String getWc306() {
        return clientInfo.getWc306();
    }

    public String getWc307() {
        return clientInfo.getWc307();
    }

    public String getWc308() {
        return clientInfo.getWc308();
    }

    public String getWc309() {
        return clientInfo.getWc309();
    }

    public String getWc311() {
        return clientInfo.getWc311();
    }

    public String getWc312() {
        return clientInfo.getWc312();
    }

    public String getWc313() {
        return clientInfo.getWc313();
    }

    public String getWc314() {
        return clientInfo.getWc314();
    }

    public String getWc315() {
        return clientInfo.getWc315();
    }

    public String getWc316() {
        return clientInfo.getWc316();
    }

    public String getWc317() {
        return clientInfo.getWc317();
    }

    public String getWc318() {
        return clientInfo.getWc318();
    }

    public String getWc332() {
        return clientInfo.getWc332();
    }
}
