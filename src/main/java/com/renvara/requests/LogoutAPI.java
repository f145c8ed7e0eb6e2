/*
 * Sends the "logout" request and emits the reply's "response" string, which is empty when absent.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.core.RenvaRa;

import io.reactivex.Observable;

public class LogoutAPI extends CoreRequest {

    LogoutAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "logout";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // doOnTerminate clears the cached token on both success and error, but not when the
        // subscriber disposes before the request ends.
        return super.baseExecute(context)
                .map(result -> result.optString("response"))
                .doOnTerminate(() -> RenvaRa.getInstance().clearTokenCache(context));
    }

}
