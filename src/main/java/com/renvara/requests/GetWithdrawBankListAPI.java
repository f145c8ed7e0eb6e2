package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.WithdrawInfo;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetWithdrawBankListAPI extends CoreRequest {

    GetWithdrawBankListAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getWithdrawBankList";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((GetWithdrawBankListCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<WithdrawInfo> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> WithdrawInfo.newInstance(result.optJSONObject("response")));
    }

    public interface GetWithdrawBankListCallBack extends ObraroCallBack {
        void onSuccess(WithdrawInfo result);
    }

    public GetWithdrawBankListAPI addGetWithdrawBankListCallBack(GetWithdrawBankListCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
