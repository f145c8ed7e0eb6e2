package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetAllGpBalanceAPI extends CoreRequest {

    GetAllGpBalanceAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getAllGpBalance";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((GetAllGpBalanceCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<Map<String, GpBalanceStatus>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    Map<String, GpBalanceStatus> map = new LinkedHashMap<>();
                    JSONObject response = result.optJSONObject("response");
                    if (response != null) {
                        Iterator<String> keys = response.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            map.put(key, new GpBalanceStatus(response.optString(key)));
                        }
                    }
                    return map;
                });
    }

    public interface GetAllGpBalanceCallBack extends ObraroCallBack {
        void onSuccess(Map<String, GpBalanceStatus> result);
    }

    public GetAllGpBalanceAPI addGetAllGpBalanceCallBack(GetAllGpBalanceCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }

    public static class GpBalanceStatus {

        private final String value;

        GpBalanceStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
