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
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((LogoutCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"))
                .doOnTerminate(() -> RenvaRa.getInstance().clearTokenCache(context));
    }

    public interface LogoutCallBack extends ObraroCallBack {
        void onSuccess(String result);
    }

    public LogoutAPI addLogoutCallBack(LogoutCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
