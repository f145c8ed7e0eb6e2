/*
 * Bonus return record parsed from JSON into six text fields. amount defaults to "0" and the rest
 * to empty text when their keys are missing. Every field has a setter, and the protected
 * constructor lets subclasses extend the class.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class BonusReturn implements Serializable {

    private String gp = "";
    private String amount = "0";
    private String created = "";
    private String dno = "";
    private String type = "";
    private String actName = "";

    /**
     * Apart from subclasses, instances come from newInstance.
     */
    protected BonusReturn() {
    }

    public static BonusReturn newInstance(JSONObject json) {
        BonusReturn bonusReturn = new BonusReturn();
        // Null json returns the default instance rather than failing.
        if (json == null) {
            return bonusReturn;
        }
        bonusReturn.gp = json.optString("gp");
        // Kept as text, so the caller must parse it before any arithmetic or number formatting.
        bonusReturn.amount = json.optString("amount", "0");
        bonusReturn.created = json.optString("created");
        bonusReturn.dno = json.optString("dno");
        bonusReturn.type = json.optString("type");
        bonusReturn.actName = json.optString("actName");
        return bonusReturn;
    }

    public String getGp() {
        return gp;
    }

    public void setGp(String gp) {
        this.gp = gp;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Stores the value as given, with no check that it is numeric.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDno() {
        return dno;
    }

    public void setDno(String dno) {
        this.dno = dno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }
}
