/*
 * Fetches the social-account binding status and emits the SocialAccountBindingStatus result. The
 * request takes no parameters, so there is nothing to set before calling execute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.SocialAccountBindingStatus;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.SocialAccountBindingStatusAPI;

import io.reactivex.Observable;

public class GetKZSdkSocialAccountBindingStatus extends BaseKzSdkRx<SocialAccountBindingStatus> {
    public GetKZSdkSocialAccountBindingStatus(Context context) {
        super(context);
    }

    @Override
    protected SocialAccountBindingStatusAPI getApi() {
        return ObraroAPI.socialAccountBindingStatus();
    }

    @Override
    public Observable<SocialAccountBindingStatus> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SocialAccountBindingStatus> doRequest() {
        // A new request object is made by getApi on each doRequest call. Its result is passed on
        // unmapped.
        return getApi().requestRx(context);
    }
}
