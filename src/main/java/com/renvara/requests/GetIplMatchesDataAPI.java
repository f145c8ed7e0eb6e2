package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.IplMatchesData;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetIplMatchesDataAPI extends CoreRequest {

    GetIplMatchesDataAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getIplMatchesData";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((GetIplMatchesDataCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<IplMatchesData> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> IplMatchesData.newInstance(result.optJSONObject("response")));
    }

    public interface GetIplMatchesDataCallBack extends ObraroCallBack {
        void onSuccess(IplMatchesData result);
    }

    public GetIplMatchesDataAPI addGetIplMatchesDataCallBack(GetIplMatchesDataCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
