/*
 * Fetches the withdrawal form fields, optionally for a given ppid, as a list of WithdrawField.
 * setPpid stores the id, and getApi adds it to a new getWithdrawFields request only when it is
 * non-empty. doRequest sends the request with requestRx and the inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.WithdrawField;
import com.renvara.requests.GetWithdrawFieldsAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkGetWithdrawFieldsApi extends BaseKzSdkRx<ArrayList<WithdrawField>> {
    @Override
    protected GetWithdrawFieldsAPI getApi() {
        GetWithdrawFieldsAPI getWithdrawFieldsAPI = ObraroAPI.getWithdrawFields();
        // If ppid is null or "", the request is sent without it.
        if (!TextUtils.isEmpty(ppid)) {
            getWithdrawFieldsAPI.setPpid(ppid);
        }
        return getWithdrawFieldsAPI;
    }
    private String ppid;

    @Override
    public Observable<ArrayList<WithdrawField>> execute() {
        return super.baseExecute();
    }
    public GetKZSdkGetWithdrawFieldsApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<ArrayList<WithdrawField>> doRequest() {
        return getApi().requestRx(context);
    }

    /**
     * Chainable, and must be called before execute because the field is read when the request is
     * built.
     */
    public GetKZSdkGetWithdrawFieldsApi setPpid(String ppid) {
        this.ppid = ppid;
        return this;
    }
}
