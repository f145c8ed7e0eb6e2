/*
 * Asks the server, through ObraroAPI isAccountPhoneMatch, whether a login name and a phone number
 * go together, and yields the answer as an Observable of Boolean. The chained setters store the
 * values, getApi copies the non-empty ones onto a fresh request object, and doRequest runs it with
 * the inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.IsAccountPhoneMatchAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkIsAccountPhoneMatchApi extends BaseKzSdkRx<Boolean> {

    /**
     * Both values start as null, which getApi treats as unset.
     */
    private String loginName = null;
    private String phone = null;

    public GetKZSdkIsAccountPhoneMatchApi(Context context) {
        super(context);
    }

    @Override
    protected IsAccountPhoneMatchAPI getApi() {
        IsAccountPhoneMatchAPI isAccountPhoneMatchAPI = ObraroAPI.isAccountPhoneMatch();

        // Only values that are neither null nor empty are set. A phone of "" leaves the request's
        // phone setter uncalled.
        if (!TextUtils.isEmpty(loginName)) {
            isAccountPhoneMatchAPI.setParamLoginName(loginName);
        }
        if (!TextUtils.isEmpty(phone)) {
            isAccountPhoneMatchAPI.setParamPhone(phone);
        }

        return isAccountPhoneMatchAPI;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return getApi().requestRx(context);
    }

    /**
     * Returns this so both setters can be chained before execute.
     */
    public GetKZSdkIsAccountPhoneMatchApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkIsAccountPhoneMatchApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
