/*
 * Sends the parameterless "redeemRedPocket" request and wraps the reply's "response" object in a
 * RedPocketRedeemResult, passing null to newInstance when that object is missing.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.RedPocketRedeemResult;

import io.reactivex.Observable;

import org.json.JSONObject;

public class RedeemRedPocketAPI extends CoreRequest {

    RedeemRedPocketAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "redeemRedPocket";
    }

    @Override
    public Observable<RedPocketRedeemResult> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> RedPocketRedeemResult.newInstance(result.optJSONObject("response")));
    }

}
