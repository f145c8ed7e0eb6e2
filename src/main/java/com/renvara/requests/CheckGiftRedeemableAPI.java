/*
 * Asks whether a gift can be redeemed for an activity: it requires actid, adds actid and giftId to
 * the base parameters, and turns the reply's "response" object into a CheckGiftRedeemableResult.
 * Callers set parameters and add callbacks through the chained setters, then call request, which
 * subscribes to requestRx and hands each result to the registered callbacks.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.CheckGiftRedeemableResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckGiftRedeemableAPI extends CoreRequest {

    private String actid;
    private String giftId;

    CheckGiftRedeemableAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Only actid is checked, and a null or empty value returns this message before the base
        // checks run; giftId may be null.
        if (actid == null || actid.length() == 0) {
            return Observable.just("ActID is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("actid", actid);
            params.put("giftId", giftId);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when a put fails, returning a second base result instead of the partly
        // filled one.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "qfn2hma";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    // Each callback is cast, so only CheckGiftRedeemableCallBack instances may be
                    // registered here.
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((CheckGiftRedeemableCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<CheckGiftRedeemableResult> requestRx(Context context) {
        // A reply without a "response" object gives null to newInstance.
        return super.baseExecute(context)
                .map(result -> CheckGiftRedeemableResult.newInstance(result.optJSONObject("response")));
    }

    public interface CheckGiftRedeemableCallBack extends ObraroCallBack {
        void onSuccess(CheckGiftRedeemableResult result);
    }


    public CheckGiftRedeemableAPI addCheckGiftRedeemableCallBack(CheckGiftRedeemableCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }

    public CheckGiftRedeemableAPI setParamActid(String actid) {
        this.actid = actid;
        return this;
    }

    public CheckGiftRedeemableAPI setParamGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }
}
