/*
 * Fetches the current member's MemberInfo through ObraroAPI getMemberInfo as an Observable.
 * doRequest delegates to getMemberInfo, which runs the request object from getApi with the
 * inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.MemberInfo;
import com.renvara.requests.GetMemberInfoAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkMemberInfoApi extends BaseKzSdkRx<MemberInfo> {

    public GetKZSdkMemberInfoApi(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<MemberInfo> doRequest() {
        return getMemberInfo();
    }

    private Observable<MemberInfo> getMemberInfo() {
        // A new request object is obtained from getApi on each call.
        return getApi().requestRx(context);
    }

    @Override
    protected GetMemberInfoAPI getApi() {
        return ObraroAPI.getMemberInfo();
    }
}
