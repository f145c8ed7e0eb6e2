/*
 * Fetches a page of game records, optionally filtered by start and end date, page number and Gp
 * id, and wraps the SDK's HistoryListSummary in a BetHistoriesInfo. The setters return this for
 * chaining before execute. getApi copies only the parameters that are non-null, so any filter left
 * unset keeps GetBetHistoryListAPI's own default.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.BetHistoriesInfo;
import com.renvara.entity.HistoryListSummary;
import com.renvara.requests.GetBetHistoryListAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Calendar;

/**
 * 獲取遊戲紀錄
 */
public class GetKZSdkBetHistoriesApi extends BaseKzSdkRx<BetHistoriesInfo> {
    /**
     * A null field here means "not set" and is skipped in getApi.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    /**
     * Boxed Integer, so null can mean "not set", which is not the same as page 0.
     */
    private Integer paramPage = null;
    /**
     * Checked with != null rather than isEmpty, so an empty Gp id is still sent.
     */
    private String paramGpId = null;

    public GetKZSdkBetHistoriesApi(Context context) {
        super(context);
    }

    /**
     * The Calendar reference is stored as given, so changing it before the request is built
     * changes the date that is sent.
     */
    public GetKZSdkBetHistoriesApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkBetHistoriesApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkBetHistoriesApi setParamPage(Integer paramPage) {
        this.paramPage = paramPage;
        return this;
    }

    public GetKZSdkBetHistoriesApi setParamGpId(String paramGpId) {
        this.paramGpId = paramGpId;
        return this;
    }

    @Override
    public Observable<BetHistoriesInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<BetHistoriesInfo> doRequest() {
        return getBetHistories();
    }

    private Observable<BetHistoriesInfo> getBetHistories() {
        // Each summary the SDK emits becomes one BetHistoriesInfo built from it.
        return getApi().requestRx(context).map(new Function<HistoryListSummary, BetHistoriesInfo>() {
            @Override
            public BetHistoriesInfo apply(HistoryListSummary historyListSummary) throws Exception {
                return new BetHistoriesInfo(historyListSummary);
            }
        });
    }

    @Override
    protected GetBetHistoryListAPI getApi() {
        // The request is built when doRequest runs, so all setters must be called before then.
        GetBetHistoryListAPI api = ObraroAPI.getHistoryList();
        if (paramGpId != null) {
            api.setParamGpId(paramGpId);
        }
        if (paramPage != null) {
            api.setParamPage(paramPage);
        }
        if (paramStartDateCalendar != null) {
            api.setParamStartDateCalendar(paramStartDateCalendar);
        }
        if (paramEndDateCalendar != null) {
            api.setParamEndDateCalendar(paramEndDateCalendar);
        }
        return api;
    }

    private BetHistoriesInfo onFallback() {
        return new BetHistoriesInfo();
    }

}
