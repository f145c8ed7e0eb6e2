/*
 * Asks the server, through ObraroAPI isAccountEmailMatch, whether a login name and an email go
 * together, and yields the answer as an Observable of Boolean. The chained setters store the two
 * values, getApi copies the non-empty ones onto a fresh request object, and doRequest runs it with
 * the inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.IsAccountEmailMatchAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkIsAccountEmailMatchApi extends BaseKzSdkRx<Boolean> {

    /**
     * Both values start as null, which getApi treats as unset.
     */
    private String loginName = null;
    private String email = null;

    public GetKZSdkIsAccountEmailMatchApi(Context context) {
        super(context);
    }

    @Override
    protected IsAccountEmailMatchAPI getApi() {
        IsAccountEmailMatchAPI isAccountEmailMatchAPI = ObraroAPI.isAccountEmailMatch();

        // Only values that are neither null nor empty are set on the request. A login name of ""
        // is therefore treated the same as one that was never given.
        if (!TextUtils.isEmpty(loginName)) {
            isAccountEmailMatchAPI.setParamLoginName(loginName);
        }
        if (!TextUtils.isEmpty(email)) {
            isAccountEmailMatchAPI.setParamEmail(email);
        }

        return isAccountEmailMatchAPI;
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
    public GetKZSdkIsAccountEmailMatchApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkIsAccountEmailMatchApi setEmail(String email) {
        this.email = email;
        return this;
    }
}
