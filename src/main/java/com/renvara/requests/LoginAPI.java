/*
 * Logs a member in under the "login" action, either with a login name and password or with a
 * social id and platform. validateParams picks the mode by whether socialId is set, and
 * generateParamsJson sends each credential field that is not null. requestRx stores the session
 * token from the reply in the shared RenvaRa instance before emitting a MemberInfo, so calls that
 * rely on that token should run after requestRx has emitted.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.core.RenvaRa;
import com.renvara.entity.MemberInfo;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAPI extends CoreRequest {

    private String loginName;
    private String password;
    private String socialId;
    private String platform;
    /**
     * A value sent with the request, separate from the session token that is read back from the
     * reply.
     */
    private String token;
    private String uuid;

    LoginAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // A non-empty socialId switches to social login, where name and password are not checked
        // but a platform is required; otherwise both name and password must be non-empty.
        if (socialId == null || socialId.length() == 0) {
            if (loginName == null || loginName.length() == 0) {
                return Observable.just("Please enter the login name");
            }
            if (password == null || password.length() == 0) {
                return Observable.just("Please enter the password");
            }
        } else if (platform == null || platform.length() == 0) {
            return Observable.just("Social platform is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("loginName", loginName);
            params.put("password", password);
            params.put("socialId", socialId);
            params.put("platform", platform);
            if (token != null) {
                params.put("token", token);
            }
            params.put("uuid", uuid);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "login";
    }

    @Override
    public Observable<MemberInfo> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    JSONObject response = result.optJSONObject("response");
                    // A missing "response" object or token gives an empty string, and then
                    // setToken is not called, so whatever token RenvaRa held before is left as it
                    // was.
                    String sessionToken = response == null ? "" : response.optString("token");
                    if (sessionToken.length() > 0) {
                        RenvaRa.getInstance().setToken(context, sessionToken);
                    }
                    return MemberInfo.newInstance(response);
                });
    }

    public LoginAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public LoginAPI setParamPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginAPI setSocialId(String socialId) {
        this.socialId = socialId;
        return this;
    }

    public LoginAPI setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public LoginAPI setToken(String token) {
        this.token = token;
        return this;
    }

    public LoginAPI setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
