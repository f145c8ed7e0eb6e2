/*
 * Reads a single message text from a JSON object into a read-only holder. The text is empty when
 * the object is null or has no message key.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class RequestUsernameResult implements Serializable {

    private String message = "";

    private RequestUsernameResult() {
    }

    public static RequestUsernameResult newInstance(JSONObject json) {
        RequestUsernameResult result = new RequestUsernameResult();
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
