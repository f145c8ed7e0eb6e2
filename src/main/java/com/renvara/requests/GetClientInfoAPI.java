package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.ClientInfo;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetClientInfoAPI extends CoreRequest {

    GetClientInfoAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getClientInfo";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((GetClientInfoCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<ClientInfo> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> ClientInfo.newInstance(result.optJSONObject("response")));
    }

    public interface GetClientInfoCallBack extends ObraroCallBack {
        void onSuccess(ClientInfo result);
    }

    public GetClientInfoAPI addGetClientInfoCallBack(GetClientInfoCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
