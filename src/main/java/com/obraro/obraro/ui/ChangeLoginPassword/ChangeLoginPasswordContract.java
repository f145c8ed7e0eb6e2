/*
 * Pairs the change-password view and presenter. The presenter sends the old and new passwords, and
 * the view receives either the boolean result or a tag with the error.
 */
package com.obraro.obraro.ui.ChangeLoginPassword;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;

public class ChangeLoginPasswordContract {

    interface View extends AbsView {

        void getKZSdkChangePasswordApiResponse(boolean result);

        void getKZSdkChangePasswordApiThrowable(String tag, Throwable throwable);
    }

    interface Presenter {

        void getKZSdkChangePasswordApi(Context context, String oldPassword, String newPassword);
    }
}
