/*
 * Registers an account through a social login and reports success as a Boolean. Callers fill the
 * social id, platform, token and any registration fields through the setters, then call execute,
 * which hands off to the inherited baseExecute. doRequest builds a new SocialRegisterAPI from the
 * current fields in getApi. It sends the request and maps the String reply to true. Only fields
 * that were set are sent: strings that are null or "" and Integer fields that are null are
 * skipped.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.SocialRegisterAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkSocialRegisterApi extends BaseKzSdkRx<Boolean> {
    private String socialId;
    private String platform;
    private String token;
    private String paramSmsCode;
    private String paramAgentCode;
    /**
     * The birthday parts are boxed Integers, so null means "not set" and leaves them off the
     * request. A set value, even 0, is still sent.
     */
    private Integer paramBirthdayDay;
    private Integer paramBirthdayMonth;
    private Integer paramBirthdayYear;
    private String paramEmail;
    private String paramLoginName;
    private String paramPassword;
    private String paramPhone;
    private String paramQq;
    private String paramRealName;
    private String paramVerifycode;
    private String paramWithdrawPassword;
    private String paramWeiXin;
    private String paramWhatsapp;
    private String paramTelegram;
    private String paramPhoneCountry;

    public GetKZSdkSocialRegisterApi(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return regAccount();
    }

    private Observable<Boolean> regAccount() {
        // The String the request emits is thrown away. Any reply that arrives becomes true, so
        // failure can show only as an error on the Observable, not as false.
        return getApi().requestRx(context).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) throws Exception {
                return true;
            }
        });
    }

    @Override
    protected SocialRegisterAPI getApi() {
        // Each getApi call starts a new request and copies only the filled-in fields. For example,
        // with only socialId "x" and platform "p" set, just setSocialId and setPlatform are
        // called.
        SocialRegisterAPI api = ObraroAPI.socialRegister();
        if (!TextUtils.isEmpty(socialId)) {
            api.setSocialId(socialId);
        }
        if (!TextUtils.isEmpty(platform)) {
            api.setPlatform(platform);
        }
        if (!TextUtils.isEmpty(token)) {
            api.setToken(token);
        }
        if (!TextUtils.isEmpty(paramLoginName)) {
            api.setParamLoginName(paramLoginName);
        }
        if (!TextUtils.isEmpty(paramPassword)) {
            api.setParamPassword(paramPassword);
        }
        if (!TextUtils.isEmpty(paramWithdrawPassword)) {
            api.setParamWithdrawPassword(paramWithdrawPassword);
        }
        if (!TextUtils.isEmpty(paramRealName)) {
            api.setParamRealName(paramRealName);
        }
        if (!TextUtils.isEmpty(paramAgentCode)) {
            api.setParamAgentCode(paramAgentCode);
        }
        if (!TextUtils.isEmpty(paramEmail)) {
            api.setParamEmail(paramEmail);
        }
        if (!TextUtils.isEmpty(paramPhone)) {
            api.setParamPhone(paramPhone);
        }
        if (!TextUtils.isEmpty(paramQq)) {
            api.setParamQq(paramQq);
        }
        // Birthday fields use a null check instead of TextUtils.isEmpty because they are Integers,
        // not strings.
        if (paramBirthdayDay != null) {
            api.setParamBirthdayDay(paramBirthdayDay);
        }
        if (paramBirthdayMonth != null) {
            api.setParamBirthdayMonth(paramBirthdayMonth);
        }
        if (paramBirthdayYear != null) {
            api.setParamBirthdayYear(paramBirthdayYear);
        }
        if (!TextUtils.isEmpty(paramVerifycode)) {
            api.setParamVerifycode(paramVerifycode);
        }
        // The chat-contact fields have setters named without the Param prefix on the request
        // (setWeiXin, setWhatsapp, setTelegram). On this class, only setWeiXin drops the prefix.
        if (!TextUtils.isEmpty(paramWeiXin)) {
            api.setWeiXin(paramWeiXin);
        }
        if (!TextUtils.isEmpty(paramWhatsapp)) {
            api.setWhatsapp(paramWhatsapp);
        }
        if (!TextUtils.isEmpty(paramTelegram)) {
            api.setTelegram(paramTelegram);
        }
        if (!TextUtils.isEmpty(paramSmsCode)) {
            api.setSmsCode(paramSmsCode);
        }
        if (!TextUtils.isEmpty(paramPhoneCountry)) {
            api.setPhoneCountry(paramPhoneCountry);
        }

        return api;
    }

    /**
     * The setters return void, unlike the chained setters in the sibling request classes, so each
     * must be called as a separate statement.
     */
    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setParamSmsCode(String paramSmsCode) {
        this.paramSmsCode = paramSmsCode;
    }
    public void setParamAgentCode(String paramAgentCode) {
        this.paramAgentCode = paramAgentCode;
    }
    public void setParamBirthdayDay(Integer paramBirthdayDay) {
        this.paramBirthdayDay = paramBirthdayDay;
    }
    public void setParamBirthdayMonth(Integer paramBirthdayMonth) {
        this.paramBirthdayMonth = paramBirthdayMonth;
    }
    public void setParamBirthdayYear(Integer paramBirthdayYear) {
        this.paramBirthdayYear = paramBirthdayYear;
    }
    public void setParamEmail(String paramEmail) {
        this.paramEmail = paramEmail;
    }
    public void setParamLoginName(String paramLoginName) {
        this.paramLoginName = paramLoginName;
    }
    public void setParamPassword(String paramPassword) {
        this.paramPassword = paramPassword;
    }
    public void setParamPhone(String paramPhone) {
        this.paramPhone = paramPhone;
    }
    public void setParamQq(String paramQq) {
        this.paramQq = paramQq;
    }
    public void setParamRealName(String paramRealName) {
        this.paramRealName = paramRealName;
    }
    public void setParamVerifycode(String paramVerifycode) {
        this.paramVerifycode = paramVerifycode;
    }
    public void setParamWithdrawPassword(String paramWithdrawPassword) {
        this.paramWithdrawPassword = paramWithdrawPassword;
    }
    /**
     * Stores into paramWeiXin even though the method is named without the Param prefix.
     */
    public void setWeiXin(String paramWeiXin) {
        this.paramWeiXin = paramWeiXin;
    }
    public void setPhoneCountry(String paramPhoneCountry) {
        this.paramPhoneCountry = paramPhoneCountry;
    }
    public void setParamWhatsapp(String paramWhatsapp) {
        this.paramWhatsapp = paramWhatsapp;
    }
    public void setParamTelegram(String paramTelegram) {
        this.paramTelegram = paramTelegram;
    }
}
