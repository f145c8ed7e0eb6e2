/*
 * Represents one playable child entry of a game platform, parsed from JSON by the static factory
 * together with the set of integer category ids it belongs to. GamePlatformGroup filters these
 * children by category using that set. GamePlatformCustom links each child back to a parent
 * GamePlatform through setGamePlatform after parsing. As a Playable, a child can sit in the same
 * list as whole platforms, identified by its gpid.
 */
package com.renvara.entity.gameplatform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashSet;

public class GamePlatformChild implements Playable, Serializable {

    private String gpChildId = "";
    private String gpid = "";
    private String gpAccountId = "";
    private String childGroupId = "";
    private String childName = "";
    private String childEnName = "";
    private String url = "";
    private String image = "";
    private String urlSuffix = "";
    private int displayorder;
    /**
     * Enabled unless the JSON says otherwise; the factory uses the same true default when the key
     * is missing.
     */
    private boolean enabled = true;
    /**
     * Holds integer category ids in a set, so duplicate ids in the JSON collapse into one entry.
     */
    private HashSet<Integer> categorysSet = new HashSet<>();
    /**
     * Parent platform, which newInstance never sets; callers such as GamePlatformCustom assign it
     * afterwards, so it may be null.
     */
    private GamePlatform gamePlatform;

    protected GamePlatformChild() {
    }

    public static GamePlatformChild newInstance(JSONObject json) {
        GamePlatformChild child = new GamePlatformChild();
        if (json == null) {
            return child;
        }
        child.gpChildId = json.optString("gpChildId");
        child.gpid = json.optString("gpid");
        child.gpAccountId = json.optString("gpAccountId");
        child.childGroupId = json.optString("childGroupId");
        child.childName = json.optString("childName");
        child.childEnName = json.optString("childEnName");
        child.url = json.optString("url");
        child.image = json.optString("image");
        child.urlSuffix = json.optString("urlSuffix");
        child.displayorder = json.optInt("displayorder");
        child.enabled = json.optBoolean("enabled", true);
        // A missing or non-array categorysSet leaves the set empty. optInt reads entries that are
        // not numbers as 0, so ["2","x"] yields {2, 0}.
        JSONArray array = json.optJSONArray("categorysSet");
        for (int i = 0; array != null && i < array.length(); i++) {
            child.categorysSet.add(array.optInt(i));
        }
        return child;
    }

    public String getGpChildId() {
        return gpChildId;
    }

    public void setGpChildId(String gpChildId) {
        this.gpChildId = gpChildId;
    }

    @Override
    public String getGpid() {
        return gpid;
    }

    public String getGpAccountId() {
        return gpAccountId;
    }

    public String getChildGroupId() {
        return childGroupId;
    }

    public void setChildGroupId(String childGroupId) {
        this.childGroupId = childGroupId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildEnName() {
        return childEnName;
    }

    public void setChildEnName(String childEnName) {
        this.childEnName = childEnName;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public void setUrlSuffix(String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public HashSet<Integer> getCategorysSet() {
        return categorysSet;
    }

    /**
     * Null is replaced by an empty set, so getCategorysSet never returns null and category lookups
     * cannot hit a null set.
     */
    public void setCategorysSet(HashSet<Integer> categorysSet) {
        this.categorysSet = categorysSet == null ? new HashSet<>() : categorysSet;
    }

    public GamePlatform getGamePlatform() {
        return gamePlatform;
    }

    public void setGamePlatform(GamePlatform gamePlatform) {
        this.gamePlatform = gamePlatform;
    }
}
