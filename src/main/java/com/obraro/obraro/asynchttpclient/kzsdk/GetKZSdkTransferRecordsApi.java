/*
 * Fetches transfer records through the SDK's transfer-record request and converts them into
 * app-level TrxTransfer objects. Callers set optional date-range and paging filters through
 * chained setters, then call execute, which hands off to baseExecute in the base class. doRequest
 * is the hook that builds the request through getApi from the current field values and maps the
 * emitted list.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.TrxTransfer;
import com.renvara.entity.TransferRecord;
import com.renvara.requests.GetTransferRecordAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkTransferRecordsApi  extends BaseKzSdkRx<ArrayList<TrxTransfer>> {



    public GetKZSdkTransferRecordsApi(Context context) {
        super(context);
    }


    /**
     * Each filter stays null until its setter is called. A null filter is left off the request, so
     * never calling a setter and passing null to it have the same effect.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;

    /**
     * Setters return this so filters can be chained, e.g. new
     * GetKZSdkTransferRecordsApi(ctx).setParamOffSet(0).setParamPageCount(20).execute().
     */
    public GetKZSdkTransferRecordsApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkTransferRecordsApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkTransferRecordsApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkTransferRecordsApi setParamOffSet(Integer paramOffSet) {
        this.paramOffSet = paramOffSet;
        return this;
    }

    @Override
    public Observable<ArrayList<TrxTransfer>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<TrxTransfer>> doRequest() {
        return getTransferRecords();
    }



    private Observable<ArrayList<TrxTransfer>> getTransferRecords() {

        // The request emits raw TransferRecord lists, and the map step converts each one with
        // TrxTransfer.asList. Request errors skip the map and reach the subscriber unchanged.
        return getApi().requestRx(context)
                .map(new Function<ArrayList<TransferRecord>, ArrayList<TrxTransfer>>() {
                    @Override
                    public ArrayList<TrxTransfer> apply(ArrayList<TransferRecord> transferRecords) throws Exception {
                        return TrxTransfer.asList(transferRecords);
                    }
                });

    }




    @Override
    protected GetTransferRecordAPI getApi() {
        // A new request object is created on each call and copies the filters as they stand at
        // that moment.
        GetTransferRecordAPI api = ObraroAPI.getTransferRecord();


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

    private ArrayList<TrxTransfer> onFallback() {
        return new ArrayList<>();
    }


}
