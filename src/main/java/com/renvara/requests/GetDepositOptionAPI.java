/*
 * Sends a "getDepositOption" request with no extra parameters and parses the "response" object
 * into a DepositOption.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.deposit.DepositOption;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetDepositOptionAPI extends CoreRequest {

    GetDepositOptionAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getDepositOption";
    }

    @Override
    public Observable<DepositOption> requestRx(Context context) {
        // When "response" is missing or not an object, newInstance receives null.
        return super.baseExecute(context)
                .map(result -> DepositOption.newInstance(result.optJSONObject("response")));
    }

}
