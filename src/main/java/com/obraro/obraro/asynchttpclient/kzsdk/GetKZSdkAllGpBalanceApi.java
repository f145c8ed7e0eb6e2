/*
 * Fetches balances for all Gp entries through GetAllGpBalanceAPI. It flattens the SDK result, a
 * map from key to GpBalanceStatus, into a map of plain strings. execute goes through baseExecute,
 * and doRequest supplies the mapped observable.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.GetAllGpBalanceAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class GetKZSdkAllGpBalanceApi extends BaseKzSdkRx<Map<String, String>> {

    public GetKZSdkAllGpBalanceApi(Context context) {
        super(context);
    }

    @Override
    protected GetAllGpBalanceAPI getApi() {
        return ObraroAPI.getAllGpBalance();
    }

    @Override
    public Observable<Map<String, String>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Map<String, String>> doRequest() {
        return getAllGpBalance();
    }

    private Observable<Map<String, String>> getAllGpBalance() {
        // map runs once per emitted result and replaces the SDK map with a new HashMap.
        return getApi().requestRx(context).map(new Function<Map<String, GetAllGpBalanceAPI.GpBalanceStatus>, Map<String, String>>() {
            @Override
            public Map<String, String> apply(Map<String, GetAllGpBalanceAPI.GpBalanceStatus> mapGpNameAndEnum) throws Exception {

                //將原始回來的MAP整理
                Map<String, String> temp = new HashMap<>();
                // Keys are kept as they are, and each value becomes its status's getValue()
                // string; an empty input gives an empty map, while a null status throws
                // NullPointerException, which map turns into onError.
                for (Map.Entry<String, GetAllGpBalanceAPI.GpBalanceStatus> mapGpIDAndName : mapGpNameAndEnum.entrySet()) {
                    temp.put(mapGpIDAndName.getKey(), mapGpIDAndName.getValue().getValue());
                }
                // Being a HashMap, the result does not keep the SDK map's iteration order.
                return temp;
            }
        });
    }


}
