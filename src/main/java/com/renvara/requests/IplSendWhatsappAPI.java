/*
 * Sends a WhatsApp number, and optionally a username, under the "iplSendWhatsapp" action and emits
 * the server's boolean answer. Only the number is required by validateParams; a null username is
 * dropped from the parameters by JSONObject.put.
 */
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
        // A null or empty number stops the request with this message before the base checks run.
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
    public Observable<Boolean> requestRx(Context context) {
        // optBoolean yields false when "response" is absent or cannot be read as a boolean, so
        // false covers both a negative answer and an unexpected reply.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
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
