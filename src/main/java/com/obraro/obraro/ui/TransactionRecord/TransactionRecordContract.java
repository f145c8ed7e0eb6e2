/*
 * Declares the view and presenter interfaces for a transaction history screen that loads four
 * kinds of record lists (transfers, deposits, withdrawals and bonuses) and can cancel a
 * withdrawal. The view calls a presenter request method. The presenter then answers through
 * exactly one matching pair of view callbacks: a response callback with the parsed result, or a
 * throwable callback with a tag naming the call.
 */
package com.obraro.obraro.ui.TransactionRecord;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkBonusApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositRecordsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferRecordsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawRecordsApi;
import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.BonusReturnInfo;
import com.obraro.obraro.object.TrxDeposit;
import com.obraro.obraro.object.TrxTransfer;
import com.obraro.obraro.object.TrxWithdraw;
import com.renvara.entity.CancelWithdrawalResult;

import java.util.ArrayList;

public class TransactionRecordContract {

    interface View extends AbsView {


        /**
         * The doRefresh flag is not interpreted by the presenter. It is passed back unchanged so
         * the view knows whether the list should replace or extend what is shown.
         */
        void getKZSdkTransferRecordsApiResponse(ArrayList<TrxTransfer> transfers, boolean doRefresh);

        /**
         * The tag is a fixed string set by the presenter for each call, so one log line or error
         * handler can tell which request failed.
         */
        void getKZSdkTransferRecordsApiThrowable(String tag, Throwable e);

        void getKZSdkDepositRecordsApiResponse(ArrayList<TrxDeposit> deposits, boolean doRefresh);

        void getKZSdkDepositRecordsApiThrowable(String tag, Throwable e);

        void getKZSdkWithdrawRecordsApiResponse(ArrayList<TrxWithdraw> withdraws, boolean doRefresh);

        void getKZSdkWithdrawRecordsApiThrowable(String tag, Throwable e);


        void getKZSdkBonusApiResponse(ArrayList<BonusReturnInfo> bonusReturnInfos, boolean doRefresh);

        void getKZSdkBonusApiThrowable(String tag, Throwable e);


        void getKZSdkCancelWithdrawalApiResponse(CancelWithdrawalResult result);

        void getKZSdkCancelWithdrawalApiThrowable(String tag, Throwable e);

    }

    interface Presenter {

        void getKZSdkTransferRecordsApi(Context context, GetKZSdkTransferRecordsApi api, boolean doRefresh);

        void getKZSdkDepositRecordsApi(Context context, GetKZSdkDepositRecordsApi api, boolean doRefresh);

        void getKZSdkWithdrawRecordsApi(Context context, GetKZSdkWithdrawRecordsApi api, boolean doRefresh);

        void getKZSdkBonusApi(Context context, GetKZSdkBonusApi api, boolean doRefresh);

        /**
         * Only the dno string is supplied here. The presenter builds the cancel-withdrawal API
         * object itself, unlike the list methods, which receive a prepared api object.
         */
        void getKZSdkCancelWithdrawalApi(Context context, String dno);

    }
}
