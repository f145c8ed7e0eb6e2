/*
 * Gets a client identifier in one of three ways: scanning a QR code with the camera, decoding a QR
 * code from a picked image, or typing it into a dialog. The identifier goes to the presenter's
 * client lookup. Scanned or decoded text is parsed for the aid and code parameters of its query. A
 * successful lookup stores the site info, returns the code as the result and finishes. The flags
 * showingErrorDialog, requestingResult, requestingCode and isCameraOpen are shared by lifecycle
 * callbacks and dialog handlers to decide whether the camera may restart, and camera start and
 * stop run under LOCK.
 */
package com.obraro.obraro.ui.QrcodeScannerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.custom.EditTextDialog;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.CrashAnalyticUtil;
import com.obraro.obraro.util.PermissionUtil;
import com.obraro.obraro.util.Util;
import com.renvara.core.RenvaRa;
import com.renvara.entity.ClientInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrcodeScannerActivity extends AbsActivity<QrcodeScannerPresenter> implements ZXingScannerView.ResultHandler, QrcodeScannerContract.View {

    /**
     * Set in findViewByID; every scanner method reaches the view through it via getScannerView.
     */
    private ViewBindings binding;

    /**
     * True from showing an invalid-code or client-error dialog until its confirm button is
     * pressed; while set, resumeQRScanner, onResume and showInputClientCodeDialog do nothing.
     */
    private boolean showingErrorDialog = false;
    /**
     * Intent returned by the image picker; non-null means a picked image awaits decoding, and it
     * keeps resumeQRScanner from restarting the camera until a decode callback clears it.
     */
    private Intent requestingResult = null;
    /**
     * Value of the code query parameter from the last scanned text, sent back as AGENT_CODE on
     * success.
     */
    private String agentCode = "";

    /**
     * -1 when no picker is pending; pickImageFile sets 3 and onActivityResult resets it, so
     * repeated taps open only one chooser.
     */
    private int requestingCode = -1;
    /**
     * True between startCamera and stopCamera; pausing leaves it true so resuming only restarts
     * the preview.
     */
    private boolean isCameraOpen = false;
    private final Object LOCK = new Object();

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_qrcode_scanner);
        binding = new ViewBindings(this);
        binding.qrcodeScannerPageCodeButton.setOnClickListener((view) ->
                this.enterAID()
        );
        binding.qrcodeScannerPageFromImageButton.setOnClickListener((view) ->
                this.pickImageFile()
        );
        binding.qrcodeScannerPageScannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        // The device name is lowercased first, so the match ignores case.
        if (Util.getDeviceName().toLowerCase(Locale.ENGLISH).contains("huawei")) {
            binding.qrcodeScannerPageScannerView.setAspectTolerance(0.5f);
        }
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.qrcode_scanner_title);
    }

    @Override
    public QrcodeScannerPresenter createPresenter() {
        return new QrcodeScannerPresenter();
    }

    private void enterAID() {
        pauseQRScanner();
        showInputClientCodeDialog();
    }

    /**
     * Only the base class's most recent dialog is checked, and it counts only if it is an
     * EditTextDialog still on screen.
     */
    private boolean isShowingInputClientCodeDialog() {
        if (getLastDialog() == null) return false;
        return getLastDialog() instanceof EditTextDialog && getLastDialog().isShowing();
    }

    private void hideInputClientCodeDialog() {
        hideKeyboard();
        if (isShowingInputClientCodeDialog()) getLastDialog().dismiss();
    }

    /**
     * Returns early while an error dialog is up or an input dialog already shows, so at most one
     * input dialog exists. Yes passes the typed value to checkEditTextValue, and No or any
     * dismissal resumes scanning.
     */
    private void showInputClientCodeDialog() {
        hideKeyboard();
        if (showingErrorDialog) return;
        if (isShowingInputClientCodeDialog()) return;
        EditTextDialog dialog = new EditTextDialog(getActivity());
        dialog.setTitle(getString(R.string.qrcode_scanner_input_code_title));
        dialog.setEditTextHint(getString(R.string.qrcode_scanner_input_code_hint));
        dialog.setOnYesButtonClickListener((client) ->
                checkEditTextValue(client));
        dialog.setOnNoButtonClickListener(this::resumeQRScanner);
        dialog.setOnDismissListener((dialogInterface) -> resumeQRScanner());
        showAlertDialog(dialog);
    }

    /**
     * A pending request blocks new ones; the chosen image comes back through onActivityResult with
     * request code 3.
     */
    private void pickImageFile() {
        if (requestingCode != -1) return;
        requestingResult = null;
        requestingCode = 3;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 3);
    }

    private ZXingScannerView getScannerView() {
        return binding.qrcodeScannerPageScannerView;
    }

    /**
     * Halts the preview, detaches this activity as result handler and releases the camera, then
     * clears isCameraOpen so later calls return early until resumeQRScanner reopens it.
     */
    private void stopQRScanner() {
        hideKeyboard();
        synchronized (LOCK) {
            if (getScannerView() == null) return;
            if (!isCameraOpen) return;
            getScannerView().stopCameraPreview();
            getScannerView().setResultHandler(null);
            getScannerView().stopCamera();
            isCameraOpen = false;
        }
    }

    /**
     * Halts only the preview and keeps the camera and isCameraOpen, so resumeQRScanner can
     * continue without reopening the camera.
     */
    private void pauseQRScanner() {
        hideKeyboard();
        synchronized (LOCK) {
            if (getScannerView() == null) return;
            if (!isCameraOpen) return;
            getScannerView().stopCameraPreview();
        }
    }

    /**
     * Refuses to restart while an error dialog or a picked image is pending. Otherwise it opens
     * the camera if it is closed and re-registers this activity as the receiver of scan results.
     */
    private void resumeQRScanner() {
        hideKeyboard();
        synchronized (LOCK) {
            if (showingErrorDialog) return;
            if (requestingResult != null) return;
            if (getScannerView() == null) return;
            if (!isCameraOpen) getScannerView().startCamera();
            getScannerView().resumeCameraPreview(this);
            isCameraOpen = true;
        }
    }

    /**
     * Pauses scanning and hides loading before raising the flag; confirming clears the flag and
     * resumes scanning.
     */
    private void showQrcodeErrorDialog() {
        pauseQRScanner();
        onFinishLoading();
        showingErrorDialog = true;
        setAlertDialog(getString(R.string.qrcode_scanner_invalid_code_title),
                getString(R.string.qrcode_scanner_invalid_code_msg),
                getString(R.string.util_confirm), (dialogInterface, i) -> {
                    showingErrorDialog = false;
                    resumeQRScanner();
                });
    }

    /**
     * Same flow as showQrcodeErrorDialog, with the message for a failed client lookup.
     */
    private void showClientErrorDialog() {
        pauseQRScanner();
        onFinishLoading();
        showingErrorDialog = true;
        setAlertDialog(getString(R.string.qrcode_scanner_invalid_code_title),
                getString(R.string.qrcode_scanner_invalid_client_msg),
                getString(R.string.util_confirm), (dialogInterface, i) -> {
                    showingErrorDialog = false;
                    resumeQRScanner();
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Mark the camera as open so stopQRScanner always performs a full stop
        isCameraOpen = true;
        stopQRScanner();
    }

    /**
     * Finishes when camera permission is missing or anything here throws. After the picker
     * returns, onActivityResult has already stored requestingResult, so the image is decoded
     * instead of the camera restarting.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            if (!PermissionUtil.hasCameraPermission(getActivity())) {
                finish();
                return;
            }
            if (showingErrorDialog) return;
            if (requestingResult != null) {
                decodeReceivedContent(requestingResult);
                return;
            }
            resumeQRScanner();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onPause() {
        // Releases the camera whenever the screen leaves the foreground and closes any open input
        // dialog.
        stopQRScanner();
        hideInputClientCodeDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopQRScanner();
        getScannerView().removeAllViews();
        hideInputClientCodeDialog();
        super.onDestroy();
    }

    @Override
    public void getWebsiteSdkRxResponse(ClientInfo response) {
        KZApplication.setSiteInfo(SiteInfo.newInstance(response));
        KZGameCache.User.clearUserSettings(this);
        onSuccessObtainClient();
        onFinishLoading();
    }

    @Override
    public void getWebsiteSdkRxThrowable(Throwable error, boolean isQrcode, String AID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("QRCode", String.format("%s", isQrcode));
        map.put("AID", AID);
        CrashAnalyticUtil.trackError("ClientError", map);
        showClientErrorDialog();
        onFinishLoading();
    }

    /**
     * An empty AID, such as from QR text without an aid parameter, shows the invalid-code dialog
     * and sends no request. Otherwise the lookup starts, and scanning pauses with loading shown
     * until a callback arrives.
     */
    private void requestCheckWebSiteRx(boolean isQrcode, String AID) {
        if (TextUtils.isEmpty(AID)) {
            showQrcodeErrorDialog();
            return;
        }
        getmPresenter().callCheckWebSiteApi(this, isQrcode, AID);
        pauseQRScanner();
        onLoading();
    }

    /**
     * Persists the site info and its site id, passes the id to RenvaRa, then returns RESULT_OK
     * with the AGENT_CODE extra before finishing.
     */
    private void onSuccessObtainClient() {
        SiteInfo siteInfo = KZApplication.getSiteInfo();
        KZGameCache.Client.putStoredSiteInfo(getApplicationContext(), siteInfo);
        KZGameCache.Client.putAIDCode(getApplicationContext(), siteInfo.getSiteId());
        RenvaRa.getInstance().setAid(siteInfo.getSiteId());
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("AGENT_CODE", agentCode);
        returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void handleResult(Result rawResult) {
        checkScannedValue(rawResult.getText());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3, the image picker, is handled. A cancelled pick stores null, so
        // onResume resumes the camera instead of decoding, and requestingCode is reset either way
        // to allow another pick.
        switch (requestCode) {
            case 3:
                requestingResult = resultCode != RESULT_OK ? null : data;
                requestingCode = -1;
                break;
        }
    }

    /**
     * Builds the decode stream from the picked image's URI and hands it to the presenter, which
     * runs it off the main thread.
     */
    private void decodeReceivedContent(Intent data) {
        onLoading();
        getmPresenter().decodeReceivedContent(getmPresenter()
                .decodeQRBarcode(data.getData(), getActivity(), getContentResolver()));
    }

    @Override
    public void decodeReceivedContentResponse(String result) {
        // Clearing requestingResult before checking lets resumeQRScanner run again if the text
        // proves invalid.
        requestingResult = null;
        checkScannedValue(result);
    }

    @Override
    public void decodeReceivedContentThrowable(Throwable e) {
        requestingResult = null;
        e.printStackTrace();
        showQrcodeErrorDialog();
    }

    @Override
    public void decodeReceivedContentFinish() {
        requestingResult = null;
    }

    /**
     * An empty value just resumes scanning. Otherwise the typed text is used as the AID as is,
     * with no query parsing, and isQrcode is false.
     */
    private void checkEditTextValue(String AID) {
        if (TextUtils.isEmpty(AID))
            resumeQRScanner();
        else {
            pauseQRScanner();
            requestCheckWebSiteRx(false, AID);
        }
    }

    /**
     * agentCode is reset before parsing so a code from an earlier scan is not returned with this
     * one.
     */
    private void checkScannedValue(String qrCode) {
        if (TextUtils.isEmpty(qrCode))
            showQrcodeErrorDialog();
        else {
            agentCode = "";
            requestCheckWebSiteRx(true, getEmbededAID(qrCode));
        }
    }

    /**
     * Example: "scheme?aid=123&code=AB" gives the query "aid=123&code=AB", sets agentCode to "AB"
     * and returns "123". Text with no question mark or no aid parameter returns an empty string,
     * as does any exception thrown while parsing.
     */
    private String getEmbededAID(String str) {
        try {
            if (str.contains("?")) {
                String query = str.substring(str.indexOf("?") + 1);
                Map<String, String> map = getQueryMap(query);
                if (map.containsKey("code")) agentCode = map.get("code");
                if (map.containsKey("aid")) return map.get("aid");
            }
        } catch (Exception ignored) {

        }
        return "";
    }

    /**
     * Splits on & and then on =, keeping the first two pieces, so "aid=1=2" maps aid to "1". A
     * piece without = throws, which getEmbededAID catches, and a repeated name keeps its last
     * value.
     */
    private Map<String, String> getQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            String name = param.split("=")[0];
            String value = param.split("=")[1];
            map.put(name, value);
        }
        return map;
    }

    /**
     * Besides looking up the three views, the constructor hands the progress bar to the activity
     * as its loading view.
     */
    private class ViewBindings extends AbsViewBindings<QrcodeScannerActivity> {

        private final ZXingScannerView qrcodeScannerPageScannerView;
        private final View qrcodeScannerPageCodeButton;
        private final View qrcodeScannerPageFromImageButton;

        public ViewBindings(QrcodeScannerActivity activity) {
            super(activity);
            this.qrcodeScannerPageScannerView = (ZXingScannerView) findViewById(R.id.qrcodeScannerPageScannerView);
            this.qrcodeScannerPageCodeButton = findViewById(R.id.qrcodeScannerPageCodeButton);
            this.qrcodeScannerPageFromImageButton = findViewById(R.id.qrcodeScannerPageFromImageButton);
            QrcodeScannerActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

}
