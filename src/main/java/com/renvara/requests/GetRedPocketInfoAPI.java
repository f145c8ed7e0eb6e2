package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.RedPocketInfo;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetRedPocketInfoAPI extends CoreRequest {

    GetRedPocketInfoAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getRedPocketInfo";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((GetRedPocketInfoCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<RedPocketInfo> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> RedPocketInfo.newInstance(result.optJSONObject("response")));
    }

    public interface GetRedPocketInfoCallBack extends ObraroCallBack {
        void onSuccess(RedPocketInfo result);
    }

    public GetRedPocketInfoAPI addGetRedPocketInfoCallBack(GetRedPocketInfoCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
