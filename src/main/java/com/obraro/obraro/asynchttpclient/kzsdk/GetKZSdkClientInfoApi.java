/*
 * Loads site information, turns it into a SiteInfo and keeps two copies in step: the
 * application-wide one in KZApplication and the stored one in KZGameCache.Client. On success, the
 * new SiteInfo is written to both before it is emitted. On any error, the stored copy is read back
 * and written to both again, so the stream ends with a value instead of an error. execute hands
 * off to the inherited baseExecute, and doRequest supplies this chain.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.entity.ClientInfo;
import com.renvara.requests.GetClientInfoAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import timber.log.Timber;

public class GetKZSdkClientInfoApi extends BaseKzSdkRx<SiteInfo> {
    public GetKZSdkClientInfoApi(Context context) {
        super(context);
    }

    @Override
    public Observable<SiteInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SiteInfo> doRequest() {
        return getClientInfo();
    }

    private Observable<SiteInfo> getClientInfo() {
        // flatMap wraps the single SiteInfo in Observable.just, so the side effects run before the
        // value is emitted.
        return getApi()
                .requestRx(context)
                .flatMap(new Function<ClientInfo, ObservableSource<SiteInfo>>() {
                    @Override
                    public ObservableSource<SiteInfo> apply(ClientInfo clientInfo) throws Exception {
                        SiteInfo siteInfo = SiteInfo.newInstance(clientInfo);
                        KZApplication.setSiteInfo(siteInfo);
                        KZGameCache.Client.putStoredSiteInfo(context,siteInfo);
                        return Observable.just(siteInfo);
                    }
                })

                .onErrorReturn(new Function<Throwable, SiteInfo>() {
                    @Override
                    public SiteInfo apply(Throwable throwable) throws Exception {

                        Timber.d(throwable.toString());

                        return onFallback();
                    }
                });
    }


    @Override
    protected GetClientInfoAPI getApi() {
        GetClientInfoAPI getClientInfoAPI = ObraroAPI.getSiteInfo();
        return getClientInfoAPI;
    }

    /**
     * Returns whatever KZGameCache.Client holds for this context and writes it back to the cache
     * and to KZApplication. After a failed request, both places then hold the same value.
     */
    private SiteInfo onFallback() {
        SiteInfo siteInfo = KZGameCache.Client.getStoredSiteInfo(context);
        KZApplication.setSiteInfo(siteInfo);
        KZGameCache.Client.putStoredSiteInfo(context, siteInfo);
        logd("ObraroAPI.getClientInfo()->onFallback");
        return siteInfo;
    }
}
