/*
 * Sends a "getKycStatus" request with no extra parameters and parses the "response" object into a
 * KycStatus.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.KycStatus;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetKycStatusAPI extends CoreRequest {

    GetKycStatusAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getKycStatus";
    }

    @Override
    public Observable<KycStatus> requestRx(Context context) {
        // When "response" is missing or not an object, newInstance receives null.
        return super.baseExecute(context)
                .map(result -> KycStatus.newInstance(result.optJSONObject("response")));
    }

}
