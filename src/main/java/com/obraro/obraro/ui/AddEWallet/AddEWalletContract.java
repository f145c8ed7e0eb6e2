/*
 * Declares the two sides of the add e-wallet screen: the presenter starts a field fetch by ppid or
 * an add request by bank id, and the view receives one success and one failure callback for each.
 */
package com.obraro.obraro.ui.AddEWallet;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.WithdrawField;

import java.util.ArrayList;

public class AddEWalletContract {

    interface View extends AbsView {
        void requestWithdrawFieldResponse(ArrayList<WithdrawField> fieldList);

        void requestWithdrawFieldThrowable(Throwable error);

        void requestAddEWalletResponse(String message);

        void requestAddEWalletThrowable(Throwable error);
    }

    interface Presenter {
        void requestWithdrawFieldRx(Context context, String ppid);
        void requestAddEWalletRx(Context context, String bid, ArrayList<WithdrawField> withdrawField);
    }

}
