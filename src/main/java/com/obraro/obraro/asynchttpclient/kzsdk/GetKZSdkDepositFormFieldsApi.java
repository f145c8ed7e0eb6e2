/*
 * Requests the deposit form field rows for a third-party payment and emits the
 * ArrayList<DepositFormFieldRow> unchanged. The chained setThirdPartyPayment stores the payment,
 * and getApi attaches it to a fresh GetDepositFormFieldsAPI. doRequest runs that request, and
 * execute hands off to the inherited baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.deposit.DepositFormFieldRow;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.requests.GetDepositFormFieldsAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkDepositFormFieldsApi extends BaseKzSdkRx<ArrayList<DepositFormFieldRow>> {

    public GetKZSdkDepositFormFieldsApi(Context context) {
        super(context);
    }

    /**
     * Stays null until setThirdPartyPayment is called. While it is null, getApi builds the request
     * without a payment.
     */
    private ThirdPartyPayment thirdPartyPayment = null;

    @Override
    protected GetDepositFormFieldsAPI getApi() {
        GetDepositFormFieldsAPI api = ObraroAPI.getDepositFormFields();
        if(thirdPartyPayment != null) {
            api.setThirdPartyPayment(thirdPartyPayment);
        }
        return api;
    }

    @Override
    public Observable<ArrayList<DepositFormFieldRow>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<DepositFormFieldRow>> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkDepositFormFieldsApi setThirdPartyPayment(ThirdPartyPayment thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
        return this;
    }

}
