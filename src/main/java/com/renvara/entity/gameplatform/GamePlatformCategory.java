/*
 * Models one category under a child group of a game platform. The static factory parses it from a
 * JSON object, and plain accessors read or change it afterwards. childCategoryId is kept as a
 * string but must hold an integer, because GamePlatformGroup parses it to match children's
 * category sets.
 */
package com.renvara.entity.gameplatform;

import org.json.JSONObject;

import java.io.Serializable;

public class GamePlatformCategory implements Serializable {

    /**
     * Defaults to "0" so that Integer.parseInt in GamePlatformGroup.getChildListByCategory still
     * succeeds on an instance built from null json.
     */
    private String childCategoryId = "0";
    private String gpid = "";
    private String childGroupId = "";
    private String categoryName = "";
    private String categoryEnName = "";
    private String image = "";
    private int displayorder;

    /**
     * Protected, so code outside the package that is not a subclass can create instances only
     * through newInstance.
     */
    protected GamePlatformCategory() {
    }

    public static GamePlatformCategory newInstance(JSONObject json) {
        GamePlatformCategory category = new GamePlatformCategory();
        if (json == null) {
            return category;
        }
        // The explicit "0" fallback keeps the field's default when the key is absent; other
        // missing keys become empty strings, and a missing order becomes 0.
        category.childCategoryId = json.optString("childCategoryId", "0");
        category.gpid = json.optString("gpid");
        category.childGroupId = json.optString("childGroupId");
        category.categoryName = json.optString("categoryName");
        category.categoryEnName = json.optString("categoryEnName");
        category.image = json.optString("image");
        category.displayorder = json.optInt("displayorder");
        return category;
    }

    public String getChildCategoryId() {
        return childCategoryId;
    }

    public void setChildCategoryId(String childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getChildGroupId() {
        return childGroupId;
    }

    public void setChildGroupId(String childGroupId) {
        this.childGroupId = childGroupId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryEnName() {
        return categoryEnName;
    }

    public void setCategoryEnName(String categoryEnName) {
        this.categoryEnName = categoryEnName;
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
}
