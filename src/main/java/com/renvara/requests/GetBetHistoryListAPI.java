/*
 * Builds a "getBetHistoryList" request from an optional date range, a page and a gpId, then parses
 * the "response" object into a HistoryListSummary. The dates are kept as Calendar references and
 * become "yyyy-MM-dd" text only when the parameters are generated. A Calendar changed after it was
 * set is therefore sent in its later state.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.HistoryListSummary;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBetHistoryListAPI extends CoreRequest {

    private Calendar startDate;
    private Calendar endDate;
    private Integer page;
    private String gpId;

    GetBetHistoryListAPI() {
        super();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // Each bound is optional and formatted on its own. SimpleDateFormat uses the default
            // time zone, not the Calendar's own, so the day written can differ from the Calendar's
            // fields when the two zones differ. A new formatter per call avoids sharing a
            // SimpleDateFormat, which isn't thread-safe.
            if (startDate != null) {
                params.put("startDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.getTime()));
            }
            if (endDate != null) {
                params.put("endDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.getTime()));
            }
            // page is an Integer, so a null page removes the key instead of sending 0, and a null
            // gpId is dropped the same way.
            params.put("page", page);
            params.put("gpId", gpId);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when a put throws; the base parameters come back without the range, page or
        // gpId.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "getBetHistoryList";
    }

    @Override
    public Observable<HistoryListSummary> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> HistoryListSummary.newInstance(result.optJSONObject("response")));
    }

    public GetBetHistoryListAPI setParamStartDateCalendar(Calendar startDate) {
        this.startDate = startDate;
        return this;
    }

    public GetBetHistoryListAPI setParamEndDateCalendar(Calendar endDate) {
        this.endDate = endDate;
        return this;
    }

    public GetBetHistoryListAPI setParamPage(Integer page) {
        this.page = page;
        return this;
    }

    public GetBetHistoryListAPI setParamGpId(String gpId) {
        this.gpId = gpId;
        return this;
    }
}
