/*
 * Wraps the IP-block-setting request from ObraroAPI as an RxJava Observable of IpBlockSetting.
 * getApi obtains the request object, doRequest calls its requestRx with the inherited context, and
 * execute returns the inherited baseExecute result.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.IpBlockSetting;
import com.renvara.requests.GetIpBlockSettingAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkIpBlockSettingApi extends BaseKzSdkRx<IpBlockSetting> {

    public GetKZSdkIpBlockSettingApi(Context context) {
        super(context);
    }

    @Override
    protected GetIpBlockSettingAPI getApi() {
        return ObraroAPI.getIpBlockSetting();
    }

    @Override
    protected Observable<IpBlockSetting> doRequest() {
        // getApi is called here on every doRequest, so each request uses a newly obtained request
        // object.
        return getApi().requestRx(context);
    }

    @Override
    public Observable<IpBlockSetting> execute() {
        return super.baseExecute();
    }
}
