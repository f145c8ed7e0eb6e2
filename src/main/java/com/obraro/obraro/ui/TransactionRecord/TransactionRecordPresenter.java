/*
 * Implements the transaction record presenter by running each API object's Rx stream and
 * forwarding its single result or error to the attached view. Every subscription is handed to
 * addDisposable from AbsPresenter, so its lifetime is tied to that base class's handling. The
 * deposit, bonus and cancel streams switch to the Android main thread before calling the view. The
 * transfer and withdraw streams do not, so their view callbacks run on whatever thread execute()
 * emits on. The empty completion lambdas mean only onNext and onError reach the view.
 */
package com.obraro.obraro.ui.TransactionRecord;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkBonusApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkCancelWithdrawalApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositRecordsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferRecordsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawRecordsApi;
import com.obraro.obraro.baseclass.AbsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TransactionRecordPresenter extends AbsPresenter<TransactionRecordContract.View> implements TransactionRecordContract.Presenter {

    public void getKZSdkTransferRecordsApi(Context context, GetKZSdkTransferRecordsApi api, boolean doRefresh) {
        // The caller's doRefresh is captured by the lambda and echoed into the response, so paging
        // and refresh state need not be stored in the presenter.
        addDisposable(api.execute().subscribe(res -> {
            getView().getKZSdkTransferRecordsApiResponse(res, doRefresh);
        }, throwable -> {
            getView().getKZSdkTransferRecordsApiThrowable("getTransferRecordsApi", throwable);
        }, () -> {
        }));
    }

    public void getKZSdkDepositRecordsApi(Context context, GetKZSdkDepositRecordsApi api, boolean doRefresh) {
        // observeOn(AndroidSchedulers.mainThread()) moves both the success and error callbacks
        // onto the UI thread before they touch the view.
        addDisposable(api.execute().observeOn(AndroidSchedulers.mainThread()).subscribe((res) -> {
            getView().getKZSdkDepositRecordsApiResponse(res, doRefresh);
        }, (throwable -> {
            getView().getKZSdkDepositRecordsApiThrowable("getDepositRecordsApi", throwable);
        }), () -> {
        }));
    }

    public void getKZSdkWithdrawRecordsApi(Context context, GetKZSdkWithdrawRecordsApi api, boolean doRefresh) {
        addDisposable(api.execute().subscribe(res -> {
            getView().getKZSdkWithdrawRecordsApiResponse(res, doRefresh);
        }, throwable -> {
            getView().getKZSdkWithdrawRecordsApiThrowable("getWithdrawRecordsApi", throwable);
        }, () -> {
        }));
    }

    public void getKZSdkBonusApi(Context context, GetKZSdkBonusApi api, boolean doRefresh) {
        addDisposable(api.execute().observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            getView().getKZSdkBonusApiResponse(res, doRefresh);
        }, throwable -> {
            getView().getKZSdkBonusApiThrowable("getBonusRecordsApi", throwable);
        }, () -> {
        }));
    }

    public void getKZSdkCancelWithdrawalApi(Context context, String dno) {
        // The request object is created here from the Context and the withdrawal number. Its
        // result goes to the cancel callbacks, which carry no refresh flag.
        addDisposable(new GetKZSdkCancelWithdrawalApi(context).setDno(dno).execute().observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            getView().getKZSdkCancelWithdrawalApiResponse(res);
        }, throwable -> {
            getView().getKZSdkCancelWithdrawalApiThrowable("getCancelWithdrawal", throwable);
        }, () -> {
        }));
    }
}
