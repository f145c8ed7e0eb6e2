/*
 * Runs the scanner screen's background work and reports results to the attached view: a client
 * lookup by AID and decoding a QR code from an image. decodeQRBarcode only builds a stream, and
 * decodeReceivedContent subscribes to it on the io scheduler and delivers results on the main
 * thread. Both subscriptions are registered through addDisposable.
 */
package com.obraro.obraro.ui.QrcodeScannerActivity;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obraro.obraro.asynchttpclient.kzretrofit.GetWebsiteSdkRx;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.util.BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QrcodeScannerPresenter extends AbsPresenter<QrcodeScannerContract.View>
        implements QrcodeScannerContract.Presenter {

    @Override
    public void callCheckWebSiteApi(Context context, boolean isQrcode, String AID) {
        GetWebsiteSdkRx getWebsiteSdkRx = new GetWebsiteSdkRx(context);
        getWebsiteSdkRx.setMcode(AID);
        // isQrcode and AID are captured only so a failure can be reported with them; completion
        // hides the loading view.
        addDisposable(getWebsiteSdkRx.execute()
                .subscribe(response -> getView().getWebsiteSdkRxResponse(response),
                        error -> getView().getWebsiteSdkRxThrowable(error, isQrcode, AID),
                        () -> getView().onFinishLoading()
                ));
    }

    @Override
    public void decodeReceivedContent(Observable<String> onDecodeQRBarcode) {
        getView().onLoading();
        addDisposable(onDecodeQRBarcode.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> getView().decodeReceivedContentResponse(result),
                        error -> getView().decodeReceivedContentThrowable(error),
                        () -> getView().decodeReceivedContentFinish()
                ));
    }

    @Override
    public Observable<String> decodeQRBarcode(Uri imageUri, Context context, ContentResolver contentResolver) {
        // Nothing runs until subscription. Any exception thrown inside, including the reader
        // failing to find a QR code, reaches the subscriber as an error rather than the caller.
        return Observable.create(emitter -> {
            Bitmap bitmap = BitmapUtil.getBitmapFromUri(context, contentResolver, imageUri, 480, 640);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The ARGB pixel array becomes a luminance source, which HybridBinarizer turns into
            // black and white before QRCodeReader decodes it.
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            Result result = reader.decode(bBitmap);
            // Surrounding whitespace is trimmed so checkScannedValue sees the bare text.
            emitter.onNext(result.getText().trim());
            emitter.onComplete();
        });
    }

}
