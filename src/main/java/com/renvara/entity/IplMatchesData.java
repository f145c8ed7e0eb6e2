/*
 * Copies two text values, gpid and extraCol, from a JSON object into a read-only holder. Either
 * value is an empty string when the object is null or its key is absent.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class IplMatchesData implements Serializable {

    private String gpid = "";
    private String extraCol = "";

    private IplMatchesData() {
    }

    public static IplMatchesData newInstance(JSONObject json) {
        IplMatchesData data = new IplMatchesData();
        if (json == null) {
            return data;
        }
        data.gpid = json.optString("gpid");
        data.extraCol = json.optString("extraCol");
        return data;
    }

    public String getGpid() {
        return gpid;
    }

    public String getExtraCol() {
        return extraCol;
    }
}
