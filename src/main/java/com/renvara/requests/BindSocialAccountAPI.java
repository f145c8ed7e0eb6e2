/*
 * Sends the bindSocialAccount request, which pairs a social account id with its platform name.
 * Both values are required and are checked before the base validation. requestRx emits the
 * response string from the base call.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class BindSocialAccountAPI extends CoreRequest {

    private String socialId;
    private String platform;

    BindSocialAccountAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // socialId is checked first, so when both values are empty only the account message is
        // returned.
        if (socialId == null || socialId.length() == 0) {
            return Observable.just("Social account is not valid");
        }
        if (platform == null || platform.length() == 0) {
            return Observable.just("Social platform is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("socialId", socialId);
            params.put("platform", platform);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Fallback after a JSONException: new base parameters carrying neither socialId nor
        // platform.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "bindSocialAccount";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // optString turns a missing response key into an empty string.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public BindSocialAccountAPI setSocialId(String socialId) {
        this.socialId = socialId;
        return this;
    }

    public BindSocialAccountAPI setPlatform(String platform) {
        this.platform = platform;
        return this;
    }
}
