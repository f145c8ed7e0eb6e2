/*
 * Parses one activity record from JSON into string, int and boolean fields, two nested type
 * objects and a redirect enum. Amount fields stay as text that defaults to "0" and are never
 * parsed as numbers. After newInstance, activityType is never null. activityFrontType is null when
 * its key is missing, and redirectType is null when its key is missing or unrecognized. Most
 * fields have setters, so instances can change after parsing.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class ActivityItem implements Serializable {

    private String actId = "";
    private String actName = "";
    private String actDesc = "";
    private String content = "";
    private String cover = "";
    private int displayOrder;
    private String show = "";
    private boolean canJoin;
    /**
     * Non-null default, so an instance built from null json still has a type.
     */
    private ActivityType activityType = new ActivityType();
    /**
     * Left null unless the JSON supplies an object.
     */
    private ActivityType activityFrontType;
    /**
     * Null when the key is absent or matches no enum value.
     */
    private RedirectType redirectType;
    private String redirectUrl = "";
    private String applyStatus = "";
    private String applyPeriod = "";
    /**
     * Amounts are kept as text; a JSON number 100 is read back as "100".
     */
    private String availableDptAmt = "0";
    private String depositAmount = "0";
    private String fixBonusAmount = "0";
    private int expiredDays;
    private boolean postPaidReward;
    private boolean showProgressBar;

    /**
     * Protected so subclasses can extend it; other code builds instances through newInstance.
     */
    protected ActivityItem() {
    }

    public static ActivityItem newInstance(JSONObject json) {
        ActivityItem item = new ActivityItem();
        // Null json returns defaults: empty strings, "0" amounts, a fresh ActivityType and null
        // front and redirect types.
        if (json == null) {
            return item;
        }
        item.actId = json.optString("actId");
        item.actName = json.optString("actName");
        item.actDesc = json.optString("actDesc");
        item.content = json.optString("content");
        item.cover = json.optString("cover");
        item.displayOrder = json.optInt("displayOrder");
        item.show = json.optString("show");
        item.canJoin = json.optBoolean("canJoin");
        // ActivityType.newInstance returns null when the key is missing or not an object, hence
        // the fallback on the next line.
        ActivityType activityType = ActivityType.newInstance(json.optJSONObject("activityType"));
        item.activityType = activityType != null ? activityType : new ActivityType();
        item.activityFrontType = ActivityType.newInstance(json.optJSONObject("activityFrontType"));
        // A missing key gives "" from optString, which matches no RedirectType and so yields null.
        item.redirectType = RedirectType.fromValue(json.optString("redirectType"));
        item.redirectUrl = json.optString("redirectUrl");
        item.applyStatus = json.optString("applyStatus");
        item.applyPeriod = json.optString("applyPeriod");
        // The "0" fallback applies only when the key is missing; a value that is present, even an
        // empty string, is kept.
        item.availableDptAmt = json.optString("availableDptAmt", "0");
        item.depositAmount = json.optString("depositAmount", "0");
        item.fixBonusAmount = json.optString("fixBonusAmount", "0");
        item.expiredDays = json.optInt("expiredDays");
        item.postPaidReward = json.optBoolean("postPaidReward");
        item.showProgressBar = json.optBoolean("showProgressBar");
        return item;
    }

    public String getActId() {
        return actId;
    }

    public boolean canJoin() {
        return canJoin;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    /**
     * Stores the given value as is, including null.
     */
    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public ActivityType getActivityFrontType() {
        return activityFrontType;
    }

    public RedirectType getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(RedirectType redirectType) {
        this.redirectType = redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyPeriod() {
        return applyPeriod;
    }

    public void setApplyPeriod(String applyPeriod) {
        this.applyPeriod = applyPeriod;
    }

    public String getAvailableDptAmt() {
        return availableDptAmt;
    }

    public void setAvailableDptAmt(String availableDptAmt) {
        this.availableDptAmt = availableDptAmt;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getFixBonusAmount() {
        return fixBonusAmount;
    }

    public void setFixBonusAmount(String fixBonusAmount) {
        this.fixBonusAmount = fixBonusAmount;
    }

    public int getExpiredDays() {
        return expiredDays;
    }

    public void setExpiredDays(int expiredDays) {
        this.expiredDays = expiredDays;
    }

    public boolean isPostPaidReward() {
        return postPaidReward;
    }

    public void setIsPostPaidReward(boolean postPaidReward) {
        this.postPaidReward = postPaidReward;
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    /**
     * Pairs a type id with a name; the public constructor gives empty strings and serves as
     * ActivityItem's fallback.
     */
    public static class ActivityType implements Serializable {

        private String actTypeId = "";
        private String actTypeName = "";

        public ActivityType() {
        }

        /**
         * Unlike the other factories in this package, it returns null for null json instead of a
         * default object.
         */
        static ActivityType newInstance(JSONObject json) {
            if (json == null) {
                return null;
            }
            ActivityType type = new ActivityType();
            type.actTypeId = json.optString("actTypeId");
            type.actTypeName = json.optString("actTypeName");
            return type;
        }

        public String getActTypeId() {
            return actTypeId;
        }

        public void setActTypeId(String actTypeId) {
            this.actTypeId = actTypeId;
        }

        public String getActTypeName() {
            return actTypeName;
        }

        public void setActTypeName(String actTypeName) {
            this.actTypeName = actTypeName;
        }
    }

    public enum RedirectType {
        ACTIVITY("activity"),
        WEB("web");

        private final String value;

        RedirectType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Case-sensitive exact match on the wire value: "web" gives WEB, while "Web", "" or null
         * give null.
         */
        public static RedirectType fromValue(String value) {
            for (RedirectType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
