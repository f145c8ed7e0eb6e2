/*
 * Defines the two-sided contract for the manual transfer screen: the presenter starts four
 * requests, and for each one the view gets a success callback carrying the result and a failure
 * callback carrying a tag string plus the throwable.
 */
package com.obraro.obraro.ui.fragment.ManualAccountTransferFragment;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.MemberInfo;

import java.util.Map;

public class ManualAccountTransferFragmentContract {
    interface Presenter {
        /**
         * The amount is passed as a String and the presenter forwards it unchanged, so any parsing
         * or checking happens outside this layer.
         */
        void getKZSdkTransferToGameApi(Context context, String accountId, String balance);
        void getKZSdkMemberInfoApi(Context context);
        /**
         * Takes an already built request object rather than raw fields, so the caller configures
         * the game-to-game transfer before handing it over.
         */
        void getKZSdkTransferGameToGameApi(Context context, GetKZSdkTransferGameToGameApi getKZSdkTransferGameToGameApi);
        void getKZSdkAllGpBalanceApi(Context context);
    }

    interface View extends AbsView {
        void getKZSdkTransferToGameApiResponse(boolean response);
        void getKZSdkTransferToGameApiThrowable(String tag, Throwable throwable);

        void getKZSdkMemberInfoApiResponse(MemberInfo response);
        void getKZSdkMemberInfoApiThrowable(String tag, Throwable throwable);

        void getKZSdkTransferGameToGameApiResponse(String response);
        void getKZSdkTransferGameToGameApiThrowable(String tag, Throwable throwable);

        /**
         * Balances arrive as a String-to-String map, exactly as the balance request emits them.
         */
        void getKZSdkAllGpBalanceApiResponse(Map<String, String> response);
        void getKZSdkAllGpBalanceApiThrowable(String tag, Throwable throwable);
    }
}
