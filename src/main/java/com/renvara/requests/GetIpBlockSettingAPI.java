/*
 * Sends a "getIpBlockSetting" request with no extra parameters and parses the "response" object
 * into an IpBlockSetting.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.IpBlockSetting;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetIpBlockSettingAPI extends CoreRequest {

    GetIpBlockSettingAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getIpBlockSetting";
    }

    @Override
    public Observable<IpBlockSetting> requestRx(Context context) {
        // When "response" is missing or not an object, newInstance receives null.
        return super.baseExecute(context)
                .map(result -> IpBlockSetting.newInstance(result.optJSONObject("response")));
    }

}
