package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class IplSendWhatsappAPI extends CoreRequest {

    private String username;
    private String whatsapp;

    IplSendWhatsappAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (whatsapp == null || whatsapp.length() == 0) {
            return Observable.just("Please enter the WhatsApp number");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("username", username);
            params.put("whatsapp", whatsapp);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "iplSendWhatsapp";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((IplSendWhatsappCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public interface IplSendWhatsappCallBack extends ObraroCallBack {
        void onSuccess(Boolean result);
    }

    public IplSendWhatsappAPI addIplSendWhatsappCallBack(IplSendWhatsappCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }

    public IplSendWhatsappAPI setUsername(String username) {
        this.username = username;
        return this;
    }

    public IplSendWhatsappAPI setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
        return this;
    }
}
