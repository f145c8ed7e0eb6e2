/*
 * Reads a binding flag and a platform text from a JSON object, turning the text into a
 * SocialRegisterPlatform constant.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class SocialAccountBindingStatus implements Serializable {

    private boolean bindingStatus;
    private SocialRegisterPlatform platform;

    private SocialAccountBindingStatus() {
    }

    public static SocialAccountBindingStatus newInstance(JSONObject json) {
        SocialAccountBindingStatus status = new SocialAccountBindingStatus();
        if (json == null) {
            return status;
        }
        status.bindingStatus = json.optBoolean("bindingStatus");
        // fromValue returns null for an absent, unknown or differently cased name, so getPlatform
        // can return null; it also does so when the object itself is null.
        status.platform = SocialRegisterPlatform.fromValue(json.optString("platform"));
        return status;
    }

    public boolean getBindingStatus() {
        return bindingStatus;
    }

    public SocialRegisterPlatform getPlatform() {
        return platform;
    }
}
