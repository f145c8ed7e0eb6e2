/*
 * Fetches deposit records for an optional date range and an offset/pageCount window, returning one
 * DepositRecord per element of the "response" array in order. The setters only store the range and
 * paging values. They are serialized when the parameters are generated, so a Calendar changed
 * after it was set is sent in its later state.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.DepositRecord;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDepositRecordAPI extends CoreRequest {

    private Calendar startDate;
    private Calendar endDate;
    private Integer offset;
    private Integer pageCount;

    GetDepositRecordAPI() {
        super();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // Each bound is optional. SimpleDateFormat formats in the default time zone rather
            // than the Calendar's own, so the day written can differ when the two zones differ. A
            // formatter is built per call because SimpleDateFormat isn't thread-safe.
            if (startDate != null) {
                params.put("startDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.getTime()));
            }
            if (endDate != null) {
                params.put("endDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.getTime()));
            }
            // offset and pageCount are Integers: null removes the key, while 0 is sent as 0.
            params.put("offset", offset);
            params.put("pageCount", pageCount);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when a put throws; the base parameters come back without the range or
        // paging.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "getDepositRecord";
    }

    @Override
    public Observable<ArrayList<DepositRecord>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<DepositRecord> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // A missing or non-array "response" gives an empty list.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // An element that isn't an object reaches newInstance as null.
                            list.add(DepositRecord.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

    public GetDepositRecordAPI setParamStartDateCalendar(Calendar startDate) {
        this.startDate = startDate;
        return this;
    }

    public GetDepositRecordAPI setParamEndDateCalendar(Calendar endDate) {
        this.endDate = endDate;
        return this;
    }

    public GetDepositRecordAPI setParamOffset(Integer offset) {
        this.offset = offset;
        return this;
    }

    public GetDepositRecordAPI setParamPageCount(Integer pageCount) {
        this.pageCount = pageCount;
        return this;
    }
}
