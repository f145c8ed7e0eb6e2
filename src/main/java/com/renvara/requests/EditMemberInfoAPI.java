/*
 * Builds an "editMemberInfo" request from up to nine profile fields and emits the response's
 * "response" value as a string. The chained setters only store values. generateParamsJson adds
 * them to the base parameters when the request is built, and requestRx runs it through
 * baseExecute.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EditMemberInfoAPI extends CoreRequest {

    private String email;
    private String phone;
    private String qq;
    private String weiXin;
    private String realName;
    private String whatsapp;
    private String telegram;
    private String userPreferLanguage;
    private String birth;

    /**
     * The constructor is package-private, so only code in com.renvara.requests can create
     * instances.
     */
    EditMemberInfoAPI() {
        super();
    }

    @Override
    protected JSONObject generateParamsJson() {
        // With org.json, putting a null value removes the key, so fields never set are left out of
        // the request rather than sent as JSON null.
        JSONObject params = super.generateParamsJson();
        try {
            params.put("email", email);
            params.put("phone", phone);
            params.put("qq", qq);
            params.put("weiXin", weiXin);
            params.put("realName", realName);
            params.put("whatsapp", whatsapp);
            params.put("telegram", telegram);
            params.put("userPreferLanguage", userPreferLanguage);
            params.put("birth", birth);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when a put throws; it returns a fresh base parameter object that holds none
        // of this class's fields.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "editMemberInfo";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // optString yields an empty string when "response" is missing, so callers get "" rather
        // than an error.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public EditMemberInfoAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }

    public EditMemberInfoAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public EditMemberInfoAPI setParamQq(String qq) {
        this.qq = qq;
        return this;
    }

    public EditMemberInfoAPI setWeiXin(String weiXin) {
        this.weiXin = weiXin;
        return this;
    }

    public EditMemberInfoAPI setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public EditMemberInfoAPI setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
        return this;
    }

    public EditMemberInfoAPI setTelegram(String telegram) {
        this.telegram = telegram;
        return this;
    }

    public EditMemberInfoAPI setUserPreferLanguage(String userPreferLanguage) {
        this.userPreferLanguage = userPreferLanguage;
        return this;
    }

    /**
     * Locale.US keeps the digits ASCII, and the padding gives year 987 as 0987 and month 3 as 03;
     * the month is written as passed, with no offset added.
     */
    public EditMemberInfoAPI setParamBirth(int year, int month, int day) {
        this.birth = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        return this;
    }
}
