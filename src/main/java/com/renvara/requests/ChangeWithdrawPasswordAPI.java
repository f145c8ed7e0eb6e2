/*
 * Sends the changeWithdrawPassword request with the old, new and account passwords. Only the new
 * password must be present before the base validation runs. requestRx emits the response string of
 * the base call.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeWithdrawPasswordAPI extends CoreRequest {

    private String oldPassword;
    private String newPassword;
    private String accPassword;

    ChangeWithdrawPasswordAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // oldPassword and accPassword are not checked, so either may stay null.
        if (newPassword == null || newPassword.length() == 0) {
            return Observable.just("Please enter the new password");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        // In org.json a null value removes its key, so an unset old or account password is left
        // out of the request rather than sent as null.
        try {
            params.put("oldPassword", oldPassword);
            params.put("newPassword", newPassword);
            params.put("accPassword", accPassword);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Fallback after a JSONException, without any of the three passwords.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "changeWithdrawPassword";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public ChangeWithdrawPasswordAPI setParamOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public ChangeWithdrawPasswordAPI setParamNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public ChangeWithdrawPasswordAPI setParamAccPassword(String accPassword) {
        this.accPassword = accPassword;
        return this;
    }
}
