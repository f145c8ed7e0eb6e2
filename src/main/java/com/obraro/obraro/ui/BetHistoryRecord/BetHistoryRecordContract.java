/*
 * Pairs the bet-history view and presenter. The presenter runs a GetKZSdkBetHistoriesApi request,
 * and the view receives either the BetHistoriesInfo together with the refreshPage flag the request
 * was made with, or a tag and the error.
 */
package com.obraro.obraro.ui.BetHistoryRecord;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.BetHistoriesInfo;

public class BetHistoryRecordContract {

    interface View extends AbsView {

        void getKZSdkBetHistoriesApiResponse(BetHistoriesInfo betHistoriesInfo, boolean refreshPage);

        void getKZSdkBetHistoriesApiThrowable(String context, Throwable tr);
    }

    interface Presenter {

        void getKZSdkBetHistoriesApi(Context context, GetKZSdkBetHistoriesApi api, boolean refreshPage);
    }
}
