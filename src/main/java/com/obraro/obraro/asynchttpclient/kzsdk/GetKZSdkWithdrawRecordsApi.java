/*
 * Fetches withdrawal records through the SDK's withdraw-record request and converts them into
 * app-level TrxWithdraw objects. Optional date-range and paging filters are set through chained
 * setters, and execute hands off to baseExecute. doRequest builds the request with getApi and maps
 * the emitted list.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.TrxWithdraw;
import com.renvara.entity.WithdrawRecord;
import com.renvara.requests.GetWithdrawRecordAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkWithdrawRecordsApi  extends BaseKzSdkRx<ArrayList<TrxWithdraw>> {



    public GetKZSdkWithdrawRecordsApi(Context context) {
        super(context);
    }


    /**
     * A null filter is left off the request, so never calling a setter and passing null to it have
     * the same effect.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;

    /**
     * Setters return this, e.g. setParamOffSet(20).setParamPageCount(10) before execute.
     */
    public GetKZSdkWithdrawRecordsApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkWithdrawRecordsApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkWithdrawRecordsApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkWithdrawRecordsApi setParamOffSet(Integer paramOffSet) {
        this.paramOffSet = paramOffSet;
        return this;
    }


    @Override
    public Observable<ArrayList<TrxWithdraw>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<TrxWithdraw>> doRequest() {
        return getWithdrawRecords();
    }



    private Observable<ArrayList<TrxWithdraw>> getWithdrawRecords() {

        // Each emitted WithdrawRecord list is converted by TrxWithdraw.asList. Request errors skip
        // the map and reach the subscriber unchanged.
        return getApi().requestRx(context)
                .map(new Function<ArrayList<WithdrawRecord>, ArrayList<TrxWithdraw>>() {

                    @Override
                    public ArrayList<TrxWithdraw> apply(ArrayList<WithdrawRecord> withdrawRecords) throws Exception {
                        return TrxWithdraw.asList(withdrawRecords);
                    }
                });
    }




    @Override
    protected GetWithdrawRecordAPI getApi() {
        // A new request object is created per call and copies the filters as they stand at that
        // moment.
        GetWithdrawRecordAPI api = ObraroAPI.getWithdrawRecord();


        if(paramOffSet != null) {
            api.setParamOffset(paramOffSet);
        }
        if(paramPageCount != null) {
            api.setParamPageCount(paramPageCount);
        }
        if(paramStartDateCalendar != null) {
            api.setParamStartDateCalendar(paramStartDateCalendar);
        }
        if(paramEndDateCalendar != null) {
            api.setParamEndDateCalendar(paramEndDateCalendar);
        }
        return api;
    }


    private ArrayList<TrxWithdraw> onFallback() {
        return new ArrayList<>();
    }


}
