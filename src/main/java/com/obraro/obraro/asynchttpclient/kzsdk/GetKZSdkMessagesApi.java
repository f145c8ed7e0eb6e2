/*
 * Fetches a list of messages through ObraroAPI getMessageList as an Observable of
 * ArrayList<Message>. Optional date range, page count and offset are stored by the chained setters
 * and copied onto the request in getApi. Request errors are replaced by an empty list, so
 * subscribers always get a list and never an error from the request itself.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.Message;
import com.renvara.requests.GetMessageListAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkMessagesApi extends BaseKzSdkRx<ArrayList<Message>> {

    /**
     * A null value in any of these four filters means the filter is not sent. Each filter starts
     * as null.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;

    public GetKZSdkMessagesApi(Context context) {
        super(context);
    }

    public GetKZSdkMessagesApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkMessagesApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkMessagesApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkMessagesApi setParamOffSet(Integer paramOffSet) {
        this.paramOffSet = paramOffSet;
        return this;
    }

    @Override
    public Observable<ArrayList<Message>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<Message>> doRequest() {
        return getMessageList();
    }

    private Observable<ArrayList<Message>> getMessageList() {
        // onFallback is evaluated when this chain is built, so one empty list is made per call. A
        // failed fetch then emits that empty list, which looks the same to callers as having no
        // messages.
        return getApi().requestRx(context).onErrorReturnItem(onFallback());
    }

    @Override
    protected GetMessageListAPI getApi() {
        GetMessageListAPI getMessageListAPI = ObraroAPI.getMessageList();
        // Each filter is set only if non-null. Setting pageCount 20 with offset 40 sends both,
        // while a start date left null is omitted.
        if(paramOffSet != null){
            getMessageListAPI.setParamOffset(paramOffSet);
        }
        if(paramPageCount != null){
            getMessageListAPI.setParamPageCount(paramPageCount);
        }
        if(paramStartDateCalendar != null){
            getMessageListAPI.setParamStartDateCalendar(paramStartDateCalendar);
        }
        if(paramEndDateCalendar != null){
            getMessageListAPI.setParamEndDateCalendar(paramEndDateCalendar);
        }
        return getMessageListAPI;
    }

    /**
     * Returns a new mutable list, so callers never share a fallback instance.
     */
    private ArrayList<Message> onFallback() {
        return new ArrayList<>();
    }
}
