/*
 * Logs out through ObraroAPI logout and exposes the result as an Observable of String. On success
 * it clears the cached last-login timestamp. Any failure becomes an emitted empty string, so
 * subscribers receive an item instead of an error.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.LogoutAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

public class GetKZSdkLogoutApi extends BaseKzSdkRx<String> {

    public GetKZSdkLogoutApi(Context context) {
        super(context);
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return logout();
    }

    private Observable<String> logout() {
        // doOnComplete sits upstream of onErrorReturnItem, so the timestamp is reset to 0 only
        // when the request completes normally. On an error, "" is emitted and the reset does not
        // run.
        return getApi().requestRx(context).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                KZGameCache.User.putLastLoginTimestamp(context, 0L);
            }
        }).onErrorReturnItem("");
    }

    @Override
    protected LogoutAPI getApi() {
        return ObraroAPI.logout();
    }
}
