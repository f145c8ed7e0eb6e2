/*
 * Reads a JSON object into a read-only holder of six descriptive text values, four amounts kept as
 * text, an expired flag and two long numbers. Amounts default to "0" and other text to "", both
 * for a null object and for a missing key. The flag defaults to false and the longs to 0.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class PostpaidBonus implements Serializable {

    private String dno = "";
    private String actName = "";
    private String actDesc = "";
    private String content = "";
    private String cover = "";
    private String bonus = "0";
    private String nextStageAmt = "0";
    private String availableDptAmt = "0";
    private String depositAmount = "0";
    private String status = "";
    private boolean expired;
    private long expiredOn;
    private long updated;

    private PostpaidBonus() {
    }

    public static PostpaidBonus newInstance(JSONObject json) {
        // The local variable shares the name bonus with a field, so bonus.bonus on the parse line
        // assigns the bonus field of this new instance.
        PostpaidBonus bonus = new PostpaidBonus();
        if (json == null) {
            return bonus;
        }
        bonus.dno = json.optString("dno");
        bonus.actName = json.optString("actName");
        bonus.actDesc = json.optString("actDesc");
        bonus.content = json.optString("content");
        bonus.cover = json.optString("cover");
        bonus.bonus = json.optString("bonus", "0");
        bonus.nextStageAmt = json.optString("nextStageAmt", "0");
        bonus.availableDptAmt = json.optString("availableDptAmt", "0");
        bonus.depositAmount = json.optString("depositAmount", "0");
        bonus.status = json.optString("status");
        // expired is read as its own flag and is not derived from expiredOn, so the two keep
        // whatever values the JSON sends, even if they disagree.
        bonus.expired = json.optBoolean("expired");
        // optLong gives 0 when the key is missing or the value is not numeric, and it converts
        // numeric text such as "42" to 42.
        bonus.expiredOn = json.optLong("expiredOn");
        bonus.updated = json.optLong("updated");
        return bonus;
    }

    public String getDno() {
        return dno;
    }

    public String getActName() {
        return actName;
    }

    public String getActDesc() {
        return actDesc;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getBonus() {
        return bonus;
    }

    public String getNextStageAmt() {
        return nextStageAmt;
    }

    public String getAvailableDptAmt() {
        return availableDptAmt;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getStatus() {
        return status;
    }

    public boolean getExpired() {
        return expired;
    }

    public long getExpiredOn() {
        return expiredOn;
    }

    public long getUpdated() {
        return updated;
    }
}
