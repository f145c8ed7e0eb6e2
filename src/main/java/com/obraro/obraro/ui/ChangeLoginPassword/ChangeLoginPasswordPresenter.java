/*
 * Sends the login-password change through GetKZSdkChangePasswordApi and hands the outcome to the
 * view on the Android main thread.
 */
package com.obraro.obraro.ui.ChangeLoginPassword;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkChangePasswordApi;
import com.obraro.obraro.baseclass.AbsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangeLoginPasswordPresenter extends AbsPresenter<ChangeLoginPasswordContract.View> implements ChangeLoginPasswordContract.Presenter {

    @Override
    public void getKZSdkChangePasswordApi(Context context, String oldPassword, String newPassword) {
        GetKZSdkChangePasswordApi api = new GetKZSdkChangePasswordApi(context);
        api.setOldPassword(oldPassword);
        api.setNewPassword(newPassword);

        // Both passwords are set on the API object before execute. The boolean result and any
        // error are forwarded unchanged, and completion does nothing.
        addDisposable(api.execute().observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            getView().getKZSdkChangePasswordApiResponse(result);
        }, throwable -> {
            getView().getKZSdkChangePasswordApiThrowable("changePasswordApi", throwable);
        }, () -> {
        }));
    }
}
