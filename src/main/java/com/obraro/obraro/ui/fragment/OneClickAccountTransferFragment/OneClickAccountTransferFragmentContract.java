/*
 * Declares the view and presenter pair for the one-click transfer screen. The presenter takes the
 * screen's requests and answers each one through the matching view callback, with either a balance
 * map or a tagged error.
 */
package com.obraro.obraro.ui.fragment.OneClickAccountTransferFragment;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;
import java.util.Map;

public class OneClickAccountTransferFragmentContract {
    interface View extends AbsView {
        // For one-click account transfer.
        void requestAllPlatformBalanceApiResponse(Map<String, String> balanceMap);
        void requestAllPlatformBalanceApiThrowable(String tag, Throwable throwable);

        void oneClickTransferMainBalanceToGamePlatformApiResponse(Map<String, String> balanceMap);
        /**
         * The presenter calls this and then the Second variant for the same error, so a view that
         * handles both reacts twice to one failure.
         */
        void oneClickTransferMainBalanceToGamePlatformApiFirstThrowable(String tag, Throwable throwable);
        void oneClickTransferMainBalanceToGamePlatformApiSecondThrowable(String tag, Throwable throwable);

        // For one-click back.
        void oneClickRecyclingApiResponse(Map<String, String> balanceMap);
        void oneClickRecyclingApiThrowable(String tag, Throwable throwable);
        /**
         * Gets back the same account object that was passed to the presenter, unchanged.
         */
        void oneClickRecyclingApiTransferPlatformResponse(Map<String, String> balanceMap, GamePlatformAccount gpAccount);
        void oneClickRecyclingApiTransferPlatformThrowable(String tag, Throwable throwable);
    }

    interface Presenter {
        void requestAllPlatformBalanceApi(Context context);

        void oneClickTransferMainBalanceToGamePlatformApi(Context context, String gpAccountId, String transferAmount);

        void oneClickRecyclingApi(Context context, ArrayList<String> transferGpList, GamePlatformAccount gpAccount, boolean transferPlatform);
    }
}
