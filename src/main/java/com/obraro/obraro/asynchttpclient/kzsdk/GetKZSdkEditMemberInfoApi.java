/*
 * Updates the member's profile and emits true when the request succeeds. Callers set any subset of
 * the contact, name, language and birthday fields through void setters. getApi builds a new
 * editMemberInfo request that includes only the fields with values. doRequest sends it with
 * requestRx and maps the response to true, so callers learn whether the call succeeded but not
 * what the server returned.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.core.CoreRequest;
import com.renvara.requests.EditMemberInfoAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkEditMemberInfoApi extends BaseKzSdkRx<Boolean> {
    @Override
    protected CoreRequest getApi() {
        EditMemberInfoAPI editMemberInfoAPI = ObraroAPI.editMemberInfo();
        // Null and empty strings are both skipped, so a field can't be cleared by passing "" here.
        if (!TextUtils.isEmpty(email)) editMemberInfoAPI.setParamEmail(email);
        if (!TextUtils.isEmpty(phoneNo)) editMemberInfoAPI.setParamPhone(phoneNo);
        if (!TextUtils.isEmpty(qq)) editMemberInfoAPI.setParamQq(qq);
        if (!TextUtils.isEmpty(weixin)) editMemberInfoAPI.setWeiXin(weixin);
        if (!TextUtils.isEmpty(realname)) editMemberInfoAPI.setRealName(realname);
        // Unlike the other string fields, whatsapp is passed on without a check, so a null or
        // empty value still reaches setWhatsapp.
        editMemberInfoAPI.setWhatsapp(whatsapp);
        if (!TextUtils.isEmpty(telegram)) editMemberInfoAPI.setTelegram(telegram);
        if (!TextUtils.isEmpty(userPreferLanguage)) editMemberInfoAPI.setUserPreferLanguage(userPreferLanguage);
        // Calendar.MONTH counts from zero, so one is added. For example, 5 March 2000 has MONTH 2
        // and is sent as (2000, 3, 5).
        if (birthday != null) editMemberInfoAPI.setParamBirth(birthday.get(Calendar.YEAR),birthday.get(Calendar.MONTH) + 1,birthday.get(Calendar.DAY_OF_MONTH));
        return editMemberInfoAPI;
    }

    private String email = null;
    private String phoneNo = null;
    private String qq = null;
    private String weixin = null;
    private String realname = null;
    private String whatsapp = null;
    private String telegram = null;
    /**
     * The birthday is sent only when this is non-null, and its year, month and day are read when
     * getApi runs.
     */
    private Calendar birthday = null;
    private String userPreferLanguage = null;

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    public GetKZSdkEditMemberInfoApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return editMemberInfo();
    }

    /**
     * map turns every item the request emits into true and drops the body, while errors still
     * reach subscribers as error events.
     */
    private Observable<Boolean> editMemberInfo() {
        return getApi().requestRx(context)
                .map(kzSdkRxObject -> true);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setQQ(String qq) {
        this.qq = qq;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setTelegram(String telegram) { this.telegram = telegram; }

    public void setBirthday(Calendar birthday) { this.birthday = birthday; }

    public void setUserPreferLanguage(String userPreferLanguage) {
        this.userPreferLanguage = userPreferLanguage;
    }
}
