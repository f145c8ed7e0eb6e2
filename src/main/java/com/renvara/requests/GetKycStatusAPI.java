package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.KycStatus;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetKycStatusAPI extends CoreRequest {

    GetKycStatusAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getKycStatus";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((GetKycStatusCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<KycStatus> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> KycStatus.newInstance(result.optJSONObject("response")));
    }

    public interface GetKycStatusCallBack extends ObraroCallBack {
        void onSuccess(KycStatus result);
    }

    public GetKycStatusAPI addGetKycStatusCallBack(GetKycStatusCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
