/*
 * Extends GamePlatform with custom-page fields and a mixed list of Playable entries, each either a
 * GamePlatformChild or a plain GamePlatform. The factory first applies the inherited fill with the
 * same json, then reads its own keys. It sorts each list item by whether that item carries
 * gpChildId.
 */
package com.renvara.entity.gameplatform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class GamePlatformCustom extends GamePlatform {

    private String customgpid = "";
    private String customgpname = "";
    private String customgpename = "";
    private String banner = "";
    private boolean big;
    /**
     * The element type is Playable because both GamePlatformChild and GamePlatform instances are
     * added here.
     */
    private ArrayList<Playable> playableArrayList = new ArrayList<>();

    private GamePlatformCustom() {
    }

    public static GamePlatformCustom newInstance(JSONObject json) {
        GamePlatformCustom custom = new GamePlatformCustom();
        if (json == null) {
            return custom;
        }
        fill(custom, json);
        custom.customgpid = json.optString("customgpid");
        custom.customgpname = json.optString("customgpname");
        custom.customgpename = json.optString("customgpename");
        custom.banner = json.optString("banner");
        custom.big = json.optBoolean("big");
        JSONArray array = json.optJSONArray("playableArrayList");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Entries that are not JSON objects are skipped rather than parsed as empty items.
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            if (item.has("gpChildId")) {
                GamePlatformChild child = GamePlatformChild.newInstance(item);
                JSONObject parent = item.optJSONObject("gamePlatform");
                // A child with no nested gamePlatform object gets this custom platform as its
                // parent, so getGamePlatform on it is never null after parsing.
                child.setGamePlatform(parent != null ? GamePlatform.newInstance(parent) : custom);
                custom.playableArrayList.add(child);
            } else {
                custom.playableArrayList.add(GamePlatform.newInstance(item));
            }
        }
        return custom;
    }

    public String getCustomgpid() {
        return customgpid;
    }

    public String getCustomgpname() {
        return customgpname;
    }

    public String getCustomgpename() {
        return customgpename;
    }

    public String getBanner() {
        return banner;
    }

    public boolean isBig() {
        return big;
    }

    public ArrayList<Playable> getPlayableArrayList() {
        return playableArrayList;
    }
}
