/*
 * Changes the withdrawal password. The old, new and acc values from the setters are placed on a
 * ChangeWithdrawPasswordAPI when getApi runs, and doRequest maps the reply to a Boolean through
 * changeWalletPassword. The setters return nothing, so they are called one at a time before
 * execute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ChangeWithdrawPasswordAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkChangeWalletPasswordApi extends BaseKzSdkRx<Boolean> {

    private String oldPassword;
    private String newPassword;
    private String accPassword;

    public GetKZSdkChangeWalletPasswordApi(Context context) {
        super(context);
    }

    @Override
    protected ChangeWithdrawPasswordAPI getApi() {
        ChangeWithdrawPasswordAPI api= ObraroAPI.changeWithdrawPasswordAPI();
        if(!TextUtils.isEmpty(this.oldPassword)) {
            api.setParamOldPassword(this.oldPassword);
        }
        if(!TextUtils.isEmpty(this.newPassword)) {
            api.setParamNewPassword(this.newPassword);
        }
        if(!TextUtils.isEmpty(this.accPassword)) {
            api.setParamAccPassword(this.accPassword);
        }
        return api;
    }

    public void setAccPassword(String accPassword) {
        this.accPassword = accPassword;
    }
    public void setOldPassword(String passName) {
        this.oldPassword = passName;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    /**
     * Every reply that is emitted maps to true, whatever its content. Failures stay errors instead
     * of becoming false.
     */
    private Observable<Boolean> changeWalletPassword() {
        return getApi().requestRx(context)
                .map(s -> true);
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return changeWalletPassword();
    }


}
