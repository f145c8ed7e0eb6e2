/*
 * Pairs the wallet screen's view with its presenter. Each Presenter method starts one request, and
 * WalletActivityPresenter reports the outcome through a matching pair of View methods: the
 * "Response" method on success and the "Throwable" method on failure. The onLoading and
 * onFinishLoading calls the presenter makes on the view are not declared here, so they come from
 * AbsView.
 */
package com.obraro.obraro.ui.Wallet;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGpsBalanceApi;
import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;
import java.util.Map;

public class WalletActivityContract {
    /**
     * Screen-side callbacks, invoked from the presenter's subscription lambdas. A successful
     * Presenter call always arrives at its "Response" method, never at its "Throwable" one, and a
     * failed call the reverse.
     */
    interface View extends AbsView {
        void requestGetDepositOptionRxResponse(DepositOption depositOption);

        void requestGetDepositOptionRxThrowable(Throwable throwable);

        void getAllGpBalanceRxResponse(Map<String,String> balanceMap);

        void getAllGpBalanceRxThrowable(Throwable throwable);

        void getBankCardListRxResponse(WithdrawEWalletInfo ewalletInfo);

        void getBankCardListRxThrowable(Throwable throwable);

        /**
         * The update flag is the updateAffectBalance argument given to requestGetMemberInfoRx,
         * handed back unchanged so the view can tell which kind of caller asked.
         */
        void requestGetMemberInfoRxResponse(MemberInfo memberInfo, boolean update);

        void requestGetMemberInfoRxThrowable(Throwable e);

        void requestGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts);

        void requestGamePlatformAccountListRxThrowable(Throwable e);

        /**
         * Takes no data because the presenter discards the transfer result. Completion arrives
         * separately through oneClickRecyclingOnComplete, not through onFinishLoading.
         */
        void oneClickRecyclingResponse();

        void oneClickRecyclingThrowable(Throwable throwable);

        void oneClickRecyclingOnComplete();

        void getGamePlatformsAccountsRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts);

        void getGamePlatformsAccountsRxThrowable(Throwable e);

        /**
         * Typed as Object because the presenter forwards whatever the supplied
         * GetKZSdkGpsBalanceApi emits, without casting it.
         */
        void getGpsBalanceRxResponse(Object gpsBalanceResponse);

        void getGpsBalanceRxThrowable(Throwable e);

        void getGamePlatformBalanceRxResponse(Map<String, String> gamePlatformBalance);

        void getGamePlatformBalanceRxThrowable(Throwable e);

        void getMemberInfoBalanceRxResponse(MemberInfo memberInfo);

        void getMemberInfoBalanceRxThrowable(Throwable e) ;
    }

    /**
     * Each method gets a Context for building its API calls. The methods that also take an API
     * object run that caller-configured instance instead of creating a new one.
     */
    interface Presenter {
        void requestGetDepositOptionRx(Context context);

        void requestGetMemberInfoRx(Context context, boolean updateAffectBalance);

        void getAllGpBalanceRx(Context context);

        void callKZSdkWithdrawBankListAPI(Context context);

        void oneClickRecycling(Context context);

        void requestGamePlatformAccountListRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi);

        void getGpsBalanceRx(Context context, GetKZSdkGpsBalanceApi getKZSdkGpsBalanceApi);

        void getGamePlatformsAccountsRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi);

        void getGamePlatformBalanceRx(Context appContext);

        void getMemberInfoBalanceRx(Context context);
    }
}
