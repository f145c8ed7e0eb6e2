/*
 * Registers an account from a social login by sending socialId and platform along with many
 * optional profile, contact, birthday and code fields, all set through chained setters. Only
 * socialId and platform are validated, in that order; every other field is written as set, and
 * null values drop out of the params. requestRx runs the inherited baseExecute, pulls a session
 * token out of the reply, stores it through the RenvaRa singleton when it is non-empty, and emits
 * it to the subscriber.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.core.RenvaRa;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialRegisterAPI extends CoreRequest {

    private String socialId;
    private String platform;
    /**
     * A request parameter passed to the server; it is separate from the session token that
     * requestRx extracts and stores.
     */
    private String token;
    private String loginName;
    private String password;
    private String withdrawPassword;
    private String realName;
    private String agentCode;
    private String email;
    private String phone;
    private String phoneCountry;
    private String qq;
    private String weiXin;
    private String whatsapp;
    private String telegram;
    /**
     * Boxed Integers, so an unset birthday part stays null and is omitted rather than sent as 0;
     * no range check is made on the values.
     */
    private Integer birthdayYear;
    private Integer birthdayMonth;
    private Integer birthdayDay;
    private String verifycode;
    private String smsCode;

    SocialRegisterAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Checks run in field order, so with both values empty only the social account message is
        // emitted.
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
        // Every field is put without a guard; on Android's JSONObject a null value removes the
        // key, so only the values that were set reach the server.
        JSONObject params = super.generateParamsJson();
        try {
            params.put("socialId", socialId);
            params.put("platform", platform);
            params.put("token", token);
            params.put("loginName", loginName);
            params.put("password", password);
            params.put("withdrawPassword", withdrawPassword);
            params.put("realName", realName);
            params.put("agentCode", agentCode);
            params.put("email", email);
            params.put("phone", phone);
            params.put("phoneCountry", phoneCountry);
            params.put("qq", qq);
            params.put("weiXin", weiXin);
            params.put("whatsapp", whatsapp);
            params.put("telegram", telegram);
            params.put("birthdayYear", birthdayYear);
            params.put("birthdayMonth", birthdayMonth);
            params.put("birthdayDay", birthdayDay);
            params.put("verifycode", verifycode);
            params.put("smsCode", smsCode);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when a put throws; it falls back to a fresh call of the parent builder
        // without any registration fields.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "socialRegister";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    // The token may arrive either nested in a response object or as the response
                    // value itself, so both shapes are handled.
                    JSONObject response = result.optJSONObject("response");
                    // For example, {"response":{"token":"abc"}} gives "abc" from the nested
                    // object, while {"response":"abc"} gives "abc" from optString. When response
                    // is missing, optString returns "" instead.
                    String sessionToken = response == null ? result.optString("response") : response.optString("token");
                    // An empty token is not stored, so a reply without one leaves any saved
                    // session token untouched but still emits "".
                    if (sessionToken.length() > 0) {
                        // The context given to requestRx is captured by the lambda and used to
                        // persist the token. This happens inside map, so the store runs each time
                        // baseExecute emits a result.
                        RenvaRa.getInstance().setToken(context, sessionToken);
                    }
                    return sessionToken;
                });
    }

    public SocialRegisterAPI setSocialId(String socialId) {
        this.socialId = socialId;
        return this;
    }

    public SocialRegisterAPI setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Sets the request's token parameter, not the stored session token.
     */
    public SocialRegisterAPI setToken(String token) {
        this.token = token;
        return this;
    }

    public SocialRegisterAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public SocialRegisterAPI setParamPassword(String password) {
        this.password = password;
        return this;
    }

    public SocialRegisterAPI setParamWithdrawPassword(String withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
        return this;
    }

    public SocialRegisterAPI setParamRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public SocialRegisterAPI setParamAgentCode(String agentCode) {
        this.agentCode = agentCode;
        return this;
    }

    public SocialRegisterAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }

    public SocialRegisterAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SocialRegisterAPI setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
        return this;
    }

    public SocialRegisterAPI setParamQq(String qq) {
        this.qq = qq;
        return this;
    }

    public SocialRegisterAPI setWeiXin(String weiXin) {
        this.weiXin = weiXin;
        return this;
    }

    public SocialRegisterAPI setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
        return this;
    }

    public SocialRegisterAPI setTelegram(String telegram) {
        this.telegram = telegram;
        return this;
    }

    public SocialRegisterAPI setParamBirthdayYear(Integer birthdayYear) {
        this.birthdayYear = birthdayYear;
        return this;
    }

    public SocialRegisterAPI setParamBirthdayMonth(Integer birthdayMonth) {
        this.birthdayMonth = birthdayMonth;
        return this;
    }

    public SocialRegisterAPI setParamBirthdayDay(Integer birthdayDay) {
        this.birthdayDay = birthdayDay;
        return this;
    }

    public SocialRegisterAPI setParamVerifycode(String verifycode) {
        this.verifycode = verifycode;
        return this;
    }

    public SocialRegisterAPI setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }
}
