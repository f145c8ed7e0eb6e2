/*
 * Builds and runs the "getTransferRecord" request, a paged query over an optional date range.
 * Callers set the range and paging through the chained setters and then call requestRx. The
 * overridden generateParamsJson adds these values to the base parameters, and requestRx turns the
 * "response" array of the result into a list of TransferRecord objects.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.TransferRecord;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTransferRecordAPI extends CoreRequest {

    /**
     * Both bounds are optional and a null one is left out of the parameters; only the calendar
     * date is sent, so the time of day is dropped.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Boxed so they can stay unset; a null value given to JSONObject.put removes the key, so unset
     * paging fields are not sent at all.
     */
    private Integer offset;
    private Integer pageCount;

    GetTransferRecordAPI() {
        super();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            if (startDate != null) {
                // The formatter uses the device's default time zone, not the Calendar's own, and
                // Locale.US keeps the digits ASCII; month and day are zero-padded, so month 3 day
                // 5 becomes yyyy-03-05.
                params.put("startDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.getTime()));
            }
            if (endDate != null) {
                params.put("endDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.getTime()));
            }
            params.put("offset", offset);
            params.put("pageCount", pageCount);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only if a put throws; a fresh base object is returned, so the request then
        // carries none of the range or paging fields.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "getTransferRecord";
    }

    @Override
    public Observable<ArrayList<TransferRecord>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<TransferRecord> list = new ArrayList<>();
                    // A missing or non-array "response" yields an empty list rather than an error,
                    // and a non-object element reaches newInstance as null.
                    JSONArray array = result.optJSONArray("response");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            list.add(TransferRecord.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

    public GetTransferRecordAPI setParamStartDateCalendar(Calendar startDate) {
        this.startDate = startDate;
        return this;
    }

    public GetTransferRecordAPI setParamEndDateCalendar(Calendar endDate) {
        this.endDate = endDate;
        return this;
    }

    public GetTransferRecordAPI setParamOffset(Integer offset) {
        this.offset = offset;
        return this;
    }

    public GetTransferRecordAPI setParamPageCount(Integer pageCount) {
        this.pageCount = pageCount;
        return this;
    }
}
