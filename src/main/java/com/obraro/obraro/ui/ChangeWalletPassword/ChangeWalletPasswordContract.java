/*
 * Declares the two sides of the wallet password change screen: the presenter takes the passwords,
 * and the view receives either the boolean result or the error.
 */
package com.obraro.obraro.ui.ChangeWalletPassword;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;

public class ChangeWalletPasswordContract {

    interface View extends AbsView {

        void getKZSdkChangeWalletPasswordApiResponse(boolean result);

        void getKZSdkChangeWalletPasswordApiThrowable(String tag, Throwable throwable);
    }

    interface Presenter {

        void getKZSdkChangeWalletPasswordApi(Context context, String oldPassword, String accPassword, String newPassword);
    }
}
