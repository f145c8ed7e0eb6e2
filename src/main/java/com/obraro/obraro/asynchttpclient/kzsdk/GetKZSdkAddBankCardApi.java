/*
 * Submits a new bank card through AddBankCardAPI. Callers fill the fields through the setters and
 * then call execute; doRequest builds the SDK request through getApi, which copies each non-empty
 * field onto it. Null and empty values are left off the request entirely, and the result string
 * passes through baseExecute unchanged.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.AddBankCardAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkAddBankCardApi extends BaseKzSdkRx<String> {
    private String paramBankCode = null;
    private String paramAccountRealName = null;
    private String paramCardNumber = null;
    private String paramAccountBankName = null;
    /**
     * Starts as "", which TextUtils.isEmpty treats like null, so no note is sent unless a
     * non-empty one is set.
     */
    private String note = "";

    private boolean needSMS = false;
    private String verifyCode = null;

    private String mobileNumber = null;

    /**
     * Null until set, and then left off the request by the isEmpty checks in getApi.
     */
    private String ifscCode; //Optional
    private String address; //Optional

    public GetKZSdkAddBankCardApi(Context context) {
        super(context);
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return addBankCard();
    }

    private Observable<String> addBankCard() {
        // The SDK request is rebuilt from the fields each time this runs, so it sends their
        // current values.
        return getApi().requestRx(context);
    }

    //所有設置完成後再呼叫getApi
    @Override
    protected AddBankCardAPI getApi() {
        // The fields are copied one by one onto the request that ObraroAPI.addBankCard() returns.
        AddBankCardAPI api = ObraroAPI.addBankCard();
        // Both setBankCode(null) and setBankCode("") leave the bank code unset, while a string of
        // spaces is not empty and is sent as it is.
        if (!TextUtils.isEmpty(paramBankCode)) {
            api.setParamBankCode(paramBankCode);
        }
        if (!TextUtils.isEmpty(paramAccountRealName)) {
            api.setParamAccountRealName(paramAccountRealName);
        }
        if (!TextUtils.isEmpty(paramCardNumber)) {
            api.setParamCardNumber(paramCardNumber);
        }
        if (!TextUtils.isEmpty(paramAccountBankName)) {
            api.setParamAccountBankName(paramAccountBankName);
        }
        if (!TextUtils.isEmpty(note)) {
            api.setNote(note);
        }
        if (!TextUtils.isEmpty(ifscCode)) {
            api.setIfscCode(ifscCode);
        }
        if (!TextUtils.isEmpty(address)) {
            api.setAddress(address);
        }
        return api;
    }

    //=====set=====//

    public void setAccountBankName(String paramAccountBankName) {
        // The setters only store values; nothing is checked or trimmed until getApi runs.
        this.paramAccountBankName = paramAccountBankName;
    }

    public void setAccountRealName(String paramAccountRealName) {
        this.paramAccountRealName = paramAccountRealName;
    }

    public void setBankCode(String paramBankCode) {
        this.paramBankCode = paramBankCode;
    }

    public void setCardNumber(String paramCardNumber) {
        this.paramCardNumber = paramCardNumber;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNeedSMS(boolean needSMS) {
        this.needSMS = needSMS;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
