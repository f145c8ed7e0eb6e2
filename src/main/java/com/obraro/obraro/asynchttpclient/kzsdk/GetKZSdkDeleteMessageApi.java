/*
 * Deletes messages by id and reports success as a Boolean. setMessageIds copies the list into an
 * array, getApi adds those ids to a fresh DeleteMessageAPI, and deleteMessage maps the reply to
 * true. setMessageIds must be called before the request is built, because getApi reads the array's
 * length.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.DeleteMessageAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class GetKZSdkDeleteMessageApi extends BaseKzSdkRx<Boolean> {
    private String[] messageIds;

    public GetKZSdkDeleteMessageApi(Context context) {
        super(context);
    }

    @Override
    protected DeleteMessageAPI getApi() {
        DeleteMessageAPI deleteMessageAPI = ObraroAPI.deleteMessage();
        // An empty array adds no ids, but the request is still built and sent.
        if(messageIds.length != 0) {
            deleteMessageAPI.addParamIds(messageIds);
        }
        return deleteMessageAPI;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return deleteMessage();
    }

    private Observable<Boolean> deleteMessage() {
        // Any successful reply maps to true, and errors pass through unchanged.
        return getApi().requestRx(context).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) throws Exception {
                return true;
            }
        });
    }

    public GetKZSdkDeleteMessageApi setMessageIds(ArrayList<String> messageIds) {
        this.messageIds = messageIds.toArray(new String[messageIds.size()]);
        return this;
    }
}
