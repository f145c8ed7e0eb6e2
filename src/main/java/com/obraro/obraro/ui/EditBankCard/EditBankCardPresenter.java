/*
 * Chains two requests: the String result of the edit call starts a withdraw bank list request,
 * whose WithdrawInfo goes to the view, while an error from either step reaches the view tagged
 * "EditBankCardApi".
 */
package com.obraro.obraro.ui.EditBankCard;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEditBankCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.renvara.entity.WithdrawInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class EditBankCardPresenter extends AbsPresenter<EditBankCardContract.View> implements EditBankCardContract.Presenter{

    @Override
    public void getKZSdkEditBankCardApi(Context context ,GetKZSdkEditBankCardApi getKZSdkEditBankCardApi) {
        // A one-element array lets the anonymous function below store the emitted String, since a
        // captured local must be effectively final.
        final String[] bankId = {""};
        addDisposable(getKZSdkEditBankCardApi.execute().flatMap(new Function<String, ObservableSource<WithdrawInfo>>() {
            @Override
            public ObservableSource<WithdrawInfo> apply(String s) throws Exception {
                bankId[0] = s;
                return new GetKZSdkWithdrawBankListAPI(context).execute();
            }
        }).subscribe(new Consumer<WithdrawInfo>() {
            @Override
            public void accept(WithdrawInfo withdrawInfo) throws Exception {
                getView().GetKZSdkEditBankCardApiResponse(withdrawInfo);
            }
        }, (throwable) -> getView().GetKZSdkEditBankCardApiThrowable("EditBankCardApi", throwable), () -> {

        }));
    }
}
