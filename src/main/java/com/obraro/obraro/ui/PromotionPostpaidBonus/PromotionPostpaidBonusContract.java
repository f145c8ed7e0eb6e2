/*
 * Defines how the postpaid bonus screen and its presenter talk to each other, for three
 * operations: fetching the bonus list, cancelling a bonus and redeeming a bonus. Cancel and redeem
 * pick the bonus by its autoId string and get back a raw String. The fetch gets back a list of
 * PostpaidBonus, and every error callback has a label and the Throwable.
 */
package com.obraro.obraro.ui.PromotionPostpaidBonus;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.PostpaidBonus;

import java.util.ArrayList;

public class PromotionPostpaidBonusContract {

    interface View extends AbsView {
        /**
         * The view keeps this list as its current data, replacing the previous one.
         */
        void getKZSdkGetPostpaidBonusApiResponse(ArrayList<PostpaidBonus> getPostpaidBonusesList);
        void getKZSdkGetPostpaidBonusApiThrowable(String errorCode, Throwable throwable);

        void getKZSdkCancelPostpaidBonusApiResponse(String response);
        void getKZSdkCancelPostpaidBonusApiThrowable(String errorCode, Throwable throwable);

        void getKZSdkRedeemPostpaidBonusApiResponse(String response);
        void getKZSdkRedeemPostpaidBonusApiThrowable(String errorCode, Throwable throwable);

    }

    interface Presenter {
        void getKZSdkGetPostpaidBonusApi(Context context);

        void getKZSdkCancelPostpaidBonusApi(Context context, String autoId);

        void getKZSdkRedeemPostpaidBonusApi(Context context, String autoId);
    }
}
