/*
 * Binds a social account, given by socialId and platform, through BindSocialAccountAPI. The
 * setters store the two values and getApi copies each onto the SDK request only when it is
 * non-empty. The response string passes through baseExecute unchanged.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.BindSocialAccountAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkBindingSocialAccountApi extends BaseKzSdkRx<String> {
    private String socialId;
    private String platform;

    public GetKZSdkBindingSocialAccountApi(Context context) {
        super(context);
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        // The request is built here, so socialId and platform must be set before doRequest runs.
        return getApi().requestRx(context);
    }

    @Override
    protected BindSocialAccountAPI getApi() {
        BindSocialAccountAPI api = ObraroAPI.bindSocialAccount();
        // A null or empty socialId or platform is left off the request rather than sent as "".
        if (!TextUtils.isEmpty(socialId)) {
            api.setSocialId(socialId);
        }
        if (!TextUtils.isEmpty(platform)) {
            api.setPlatform(platform);
        }
        return api;
    }

    //=====get&set=====//

    public String getSocialId() {
        // The getters return the stored values as given, null if they were never set.
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
