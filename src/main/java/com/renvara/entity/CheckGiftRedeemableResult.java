/*
 * Result with no fields; newInstance returns a new empty instance for any json, including null.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class CheckGiftRedeemableResult implements Serializable {

    private CheckGiftRedeemableResult() {
    }

    public static CheckGiftRedeemableResult newInstance(JSONObject json) {
        return new CheckGiftRedeemableResult();
    }
}
