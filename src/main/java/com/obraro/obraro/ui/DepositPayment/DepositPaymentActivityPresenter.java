/*
 * Presenter for the deposit payment screen. Each method builds one SDK request object, executes it
 * into an RxJava stream, registers the subscription through addDisposable and routes each result
 * or error to the matching view callback. Five of the seven requests call onLoading on subscribe.
 * onFinishLoading runs only when a stream completes, except in the prepaid card submit, which also
 * runs it on error. The PAN update chains two calls: it updates the PAN, then refetches member
 * info and stores it globally before telling the view.
 */
package com.obraro.obraro.ui.DepositPayment;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositFormFieldsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositSubmitThirdPartyAPI;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetPanDepositList;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitDepositPrepaidCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkUpdatePanAPI;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.deposit.PaymentGroup;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

public class DepositPaymentActivityPresenter extends AbsPresenter<DepositPaymentActivityContract.View>
        implements DepositPaymentActivityContract.Presenter {

    @Inject
    public DepositPaymentActivityPresenter(){ super(); }

    @Override
    public void requestGetDepositOptionRx(Context context) {
        addDisposable(new GetKZSdkDepositOptionApi(context).execute()
                .doOnSubscribe(disposable -> { getView().onLoading(); })
                .subscribe(depositOption -> { getView().requestGetDepositOptionRxResponse(depositOption); },
                        throwable -> { getView().requestGetDepositOptionRxThrowable(throwable); },
                        () -> { getView().onFinishLoading(); }));
    }

    @Override
    public void requestGetDepositFormFieldsRx(Context context, DepositOption depositOption, PaymentGroup selectedPaymentGroup) {
        // Only the first entry of the group's payment list is sent, and it is cast to
        // ThirdPartyPayment. An empty list or an entry of another type throws here, before any
        // request is made and before onLoading runs.
        addDisposable(new GetKZSdkDepositFormFieldsApi(context).setThirdPartyPayment((ThirdPartyPayment) selectedPaymentGroup.getPaymentList().get(0)).execute()
                .doOnSubscribe(disposable -> { getView().onLoading(); })
                .subscribe(formFieldList -> { getView().requestGetDepositFormFieldsRxResponse(formFieldList, depositOption, selectedPaymentGroup); },
                        throwable -> { getView().requestGetDepositFormFieldsRxThrowable(throwable); },
                        () -> { getView().onFinishLoading(); }));
    }

    /**
     * This overload takes the payment directly and passes that same payment back to the view with
     * the form fields.
     */
    @Override
    public void requestGetDepositFormFieldsRx(Context context, DepositOption depositOption, ThirdPartyPayment thirdPartyPayment) {
        addDisposable(new GetKZSdkDepositFormFieldsApi(context).setThirdPartyPayment(thirdPartyPayment).execute()
                .doOnSubscribe(disposable -> { getView().onLoading(); })
                .subscribe(formFieldList -> { getView().requestGetDepositFormFieldsRxResponse(formFieldList, depositOption, thirdPartyPayment); },
                        throwable -> { getView().requestGetDepositFormFieldsRxThrowable(throwable); },
                        () -> { getView().onFinishLoading(); }));
    }

    @Override
    public void submitThirdPartyDepositRx(double amount, ThirdPartyPaymentBank thirdPartyPaymentBank, String promoId, JSONObject formData, Context context) {
        // The promo id is sent as the activity id parameter, and the bank object supplies the
        // payment channel.
        addDisposable(new GetKZSdkDepositSubmitThirdPartyAPI(context).setParamAmount(amount)
                                                                        .setParamThirdPartyPaymentChannel(thirdPartyPaymentBank)
                                                                        .setFormData(formData)
                                                                        .setParamActivityId(promoId)
                                                                        .execute()
                .doOnSubscribe(disposable -> { getView().onLoading(); })
                .subscribe(thirdPartyPaymentSubmitAction -> { getView().submitThirdPartyDepositRxResponse(thirdPartyPaymentSubmitAction); },
                        throwable -> { getView().submitThirdPartyDepositRxThrowable(throwable); },
                        () -> { getView().onFinishLoading(); }));
    }

    @Override
    public void submitPrepaidCardDepositRx(Context context, String serialID) {
        // On error this chain only hides the loading indicator. The view gets no error callback,
        // so the throwable is not passed on.
        addDisposable(new GetKZSdkSubmitDepositPrepaidCardApi(context).setSerialId(serialID)
                .execute()
                .doOnSubscribe(disposable -> { getView().onLoading(); })
                .subscribe(prepaidCardDepositResponse -> { getView().submitPrepaidCardDepositRxResponse(prepaidCardDepositResponse); },
                        e -> { getView().onFinishLoading(); },
                        () -> { getView().onFinishLoading(); }));
    }

    @Override
    public void getKZSdkGetPanDepositListRx(Context context) {
        // This chain never calls onLoading, yet it still calls onFinishLoading on completion. Its
        // error callback receives a fixed tag string so the view can tell which request failed.
        addDisposable(new GetKZSdkGetPanDepositList(context).execute()
                .subscribe(dateTimes -> {
                    getView().getKZSdkGetPanDepositListRxResponse(dateTimes);
                }, throwable -> {
                    getView().getKZSdkGetPanDepositListRxThrowable("GetPanDepositList", throwable);
                }, () -> {
                    getView().onFinishLoading();
                }));
    }
    @Override
    public void getKZSdkUpdatePanApiRx(Context context, String panID) {
        // This is a one-element array because the anonymous Function and the lambdas can capture
        // only effectively final locals. It carries the string emitted by the update call through
        // to the member info subscriber.
        final String[] mPanId = {""};
        addDisposable(new GetKZSdkUpdatePanAPI(context).setPan(panID)
                .execute()
                .flatMap(new Function<String, ObservableSource<MemberInfo>>() {
                    @Override
                    public ObservableSource<MemberInfo> apply(@NonNull String s) throws Exception {
                        // This records the update result so it can be reported after the member
                        // info request finishes.
                        mPanId[0] = s;
                        // The member info request starts only after the update emits. Each emitted
                        // value triggers one fetch.
                        return (ObservableSource<MemberInfo>) new GetKZSdkMemberInfoApi(context)
                                .execute();
                    }
                })
                .subscribe(memberInfo -> {
                    // The global main page info must be replaced before the next line, because
                    // putMemberInfo persists whatever getMainPageInfo returns.
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());
                    // The view is notified only after the cache is updated, and it receives the
                    // update result rather than the member info.
                    getView().getKZSdkUpdatePanApiRxResponse(mPanId[0]);
                }, throwable -> {
                    getView().getKZSdkUpdatePanApiRxThrowable("UpdatePanDepositList", throwable);
                }, () -> {
                    getView().onFinishLoading();
                }));
    }
}
