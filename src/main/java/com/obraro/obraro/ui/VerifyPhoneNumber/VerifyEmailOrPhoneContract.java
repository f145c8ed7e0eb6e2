/*
 * Defines the two sides of the verify-code screen. The Presenter takes request objects that the
 * activity has filled with a phone or email and, for checks, the code. The View gets back a
 * boolean for a code check, a send result for a code request, or a Throwable with a service-type
 * label when a request fails.
 */
package com.obraro.obraro.ui.VerifyPhoneNumber;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerEmailApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerEmailApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.SendEmailResult;
import com.renvara.entity.SendSmsResult;

public class VerifyEmailOrPhoneContract {
    interface View extends AbsView {
        /**
         * A true result makes the activity show its success panel; false marks the code invalid.
         */
        void verifyPlayerPhoneApiResponse(boolean result);
        void verifyPlayerEmailApiResponse(boolean result);
        void requestVerifyPlayerPhoneAPIThrowable(String serviceType, Throwable throwable);
        void requestVerifyPlayerPhoneAPIResponse(SendSmsResult result);
        void requestVerifyPlayerEmailApiResponse(SendEmailResult result);
        void requestVerifyPlayerEmailApiThrowable(String serviceType, Throwable throwable);
    }

    interface Presenter{
        /**
         * Each call's outcome goes to the View method with the matching name.
         */
        void callVerifyPlayerPhoneApi(
              GetKZSdkVerifyPlayerPhoneApi getKZSdkVerifyPlayerPhoneApi
        );

        void callVerifyPlayerEmailApi(
                GetKZSdkVerifyPlayerEmailApi getKZSdkVerifyPlayerEmailApi
        );

        void callRequestVerifyPlayerPhoneAPI(
                GetKZSdkRequestVerifyPlayerPhoneApi getKZSdkRequestVerifyPlayerPhoneApi
        );

        void callRequestVerifyPlayerEmailApi(
                GetKZSdkRequestVerifyPlayerEmailApi getKZSdkRequestVerifyPlayerEmailApi
        );
    }
}
