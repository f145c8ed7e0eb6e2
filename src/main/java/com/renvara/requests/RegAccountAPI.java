/*
 * Registers a new account under the "regAccount" action. Callers fill in the fields they have
 * through the chained setters, and validateParams checks only login name and password.
 * generateParamsJson copies every field into the base parameters, leaving out those still null.
 * requestRx reads a session token from the reply, stores it in the shared RenvaRa instance when
 * non-empty and emits it, so after a successful registration the stored token is the new one.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.core.RenvaRa;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RegAccountAPI extends CoreRequest {

    /**
     * Only loginName and password are checked on the client side; any field left null is omitted
     * from the parameters.
     */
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
     * Boxed so an unset birthday part stays null and is not sent; no range check is made here, so
     * month and day go to the server as given.
     */
    private Integer birthdayYear;
    private Integer birthdayMonth;
    private Integer birthdayDay;
    private String verifycode;
    private String smsCode;

    RegAccountAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Login name is checked before password, so a form with both empty reports the login name.
        if (loginName == null || loginName.length() == 0) {
            return Observable.just("Please enter the login name");
        }
        if (password == null || password.length() == 0) {
            return Observable.just("Please enter the password");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("loginName", loginName);
            params.put("password", password);
            // Keys are sent exactly as spelled here, including "verifycode" and "weiXin"; changing
            // a spelling changes the parameter the server receives.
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
        // Reached only if a put throws; the request then carries none of the registration fields.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "regAccount";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    JSONObject response = result.optJSONObject("response");
                    // The reply may hold either an object with a "token" field or a plain value:
                    // {"response":{"token":"abc"}} and {"response":"abc"} both yield "abc", while
                    // a missing value yields an empty string.
                    String sessionToken = response == null ? result.optString("response") : response.optString("token");
                    // An empty token is emitted but not stored, so the caller gets "" and any
                    // earlier stored token stays.
                    if (sessionToken.length() > 0) {
                        RenvaRa.getInstance().setToken(context, sessionToken);
                    }
                    return sessionToken;
                });
    }

    public RegAccountAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public RegAccountAPI setParamPassword(String password) {
        this.password = password;
        return this;
    }

    public RegAccountAPI setParamWithdrawPassword(String withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
        return this;
    }

    public RegAccountAPI setParamRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public RegAccountAPI setParamAgentCode(String agentCode) {
        this.agentCode = agentCode;
        return this;
    }

    public RegAccountAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }

    public RegAccountAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Like setWeiXin, setWhatsapp, setTelegram and setSmsCode, this setter lacks the Param prefix;
     * the naming differs but the behaviour is the same as the others.
     */
    public RegAccountAPI setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
        return this;
    }

    public RegAccountAPI setParamQq(String qq) {
        this.qq = qq;
        return this;
    }

    public RegAccountAPI setWeiXin(String weiXin) {
        this.weiXin = weiXin;
        return this;
    }

    public RegAccountAPI setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
        return this;
    }

    public RegAccountAPI setTelegram(String telegram) {
        this.telegram = telegram;
        return this;
    }

    public RegAccountAPI setParamBirthdayYear(Integer birthdayYear) {
        this.birthdayYear = birthdayYear;
        return this;
    }

    public RegAccountAPI setParamBirthdayMonth(Integer birthdayMonth) {
        this.birthdayMonth = birthdayMonth;
        return this;
    }

    public RegAccountAPI setParamBirthdayDay(Integer birthdayDay) {
        this.birthdayDay = birthdayDay;
        return this;
    }

    public RegAccountAPI setParamVerifycode(String verifycode) {
        this.verifycode = verifycode;
        return this;
    }

    public RegAccountAPI setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }
}
