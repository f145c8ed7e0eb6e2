/*
 * Reads an address text, a country text and a block flag from a JSON object into a read-only
 * holder.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class IpBlockSetting implements Serializable {

    private String ip = "";
    private String country = "";
    private boolean block;

    private IpBlockSetting() {
    }

    public static IpBlockSetting newInstance(JSONObject json) {
        IpBlockSetting setting = new IpBlockSetting();
        if (json == null) {
            return setting;
        }
        setting.ip = json.optString("ip");
        setting.country = json.optString("country");
        // optBoolean gives false for an absent key, and a null object skips parsing, so in both
        // cases isBlock returns false.
        setting.block = json.optBoolean("block");
        return setting;
    }

    public String getIp() {
        return ip;
    }

    public String getCountry() {
        return country;
    }

    public boolean isBlock() {
        return block;
    }
}
