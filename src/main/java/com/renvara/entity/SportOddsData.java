/*
 * Reads nine text values from a JSON object into a read-only holder, keeping the odds and
 * matchDate as text rather than numbers. matchDate defaults to "0" for a null object or a missing
 * key, and every other value defaults to an empty string.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class SportOddsData implements Serializable {

    private String gpid = "";
    private String sportId = "";
    private String competitionName = "";
    private String homeName = "";
    private String homeOdd = "";
    private String awayName = "";
    private String awayOdd = "";
    /**
     * The "0" default appears twice, here and as the fallback on the parse line, so matchDate
     * reads as "0" in both the null-object case and the missing-key case.
     */
    private String matchDate = "0";
    private String extraCol = "";

    private SportOddsData() {
    }

    public static SportOddsData newInstance(JSONObject json) {
        SportOddsData data = new SportOddsData();
        if (json == null) {
            return data;
        }
        data.gpid = json.optString("gpid");
        data.sportId = json.optString("sportId");
        data.competitionName = json.optString("competitionName");
        data.homeName = json.optString("homeName");
        // A numeric odd such as 1.85 in the JSON is stored as the text "1.85", while an absent odd
        // stays empty rather than zero.
        data.homeOdd = json.optString("homeOdd");
        data.awayName = json.optString("awayName");
        data.awayOdd = json.optString("awayOdd");
        data.matchDate = json.optString("matchDate", "0");
        data.extraCol = json.optString("extraCol");
        return data;
    }

    public String getGpid() {
        return gpid;
    }

    public String getSportId() {
        return sportId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getHomeOdd() {
        return homeOdd;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayOdd() {
        return awayOdd;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getExtraCol() {
        return extraCol;
    }
}
