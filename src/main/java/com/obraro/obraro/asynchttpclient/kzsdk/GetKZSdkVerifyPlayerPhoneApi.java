/*
 * Checks a player's phone against a validation code and emits the SDK request's Boolean result.
 * Its setters are plain void methods, and execute hands off to baseExecute with doRequest as the
 * request hook.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.VerifyPlayerPhoneAPI;

import io.reactivex.Observable;

public class GetKZSdkVerifyPlayerPhoneApi extends BaseKzSdkRx<Boolean> {



    private String phone = null;
    private String validateCode = null;


    public GetKZSdkVerifyPlayerPhoneApi(Context context) {
        super(context);
    }


    @Override
    protected VerifyPlayerPhoneAPI getApi() {

        VerifyPlayerPhoneAPI api = ObraroAPI.verifyPlayerPhone();

        // Both values depend on phone alone. With a phone set, the code is sent even when it is
        // null or empty; with no phone, the code is dropped as well.
        if(!TextUtils.isEmpty(phone)) {
            api.setParamPhone(phone);
            api.setParamValidateCode(validateCode);
        }

        return api;
    }




    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return getApi().requestRx(context);
    }



    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getPhone() {
        return phone;
    }
    public String getValidateCode() {
        return validateCode;
    }



}
