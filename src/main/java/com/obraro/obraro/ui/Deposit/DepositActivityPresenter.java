/*
 * Runs the deposit screen's network calls as Rx chains and relays each outcome to the contract
 * view. Every method follows one pattern: build a request object with its parameters, execute it,
 * call onLoading when subscribed, then route the result, the error or the completion to the
 * matching view callback. Only completion calls onFinishLoading. The ATM submit and the
 * finish-deposit calls chain a second request that reloads the deposit options. Each subscription
 * is registered with the base presenter through addDisposable.
 */
package com.obraro.obraro.ui.Deposit;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositSubmitAtmAPI;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositSubmitThirdPartyAPI;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositThirdPartySettingAPI;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkFinishDepositApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.renvara.entity.deposit.AtmPayment;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DepositActivityPresenter extends AbsPresenter<DepositActivityContract.View> implements DepositActivityContract.Presenter {

    @Override
    public void submitAtmDepositRx(AtmPayment atm, Context context, String depositSlipBase64, Double amountString, String name, String transactionNumber) {
        // The deposit date is today in the device's default time zone, formatted as a four-digit
        // year, then month and day, separated by hyphens.
        addDisposable(new GetKZSdkDepositSubmitAtmAPI(context).setParamAtmPayment(atm)
                .setParamAmount(amountString).setParamDepositorName(name).setParamTransactionNumber(transactionNumber)
                .setParamDepositDate(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime())).setDepositSlip(depositSlipBase64).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(requestSubmitKZAtmDepositResult -> new GetKZSdkDepositOptionApi(context).execute())
                .subscribe(requestKZDepositOptionPageResult -> getView().submitAtmDepositRxResponse(requestKZDepositOptionPageResult),
                        throwable -> getView().submitAtmDepositRxThrowable(throwable), () -> getView().onFinishLoading())
        );
    }

    @Override
    public void requestThirdPartySettingRx(ThirdPartyPayment thirdPartyPayment, Context context) {
        addDisposable(
                new GetKZSdkDepositThirdPartySettingAPI(context)
                        .setParamThirdPartyPayment(thirdPartyPayment)
                        .execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .subscribe(getKZSdkDepositSettingPageResult -> getView().requestThirdPartySettingRxResponse(getKZSdkDepositSettingPageResult)
                                , throwable -> getView().requestThirdPartySettingRxThrowable(throwable), () -> getView().onFinishLoading())

        );
    }

    @Override
    public void requestFinishDepositRx(boolean isSuccess, Context context) {

        addDisposable(
                new GetKZSdkFinishDepositApi(context)
                        .setParamStatus(isSuccess ? "1" : "2")
                        .execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .flatMap(requestKZDepositStatusThirdPartyPaymentCompleteResult -> new GetKZSdkDepositOptionApi(context).execute())
                        .subscribe(requestKZDepositOptionPageResult -> getView().requestFinishDepositRxResponse(requestKZDepositOptionPageResult)
                                , throwable -> getView().requestFinishDepositRxThrowable(throwable), () -> getView().onFinishLoading())
        );

    }

    @Override
    public void submitThirdPartyDepositRx(double amount, ThirdPartyPaymentBank thirdPartyBank, Context context) {
        addDisposable(
                new GetKZSdkDepositSubmitThirdPartyAPI(context)
                        .setParamAmount(amount)
                        .setParamThirdPartyPaymentChannel(thirdPartyBank)
                        .execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .subscribe(requestSubmitKZThirdPartyDepositChannelActionResult -> getView().submitThirdPartyDepositRxResponse(requestSubmitKZThirdPartyDepositChannelActionResult)
                                , throwable -> getView().submitThirdPartyDepositRxThrowable(throwable), () -> getView().onFinishLoading())

        );

    }

    @Override
    public void requestGetDepositOptionRx(Context context) {

        addDisposable(
                new GetKZSdkDepositOptionApi(context)
                        .execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .subscribe(requestKZDepositOptionPageResult -> getView().requestGetDepositOptionRxResponse(requestKZDepositOptionPageResult)
                                , throwable -> getView().requestGetDepositOptionRxThrowable(throwable), () -> getView().onFinishLoading())
        );

    }
}
