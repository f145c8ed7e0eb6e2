/*
 * Fetches the PAN deposit list as a list of Strings. No parameters are set: getApi returns a new
 * getPanDepositList request each time.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.GetPanDepositListAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkGetPanDepositList extends BaseKzSdkRx<ArrayList<String>> {
    public GetKZSdkGetPanDepositList(Context context) {
        super(context);
    }

    @Override
    protected GetPanDepositListAPI getApi() {
        return ObraroAPI.getPanDepositList();
    }

    @Override
    public Observable<ArrayList<String>> execute() {
        return super.baseExecute();
    }

    /**
     * Sends a new request with requestRx and the inherited context, and the result passes to the
     * caller unchanged.
     */
    @Override
    protected Observable<ArrayList<String>> doRequest() {
        return getApi().requestRx(context);
    }
}
