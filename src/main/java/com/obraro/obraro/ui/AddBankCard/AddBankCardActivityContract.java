/*
 * Defines the contract between the add-bank-card screen and its presenter: the presenter issues
 * the add-card request, and the view gets either a message with withdraw info or a throwable.
 */
package com.obraro.obraro.ui.AddBankCard;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.WithdrawInfo;

public class AddBankCardActivityContract
{
    interface View extends AbsView
    {
        void requestAddBankCardRxResponse(String msg, WithdrawInfo withdrawInfo);
        void requestAddBankCardRxThrowable(Throwable throwable);
    }
    interface Presenter{
        void requestAddBankCardRx(GetKZSdkAddBankCardApi getKZSdkAddBankCardApi, Context context);
    }
}
