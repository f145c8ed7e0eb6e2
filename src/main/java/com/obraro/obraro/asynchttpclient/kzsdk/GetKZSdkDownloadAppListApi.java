/*
 * Declares a BaseKzSdkRx task whose result type is a list of DownloadAppInfo, built from only the
 * constructor and the base class's baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.DownloadAppInfo;
import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkDownloadAppListApi extends BaseKzSdkRx<ArrayList<DownloadAppInfo>> {
    public GetKZSdkDownloadAppListApi(Context context) {
        super(context);
    }

    @Override
    protected CoreRequest getApi() {
        return null;
    }

    /**
     * Entry point for callers, which returns whatever baseExecute in the base class yields for
     * this list type.
     */
    @Override
    public Observable<ArrayList<DownloadAppInfo>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<DownloadAppInfo>> doRequest() {
        return null;
    }

    private ArrayList<DownloadAppInfo> onFallback() {
        ArrayList<DownloadAppInfo> downloadAppInfoList = new ArrayList<>();
        return downloadAppInfoList;
    }
}
