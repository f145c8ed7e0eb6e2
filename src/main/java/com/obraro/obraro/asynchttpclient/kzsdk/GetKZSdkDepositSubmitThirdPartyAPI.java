/*
 * Submits a third-party deposit and emits the resulting ThirdPartyPaymentSubmitAction. Callers set
 * the bank, amount, form data and activity id through the chainable setters, then call execute,
 * which hands off to the base class's baseExecute. Each getApi call builds a new
 * submitThirdPartyDeposit request from the fields as they are at that moment, so values set after
 * the request is built are not seen. doRequest sends that request with requestRx and the inherited
 * context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;
import com.renvara.entity.deposit.ThirdPartyPaymentSubmitAction;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.SubmitThirdPartyDepositAPI;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetKZSdkDepositSubmitThirdPartyAPI extends BaseKzSdkRx<ThirdPartyPaymentSubmitAction> {
    @Override
    protected SubmitThirdPartyDepositAPI getApi() {
        SubmitThirdPartyDepositAPI submitThirdPartyDepositAPI = ObraroAPI.submitThirdPartyDeposit();
        // Only a positive amount is forwarded: the default 0 or a value such as -5 leaves the
        // amount parameter unset, while 100.0 is sent.
        if (amount != 0.0 && amount > 0) {
            submitThirdPartyDepositAPI.setParamAmount(amount);
        }
        if (thirdPartyPaymentBank != null) {
            submitThirdPartyDepositAPI.setParamThirdPartyPaymentBank(thirdPartyPaymentBank);
        }
        if (formData != null) {
            submitThirdPartyDepositAPI.setParamFormData(formData);
        }
        if (activityId != null) {
            submitThirdPartyDepositAPI.setParamActivityId(activityId);
        }
        return submitThirdPartyDepositAPI;
    }
    /**
     * Each of these optional fields is copied into the request only when it has been given a
     * value.
     */
    private ThirdPartyPaymentBank thirdPartyPaymentBank = null;
    /**
     * Boxed amount that defaults to 0, so the positive check in getApi skips it until
     * setParamAmount is called.
     */
    private Double amount = 0d;
    private JSONObject formData = null;
    private String activityId = null;
    @Override
    public Observable<ThirdPartyPaymentSubmitAction> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ThirdPartyPaymentSubmitAction> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkDepositSubmitThirdPartyAPI(Context context) {
        super(context);
    }

    /**
     * Stores the bank under the channel name and returns this so calls can be chained.
     */
    public GetKZSdkDepositSubmitThirdPartyAPI setParamThirdPartyPaymentChannel(ThirdPartyPaymentBank thirdPartyPaymentChannel) {
        this.thirdPartyPaymentBank = thirdPartyPaymentChannel;
        return this;
    }

    public GetKZSdkDepositSubmitThirdPartyAPI setParamAmount(double amount) {
        this.amount = amount;
        return this;
    }

    /**
     * The JSON object is handed to the request as it is whenever it is non-null.
     */
    public GetKZSdkDepositSubmitThirdPartyAPI setFormData(JSONObject formData) {
        this.formData = formData;
        return this;
    }

    public GetKZSdkDepositSubmitThirdPartyAPI setParamActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }
}
