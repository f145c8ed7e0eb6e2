/*
 * Builds and sends the addBankCard request. Callers set fields through chained setters,
 * validateParams checks the required ones, and generateParamsJson adds them to the base
 * parameters. requestRx maps the result of the base call to its response string. Only the bank
 * code and card number are required; the remaining fields are sent only when set.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardAPI extends CoreRequest {

    private String bankCode;
    private String accountRealName;
    private String cardNumber;
    private String accountBankName;
    private String note;
    private String ifscCode;
    private String address;

    /**
     * Package-private, so instances can be created only from within the requests package.
     */
    AddBankCardAPI() {
        super();
    }

    /**
     * The checks run in order, so with both fields empty only the bank message is returned; an
     * empty string fails the same way as null.
     */
    @Override
    protected Observable<String> validateParams() {
        if (bankCode == null || bankCode.length() == 0) {
            return Observable.just("Please select a bank");
        }
        if (cardNumber == null || cardNumber.length() == 0) {
            return Observable.just("Please enter the card number");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        // In org.json a null value removes the key, so unset optional fields are left out of the
        // request.
        try {
            params.put("bankCode", bankCode);
            params.put("accountRealName", accountRealName);
            params.put("cardNumber", cardNumber);
            params.put("accountBankName", accountBankName);
            params.put("note", note);
            params.put("ifscCode", ifscCode);
            params.put("address", address);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // On a JSONException the base parameters are rebuilt from scratch, without any of the
        // fields added above.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "addBankCard";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public AddBankCardAPI setParamBankCode(String bankCode) {
        this.bankCode = bankCode;
        return this;
    }

    public AddBankCardAPI setParamAccountRealName(String accountRealName) {
        this.accountRealName = accountRealName;
        return this;
    }

    public AddBankCardAPI setParamCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public AddBankCardAPI setParamAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
        return this;
    }

    public AddBankCardAPI setNote(String note) {
        this.note = note;
        return this;
    }

    public AddBankCardAPI setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
        return this;
    }

    public AddBankCardAPI setAddress(String address) {
        this.address = address;
        return this;
    }
}
