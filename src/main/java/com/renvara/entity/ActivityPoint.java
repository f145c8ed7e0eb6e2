/*
 * Point and bet entry parsed from JSON. point, bet and ubet stay as text that defaults to "0" when
 * missing, the other fields default to empty text, and a null object yields all defaults.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class ActivityPoint implements Serializable {

    private String eName = "";
    private String type = "";
    private String point = "0";
    private String bet = "0";
    private String ubet = "0";

    private ActivityPoint() {
    }

    public static ActivityPoint newInstance(JSONObject json) {
        ActivityPoint point = new ActivityPoint();
        if (json == null) {
            return point;
        }
        // optString turns numeric JSON values into their text.
        point.eName = json.optString("eName");
        point.type = json.optString("type");
        point.point = json.optString("point", "0");
        point.bet = json.optString("bet", "0");
        point.ubet = json.optString("ubet", "0");
        return point;
    }

    public String getEName() {
        return eName;
    }

    public String getType() {
        return type;
    }

    public String getPoint() {
        return point;
    }

    public String getBet() {
        return bet;
    }

    public String getUbet() {
        return ubet;
    }
}
