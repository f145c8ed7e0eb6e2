/*
 * Represents a child group of a game platform, holding its children and the categories used to
 * sort them, both parsed from nested JSON arrays. getChildListByCategory joins the two sides: it
 * turns a category's string id into an int and keeps the children whose category set contains it.
 * Only the package-private setGamePlatform assigns the owning platform.
 */
package com.renvara.entity.gameplatform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GamePlatformGroup implements Serializable {

    private String childGroupId = "";
    private String childGroupName = "";
    private String image = "";
    private int displayorder;
    private ArrayList<GamePlatformChild> childArrayList = new ArrayList<>();
    private ArrayList<GamePlatformCategory> categoryArrayList = new ArrayList<>();
    private GamePlatform gamePlatform;

    protected GamePlatformGroup() {
    }

    public static GamePlatformGroup newInstance(JSONObject json) {
        GamePlatformGroup group = new GamePlatformGroup();
        if (json == null) {
            return group;
        }
        group.childGroupId = json.optString("childGroupId");
        group.childGroupName = json.optString("childGroupName");
        group.image = json.optString("image");
        group.displayorder = json.optInt("displayorder");
        // Each array slot goes to the factory even when it is not an object. The factory then
        // returns a default child or category instead of skipping it, so the list sizes match the
        // JSON arrays.
        JSONArray array = json.optJSONArray("childArrayList");
        for (int i = 0; array != null && i < array.length(); i++) {
            group.childArrayList.add(GamePlatformChild.newInstance(array.optJSONObject(i)));
        }
        array = json.optJSONArray("categoryArrayList");
        for (int i = 0; array != null && i < array.length(); i++) {
            group.categoryArrayList.add(GamePlatformCategory.newInstance(array.optJSONObject(i)));
        }
        return group;
    }

    /**
     * Builds a new list in the order of childArrayList. For a category with id "3", it returns
     * every child whose categorysSet contains 3, or an empty list if none does.
     */
    public ArrayList<GamePlatformChild> getChildListByCategory(GamePlatformCategory category) {
        ArrayList<GamePlatformChild> list = new ArrayList<>();
        // Integer.parseInt throws NumberFormatException for an empty or non-numeric id, and a null
        // category throws NullPointerException here.
        int categoryId = Integer.parseInt(category.getChildCategoryId());
        for (GamePlatformChild child : getChildArrayList()) {
            if (child.getCategorysSet().contains(categoryId)) {
                list.add(child);
            }
        }
        return list;
    }

    public String getChildGroupId() {
        return childGroupId;
    }

    public void setChildGroupId(String childGroupId) {
        this.childGroupId = childGroupId;
    }

    public String getChildGroupName() {
        return childGroupName;
    }

    public void setChildGroupName(String childGroupName) {
        this.childGroupName = childGroupName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public ArrayList<GamePlatformChild> getChildArrayList() {
        return childArrayList;
    }

    /**
     * Null becomes an empty list, so the iteration in getChildListByCategory needs no null check;
     * a non-null list is stored as given, not copied.
     */
    public void setChildArrayList(ArrayList<GamePlatformChild> childArrayList) {
        this.childArrayList = childArrayList == null ? new ArrayList<>() : childArrayList;
    }

    public ArrayList<GamePlatformCategory> getCategoryArrayList() {
        return categoryArrayList;
    }

    public void setCategoryArrayList(ArrayList<GamePlatformCategory> categoryArrayList) {
        this.categoryArrayList = categoryArrayList == null ? new ArrayList<>() : categoryArrayList;
    }

    public GamePlatform getGamePlatform() {
        return gamePlatform;
    }

    void setGamePlatform(GamePlatform gamePlatform) {
        this.gamePlatform = gamePlatform;
    }
}
