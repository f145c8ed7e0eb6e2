/*
 * Fetches deposit records with an optional date range and paging, and converts the raw
 * DepositRecord list into TrxDeposit objects for callers. The chained setters only store values,
 * and getApi reads them when it builds a fresh GetDepositRecordAPI, so they must be set before
 * execute. doRequest runs that request and maps the result, and execute hands off to the inherited
 * baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.TrxDeposit;
import com.renvara.entity.DepositRecord;
import com.renvara.requests.GetDepositRecordAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkDepositRecordsApi extends BaseKzSdkRx<ArrayList<TrxDeposit>> {
    public GetKZSdkDepositRecordsApi(Context context) {
        super(context);
    }

    /**
     * Each filter stays null until its setter is called, and getApi forwards only the ones that
     * are not null.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;

    public GetKZSdkDepositRecordsApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkDepositRecordsApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkDepositRecordsApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkDepositRecordsApi setParamOffSet(Integer paramOffSet) {
        this.paramOffSet = paramOffSet;
        return this;
    }

    @Override
    public Observable<ArrayList<TrxDeposit>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<TrxDeposit>> doRequest() {
        return getDepositRecords();
    }

    /**
     * map converts each emitted list with TrxDeposit.asList. An error from the request is passed
     * on unchanged.
     */
    private Observable<ArrayList<TrxDeposit>> getDepositRecords() {
        return getApi().requestRx(context)
                .map(new Function<ArrayList<DepositRecord>, ArrayList<TrxDeposit>>() {
                    @Override
                    public ArrayList<TrxDeposit> apply(ArrayList<DepositRecord> records) throws Exception {
                        return TrxDeposit.asList(records);
                    }
                });
    }

    @Override
    protected GetDepositRecordAPI getApi() {
        GetDepositRecordAPI getDepositRecordAPI = ObraroAPI.getDepositRecord();
        if(paramOffSet != null) {
            getDepositRecordAPI.setParamOffset(paramOffSet);
        }
        if(paramPageCount != null) {
            getDepositRecordAPI.setParamPageCount(paramPageCount);
        }
        if(paramStartDateCalendar != null) {
            getDepositRecordAPI.setParamStartDateCalendar(paramStartDateCalendar);
        }
        if(paramEndDateCalendar != null) {
            getDepositRecordAPI.setParamEndDateCalendar(paramEndDateCalendar);
        }
        return  getDepositRecordAPI;
    }

    private ArrayList<TrxDeposit> onFallback() {
        return new ArrayList<>();
    }


}
