/*
 * Reads two flags, one count and four text values from a JSON object into a holder built by
 * newInstance.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class RedPocketInfo implements Serializable {

    private boolean hasRedPocketActivity;
    private boolean redeemable;
    /**
     * The field is a boxed Integer initialised to 0. optInt returns a primitive int that is
     * autoboxed on assignment, so getChance never returns null.
     */
    private Integer chance = 0;
    private String nextEventTime = "";
    private String displayPage = "";
    private String displayType = "";
    private String floatingPosition = "";

    /**
     * The constructor is public, unlike the private or protected constructors of the other classes
     * here, so an instance with all-default values can also be created directly.
     */
    public RedPocketInfo() {
    }

    public static RedPocketInfo newInstance(JSONObject json) {
        RedPocketInfo info = new RedPocketInfo();
        if (json == null) {
            return info;
        }
        info.hasRedPocketActivity = json.optBoolean("hasRedPocketActivity");
        info.redeemable = json.optBoolean("redeemable");
        // optInt yields 0 for a missing key and truncates a decimal, so a chance of 2.9 is stored
        // as 2.
        info.chance = json.optInt("chance");
        info.nextEventTime = json.optString("nextEventTime");
        info.displayPage = json.optString("displayPage");
        info.displayType = json.optString("displayType");
        info.floatingPosition = json.optString("floatingPosition");
        return info;
    }

    public boolean hasRedPocketActivity() {
        return hasRedPocketActivity;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public Integer getChance() {
        return chance;
    }

    public String getNextEventTime() {
        return nextEventTime;
    }

    public String getDisplayPage() {
        return displayPage;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getFloatingPosition() {
        return floatingPosition;
    }
}
