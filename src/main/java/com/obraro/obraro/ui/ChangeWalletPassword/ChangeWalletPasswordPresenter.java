/*
 * Runs the wallet password change and, when it succeeds, refreshes the shared main page info
 * before handing the result to the view. The change call's result goes through a member info
 * reload whose outcome never changes what the view receives. Both view callbacks run on the main
 * thread.
 */
package com.obraro.obraro.ui.ChangeWalletPassword;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkChangeWalletPasswordApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.MainPageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangeWalletPasswordPresenter extends AbsPresenter<ChangeWalletPasswordContract.View> implements ChangeWalletPasswordContract.Presenter {

    /**
     * Changes (or sets, with the login password) the wallet password, then reloads the member
     * info so that the rest of the app sees the member's wallet password.
     */
    @Override
    public void getKZSdkChangeWalletPasswordApi(Context context, String oldPassword, String accPassword, String newPassword) {
        // A new request object is built on each call, so nothing carries over between attempts.
        GetKZSdkChangeWalletPasswordApi api = new GetKZSdkChangeWalletPasswordApi(context);
        api.setOldPassword(oldPassword);
        api.setAccPassword(accPassword);
        api.setNewPassword(newPassword);

        // The member info reload only runs after the change call emits a result, and
        // onErrorReturnItem turns a failed reload back into that result, so the view is told the
        // change succeeded even if the refresh fails; only errors from the change call itself
        // reach the throwable callback.
        addDisposable(api.execute()
                .flatMap(result -> new GetKZSdkMemberInfoApi(context).suppressErrorToast(true).execute()
                        .map(memberInfo -> {
                            // The app-wide main page info is replaced with one built from the
                            // freshly loaded member info.
                            KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                            return result;
                        })
                        .onErrorReturnItem(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // observeOn moves this callback and the error callback onto the main thread,
                    // so the view can touch its widgets here.
                    getView().getKZSdkChangeWalletPasswordApiResponse(result);
                }, throwable -> {
                    getView().getKZSdkChangeWalletPasswordApiThrowable("changeWalletPasswordApi", throwable);
                }, () -> {
                }));
    }
}
