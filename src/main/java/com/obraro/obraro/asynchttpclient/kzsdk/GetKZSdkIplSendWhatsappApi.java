/*
 * Sends a username and WhatsApp value through the ObraroAPI iplSendWhatsapp request and exposes
 * the outcome as an Observable of Boolean. Callers set the values with the chained setters and
 * then call execute, which returns the inherited baseExecute result. The fields are read only when
 * getApi builds the request, so setters must be called before the request is made.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.IplSendWhatsappAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkIplSendWhatsappApi extends BaseKzSdkRx<Boolean> {

    /**
     * username starts as an empty string and whatsapp as null, and getApi treats both the same way
     * through TextUtils.isEmpty.
     */
    private String username = "";
    private String whatsapp;

    public GetKZSdkIplSendWhatsappApi(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    protected IplSendWhatsappAPI getApi() {
        IplSendWhatsappAPI iplSendWhatsappAPI = ObraroAPI.iplSendWhatsapp();
        // A null or empty value is never passed on, because the setter on the request object is
        // skipped for it.
        if (!TextUtils.isEmpty(whatsapp)) {
            iplSendWhatsappAPI.setWhatsapp(whatsapp);
        }
        if (!TextUtils.isEmpty(username)) {
            iplSendWhatsappAPI.setUsername(username);
        }
        return iplSendWhatsappAPI;
    }

    /**
     * Returns this so calls can be chained, for example setWhatsapp(w).setUsername(u).execute().
     */
    public GetKZSdkIplSendWhatsappApi setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
        return this;
    }

    public GetKZSdkIplSendWhatsappApi setUsername(String username) {
        this.username = username;
        return this;
    }
}
