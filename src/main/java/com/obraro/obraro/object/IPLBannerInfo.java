/*
 * Turns strings of the form "image|redirect" into banner objects: each string is split on the
 * pipe, its first part is prefixed with the site domain from KZApplication to form the image URL,
 * and its optional second part becomes the redirect URL. Instances come only from asList, since
 * the constructor is private.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.object.game.KZSerializable;

import java.util.ArrayList;

public class IPLBannerInfo implements KZSerializable {

    public enum RedirectType {
        ACTIVITY, WEB
    }

    private String redirectUrl = "";
    private String ImgUrl = "";
    private RedirectType redirectType;

    private IPLBannerInfo() {
    }

    public void setRedirectType(RedirectType redirectType) {
        this.redirectType = redirectType;
    }

    public RedirectType getRedirectType() {
        return redirectType;
    }

    /**
     * Yields one banner per input string, in the same order; an empty list gives an empty result.
     */
    public static ArrayList<IPLBannerInfo> asList(ArrayList<String> filepath) {
        ArrayList<IPLBannerInfo> banners = new ArrayList<>();
        for (String path : filepath) {
            banners.add(filterBannerPath(path));
        }
        return banners;
    }

    private static IPLBannerInfo newInstance(String[] path) {
        IPLBannerInfo iplBannerInfo = new IPLBannerInfo();
        iplBannerInfo.setImgUrl(KZApplication.getSiteInfo().getSiteDomain() + path[0]);
        // For "a.png|page", the image is domain plus "a.png" and the redirect is "page"; "a.png"
        // alone gives an empty redirect.
        iplBannerInfo.setRedirectUrl(path.length > 1 ? path[1] : "");
        iplBannerInfo.setRedirectType(RedirectType.WEB);
        return iplBannerInfo;
    }

    private static IPLBannerInfo filterBannerPath(String path) {
        // The pipe is escaped because split takes a regex; trailing empty parts are dropped, so
        // "a.png|" yields an empty redirect.
        return newInstance(path.split("\\|"));
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    @Override
    public String toString() {
        return "IPLBannerInfo{" +
                "redirectUrl='" + redirectUrl + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                '}';
    }
}
