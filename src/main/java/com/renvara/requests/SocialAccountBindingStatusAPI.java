/*
 * Issues a socialAccountBindingStatus call without adding any parameters or checks of its own, and
 * wraps the reply's response object, which may be null, in a SocialAccountBindingStatus through
 * its newInstance factory.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.SocialAccountBindingStatus;

import io.reactivex.Observable;

import org.json.JSONObject;

public class SocialAccountBindingStatusAPI extends CoreRequest {

    SocialAccountBindingStatusAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "socialAccountBindingStatus";
    }

    @Override
    public Observable<SocialAccountBindingStatus> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> SocialAccountBindingStatus.newInstance(result.optJSONObject("response")));
    }

}
