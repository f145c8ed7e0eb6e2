/*
 * Runs four verification calls, asking for a code by email or SMS and then checking the code, and
 * forwards each outcome to the view. Each subscription goes through addDisposable, and every
 * completion handler is empty.
 */
package com.obraro.obraro.ui.VerifyPhoneNumber;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerEmailApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerEmailApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.obraro.baseclass.AbsPresenter;

public class VerifyEmailOrPhonePresenter extends AbsPresenter<VerifyEmailOrPhoneContract.View> implements VerifyEmailOrPhoneContract.Presenter {

  @Override
  public void callRequestVerifyPlayerEmailApi(GetKZSdkRequestVerifyPlayerEmailApi api) {
    // A send failure reports the caller's name and the throwable, then ends loading; the success
    // path does not call onFinishLoading.
    addDisposable(api.execute().subscribe((sendEmailResult -> {
          getView().requestVerifyPlayerEmailApiResponse(sendEmailResult);
        }
    ), throwable -> {
      getView().requestVerifyPlayerEmailApiThrowable("callRequestVerifyPlayerEmailApi",throwable);
      getView().onFinishLoading();
    }, () -> {

    }));
  }

  @Override
  public void callVerifyPlayerEmailApi(GetKZSdkVerifyPlayerEmailApi api) {
    // A failed check is reported as a false result through the same response method, so the view
    // gets one callback either way.
    addDisposable(api.execute().subscribe((response -> {
      getView().verifyPlayerEmailApiResponse(response);
    }), (throwable -> {
      getView().verifyPlayerEmailApiResponse(false);

    }), () -> {

    }));
  }

  @Override
  public void callVerifyPlayerPhoneApi(GetKZSdkVerifyPlayerPhoneApi api) {
    addDisposable(api.execute().subscribe((response -> {
      getView().verifyPlayerPhoneApiResponse(response);

    }), (throwable -> {
      getView().verifyPlayerPhoneApiResponse(false);


    }), () -> {

    }));
  }

  @Override
  public void callRequestVerifyPlayerPhoneAPI(GetKZSdkRequestVerifyPlayerPhoneApi api) {
    addDisposable(api.execute().subscribe((sendSmsResult -> {
      getView().requestVerifyPlayerPhoneAPIResponse(sendSmsResult);

    }), (throwable -> {
      // Here loading ends before the throwable is reported, the reverse of the email path.
      getView().onFinishLoading();
      getView().requestVerifyPlayerPhoneAPIThrowable("callRequestVerifyPlayerPhoneAPI",throwable);
    }), () -> {

    }));

  }
}
