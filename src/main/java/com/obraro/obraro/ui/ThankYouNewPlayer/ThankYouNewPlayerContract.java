/*
 * Pairs a view that receives a DepositOption with a presenter that requests one using a Context.
 */
package com.obraro.obraro.ui.ThankYouNewPlayer;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.deposit.DepositOption;

public class ThankYouNewPlayerContract {

    interface View extends AbsView {

        /**
         * Called with each result the presenter's request emits.
         */
        void getDepositOptionRxResponse(DepositOption depositOption);
    }

    interface Presenter {

        void callKZSdkDepositOptionApi(Context context);
    }
}
