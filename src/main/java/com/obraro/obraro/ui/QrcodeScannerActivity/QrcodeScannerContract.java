/*
 * Pairs the scanner screen's view and presenter. The presenter starts a client lookup by AID and
 * runs a decode stream built from an image URI. The view receives the lookup's client info or
 * error and the decoded text, error or completion.
 */
package com.obraro.obraro.ui.QrcodeScannerActivity;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.ClientInfo;

import io.reactivex.Observable;

public class QrcodeScannerContract {
    interface View extends AbsView {
        void getWebsiteSdkRxResponse(ClientInfo response);

        void getWebsiteSdkRxThrowable(Throwable error, boolean isQrcode, String AID);

        void decodeReceivedContentResponse(String result);

        void decodeReceivedContentThrowable(Throwable error);

        void decodeReceivedContentFinish();
    }

    interface Presenter {
        void callCheckWebSiteApi(Context context, boolean isQrcode, String AID);

        void decodeReceivedContent(Observable<String> onDecodeQRBarcode);

        Observable<String> decodeQRBarcode(Uri imageUri, Context context, ContentResolver contentResolver);
    }
}
