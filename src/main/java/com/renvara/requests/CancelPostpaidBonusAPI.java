package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelPostpaidBonusAPI extends CoreRequest {

    private String dno;

    CancelPostpaidBonusAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (dno == null || dno.length() == 0) {
            return Observable.just("Order number is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("dno", dno);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "cancelPostpaidBonus";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((CancelPostpaidBonusCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public interface CancelPostpaidBonusCallBack extends ObraroCallBack {
        void onSuccess(String result);
    }

    public CancelPostpaidBonusAPI addCancelPostpaidBonusCallBack(CancelPostpaidBonusCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }

    public CancelPostpaidBonusAPI setDno(String dno) {
        this.dno = dno;
        return this;
    }
}
