/*
 * Declares the presenter requests and view callbacks for the payment-method deposit screen. Each
 * presenter request is answered by a Response or a Throwable callback on the view. The form-field
 * request is overloaded on PaymentGroup and ThirdPartyPayment, and each overload has its own
 * response. That response carries the DepositOption and the target along with the fields, so the
 * view knows what the fields belong to.
 */
package com.obraro.obraro.ui.DepositPayment;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.deposit.DepositFormFieldRow;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.deposit.PaymentGroup;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;
import com.renvara.entity.deposit.ThirdPartyPaymentSubmitAction;
import com.renvara.requests.SubmitPrepaidCardDepositAPI;

import java.util.ArrayList;

import org.json.JSONObject;

public class DepositPaymentActivityContract {
    interface View extends AbsView {

        void submitThirdPartyDepositRxResponse(ThirdPartyPaymentSubmitAction data);

        void submitThirdPartyDepositRxThrowable(Throwable e);

        void requestGetDepositOptionRxResponse(DepositOption data);

        void requestGetDepositOptionRxThrowable(Throwable e);

        /**
         * The activity answers this overload by opening a new detail fragment for the group.
         */
        void requestGetDepositFormFieldsRxResponse(ArrayList<DepositFormFieldRow> data, DepositOption depositOption, PaymentGroup paymentGroup);

        /**
         * The activity answers this overload by refreshing the detail fragment already showing.
         */
        void requestGetDepositFormFieldsRxResponse(ArrayList<DepositFormFieldRow> data, DepositOption depositOption, ThirdPartyPayment thirdPartyPayment);

        void requestGetDepositFormFieldsRxThrowable(Throwable e);

        void submitPrepaidCardDepositRxResponse(SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult depositResult);

        void getKZSdkGetPanDepositListRxResponse(ArrayList<String> data);

        /**
         * The PAN list and PAN update failures carry an error code string alongside the Throwable.
         */
        void getKZSdkGetPanDepositListRxThrowable(String errorCode,Throwable e);

        void getKZSdkUpdatePanApiRxResponse(String data);

        void getKZSdkUpdatePanApiRxThrowable(String errorCode,Throwable e);

    }

    interface Presenter {

        /**
         * name and params are extra submit inputs sent alongside the amount and the bank channel.
         */
        void submitThirdPartyDepositRx(double amount, ThirdPartyPaymentBank thirdPartyBank, String name, JSONObject params, Context context);

        void requestGetDepositOptionRx(Context context);

        void requestGetDepositFormFieldsRx(Context context, DepositOption depositOption, PaymentGroup paymentGroup);

        void requestGetDepositFormFieldsRx(Context context, DepositOption depositOption, ThirdPartyPayment thirdPartyPayment);

        void submitPrepaidCardDepositRx(Context context, String cardNumber);

        void getKZSdkGetPanDepositListRx(Context context);

        void getKZSdkUpdatePanApiRx(Context context, String panId);
    }
}
