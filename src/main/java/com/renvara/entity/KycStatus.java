/*
 * Reads a boolean flag and a status text from a JSON object into a read-only holder.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class KycStatus implements Serializable {

    private boolean hasKyc;
    /**
     * This field has no initializer, so it stays null only when newInstance receives null;
     * otherwise optString makes it at least an empty string.
     */
    private String status;

    private KycStatus() {
    }

    public static KycStatus newInstance(JSONObject json) {
        KycStatus status = new KycStatus();
        if (json == null) {
            return status;
        }
        status.hasKyc = json.optBoolean("hasKyc");
        status.status = json.optString("status");
        return status;
    }

    public boolean getHasKyc() {
        return hasKyc;
    }

    public String getStatus() {
        return status;
    }
}
