/*
 * Declares the requests a main screen presenter accepts and the callbacks it returns to its view.
 * Most requests have a matching response method on the view, and several also have a failure
 * method. Each request takes a Context for the API call it makes.
 */
package com.obraro.obraro.ui.fragment.MainFragment;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.DownloadAppInfo;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.ActivityItem;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;
import java.util.Map;

public class MainFragmentContract {

    interface View extends AbsView {

        void requestGetActivityApiResponse(ArrayList<ActivityItem> activityList);

        /**
         * The platform given with the request is passed back, so the view knows which platform the
         * app list belongs to.
         */
        void getKZSdkDownloadAppListApiResponse(ArrayList<DownloadAppInfo> response, KZGamePlatform kzGamePlatform);

        /**
         * from names the failing call; the presenter passes "getGpBalanceApi". showProgress is
         * echoed from the request so the view can end whatever progress it showed.
         */
        void getKZSdkAllGpBalanceApiThrowable(String from, Throwable e, boolean showProgress);

        /**
         * Map keys and values come straight from the balance API response.
         */
        void getKZSdkAllGpBalanceApiResponse(Map<String, String> kzAllGpBalanceMap, boolean showProgress);

        void getBankCardListRxResponse(WithdrawEWalletInfo withdrawEWalletInfo);

        void getBankCardListRxThrowable(Throwable e);

        void getDepositOptionRxResponse(DepositOption depositOption);

        void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts);

        void getGamePlatformAccountListRxThrowable(Throwable e);
    }

    interface Presenter {

        void requestGetActivityApi(Context context);

        void getKZSdkDownloadAppListApi(Context context, KZGamePlatform kzGamePlatform);

        void getKZSdkAllGpBalanceApi(Context context, boolean showProgress);

        /**
         * The result arrives on getBankCardListRxResponse only after several chained calls have
         * finished.
         */
        void callKZSdkWithdrawBankListAPI(Context context);

        void callKZSdkDepositOptionApi(Context context);

        void callKZSdkGameAccountListApi(Context context);
    }
}
