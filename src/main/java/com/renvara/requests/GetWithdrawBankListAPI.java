/*
 * Sends the parameterless "getWithdrawBankList" request and maps the "response" object of the
 * result to one WithdrawInfo; a missing or non-object "response" reaches newInstance as null.
 */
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
    public Observable<WithdrawInfo> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> WithdrawInfo.newInstance(result.optJSONObject("response")));
    }

}
