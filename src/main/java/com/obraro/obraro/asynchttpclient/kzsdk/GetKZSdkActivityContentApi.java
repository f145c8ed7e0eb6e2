/*
 * Fetches the content string of one activity, whose actid is given to the constructor. getApi sets
 * that id on the SDK request only when it is non-empty, and the string result passes through
 * baseExecute unchanged.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.GetActivityContentAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkActivityContentApi extends BaseKzSdkRx<String> {
    private String paramActid = null;

    public GetKZSdkActivityContentApi(Context context, String paramActid) {
        super(context);
        this.paramActid = paramActid;
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        // doRequest builds a new request through getApi each time it runs, using the actid held at
        // that moment.
        return getActivityContent();
    }

    private Observable<String> getActivityContent() {
        return getApi().requestRx(context);
    }

    @Override
    protected GetActivityContentAPI getApi() {
        GetActivityContentAPI api = ObraroAPI.getActivityContent();
        // A null or empty actid is not set at all, so whatever GetActivityContentAPI does without
        // one decides what is sent.
        if (!TextUtils.isEmpty(paramActid)) {
            api.setParamActid(paramActid);
        }
        return api;
    }

    private String onFallback() {
        return "";
    }

}
