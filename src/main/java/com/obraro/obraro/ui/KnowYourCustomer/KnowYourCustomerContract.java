/*
 * Declares the KYC submit contract: the presenter sends a type and two images, and the view gets
 * the result text or the error.
 */
package com.obraro.obraro.ui.KnowYourCustomer;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;

public class KnowYourCustomerContract {

    interface View extends AbsView {

        void getKZSdkSubmitKycApiResponse(String result);

        void getKZSdkSubmitKycApiThrowable(String tag, Throwable throwable);
    }

    interface Presenter {

        void getKZSdkSubmitKycApi(Context context, String kycType, String image1, String image2);
    }
}
