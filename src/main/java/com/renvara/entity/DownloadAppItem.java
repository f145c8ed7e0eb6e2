/*
 * Turns a JSON object into a mutable holder of four text values. newInstance is the only public
 * way to create one, and the setters let callers change each value afterwards. A null input
 * returns an item whose four getters all give empty strings.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class DownloadAppItem implements Serializable {

    private String gpid = "";
    private String gpName = "";
    private String image = "";
    private String url = "";

    /**
     * The constructor is protected rather than private, so subclasses can still be created without
     * going through newInstance.
     */
    protected DownloadAppItem() {
    }

    public static DownloadAppItem newInstance(JSONObject json) {
        DownloadAppItem item = new DownloadAppItem();
        if (json == null) {
            return item;
        }
        item.gpid = json.optString("gpid");
        item.gpName = json.optString("gpName");
        item.image = json.optString("image");
        item.url = json.optString("url");
        return item;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
