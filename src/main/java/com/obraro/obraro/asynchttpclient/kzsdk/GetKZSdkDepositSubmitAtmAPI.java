/*
 * Submits an ATM deposit. The payment, amount, transaction number, deposit date, depositor name
 * and slip are stored by chained setters and copied onto a fresh SubmitAtmDepositAPI by getApi.
 * doRequest then sends the request and emits the String reply unchanged. Values must be set before
 * execute, because getApi reads them only while building the request.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.deposit.AtmPayment;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.SubmitAtmDepositAPI;

import io.reactivex.Observable;

public class GetKZSdkDepositSubmitAtmAPI extends BaseKzSdkRx<String> {

    public GetKZSdkDepositSubmitAtmAPI(Context context) {
        super(context);
    }

    /**
     * The defaults mark a field as unset: getApi leaves a null payment, a zero amount and any
     * empty string off the request.
     */
    private AtmPayment atmPayment = null;
    private Double amount = 0d;
    private String transactionNumber = "";
    private String depositDate = "";
    private String depositorName = "";
    private String depositSlip = "";

    @Override
    protected SubmitAtmDepositAPI getApi() {
        SubmitAtmDepositAPI api = ObraroAPI.submitAtmDeposit();
        if(atmPayment != null) {
            api.setParamThirdPartyPayment(atmPayment);
        }
        // Only a positive amount is sent. For example, 150.0 is forwarded, while 0 or -20.0 leaves
        // the amount unset.
        if(amount != 0 && amount > 0) {
            api.setParamAmount(amount);
        }
        // Each text field is forwarded only when it is neither null nor "", so a blank field is
        // left out rather than sent empty.
        if(!TextUtils.isEmpty(transactionNumber)) {
            api.setParamTransactionNumber(transactionNumber);
        }
        if(!TextUtils.isEmpty(depositDate)) {
            api.setParamDepositDate(depositDate);
        }
        if(!TextUtils.isEmpty(depositorName)) {
            api.setParamDepositorName(depositorName);
        }
        if(!TextUtils.isEmpty(depositSlip)) {
            api.setParamDepositSlip(depositSlip);
        }


        return api;
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkDepositSubmitAtmAPI setParamAtmPayment(AtmPayment atmPayment) {
        this.atmPayment = atmPayment;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setParamAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setParamTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setParamDepositDate(String depositDate) {
        this.depositDate = depositDate;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setParamDepositorName(String depositorName) {
        this.depositorName = depositorName;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setDepositSlip(String depositSlip) {
        this.depositSlip = depositSlip;
        return this;
    }

}
