/*
 * Reads a message text and a token text from a JSON object into a read-only holder that is created
 * only by newInstance.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class SendEmailResult implements Serializable {

    private String message = "";
    private String token = "";

    private SendEmailResult() {
    }

    public static SendEmailResult newInstance(JSONObject json) {
        SendEmailResult result = new SendEmailResult();
        if (json == null) {
            return result;
        }
        result.message = json.optString("message");
        // A null object or a missing token key leaves the token as an empty string rather than
        // null.
        result.token = json.optString("token");
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
