/*
 * Interfaces between the payment method screen and its presenter. The presenter asks for deposit
 * options, and the view receives either the options or the throwable.
 */
package com.obraro.obraro.ui.DepositPayment;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.deposit.DepositOption;

public class DepositPaymentMethodContract {
    interface Presenter{
        void requestGetDepositOptionRx(Context context);
    }
    interface View extends AbsView{
        void requestGetDepositOptionRxResponse(DepositOption depositOption);
        void requestGetDepositOptionRxThrowable(Throwable throwable);
    }
}
