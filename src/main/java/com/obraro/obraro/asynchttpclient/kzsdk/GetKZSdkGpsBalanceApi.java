/*
 * Fetches game platform balances for the chosen account ids and emits them as a String-to-String
 * map. Unlike a builder that makes a new request each time, this class keeps one GetGpsBalanceAPI,
 * which getApi creates on first use. addGpAccountId and doRequest therefore work on the same
 * request. Ids must be added before execute so that they are part of the request that is sent.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.GetGpsBalanceAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Map;

public class GetKZSdkGpsBalanceApi extends BaseKzSdkRx<Map<String,String>> {
    private GetGpsBalanceAPI getGpsBalanceAPI;
    @Override
    protected GetGpsBalanceAPI getApi() {
        // Lazy creation. The first call makes the request and stores it, and later calls return
        // that same object, so ids added earlier are kept.
        GetGpsBalanceAPI getGpsBalanceAPI = this.getGpsBalanceAPI;
        if (getGpsBalanceAPI == null) {
            getGpsBalanceAPI = ObraroAPI.getGpsBalance();
            this.getGpsBalanceAPI = getGpsBalanceAPI;
        }
        return getGpsBalanceAPI;
    }

    @Override
    public Observable<Map<String, String>> execute() {
        return super.baseExecute();
    }

    /**
     * Each call adds one more id to the shared request. Calling it twice with the same id passes
     * that id to addGpAccountId twice.
     */
    public GetKZSdkGpsBalanceApi addGpAccountId(String gpAccountId) {
        getApi().addGpAccountId(gpAccountId);
        return this;
    }

    public GetKZSdkGpsBalanceApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<Map<String, String>> doRequest() {
        return getGpsBalance();
    }

    private Observable<Map<String,String>> getGpsBalance() {
        return getApi().requestRx(context);
    }
}
