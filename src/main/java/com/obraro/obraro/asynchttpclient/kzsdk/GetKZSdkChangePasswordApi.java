/*
 * Changes the account password and reports the outcome as a Boolean. The old and new values from
 * the two setters are copied onto a ChangePasswordAPI when getApi runs. Both setters must be
 * called before execute, since the fields are read only while the request is built.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ChangePasswordAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkChangePasswordApi extends BaseKzSdkRx<Boolean> {
    private String oldPassword;
    private String newPassword;

    public GetKZSdkChangePasswordApi(Context context) {
        super(context);
    }

    @Override
    protected ChangePasswordAPI getApi() {
        ChangePasswordAPI changePasswordAPI = ObraroAPI.changePassword();
        if(!TextUtils.isEmpty(this.oldPassword)) {
            changePasswordAPI.setOldParamPassword(this.oldPassword);
        }
        if(!TextUtils.isEmpty(this.newPassword)) {
            changePasswordAPI.setParamNewPassword(this.newPassword);
        }
        return changePasswordAPI;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return changePassword();
    }

    /**
     * The String reply is discarded and every successful emission becomes true. A failed request
     * reaches subscribers as an error, not as false.
     */
    private Observable<Boolean> changePassword() {
        return getApi().requestRx(context)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String ss) throws Exception {
                        return true;
                    }
                });
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
