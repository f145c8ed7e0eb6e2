/*
 * Declares the presenter and view contracts for the withdrawal screen. Presenter methods start
 * work from a Context plus request data: a PAN update, withdraw fields for a bank, bank or
 * e-wallet submissions and transfers back before them, and one-click recycling. View methods
 * receive the outcomes as paired response and throwable callbacks.
 */
package com.obraro.obraro.ui.Withdrawal;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitEWalletWithdrawApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawApi;
import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.WithdrawField;
import com.renvara.entity.WithdrawInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WithdrawalActivityContract
{
    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    interface Presenter
    {
        void oneClickRecycling(Context context);
        void getKZSdkUpdatePanApiRx(Context context, String panNo);
        void requestWithdrawFieldRx(Context context, String bankName);
        void requestSubmitBankWithdrawRx(Context context, GetKZSdkSubmitWithdrawApi submitWithdrawApi);
        void requestSubmitEWalletWithdrawRx(Context context, GetKZSdkSubmitEWalletWithdrawApi submitEWalletWithdrawApi);
        void transferBackBeforeBankWithdraw(Context context, GetKZSdkSubmitWithdrawApi submitWithdrawApi);
        void transferBackBeforeEWalletWithdraw(Context context, GetKZSdkSubmitEWalletWithdrawApi submitEWalletWithdrawApi);
    }


    /**
     * Extends AbsView with result callbacks. Recycling also reports its Disposable on subscribe
     * and completion, unlike the other operations.
     */
    interface View extends AbsView
    {
        void getKZSdkUpdatePanApiRxResponse(String response);
        /**
         * Unlike the other failure callbacks, this one also passes an error code string along with
         * the Throwable.
         */
        void getKZSdkUpdatePanApiRxThrowable(String errorCode, Throwable throwable);

        void oneClickRecyclingOnSubscribe(Disposable disposable);
        void oneClickRecyclingResponse();
        void oneClickRecyclingThrowable(Throwable throwable);
        void oneClickRecyclingOnComplete();

        void requestWithdrawFieldResponse(ArrayList<WithdrawField> withdrawFields);
        void requestWithdrawFieldThrowable(Throwable throwable);

        void requestSubmitWithdrawRxResponse(WithdrawInfo withdrawInfo);
        void requestSubmitWithdrawRxThrowable(Throwable throwable);
    }
}
