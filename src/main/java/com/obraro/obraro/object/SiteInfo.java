package com.obraro.obraro.object;

import android.net.Uri;
import android.text.TextUtils;

import com.renvara.entity.ClientInfo;

import java.util.ArrayList;

public class SiteInfo {
    private ClientInfo clientInfo;
    private String siteId = "";
    private String siteDomain = "";
    private String siteName = "";
    private String siteLogoBig = "";
    private String siteLogoSimple = "";
    private String announcement = "";
    private String support = "";
    private ArrayList<String> bannerList = new ArrayList<>();
    private ArrayList<String> memberPanAgentCodeList = new ArrayList<>();
    private ArrayList<String> memberPanPlayerGroup = new ArrayList<>();
    private boolean memberPanVerify;
    private boolean useActivitiesAsBanner;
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

    public static SiteInfo newInstance(ClientInfo clientInfo) {
        SiteInfo siteInfo = new SiteInfo();
        if (clientInfo == null)
            return siteInfo;

        siteInfo.clientInfo = clientInfo;
        siteInfo.siteId = clientInfo.getSiteId();
        siteInfo.siteDomain = clientInfo.getSiteDomain();
        siteInfo.siteName = clientInfo.getSiteName();
        siteInfo.siteLogoBig = clientInfo.getSiteLogoBig();
        siteInfo.siteLogoSimple = clientInfo.getSiteLogoSimple();
        siteInfo.announcement = clientInfo.getAnnouncement();
        siteInfo.support = clientInfo.getSupport();
        siteInfo.bannerList = toList(clientInfo.getBannerList());
        siteInfo.memberPanAgentCodeList = toList(clientInfo.getMemberPanAgentCodeList());
        siteInfo.memberPanPlayerGroup = toList(clientInfo.getMemberPanPlayerGroup());
        siteInfo.memberPanVerify = clientInfo.isMemberPanVerify();
        siteInfo.useActivitiesAsBanner = clientInfo.useActivitiesAsBanner();
        siteInfo.wc302 = clientInfo.getWc302();
        siteInfo.wc303 = clientInfo.getWc303();
        siteInfo.wc304 = clientInfo.getWc304();
        siteInfo.wc305 = clientInfo.getWc305();
        siteInfo.wc306 = clientInfo.getWc306();
        siteInfo.wc307 = clientInfo.getWc307();
        siteInfo.wc308 = clientInfo.getWc308();
        siteInfo.wc309 = clientInfo.getWc309();
        siteInfo.wc311 = clientInfo.getWc311();
        siteInfo.wc312 = clientInfo.getWc312();
        siteInfo.wc313 = clientInfo.getWc313();
        siteInfo.wc314 = clientInfo.getWc314();
        siteInfo.wc315 = clientInfo.getWc315();
        siteInfo.wc316 = clientInfo.getWc316();
        siteInfo.wc317 = clientInfo.getWc317();
        siteInfo.wc318 = clientInfo.getWc318();
        siteInfo.wc327 = clientInfo.getWc327();
        siteInfo.wc332 = clientInfo.getWc332();
        return siteInfo;
    }

    private SiteInfo() {
    }

    private static ArrayList<String> toList(ArrayList<String> values) {
        return values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public String getSiteName() {
        return siteName;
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

    public ArrayList<String> getBannerList() {
        return bannerList;
    }

    public ArrayList<String> getMemberPanAgentCodeList() {
        return memberPanAgentCodeList;
    }

    public ArrayList<String> getMemberPanPlayerGroup() {
        return memberPanPlayerGroup;
    }

    public boolean isMemberPanVerify() {
        return memberPanVerify;
    }

    public boolean useActivitiesAsBanner() {
        return useActivitiesAsBanner;
    }

    // wc327: the address the FCM token is posted to (falls back to the site domain)
    public Uri getUriWc327() {
        return Uri.parse(TextUtils.isEmpty(wc327) ? siteDomain : wc327);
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

    public String getWc332() {
        return wc332;
    }
}
