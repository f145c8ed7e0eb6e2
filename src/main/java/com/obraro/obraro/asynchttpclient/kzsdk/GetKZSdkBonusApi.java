/*
 * Fetches the bonus list through an ObraroAPI request and hands callers a list of BonusReturnInfo
 * instead of the raw BonusReturn entities. Callers set optional filters through the chained
 * setters, then call execute, which hands off to the inherited baseExecute. doRequest builds the
 * request with getApi and maps its result. The filter values sit in fields and are read only when
 * getApi runs, so they must be set before the request is built.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.BonusReturnInfo;
import com.renvara.entity.BonusReturn;
import com.renvara.requests.GetBounsListAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkBonusApi extends BaseKzSdkRx<ArrayList<BonusReturnInfo>> {

    public GetKZSdkBonusApi(Context context) {
        super(context);
    }

    /**
     * Null means the filter is not set. getApi skips any filter that is still null and leaves that
     * parameter untouched on the request object.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;

    public GetKZSdkBonusApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkBonusApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkBonusApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkBonusApi setParamOffSet(Integer paramOffSet) {
        this.paramOffSet = paramOffSet;
        return this;
    }

    @Override
    public Observable<ArrayList<BonusReturnInfo>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<BonusReturnInfo>> doRequest() {
        return getBounsList();
    }

    /**
     * The request emits ArrayList<BonusReturn>, and map converts each emission with
     * BonusReturnInfo.asList. An error from the request passes through unchanged.
     */
    private Observable<ArrayList<BonusReturnInfo>> getBounsList() {
        return getApi().requestRx(context)
                .map(new Function<ArrayList<BonusReturn>, ArrayList<BonusReturnInfo>>() {
                    @Override
                    public ArrayList<BonusReturnInfo> apply(ArrayList<BonusReturn> bonusReturns) throws Exception {
                        return BonusReturnInfo.asList(bonusReturns);
                    }
                });
    }

    /**
     * A new request object is built on each call. For example, with offset 20 and page count 10
     * set and both dates null, only the offset and page count are passed on.
     */
    @Override
    protected GetBounsListAPI getApi() {
        GetBounsListAPI getBounsListAPI = ObraroAPI.getBounsList();
        if(paramOffSet != null) {
            getBounsListAPI.setParamOffset(paramOffSet);
        }
        if(paramPageCount != null) {
            getBounsListAPI.setParamPageCount(paramPageCount);
        }
        if(paramStartDateCalendar != null) {
            getBounsListAPI.setParamStartDateCalendar(paramStartDateCalendar);
        }
        if(paramEndDateCalendar != null) {
            getBounsListAPI.setParamEndDateCalendar(paramEndDateCalendar);
        }
        return  getBounsListAPI;
    }


    private ArrayList<BonusReturnInfo> onFallback() {
        return new ArrayList<>();
    }


}
