/*
 * Shows a deposit dialog for a crypto payment, with its amounts, the receiving address, a QR code
 * and a button that copies the address to the clipboard. Callers build it with getInstance, attach
 * the payment through setSubmitDataCrypto and then call show. onCreate reads the payment back from
 * the arguments and takes the host activity, onViewCreated fills the views and draws the QR code
 * with stringToBitmap, and onResume sets the window width. The host activity must be a
 * DaggerAbsActivity, or the cast in onCreate throws.
 */
package com.obraro.obraro.ui.custom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.deposit.SubmitDataCrypto;

public class DepositCryptoCurrencyDialog extends DialogFragment {

    private ImageView depositCryptoDialogQrCodeIv;
    private TextView  depositCryptoDialogAmountTv, depositCryptoDialogCryptoAmountTv, depositCryptoDialogInstructionTv,
            depositCryptoDialogAddressTv;
    private LinearLayout depositCryptoDialogCopyBtn;
    private SubmitDataCrypto submitDataCrypto;
    private DaggerAbsActivity context;
    private int dialogWidth = 0;
    /**
     * Key under which setSubmitDataCrypto saves the payment and onCreate reads it back.
     */
    private static final String ARG_SUBMIT_DATA_CRYPTO = "submit_data_crypto";

    /**
     * Returns a dialog with an empty arguments bundle, which setSubmitDataCrypto relies on because
     * it writes into getArguments() directly.
     */
    public static DepositCryptoCurrencyDialog getInstance() {
        DepositCryptoCurrencyDialog fragment = new DepositCryptoCurrencyDialog();
        Bundle                      args     = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system re-creates has only its arguments and its new activity
        submitDataCrypto = (SubmitDataCrypto) getArguments().getSerializable(ARG_SUBMIT_DATA_CRYPTO);
        context = (DaggerAbsActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no title and a transparent window background, only the inflated layout is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow()
                   .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.customview_deposit_crypto_currency_dialog, container);
    }

    @Override
    public void onViewCreated(
            @NonNull View view
            , @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        depositCryptoDialogQrCodeIv = view.findViewById(R.id.depositCryptoDialogQrCodeIv);
        depositCryptoDialogAmountTv = view.findViewById(R.id.depositCryptoDialogAmountTv);
        depositCryptoDialogCryptoAmountTv = view.findViewById(R.id.depositCryptoDialogCryptoAmountTv);
        depositCryptoDialogInstructionTv = view.findViewById(R.id.depositCryptoDialogInstructionTv);
        depositCryptoDialogAddressTv = view.findViewById(R.id.depositCryptoDialogAddressTv);
        depositCryptoDialogCopyBtn = view.findViewById(R.id.depositCryptoDialogCopyBtn);

        depositCryptoDialogAmountTv.setText(getString(R.string.deposit_crypto_currency_amount, submitDataCrypto.getAmount()));
        depositCryptoDialogCryptoAmountTv.setText(getString(R.string.deposit_crypto_currency_crypto_amount, submitDataCrypto.getCryptoCurrency(),
                submitDataCrypto.getCryptoAmount()));
        // Splitting on colons: with three or more parts, e.g. "a:b:c" giving {"a","b","c"}, only
        // the second part "b" is shown; with fewer parts the whole string is shown. The QR code
        // below still encodes the full string.
        String[] addr = submitDataCrypto.getAddress().split(":");
        depositCryptoDialogAddressTv.setText(addr.length > 2 ? addr[1] : submitDataCrypto.getAddress());

        // Makes the QR image a square of 60% of the screen width, e.g. 1080 px gives 648 px; the
        // multiplication runs before the integer division.
        depositCryptoDialogQrCodeIv.getLayoutParams().width = Util.getScreenWidth(context) * 6 / 10;
        depositCryptoDialogQrCodeIv.getLayoutParams().height = Util.getScreenWidth(context) * 6 / 10;

        // The QR payload is the full address followed by "?amount=" and the crypto amount.
        depositCryptoDialogQrCodeIv.setImageBitmap(stringToBitmap(submitDataCrypto.getAddress() + "?amount=" + submitDataCrypto.getCryptoAmount()));
        depositCryptoDialogCopyBtn.setOnClickListener(v -> copyTextToClipboard(depositCryptoDialogAddressTv));
    }

    /**
     * Encodes the text as a 512 by 512 QR matrix and paints each cell black or white into an
     * RGB_565 bitmap. If encoding throws WriterException, it returns null, and the caller passes
     * that to the ImageView as is.
     */
    public Bitmap stringToBitmap(String qrCodeString) {
        Bitmap bitmap = null;
        BitMatrix result = null;
        try {
            result = new QRCodeWriter().encode(qrCodeString, BarcodeFormat.QR_CODE, 512, 512);
            int w = result.getWidth();
            int h = result.getHeight();

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            // The matrix is square, and get and setPixel receive their arguments in the same
            // order, so each pixel takes the colour of its own cell.
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < h; x++) {
                    bitmap.setPixel(y, x, result.get(y, x)? Color.BLACK: Color.WHITE);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Copies the view's current text, which is the displayed address rather than the full string,
     * then confirms with a toast through the activity. It returns without copying if there is no
     * clipboard service.
     */
    private void copyTextToClipboard(TextView text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", text.getText());
        clipboard.setPrimaryClip(clip);
        context.setToast(getResources().getString(R.string.clipboard_copy_hint), false);
    }

    public SubmitDataCrypto getSubmitDataCrypto() {
        return submitDataCrypto;
    }

    /**
     * Stores the payment both in the field and in the arguments, so a re-created dialog gets it
     * back in onCreate. Returns this for chaining.
     */
    public DepositCryptoCurrencyDialog setSubmitDataCrypto(SubmitDataCrypto submitDataCrypto) {
        this.submitDataCrypto = submitDataCrypto;
        getArguments().putSerializable(ARG_SUBMIT_DATA_CRYPTO, submitDataCrypto);
        return this;
    }

    /**
     * onCreate replaces this value with the host activity.
     */
    public DepositCryptoCurrencyDialog setContext(DaggerAbsActivity context) {
        this.context = context;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the window width to 80% of the screen width each time the dialog resumes, e.g. 1080
        // px gives 1080 - 216 = 864 px.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double screenX = Util.getScreenWidth(getContext());
        Util.getScreenHeight(getContext());
        double dialogWidth = screenX - (screenX / 100) * 20;

        params.width = (int) dialogWidth;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Uses the simple class name as the fragment tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getSimpleName());
    }
}
