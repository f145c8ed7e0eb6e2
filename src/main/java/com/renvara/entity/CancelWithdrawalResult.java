/*
 * Result with no fields; newInstance returns a new empty instance for any json, including null.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class CancelWithdrawalResult implements Serializable {

    private CancelWithdrawalResult() {
    }

    public static CancelWithdrawalResult newInstance(JSONObject json) {
        return new CancelWithdrawalResult();
    }
}
