package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyActivityAPI extends CoreRequest {

    private String actid;

    ApplyActivityAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (actid == null || actid.length() == 0) {
            return Observable.just("ActID is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("actid", actid);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "applyActivity";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((ApplyActivityCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public interface ApplyActivityCallBack extends ObraroCallBack {
        void onSuccess(String result);
    }

    public ApplyActivityAPI addApplyActivityCallBack(ApplyActivityCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }

    public ApplyActivityAPI setParamActid(String actid) {
        this.actid = actid;
        return this;
    }
}
