/*
 * Bonus level entry parsed from JSON; a null object or missing keys leave empty text and zero
 * numbers, so no getter returns null.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class ActivityBonus implements Serializable {

    private String level = "";
    private Integer point = 0;
    private Double amount = 0d;
    private Integer redeemed = 0;

    private ActivityBonus() {
    }

    public static ActivityBonus newInstance(JSONObject json) {
        ActivityBonus bonus = new ActivityBonus();
        if (json == null) {
            return bonus;
        }
        bonus.level = json.optString("level");
        bonus.point = json.optInt("point");
        // An amount that is absent or not numeric falls back to 0.
        bonus.amount = json.optDouble("amount", 0);
        bonus.redeemed = json.optInt("redeemed");
        return bonus;
    }

    public String getLevel() {
        return level;
    }

    public Integer getPoint() {
        return point;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getRedeemed() {
        return redeemed;
    }
}
