/*
 * Shows two image-upload slots for a know-your-customer flow and keeps the picked images as base64
 * JPEG data URIs in the host KnowYourCustomerActivity. setupPage fills the slot texts from
 * KYC_TYPE and wires each slot's button to a system content picker (request code 5 for the first
 * slot, 6 for the second). onActivityResult checks the file extension, decodes and recompresses
 * the image, enforces a size limit and hands the string to the host. The submit button asks the
 * host to submit only when both strings are non-empty, and onDestroy clears them, so the host must
 * be a KnowYourCustomerActivity.
 */
package com.obraro.obraro.ui.KnowYourCustomer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.KYC_TYPE;
import com.obraro.obraro.ui.custom.LoadingView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class KnowYourCustomerUploadFragment extends AbsFragment {

    /**
     * Stays null until findViewById runs, and setupPage dereferences it, so setupPage must only be
     * called after the view exists.
     */
    private ViewBindings binding = null;
    /**
     * Set directly by newInstance and, if lost, restored from the arguments in onViewCreated.
     */
    private KYC_TYPE kyc_type;

    /**
     * Stores the type both in the field and in the arguments Bundle; the framework recreates
     * fragments through the no-arg constructor, so only the Bundle copy survives recreation.
     */
    public static KnowYourCustomerUploadFragment newInstance(KYC_TYPE kycType) {
        Bundle args = new Bundle();
        KnowYourCustomerUploadFragment fragment = new KnowYourCustomerUploadFragment();
        fragment.setKycType(kycType);
        args.putSerializable("kyc_type", kycType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBindings(this, container, R.layout.fragment_know_your_customer_upload);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to the arguments only when the field is empty, as on a recreated fragment.
        if (kyc_type == null && getArguments() != null) {
            kyc_type = (KYC_TYPE) getArguments().getSerializable("kyc_type");
        }
        setupPage();
    }

    /**
     * Java runs these field initializers after the super constructor returns, so each lookup
     * relies on whatever that constructor has set up.
     */
    private class ViewBindings extends AbsViewBindings<KnowYourCustomerActivity> {
        protected LinearLayout kycUploadContainerDoc1 = (LinearLayout) findViewById(R.id.kycUploadContainerDoc1);
        protected LinearLayout kycUploadContainerDoc2 = (LinearLayout) findViewById(R.id.kycUploadContainerDoc2);
        protected LinearLayout kycUploadSubmitBtn = (LinearLayout) findViewById(R.id.kycUploadSubmitBtn);

        protected TextView kycUploadDoc1Title = (TextView) findViewById(R.id.kycUploadDoc1Title);
        protected TextView kycUploadDoc1Requirements = (TextView) findViewById(R.id.kycUploadDoc1Requirements);
        protected TextView kycUploadDoc1UploaderLabel = (TextView) findViewById(R.id.kycUploadDoc1UploaderLabel);
        protected TextView kycUploadDoc2Title = (TextView) findViewById(R.id.kycUploadDoc2Title);
        protected TextView kycUploadDoc2Requirements = (TextView) findViewById(R.id.kycUploadDoc2Requirements);
        protected TextView kycUploadDoc2UploaderLabel = (TextView) findViewById(R.id.kycUploadDoc2UploaderLabel);
        protected TextView kycUploadSubmitBtnText = (TextView) findViewById(R.id.kycUploadSubmitBtnText);

        protected LinearLayout kycUploadDoc1UploaderContainer = (LinearLayout) findViewById(R.id.kycUploadDoc1UploaderContainer);
        protected LinearLayout kycUploadDoc2UploaderContainer = (LinearLayout) findViewById(R.id.kycUploadDoc2UploaderContainer);
        protected TextView kycUploadDoc1UploadedFileNameTextView = (TextView) findViewById(R.id.kycUploadDoc1UploadedFileNameTextView);
        protected TextView kycUploadDoc2UploadedFileNameTextView = (TextView) findViewById(R.id.kycUploadDoc2UploadedFileNameTextView);
        private Button kycUploadDoc1UploaderButton = (Button) findViewById(R.id.kycUploadDoc1UploaderButton);
        private Button kycUploadDoc2UploaderButton = (Button) findViewById(R.id.kycUploadDoc2UploaderButton);
        private ImageView kycUploadDoc1UploaderImageView = (ImageView) findViewById(R.id.kycUploadDoc1UploaderImageView);
        private ImageView kycUploadDoc2UploaderImageView = (ImageView) findViewById(R.id.kycUploadDoc2UploaderImageView);

        public ViewBindings(Fragment currentFragment, ViewGroup container, int resId) {
            super(currentFragment, container, resId);
            // Registers the layout's progress bar as this fragment's loading view.
            KnowYourCustomerUploadFragment.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }


    }

    private void setKycType(KYC_TYPE kycType) {
        this.kyc_type = kycType;
    }
    private KnowYourCustomerActivity getHostActivity() {
        return (KnowYourCustomerActivity) getActivity();
    }

    public void setupPage(){
        // Any type other than KYC, null included, gets the wealth strings.
        if(kyc_type ==KYC_TYPE.KYC){
            binding.kycUploadDoc1Title.setText(getString(R.string.kyc_upload_title_kyc));
            // Html.fromHtml lets the requirement strings carry markup such as line breaks or bold
            // text.
            binding.kycUploadDoc1Requirements.setText(Html.fromHtml(getString(R.string.kyc_upload_requirements_kyc)));
            binding.kycUploadDoc1UploaderLabel.setText(getString(R.string.kyc_upload_uploader_label_kyc));

            binding.kycUploadDoc2Title.setText(getString(R.string.kyc_upload_title_kyc_2));
            binding.kycUploadDoc2Requirements.setText(Html.fromHtml(getString(R.string.kyc_upload_requirements_kyc_2)));
            binding.kycUploadDoc2UploaderLabel.setText(getString(R.string.kyc_upload_uploader_label_kyc_2));
        }else{
            binding.kycUploadDoc1Title.setText(getString(R.string.kyc_upload_title_wealth_1));
            binding.kycUploadDoc1Requirements.setText(Html.fromHtml(getString(R.string.kyc_upload_requirements_wealth_1)));
            binding.kycUploadDoc1UploaderLabel.setText(getString(R.string.kyc_upload_uploader_label_wealth_1));

            binding.kycUploadDoc2Title.setText(getString(R.string.kyc_upload_title_wealth_2));
            binding.kycUploadDoc2Requirements.setText(Html.fromHtml(getString(R.string.kyc_upload_requirements_wealth_2)));
            binding.kycUploadDoc2UploaderLabel.setText(getString(R.string.kyc_upload_uploader_label_wealth_2));
        }

        binding.kycUploadDoc1UploaderButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The request code tells onActivityResult which slot the picked image belongs to.
            startActivityForResult(Intent.createChooser(intent, "Select File"), 5);
        });

        binding.kycUploadDoc2UploaderButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent,"Select File"),6);
        });

        binding.kycUploadSubmitBtn.setOnClickListener(v -> {
            // Submission goes to the host only when both documents are present.
            if (checkUploadData())
                getHostActivity().requestSubmitKycDoc();
            });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks skip all processing but still reach the super call at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null || data.getData() == null) {
                return;
            }
            Uri uri = data.getData();

            try {
                String filename = getFileName(uri);
                // Takes the text after the last dot; a name with no dot yields the whole name, and
                // a null name yields "", which the check below rejects.
                String extension = filename == null ? "" : filename.substring(filename.lastIndexOf(".") + 1);

                InputStream is = getHostActivity().getContentResolver().openInputStream(uri);
                // The comparison is case-sensitive, so "scan.PNG" gives "PNG" and is rejected with
                // the invalid-type message.
                if (!extension.equals("jpeg") && !extension.equals("jpg") && !extension.equals("png")) {
                    int res;
                    // Any request code other than 5 selects the second document's message.
                    res = (requestCode == 5) ? R.string.kyc_upload_error_invalid_file_type_doc_1 : R.string.kyc_upload_error_invalid_file_type_doc_2;
                    setToast(getString(res),false);
                    return;
                }
                // decodeStream returns null when the content cannot be decoded as an image, even
                // if the extension passed.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                if (bitmap == null) {
                    int res = (requestCode == 5) ? R.string.kyc_upload_error_invalid_file_type_doc_1 : R.string.kyc_upload_error_invalid_file_type_doc_2;
                    setToast(getString(res),false);
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Every accepted image, PNG included, is re-encoded as JPEG at quality 10, which
                // is why the data URI prefix below always says image/jpeg.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                // The limit check uses integer division, so lengths up to 525,311 bytes give 512
                // and pass, while 525,312 gives 513 and is rejected.
                byte[] imageBytes = baos.toByteArray();

                // Get the file size in KB by dividing the byte array length by 1024
                if (imageBytes.length / 1024 <= 512) {
                    // File size is within the allowed limit

                    if(requestCode == 5){
                        // Stores a full data URI, prefix plus base64 text, as the first document
                        // on the host.
                        getHostActivity().setImageInBase64_doc1("data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT));
                        // Updates the slot only if the host reports a non-empty value; the preview
                        // shows the original URI, not the compressed bytes.
                        if(!TextUtils.isEmpty(getHostActivity().getImageInBase64_doc1())) {
                            binding.kycUploadDoc1UploadedFileNameTextView.setText(getFileName(uri));
                            binding.kycUploadDoc1UploaderImageView.setImageURI(uri);
                        }
                    } else if (requestCode == 6) {
                        // Same handling as the first slot, for request code 6.
                        getHostActivity().setImageInBase64_doc2("data:image/jpeg;base64," +Base64.encodeToString(imageBytes,Base64.DEFAULT));
                        if(!TextUtils.isEmpty(getHostActivity().getImageInBase64_doc2())){
                            binding.kycUploadDoc2UploadedFileNameTextView.setText(getFileName(uri));
                            binding.kycUploadDoc2UploaderImageView.setImageURI(uri);
                        }
                    }

                } else {
                    // File size exceeds the 512 KB limit
                    int res;
                    // Oversized images leave any previously stored value for that slot untouched.
                    res = (requestCode == 5) ? R.string.kyc_upload_error_size_doc_1 : R.string.kyc_upload_error_size_doc_2;
                    setToast(getString(res),false);
                    return;
                }

                // Clean up
                baos.flush();
                // Reached only when the image was accepted; the earlier returns skip these closes.
                baos.close();
                is.close();

            } catch (IOException e) {
                // I/O failures are only logged; no message is shown and the stored values are
                // unchanged.
                e.printStackTrace();
            }
        }
        // Called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String getFileName (Uri uri){
        // Queries the provider for its display name; returns null when the cursor is null or
        // empty, or when reading the column throws.
        Cursor returnCursor = getHostActivity().getContentResolver().query(uri, null, null, null, null);
        String fileName = null;
        if (returnCursor != null) {
            if (returnCursor.moveToFirst()) {
                try {
                    fileName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closed whenever a cursor was returned, even if reading the name failed.
            returnCursor.close();
        }
        return fileName;
    }
    /**
     * Checks the second document only when the first is present, so at most one empty-document
     * toast appears; returns true only when neither is missing.
     */
    public boolean checkUploadData(){
        boolean hasError = false;
        if(checkUploadDoc1())
            hasError = true;
        else if(checkUploadDoc2())
            hasError = true;

        return !hasError;
    }
    /**
     * Returns true when the first document is missing, after showing a toast.
     */
    public boolean checkUploadDoc1(){
        if(TextUtils.isEmpty(getHostActivity().getImageInBase64_doc1())){
            setToast(getString(R.string.kyc_upload_error_empty_doc),false);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the second document is missing, after showing a toast.
     */
    public boolean checkUploadDoc2(){
        if(TextUtils.isEmpty(getHostActivity().getImageInBase64_doc2())){
            setToast(getString(R.string.kyc_upload_error_empty_doc),false);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both stored images on the host so a later upload screen starts empty.
        getHostActivity().setImageInBase64_doc1("");
        getHostActivity().setImageInBase64_doc2("");
    }

}
