package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.RegParam;

import io.reactivex.Observable;

import org.json.JSONObject;

public class RegParamAPI extends CoreRequest {

    RegParamAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "regParam";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((RegParamCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<RegParam> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> RegParam.newInstance(result.optJSONObject("response")));
    }

    public interface RegParamCallBack extends ObraroCallBack {
        void onSuccess(RegParam result);
    }

    public RegParamAPI addRegParamCallBack(RegParamCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
