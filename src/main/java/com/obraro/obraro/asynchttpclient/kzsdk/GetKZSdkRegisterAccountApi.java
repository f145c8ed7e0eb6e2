/*
 * Registers a new account: callers fill the fields through the setters, then call execute, which
 * hands off to the base class's baseExecute. doRequest goes to regAccount, which builds a request
 * object through getApi and sends it with requestRx on the inherited context. getApi reads the
 * fields at the moment it runs. It forwards only the string values that are non-empty and the
 * birthday parts that are non-null, so unset fields are simply left off the request. The server's
 * response text is dropped, and each response becomes true.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RegAccountAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkRegisterAccountApi extends BaseKzSdkRx<Boolean> {
    private String paramSmsCode;//手机短信验证码
    private String paramAgentCode;//推荐代理号
    private String paramLoginName;//账号
    private String paramPassword;//密码
    private String paramWithdrawPassword;//取款密码
    private String paramRealName;//真实姓名
    private String paramEmail;//邮箱
    private String paramPhone;//手机号码
    private String paramQq;//QQ
    private Integer paramBirthdayDay;// 生日（日）
    private Integer paramBirthdayMonth;//生日（月）
    private Integer paramBirthdayYear;//生日（年）
    private String paramVerifycode;//验证码
    private String paramWeiXin;//微信
    /**
     * These three fields have no comment of their own; like every string field here, each is
     * forwarded only when non-empty.
     */
    private String paramPhoneCountry;
    private String paramWhatsapp;
    private String paramTelegram;


    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return regAccount();
    }

    @Override
    protected RegAccountAPI getApi() {
        // getApi is called from regAccount, so the request holds the field values as they stand
        // when doRequest runs. A setter called after that does not change a request already sent.
        RegAccountAPI api = ObraroAPI.regAccount();

        // TextUtils.isEmpty is true for both null and "", so a login name of "" is treated like
        // one never set, and the request's setter is not called.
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

        // The birthday parts are checked only for null, not for range. A day of 0 or 32 is still
        // forwarded, while null leaves that part off.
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
     * The context goes to the base class; regAccount reads the inherited context field, since this
     * class declares none.
     */
    public GetKZSdkRegisterAccountApi(Context context) {
        super(context);
    }


    private Observable<Boolean> regAccount() {
        RegAccountAPI api = getApi();
        // Any successful response string, whatever it says, becomes true. A failed request reaches
        // subscribers as an error from requestRx rather than as false, so this code never emits
        // false.
        return api.requestRx(context).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) throws Exception {
                return true;
            }
        });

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
     * Unlike the Param-prefixed setters, this one and setPhoneCountry drop the prefix; they fill
     * paramWeiXin and paramPhoneCountry.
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
