/*
 * Pairs the bank card edit screen's interfaces: the presenter starts a request from a context and
 * an API object, and the view gets a WithdrawInfo or a tagged error.
 */
package com.obraro.obraro.ui.EditBankCard;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEditBankCardApi;
import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.WithdrawInfo;

public class EditBankCardContract {

    interface View extends AbsView{
        void GetKZSdkEditBankCardApiResponse(WithdrawInfo withdrawInfo);
        void GetKZSdkEditBankCardApiThrowable(String tag, Throwable throwable);
    }

    interface Presenter {
        void getKZSdkEditBankCardApi(Context context, GetKZSdkEditBankCardApi getKZSdkEditBankCardApi);
    }
}
