package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishDepositAPI extends CoreRequest {

    private String status;

    FinishDepositAPI() {
        super();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("status", status);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "finishDeposit";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((FinishDepositCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public interface FinishDepositCallBack extends ObraroCallBack {
        void onSuccess(Boolean result);
    }

    public FinishDepositAPI addFinishDepositCallBack(FinishDepositCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }

    public FinishDepositAPI setParamStatus(String status) {
        this.status = status;
        return this;
    }
}
