/*
 * Submits a KYC document as a type plus one or two images, the images given as strings set through
 * chained setters. validateParams requires the type first and then the first image; the second
 * image is optional. The fields are added to the parent's params, and requestRx returns the
 * reply's response field as a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitKycAPI extends CoreRequest {

    private String kycType;
    private String image1;
    /**
     * Optional second image; when null, its key is absent from the params because a null put
     * removes it.
     */
    private String image2;

    SubmitKycAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (kycType == null || kycType.length() == 0) {
            return Observable.just("KYC type is not valid");
        }
        // Runs only after kycType has passed, so with both fields empty only the KYC type message
        // is emitted.
        if (image1 == null || image1.length() == 0) {
            return Observable.just("Please upload the document image");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("kycType", kycType);
            params.put("image1", image1);
            params.put("image2", image2);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Used only if a put throws; it returns a fresh call of the parent builder without kycType
        // or the images.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "submitKyc";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // optString gives "" when response is missing.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public SubmitKycAPI setKycType(String kycType) {
        this.kycType = kycType;
        return this;
    }

    public SubmitKycAPI setImage1(String image1) {
        this.image1 = image1;
        return this;
    }

    public SubmitKycAPI setImage2(String image2) {
        this.image2 = image2;
        return this;
    }
}
