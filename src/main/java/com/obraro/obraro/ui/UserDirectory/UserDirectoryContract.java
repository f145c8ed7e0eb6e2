/*
 * Declares the view callbacks and presenter requests behind the user directory screen. Each
 * presenter request is answered by one response or throwable callback. The boolean given to the
 * bank list and game account requests is echoed back, so the view can pick the next screen.
 */
package com.obraro.obraro.ui.UserDirectory;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.entity.deposit.DepositOption;

import java.util.ArrayList;

public class UserDirectoryContract {

    interface View extends AbsView {
        void getKZSdkDepositOptionApiResponse(DepositOption depositOption);

        void getKZSdkDepositOptionApiThrowable(String tag, Throwable throwable);

        void getKZSdkWithdrawBankListApiResponse(WithdrawEWalletInfo infos, boolean goToWithdraw);

        void getKZSdkWithdrawBankListApiThrowable(String tag, Throwable throwable);

        /**
         * Raw ArrayList with no element type. The view uses only the isForWallet flag from this
         * callback.
         */
        void getKZSdkGameAccountListResponse(ArrayList list, boolean isForWallet);
        void getKZSdkGameAccountListThrowable(String tag, Throwable throwable);
    }

    interface Presenter {

        void getKZSdkDepositOptionApi(Context context);

        void getKZSdkWithdrawBankListAPI(Context context, boolean goToWithdraw);

        void getKZSdkGameAccountListApi(Context context, boolean isForWallet);

    }
}
