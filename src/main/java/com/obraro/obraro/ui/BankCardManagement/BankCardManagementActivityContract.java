/*
 * Declares the calls between the bank card management screen and its presenter: the view asks for
 * member info and card removal, and the presenter answers through the view's response and error
 * callbacks.
 */
package com.obraro.obraro.ui.BankCardManagement;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.MemberInfo;

public class BankCardManagementActivityContract {

    interface Presenter {
        void requestGetMemberInfoRx(Context context);

        void getKZSdkRemoveBankCardApi(Context context, String playerbankid);
    }

    interface View extends AbsView {
        void requestGetMemberInfoRxResponse(MemberInfo memberInfo);

        void getKZSdkRemoveBankCardApiResponse(String code);

        void getKZSdkRemoveBankCardApiThrowable(String methodName, Throwable throwable);
    }

}
