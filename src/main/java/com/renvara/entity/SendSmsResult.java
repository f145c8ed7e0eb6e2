/*
 * Reads a single message text from a JSON object into a read-only holder. A null object or an
 * absent key gives an empty string.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class SendSmsResult implements Serializable {

    private String message = "";

    private SendSmsResult() {
    }

    public static SendSmsResult newInstance(JSONObject json) {
        SendSmsResult result = new SendSmsResult();
        if (json == null) {
            return result;
        }
        result.message = json.optString("message");
        return result;
    }

    public String getMessage() {
        return message;
    }
}
