/*
 * Runs the KYC screen, which either shows an already submitted status or hosts the upload
 * fragment. It keeps the two document images as base64 text set from outside through its setters.
 * requestSubmitKycDoc sends them through the presenter while a loading state blocks repeat
 * requests. On success, a dialog shows the server text or a default message and closes the screen.
 * On failure, the error is only logged and the screen stays open.
 */
package com.obraro.obraro.ui.KnowYourCustomer;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.databinding.ActivityKnowYourCustomerBinding;
import com.obraro.obraro.databinding.FragmentKnowYourCustomerInfoBinding;
import com.obraro.obraro.object.KYC_TYPE;
import com.renvara.entity.KycStatus;

import timber.log.Timber;

/**
 * Hosts the KYC document upload page and submits the two chosen images; shows the KYC status once submitted.
 */
public class KnowYourCustomerActivity extends AbsActivity<KnowYourCustomerPresenter> implements KnowYourCustomerContract.View {

    /**
     * onCreate reads kycFrameLayout from this binding after super.onCreate, so findViewByID must
     * have set it by then.
     */
    private ActivityKnowYourCustomerBinding binding;
    /**
     * Fixed to KYC; its enum name is the type string sent to the server, and the upload fragment
     * is built with it.
     */
    private final KYC_TYPE kycType = KYC_TYPE.KYC;
    /**
     * Both images start empty; requestSubmitKycDoc sends whatever the two fields hold when it
     * runs.
     */
    private String imageInBase64_doc1 = "";
    private String imageInBase64_doc2 = "";

    @Override
    public KnowYourCustomerPresenter createPresenter() {
        return new KnowYourCustomerPresenter();
    }

    @Override
    protected void findViewByID() {
        binding = ActivityKnowYourCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The progress bar is found inside the inflated layout and registered as the loading view.
        setLoadingView(binding.getRoot().findViewById(R.id.progressBar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile hands on the KYC status it loaded: once documents are submitted, the status is shown instead
        KycStatus kycStatus = new Gson().fromJson(getIntent().getStringExtra("EXTRA_KYC_STATUS"), KycStatus.class);
        if (kycStatus != null && !TextUtils.isEmpty(kycStatus.getStatus())) {
            // The status layout is inflated straight into the frame rather than added as a
            // fragment, so it is rebuilt on every onCreate.
            FragmentKnowYourCustomerInfoBinding.inflate(getLayoutInflater(), binding.kycFrameLayout, true)
                    .kycTitle.setText(getString(R.string.kyc_status, kycStatus.getStatus()));
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.kycFrameLayout, KnowYourCustomerUploadFragment.newInstance(kycType))
                    .commit();
        }
    }

    @Override
    public String getActivityTitle() {
        // Upper-cases with the default locale.
        return getString(R.string.kyc_activity_title).toUpperCase();
    }

    public String getImageInBase64_doc1() {
        return imageInBase64_doc1;
    }

    public void setImageInBase64_doc1(String imageInBase64_doc1) {
        this.imageInBase64_doc1 = imageInBase64_doc1;
    }

    public String getImageInBase64_doc2() {
        return imageInBase64_doc2;
    }

    public void setImageInBase64_doc2(String imageInBase64_doc2) {
        this.imageInBase64_doc2 = imageInBase64_doc2;
    }

    public void requestSubmitKycDoc() {
        // While a request is pending, further calls return at once, so a double tap sends one
        // submission.
        if (isLoading()) {
            return;
        }
        onLoading();
        // The application context goes to the request.
        getmPresenter().getKZSdkSubmitKycApi(getApplicationContext(), kycType.name(), imageInBase64_doc1, imageInBase64_doc2);
    }

    @Override
    public void getKZSdkSubmitKycApiResponse(String result) {
        onFinishLoading();
        // An empty result shows the generic success text, any other result shows the server's
        // text, and confirming closes the screen.
        setAlertDialog(getString(R.string.util_hint),
                TextUtils.isEmpty(result) ? getString(R.string.history_record_success) : result,
                getString(R.string.util_confirm),
                (dialog, which) -> finish());
    }

    @Override
    public void getKZSdkSubmitKycApiThrowable(String tag, Throwable throwable) {
        // The error is only logged, and loading is cleared so the user can submit again.
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }
}
