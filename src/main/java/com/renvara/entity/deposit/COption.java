/*
 * Holds display, logo and value strings read from a JSON object. A null object or a missing key
 * leaves the matching string empty, and there are no setters to change values afterwards.
 */
package com.renvara.entity.deposit;

import org.json.JSONObject;

import java.io.Serializable;

public class COption implements Serializable {

    private String display = "";
    private String logo = "";
    private String value = "";

    private COption() {
    }

    public static COption newInstance(JSONObject json) {
        COption option = new COption();
        if (json == null) {
            return option;
        }
        option.display = json.optString("display");
        option.logo = json.optString("logo");
        option.value = json.optString("value");
        return option;
    }

    public String getDisplay() {
        return display;
    }

    public String getLogo() {
        return logo;
    }

    public String getValue() {
        return value;
    }
}
