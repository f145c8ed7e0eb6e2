/*
 * Marks messages as read through ObraroAPI readMessage, either a single message by id or all
 * messages, and reports the outcome as an Observable of Boolean. A non-empty id takes precedence
 * over the read-all flag. Any response string emitted by the request is mapped to true.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.ReadMessageAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashSet;

public class GetKZSdkReadMessageApi extends BaseKzSdkRx<Boolean> {
    public GetKZSdkReadMessageApi(Context context) {
        super(context);
    }

    /**
     * id is null until setParamId is called. isReadAll is public and can also be changed directly.
     */
    private String id;
    public boolean isReadAll = false;

    @Override
    protected ReadMessageAPI getApi() {
        ReadMessageAPI readMessageAPI = ObraroAPI.readMessage();
        // With a null or empty id, the read-all flag is sent even when it is false. With an id
        // such as "42", a one-element set holding it is passed to addIds and isReadAll is ignored.
        if(TextUtils.isEmpty(id)){
            readMessageAPI.setReadAll(isReadAll);
        }else{
            HashSet<String> set = new HashSet<>();
            set.add(id);
            readMessageAPI.addIds(set);
        }
        return readMessageAPI;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return readMessage();
    }

    private Observable<Boolean> readMessage() {
        // The response content is discarded and every emitted item becomes true. Errors are not
        // caught here and pass through unchanged.
        return getApi().requestRx(context).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String result) throws Exception {
                return true;
            }
        });
    }

    /**
     * Returns this so it can be chained with setReadAll before execute.
     */
    public GetKZSdkReadMessageApi setParamId(String id) {
        this.id = id;
        return this;
    }

    public GetKZSdkReadMessageApi setReadAll(boolean readAll) {
        isReadAll = readAll;
        return this;
    }
}
