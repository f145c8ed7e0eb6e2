package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadMessageAPI extends CoreRequest {

    private ArrayList<String> ids = new ArrayList<>();
    private boolean readAll;

    ReadMessageAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (!readAll && ids.isEmpty()) {
            return Observable.just("Please select a message");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("ids", new JSONArray(ids));
            params.put("readAll", readAll);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "readMessage";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((ReadMessageCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public interface ReadMessageCallBack extends ObraroCallBack {
        void onSuccess(String result);
    }

    public ReadMessageAPI addReadMessageCallBack(ReadMessageCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }

    public ReadMessageAPI addIds(Collection<String> ids) {
        this.ids.addAll(ids);
        return this;
    }

    public ReadMessageAPI setReadAll(boolean readAll) {
        this.readAll = readAll;
        return this;
    }
}
