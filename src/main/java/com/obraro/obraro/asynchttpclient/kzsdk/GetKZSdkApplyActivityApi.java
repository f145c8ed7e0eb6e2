/*
 * Applies for one activity, whose actid is given to the constructor, through ApplyActivityAPI. The
 * SDK's string reply is turned into a Boolean, and execute returns it through baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ApplyActivityAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkApplyActivityApi extends BaseKzSdkRx<Boolean> {
    private String paramActid = null;

    public GetKZSdkApplyActivityApi(Context context, String paramActid) {
        super(context);
        this.paramActid = paramActid;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return applyActivity();
    }

    private Observable<Boolean> applyActivity() {
        // The reply's content is discarded; every emitted item maps to true, so subscribers never
        // get false from this class and learn of failure only through onError.
        return getApi().requestRx(context)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        return true;    // SDK回傳正面即True, 負面為Exception
                    }
                });
    }

    @Override
    protected ApplyActivityAPI getApi() {
        ApplyActivityAPI api = ObraroAPI.applyActivity();
        // A null or empty actid is not set, leaving the SDK request's own value in place.
        if (!TextUtils.isEmpty(paramActid)) {
            api.setParamActid(paramActid);
        }
        return api;
    }

}
