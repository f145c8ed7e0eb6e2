package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class IsAccountEmailMatchAPI extends CoreRequest {

    private String loginName;
    private String email;

    IsAccountEmailMatchAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (loginName == null || loginName.length() == 0) {
            return Observable.just("Please enter the login name");
        }
        if (email == null || email.length() == 0) {
            return Observable.just("Please enter the email");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("loginName", loginName);
            params.put("email", email);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "isAccountEmailMatch";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((IsAccountEmailMatchCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public interface IsAccountEmailMatchCallBack extends ObraroCallBack {
        void onSuccess(Boolean result);
    }

    public IsAccountEmailMatchAPI addIsAccountEmailMatchCallBack(IsAccountEmailMatchCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }

    public IsAccountEmailMatchAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public IsAccountEmailMatchAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }
}
