/*
 * Creates an empty result. newInstance ignores its JSON argument entirely, even when it is null.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class RegSendSmsResult implements Serializable {

    private RegSendSmsResult() {
    }

    public static RegSendSmsResult newInstance(JSONObject json) {
        return new RegSendSmsResult();
    }
}
