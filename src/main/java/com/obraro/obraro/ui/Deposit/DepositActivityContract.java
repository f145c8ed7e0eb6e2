/*
 * Declares the presenter requests and view callbacks for the deposit screen. Each presenter
 * request is answered by exactly one view callback, either the Response or the Throwable method
 * that shares its name. Submitting an ATM deposit and finishing a deposit both answer with a fresh
 * DepositOption, not with the submit result.
 */
package com.obraro.obraro.ui.Deposit;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.deposit.AtmPayment;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;
import com.renvara.entity.deposit.ThirdPartyPaymentSubmitAction;

public class DepositActivityContract {
    /**
     * Callbacks come in Response/Throwable pairs. The loading hooks the presenter toggles,
     * onLoading and onFinishLoading, come from AbsView.
     */
    interface View extends AbsView {
        void requestThirdPartySettingRxResponse(ThirdPartyPayment data);

        void requestThirdPartySettingRxThrowable(Throwable e);

        void submitAtmDepositRxResponse(DepositOption data);

        void submitAtmDepositRxThrowable(Throwable e);

        void requestFinishDepositRxResponse(DepositOption data);

        void requestFinishDepositRxThrowable(Throwable e);

        void submitThirdPartyDepositRxResponse(ThirdPartyPaymentSubmitAction data);

        void submitThirdPartyDepositRxThrowable(Throwable e);

        void requestGetDepositOptionRxResponse(DepositOption data);

        void requestGetDepositOptionRxThrowable(Throwable e);
    }

    /**
     * Every request takes a Context, which is passed to the API request objects the implementation
     * builds.
     */
    interface Presenter {
        void requestThirdPartySettingRx(ThirdPartyPayment thirdPartyPayment, Context context);

        /**
         * amountString is a Double despite its name. depositSlipBase64 is passed unchanged to
         * setDepositSlip.
         */
        void submitAtmDepositRx(AtmPayment atm, Context context, String depositSlipBase64, Double amountString, String name, String transactionNumber);

        void requestFinishDepositRx(boolean isSuccess, Context context);

        void submitThirdPartyDepositRx(double amount, ThirdPartyPaymentBank thirdPartyBank, Context context);

        void requestGetDepositOptionRx(Context context);
    }
}
