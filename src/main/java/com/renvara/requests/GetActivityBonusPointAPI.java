package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.ActivityBonusPoint;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetActivityBonusPointAPI extends CoreRequest {

    GetActivityBonusPointAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getActivityBonusPoint";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((GetActivityBonusPointCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<ActivityBonusPoint> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> ActivityBonusPoint.newInstance(result.optJSONObject("response")));
    }

    public interface GetActivityBonusPointCallBack extends ObraroCallBack {
        void onSuccess(ActivityBonusPoint result);
    }

    public GetActivityBonusPointAPI addGetActivityBonusPointCallBack(GetActivityBonusPointCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
