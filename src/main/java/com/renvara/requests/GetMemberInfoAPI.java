/*
 * Sends a "getMemberInfo" request with no extra parameters and parses the "response" object into a
 * MemberInfo.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.MemberInfo;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetMemberInfoAPI extends CoreRequest {

    GetMemberInfoAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getMemberInfo";
    }

    @Override
    public Observable<MemberInfo> requestRx(Context context) {
        // When "response" is missing or not an object, newInstance receives null.
        return super.baseExecute(context)
                .map(result -> MemberInfo.newInstance(result.optJSONObject("response")));
    }

}
