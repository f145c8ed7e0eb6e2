/*
 * Sends a requestUsernameByPhone call with a phone number, an optional country value and a
 * verification code, all set through chained setters. validateParams requires the phone first and
 * then the code, and emits the first prompt that applies. generateParamsJson adds the three fields
 * to the parent's params. requestRx wraps the response object in a RequestUsernameResult.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.RequestUsernameResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUsernameByPhoneAPI extends CoreRequest {

    private String phone;
    /**
     * Not checked by validateParams, so it may stay null.
     */
    private String uPhoneCountry;
    private String validateCode;

    RequestUsernameByPhoneAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (phone == null || phone.length() == 0) {
            return Observable.just("Please enter the phone number");
        }
        if (validateCode == null || validateCode.length() == 0) {
            return Observable.just("Please enter the verification code");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("phone", phone);
            // On Android's JSONObject, putting a null value removes the key, so an unset country
            // is left out of the params rather than sent as null.
            params.put("uPhoneCountry", uPhoneCountry);
            params.put("validateCode", validateCode);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "requestUsernameByPhone";
    }

    @Override
    public Observable<RequestUsernameResult> requestRx(Context context) {
        // RequestUsernameResult.newInstance gets null when response is missing or is not an
        // object.
        return super.baseExecute(context)
                .map(result -> RequestUsernameResult.newInstance(result.optJSONObject("response")));
    }

    public RequestUsernameByPhoneAPI setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RequestUsernameByPhoneAPI setUPhoneCountry(String uPhoneCountry) {
        this.uPhoneCountry = uPhoneCountry;
        return this;
    }

    public RequestUsernameByPhoneAPI setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
