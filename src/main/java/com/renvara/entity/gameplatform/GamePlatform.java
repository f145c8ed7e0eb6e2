/*
 * Models a game platform parsed from JSON: ids, names, display order, links, a type, play modes,
 * icons, and lists of children, categories and groups. newInstance sends an object with a
 * customgpid key to GamePlatformCustom.newInstance and fills anything else into a plain
 * GamePlatform through the static fill. fill sets this platform as a back-reference on each
 * top-level child, each group and each child inside a group. The list setters replace null with an
 * empty list, so the list getters never return null.
 */
package com.renvara.entity.gameplatform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GamePlatform implements Playable, Serializable {

    private String gpid = "";
    private String gpAccountId = "";
    private String gpname = "";
    private String gpename = "";
    private int displayorder;
    private String url = "";
    private String image = "";
    private GamePlatformType gamePlatformType;
    private ArrayList<PlayStatus> playStatus = new ArrayList<>();
    private ArrayList<String> frameIcons = new ArrayList<>();
    private int statusCode;
    private boolean dummy;
    private ArrayList<GamePlatformChild> childArrayList = new ArrayList<>();
    private ArrayList<GamePlatformCategory> categoryArrayList = new ArrayList<>();
    private ArrayList<GamePlatformGroup> groupArrayList = new ArrayList<>();

    /**
     * Protected rather than private so subclasses such as GamePlatformCustom can call it.
     */
    protected GamePlatform() {
    }

    public static GamePlatform newInstance(JSONObject json) {
        // has() checks presence only, so a customgpid key holding JSON null still selects the
        // custom class. A null json skips this check and yields a plain GamePlatform with all
        // defaults.
        if (json != null && json.has("customgpid")) {
            return GamePlatformCustom.newInstance(json);
        }
        GamePlatform gamePlatform = new GamePlatform();
        fill(gamePlatform, json);
        return gamePlatform;
    }

    public static GamePlatform createDummyInstance() {
        GamePlatform gamePlatform = new GamePlatform();
        gamePlatform.setDummy(true);
        // Integer.MAX_VALUE is the largest possible order, so an ascending sort on displayorder
        // places the dummy after every real platform, apart from ties.
        gamePlatform.setDisplayorder(Integer.MAX_VALUE);
        return gamePlatform;
    }

    /**
     * Static and package-visible, so code in this package can fill any GamePlatform, including a
     * subclass instance; a null json leaves every default in place. The lists are appended to and
     * never cleared, so filling the same instance twice duplicates their entries.
     */
    static void fill(GamePlatform gamePlatform, JSONObject json) {
        if (json == null) {
            return;
        }
        gamePlatform.gpid = json.optString("gpid");
        gamePlatform.gpAccountId = json.optString("gpAccountId");
        gamePlatform.gpname = json.optString("gpname");
        gamePlatform.gpename = json.optString("gpename");
        gamePlatform.displayorder = json.optInt("displayorder");
        gamePlatform.url = json.optString("url");
        gamePlatform.image = json.optString("image");
        // The has check keeps the type null when the key is absent. A present but non-numeric
        // value reaches valueOfTypeId as 0 through optInt.
        gamePlatform.gamePlatformType = json.has("gamePlatformType")
                ? GamePlatformType.valueOfTypeId(json.optInt("gamePlatformType")) : null;
        gamePlatform.statusCode = json.optInt("statusCode");
        gamePlatform.dummy = json.optBoolean("dummy");

        JSONArray array = json.optJSONArray("playStatus");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Unknown strings are dropped rather than stored as null, and repeats are kept, so
            // ["web","pc","web"] gives [ENABLE_WEB, ENABLE_WEB].
            PlayStatus status = PlayStatus.fromValue(array.optString(i));
            if (status != null) {
                gamePlatform.playStatus.add(status);
            }
        }
        array = json.optJSONArray("frameIcons");
        for (int i = 0; array != null && i < array.length(); i++) {
            gamePlatform.frameIcons.add(array.optString(i));
        }
        array = json.optJSONArray("childArrayList");
        for (int i = 0; array != null && i < array.length(); i++) {
            GamePlatformChild child = GamePlatformChild.newInstance(array.optJSONObject(i));
            child.setGamePlatform(gamePlatform);
            gamePlatform.childArrayList.add(child);
        }
        array = json.optJSONArray("categoryArrayList");
        for (int i = 0; array != null && i < array.length(); i++) {
            gamePlatform.categoryArrayList.add(GamePlatformCategory.newInstance(array.optJSONObject(i)));
        }
        array = json.optJSONArray("groupArrayList");
        for (int i = 0; array != null && i < array.length(); i++) {
            GamePlatformGroup group = GamePlatformGroup.newInstance(array.optJSONObject(i));
            group.setGamePlatform(gamePlatform);
            // Children inside a group get the same back-reference, but they stay only in the
            // group's list and are not added to childArrayList.
            for (GamePlatformChild child : group.getChildArrayList()) {
                child.setGamePlatform(gamePlatform);
            }
            gamePlatform.groupArrayList.add(group);
        }
    }

    /**
     * Keeps, in order, the top-level children whose category set contains the category id parsed
     * as an int. For example, id "3" keeps children with sets {1, 3} and {3} and skips one with
     * {2}. Children that exist only inside groups are never returned.
     */
    public ArrayList<GamePlatformChild> getChildListByCategory(GamePlatformCategory category) {
        ArrayList<GamePlatformChild> list = new ArrayList<>();
        // Integer.parseInt throws NumberFormatException for a non-numeric id, and a null category
        // throws before any child is checked.
        int categoryId = Integer.parseInt(category.getChildCategoryId());
        for (GamePlatformChild child : getChildArrayList()) {
            if (child.getCategorysSet().contains(categoryId)) {
                list.add(child);
            }
        }
        return list;
    }

    @Override
    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getGpAccountId() {
        return gpAccountId;
    }

    public void setGpAccountid(String gpAccountId) {
        this.gpAccountId = gpAccountId;
    }

    public String getGpname() {
        return gpname;
    }

    public void setGpname(String gpname) {
        this.gpname = gpname;
    }

    public String getGpename() {
        return gpename;
    }

    public void setGpename(String gpename) {
        this.gpename = gpename;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public GamePlatformType getGamePlatformType() {
        return gamePlatformType;
    }

    public void setGamePlatformType(GamePlatformType gamePlatformType) {
        this.gamePlatformType = gamePlatformType;
    }

    public ArrayList<PlayStatus> getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(ArrayList<PlayStatus> playStatus) {
        // Null becomes a new empty list, which keeps the getter non-null. A non-null list is
        // stored as given, so later changes the caller makes to it show here.
        this.playStatus = playStatus == null ? new ArrayList<>() : playStatus;
    }

    public ArrayList<String> getFrameIcons() {
        return frameIcons;
    }

    public void setFrameIcons(ArrayList<String> frameIcons) {
        this.frameIcons = frameIcons == null ? new ArrayList<>() : frameIcons;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isDummy() {
        return dummy;
    }

    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    public ArrayList<GamePlatformChild> getChildArrayList() {
        return childArrayList;
    }

    public void setChildArrayList(ArrayList<GamePlatformChild> childArrayList) {
        this.childArrayList = childArrayList == null ? new ArrayList<>() : childArrayList;
    }

    public ArrayList<GamePlatformCategory> getCategoryArrayList() {
        return categoryArrayList;
    }

    public void setCategoryArrayList(ArrayList<GamePlatformCategory> categoryArrayList) {
        this.categoryArrayList = categoryArrayList == null ? new ArrayList<>() : categoryArrayList;
    }

    public ArrayList<GamePlatformGroup> getGroupArrayList() {
        return groupArrayList;
    }

    public void setGroupArrayList(ArrayList<GamePlatformGroup> groupArrayList) {
        this.groupArrayList = groupArrayList == null ? new ArrayList<>() : groupArrayList;
    }

    public enum PlayStatus {
        ENABLE_WEB("web"),
        ENABLE_APP("app"),
        ENABLE_DEMO("demo");

        private final String value;

        PlayStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact, case-sensitive match. Any other input returns null, which fill uses to skip the
         * entry.
         */
        public static PlayStatus fromValue(String value) {
            for (PlayStatus status : values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }
}
