/*
 * Fetches postpaid bonuses as a list of PostpaidBonus. The request takes no parameters: getApi
 * creates a new getPostpaidBonus request on each call.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.PostpaidBonus;
import com.renvara.requests.GetPostpaidBonusAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkGetPostpaidBonusApi extends BaseKzSdkRx<ArrayList<PostpaidBonus>> {
    @Override
    protected GetPostpaidBonusAPI getApi() {
        return ObraroAPI.getPostpaidBonus();
    }

    @Override
    public Observable<ArrayList<PostpaidBonus>> execute() {
        return super.baseExecute();
    }

    public GetKZSdkGetPostpaidBonusApi(Context context) {
        super(context);
    }

    /**
     * Sends the request with requestRx and the inherited context, and the emitted list passes
     * through unchanged.
     */
    @Override
    protected Observable<ArrayList<PostpaidBonus>> doRequest() {
        return getApi().requestRx(context);
    }
}
