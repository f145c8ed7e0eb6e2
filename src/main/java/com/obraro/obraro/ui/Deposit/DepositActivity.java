/*
 * Runs a deposit screen built from a DepositOption taken from the launching intent. The user picks
 * a payment group, then a payment method in it, and for third-party methods a bank channel, each
 * from a collapsible selector. An AtmPayment fills in account details on the spot, while a
 * ThirdPartyPayment goes to the presenter, whose reply fills in limits, banks and optional fixed
 * amounts. Each setup rewires the one submit button with its own checks. Every presenter reply
 * that returns a new DepositOption re-runs checkIsProcessing, which swaps between the form and the
 * processing panel and clears the inputs.
 */
package com.obraro.obraro.ui.Deposit;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.ui.DepositTutorialActivity;
import com.obraro.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.renvara.entity.deposit.AtmPayment;
import com.renvara.entity.deposit.BasePaymentMethod;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.deposit.PaymentGroup;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;
import com.renvara.entity.deposit.ThirdPartyPaymentSubmitAction;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import timber.log.Timber;

/**
 * 儲值中心
 */
public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View,
        CollapsiblePaymentList.OnCollapsiblePaymentListClickListener,
        CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener,
        CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener {
    /**
     * Key under which the launching intent's extras carry the Parcelable DepositOption that
     * getDepositOption reads.
     */
    public static final String EXTRA_DEPOSIT_OPTION = "EXTRA_DEPOSIT_OPTION";
    /**
     * Label given to the ClipData built in copyTextToClipboard.
     */
    public static final String CLIP_ACCOUNT_DETAILS = "CLIP_ACCOUNT_DETAILS";
    /**
     * Third-party method whose limits the third-party submit check and the fixed-amount grid read;
     * replaced each time the presenter returns settings for a method.
     */
    private ThirdPartyPayment selectedThirdPartyPayment;
    /**
     * Set by selectPaymentGroup when the chosen group's first method is an AtmPayment.
     */
    private AtmPayment selectedAtmPayment;
    /**
     * Bank channel sent with a third-party submit; the submit check stops with a warning while
     * this is still null.
     */
    ThirdPartyPaymentBank selectedThirdPartyPaymentBank = null;
    private ThirdPartyPaymentBank thirdPartyPaymentBank;
    /**
     * Created by the first setupFixAmount call and reused after that, so it stays null until a
     * fixed-amount method has loaded; resetAllEditText checks for null before clearing its
     * selection.
     */
    FixAmountRecyclerViewAdapter fixAmountRecyclerViewAdapter = null;
    /**
     * Current method and group; the selector click handlers pass them to expand when they open the
     * matching collapsible.
     */
    private BasePaymentMethod basePaymentMethod;
    private PaymentGroup paymentGroup;

    private DepositOption depositOption;

    private ViewBinding binding;

    /**
     * Group most recently passed to selectPaymentGroup.
     */
    private PaymentGroup selectedPaymentGroup;

    /**
     * Chosen slip image as a JPEG data URI, or empty when there is none; sent with every ATM
     * submit and cleared by resetAllEditText.
     */
    String imageInBase64 = "";

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void findViewByID() {
        // The binding looks up its views as it is built, so it must come after setContentView, and
        // the steps after it read both binding and depositOption.
        setContentView(R.layout.activity_deposit);
        binding = new ViewBinding(this);
        depositOption = getDepositOption();
        handleKeyboardCover();
        setListenerForCollapsible();
        setupPaymentGroup();
        checkIsProcessing();


        // The chooser result comes back to onActivityResult under request code 4, where the image
        // is re-encoded into imageInBase64.
        binding.fileChooserButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), 4);
        });
        // Both buttons report the outcome of a deposit in progress; the presenter's reply brings a
        // new DepositOption that checkIsProcessing applies.
        binding.depositSuccessButton.setOnClickListener(v -> requestFinishDepositRx(true));
        binding.depositFailedButton.setOnClickListener(v -> requestFinishDepositRx(false));
        // Each clipper copies the text currently shown in its ATM account field, as filled in by
        // setupAtmPayment.
        binding.accountNameClipper.setOnClickListener(v -> copyTextToClipboard(binding.atm_name));
        binding.accountNumberClipper.setOnClickListener(v -> copyTextToClipboard(binding.atm_account));
        binding.accountAddressClipper.setOnClickListener(v -> copyTextToClipboard(binding.atm_address));
        binding.deposit_contact_cs.setOnClickListener(v -> onFloatingActionButtonClick(binding.deposit_contact_cs));
        binding.datePickerSelector.setOnClickListener(v -> {
            // Only year, month and day wheels are shown, in that order, so the picker hands back a
            // date with no time, written as yyyy-MM-dd.
            boolean[] type = {true, true, true, false, false, false};
            TimePickerView pvTime = new TimePickerBuilder(DepositActivity.this, (date, view1) -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                binding.datePickerSelector.setText(format.format(date));
            })
                    .setType(type)
                    .setCancelText(getString(R.string.customview_datepicker_cancel))
                    .setSubmitText(getString(R.string.customview_datepicker_confirm))
                    .setContentTextSize(20)
                    .setTitleText(getString(R.string.customview_datepicker_select_date))
                    .setOutSideCancelable(true)
                    .isCyclic(true)
                    .setTitleColor(getResources().getColor(R.color.app_default_color))
                    .setSubmitColor(getResources().getColor(R.color.app_default_color))
                    .setCancelColor(getResources().getColor(R.color.app_default_color))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.LTGRAY)
                    .setItemVisibleCount(7)
                    .setLabel(getString(R.string.customview_datepicker_year),
                            getString(R.string.customview_datepicker_month), getString(R.string.customview_datepicker_day), "", "", "")
                    .isCenterLabel(false)
                    .isDialog(true)
                    .build();


            // The container is resized and the window moved only when the picker was built as a
            // dialog; with no dialog, nothing is shown.
            Dialog mDialog = pvTime.getDialog();
            if (mDialog != null) {

                // Full width, with zero side margins and pinned to the bottom, so the picker sits
                // as a sheet along the screen's lower edge.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pvTime.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }
                pvTime.show();
            }
        });

        // Opens the tutorial screen; no result is expected back.
        binding.depositTutorialButton.setOnClickListener(view -> intentToNextClass(DepositTutorialActivity.class));

    }

    /**
     * Runs selectPaymentGroup first so the ATM or third-party panels match the group, then records
     * the group, shows its image and name, and refreshes the method list, which also selects the
     * group's first method.
     */
    private void updatePaymentGroupSelector(PaymentGroup paymentGroup) {
        selectPaymentGroup(paymentGroup);
        this.paymentGroup = paymentGroup;
        ImageLoader.getInstance().displayImage(paymentGroup.getImage(), binding.depositMethodImage);
        String name = paymentGroup.getName();
        binding.depositMethodName.setText(name);
        updatePaymentListSelectorAll(paymentGroup.getPaymentList());
    }


    /**
     * Records the method and branches on its type: an AtmPayment is shown at once, a
     * ThirdPartyPayment asks the presenter for its settings, and any other subtype only updates
     * the name and image.
     */
    private void updatePaymentListSelector(BasePaymentMethod paymentList) {
        this.basePaymentMethod = paymentList;
        binding.depositPaymentListName.setText(paymentList.getPaymentName());
        ImageLoader.getInstance().displayImage(paymentList.getImage(), binding.depositPaymentListImage);
        if (paymentList instanceof AtmPayment)
            setupAtmPayment((AtmPayment) paymentList);
        else if (paymentList instanceof ThirdPartyPayment)
            requestThirdPartySettingRx((ThirdPartyPayment) paymentList);
    }

    /**
     * The same bank is stored in two fields: one is handed to expand by the bank selector, the
     * other is read by the third-party submit check.
     */
    private void updatePaymentBankSelector(ThirdPartyPaymentBank paymentBank) {
        this.thirdPartyPaymentBank = paymentBank;
        binding.depositThirdPartyName.setText(paymentBank.getName());
        selectedThirdPartyPaymentBank = paymentBank;
    }

    /**
     * Each of the three selector rows toggles its collapsible; the activity receives the choices
     * through the three click callbacks.
     */
    private void setListenerForCollapsible() {
        binding.collapsiblePaymentGroup.setOnCollapsiblePaymentGroupClickListener(this);
        binding.collapsiblePaymentBank.setOnCollapsiblePaymentBankClickListener(this);
        binding.collapsiblePaymentList.setOnCollapsiblePaymentListClickListener(this);


        binding.depositMethodSelector.setOnClickListener(v -> {
            if (binding.collapsiblePaymentGroup.isExpanded())
                binding.collapsiblePaymentGroup.collapse();
            else
                binding.collapsiblePaymentGroup.expand(paymentGroup);
        });
        binding.depositThirdPartySelector.setOnClickListener(v -> {
            if (binding.collapsiblePaymentBank.isExpanded())
                binding.collapsiblePaymentBank.collapse();
            else
                binding.collapsiblePaymentBank.expand(thirdPartyPaymentBank);

        });
        binding.depositPaymentListSelector.setOnClickListener(v -> {
            if (binding.collapsiblePaymentList.isExpanded())
                binding.collapsiblePaymentList.collapse();
            else
                binding.collapsiblePaymentList.expand(basePaymentMethod);
        });
    }

    @Override
    public void onPaymentBankClicked(ThirdPartyPaymentBank value) {
        updatePaymentBankSelector(value);
    }

    /**
     * updatePaymentGroupSelector already refreshes the method list, so after this call the list is
     * loaded and its first method selected twice in a row.
     */
    @Override
    public void onPaymentGroupClicked(PaymentGroup value) {
        updatePaymentGroupSelector(value);
        updatePaymentListSelectorAll(value.getPaymentList());
    }

    @Override
    public void onPaymentListClicked(BasePaymentMethod value) {
        updatePaymentListSelector(value);
    }

    /**
     * Replaces the items in the method collapsible and selects the first one; an empty list throws
     * at get(0).
     */
    private void updatePaymentListSelectorAll(ArrayList<BasePaymentMethod> paymentList) {
        binding.collapsiblePaymentList.updateData(paymentList);
        updatePaymentListSelector(paymentList.get(0));
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.main_fragment_deposit).toUpperCase();
    }

    @Override
    public DepositActivityPresenter createPresenter() {
        return new DepositActivityPresenter();
    }

    /**
     * Copies the view's text as plain text and shows a hint toast; it returns quietly if no
     * clipboard service is available.
     */
    private void copyTextToClipboard(TextView view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard == null)
            return;
        ClipData clip;
        clip = ClipData.newPlainText(CLIP_ACCOUNT_DETAILS, view.getText());
        clipboard.setPrimaryClip(clip);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    /**
     * A processing deposit hides the whole form and shows only the panel with the success and
     * failed buttons; otherwise the reverse. Inputs are cleared in both cases.
     */
    private void checkIsProcessing() {
        binding.depositContainer.setVisibility(depositOption.isProcessing() ? View.GONE : View.VISIBLE);
        binding.depositProcessingContainer.setVisibility(depositOption.isProcessing() ? View.VISIBLE : View.GONE);
        resetAllEditText();
    }

    /**
     * Puts every form input back to empty, drops the attachment and its preview, and clears the
     * fixed-amount selection (index -1 means none).
     */
    private void resetAllEditText() {
        binding.third_party_deposit_amount.setText("");
        binding.atm_deposit_amount.setText("");
        binding.atm_depositor_name.setText("");
        binding.atm_transaction_note.setText("");
        binding.attachmentName.setText(getString(R.string.deposit_slip_empty));
        binding.attachmentPreviewImageView.setImageResource(0);
        imageInBase64 = "";
        if (fixAmountRecyclerViewAdapter != null) {
            fixAmountRecyclerViewAdapter.setIndex(-1);
            fixAmountRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a successful result for request code 4 with a content Uri is handled; anything else
     * goes straight to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                if (data == null || data.getData() == null)
                    return;
                Uri imageFile = data.getData();
                try {
                    InputStream iStream = getContentResolver().openInputStream(imageFile);
                    byte[] buffer = getBitmapBuffer(iStream);
                    // An image that fails to decode gives an empty buffer, so imageInBase64 stays
                    // empty and the name and preview are left as they were. Base64.DEFAULT breaks
                    // long output into lines.
                    imageInBase64 = buffer.length == 0 ? "" : "data:image/jpeg;base64," + Base64.encodeToString(buffer, Base64.DEFAULT);
                    if (!TextUtils.isEmpty(imageInBase64)) {
                        binding.attachmentName.setText(getFileName(imageFile));
                        binding.attachmentPreviewImageView.setImageURI(imageFile);
                    }
                    iStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the stream into a Bitmap and re-encodes it as a JPEG at quality 10 of 100, so the
     * payload is much smaller than the source; returns an empty array when decoding fails.
     */
    private byte[] getBitmapBuffer(InputStream iStream) {
        Bitmap bitmap = BitmapFactory.decodeStream(iStream);
        if (bitmap == null)
            return new byte[0];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        return baos.toByteArray();
    }

    /**
     * Reads the content provider's display name for the Uri; returns null when the query gives no
     * cursor or no rows.
     */
    private String getFileName(Uri uri) {
        String path = null;
        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
        if (returnCursor == null)
            return null;
        if (returnCursor.moveToFirst()) {
            try {
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                path = returnCursor.getString(nameIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        returnCursor.close();
        return path;
    }

    @Override
    protected void onFloatingActionButtonClick(View v) {
        intentToNextClass(CSWebViewActivity.class);
    }

    /**
     * Returns null when the intent has no extras; setupPaymentGroup uses that null to hide the
     * submit button.
     */
    private DepositOption getDepositOption() {
        if (getIntent().getExtras() == null)
            return null;
        return getIntent().getExtras().getParcelable(EXTRA_DEPOSIT_OPTION);
    }

    /**
     * Only the first method in the group decides which panel is shown: an AtmPayment shows the ATM
     * details, and any other method is cast to ThirdPartyPayment and its settings are requested.
     */
    protected void selectPaymentGroup(PaymentGroup paymentGroup) {
        selectedPaymentGroup = paymentGroup;
        ArrayList<BasePaymentMethod> paymentList = paymentGroup.getPaymentList();
        BasePaymentMethod baseMethod = paymentList.get(0);
        if (baseMethod instanceof AtmPayment) {
            selectedAtmPayment = (AtmPayment) baseMethod;
            setupAtmPayment(selectedAtmPayment);
            binding.atm_deposit_details.setVisibility(View.VISIBLE);
            binding.third_party_deposit_details.setVisibility(View.GONE);
            binding.third_party_deposit_option.setVisibility(View.VISIBLE);
            binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_atm_title));
            // The slip upload area appears only when the option allows deposit credentials to be
            // uploaded.
            binding.atmPaymentAttachmentContainer.setVisibility(depositOption.isAllowUploadDepositCredential() ? View.VISIBLE : View.GONE);
        } else {
            selectedThirdPartyPayment = (ThirdPartyPayment) baseMethod;
            requestThirdPartySettingRx(selectedThirdPartyPayment);
            binding.atm_deposit_details.setVisibility(View.GONE);
            binding.third_party_deposit_details.setVisibility(View.VISIBLE);
            // With rotation on, the third-party option row is hidden.
            binding.third_party_deposit_option.setVisibility(depositOption.isUseRotate() ? View.GONE : View.VISIBLE);
            binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_third_party_title));
        }
        // Switching groups always clears what the user has typed and any attachment.
        resetAllEditText();

    }

    /**
     * Starts from the first group in the option's list. paymentGroup is still null on the first
     * run, so updatePaymentGroupSelector runs too and selectPaymentGroup ends up running twice for
     * that group.
     */
    private void setupPaymentGroup() {
        if (depositOption != null) {
            if (depositOption.getPaymentGroupList() != null) {
                ArrayList<PaymentGroup> paymentGroupList = depositOption.getPaymentGroupList();
                selectPaymentGroup(paymentGroupList.get(0));
                binding.collapsiblePaymentGroup.updateData(paymentGroupList);
                if (paymentGroup == null)
                    updatePaymentGroupSelector(paymentGroupList.get(0));
            }
            // The button is made visible only after the selection calls above, so any
            // setupAtmPayment that ran inside them saw the button's layout visibility when
            // deciding whether to attach its click handler.
            binding.deposit_submit_btn.setVisibility(View.VISIBLE);
        } else {
            binding.deposit_submit_btn.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the group's methods into the list collapsible and applies the group through
     * selectPaymentGroup.
     */
    @Override
    public void setupPaymentList(PaymentGroup paymentGroup) {
        binding.collapsiblePaymentList.updateData(paymentGroup.getPaymentList());
        selectPaymentGroup(paymentGroup);
    }

    /**
     * Fills the ATM panel from the payment and sets the amount hint to its limits without
     * decimals, e.g. min 100 and max 5000 give "100 - 5000元".
     */
    private void setupAtmPayment(AtmPayment atmPayment) {
        ImageLoader.getInstance().displayImage(atmPayment.getImage(), binding.paymentImage_atm, ImageLoaderOptions.forCustom(0));
        binding.depositAtmContainer.setVisibility(View.VISIBLE);
        binding.paymentName_atm.setText(atmPayment.getPaymentName());
        binding.atm_name.setText(atmPayment.getName());
        binding.atm_account.setText(atmPayment.getAccountNumber());
        binding.atm_address.setText(atmPayment.getAddress());

        DecimalFormat df = new DecimalFormat("0");
        binding.atm_deposit_amount.setHint(String.format("%s - %s元", df.format(atmPayment.getMinAmount()), df.format(atmPayment.getMaxAmount())));
        // Fires when focus is gained and when it is lost. getRandom 1 adds random cents to a whole
        // amount and 2 adds 1 to 9 to a multiple of ten; other values leave the amount as typed.
        binding.atm_deposit_amount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!TextUtils.isEmpty(binding.atm_deposit_amount.getText().toString())) {
                if (atmPayment.getRandom() == 1) {
                    double tempAmount = Double.parseDouble(binding.atm_deposit_amount.getText().toString());
                    String result = generateRandomDecimal(tempAmount);
                    binding.atm_deposit_amount.setText(result);
                } else if (atmPayment.getRandom() == 2) {
                    double tempAmount = Double.parseDouble(binding.atm_deposit_amount.getText().toString());
                    String result = generateRandomInteger(tempAmount);
                    binding.atm_deposit_amount.setText(result);
                }
            }
        });
        // This handler replaces any submit handler set earlier, so the method set up last decides
        // what submit does.
        if (binding.deposit_submit_btn.getVisibility() == View.VISIBLE) {
            // Checks run in order and stop at the first failure: deposits allowed, amount present,
            // amount within min and max inclusive, depositor name present. Only an empty warning
            // submits.
            binding.deposit_submit_btn.setOnClickListener(v -> {
                String warningMessage = "";
                if (!depositOption.isAllowDeposit())
                    warningMessage = getString(R.string.deposit_option_not_allow_deposit);
                else if (TextUtils.isEmpty(binding.atm_deposit_amount.getText()))
                    warningMessage = (getString(R.string.deposit_amount_empty));
                else if (!TextUtils.isEmpty(binding.atm_deposit_amount.getText())) {
                    double tempAmount = Double.parseDouble(binding.atm_deposit_amount.getText().toString());
                    if (!isInRange(atmPayment.getMinAmount(), atmPayment.getMaxAmount(), tempAmount))
                        warningMessage = (getString(R.string.deposit_amount_input_message, df.format(atmPayment.getMinAmount()), df.format(atmPayment.getMaxAmount())));
                    else if (TextUtils.isEmpty(binding.atm_depositor_name.getText()))
                        warningMessage = (getString(R.string.deposit_atm_depositor_name_empty));
                }

                if (warningMessage.equals(""))
                    submitAtmDepositRx(atmPayment);
                else
                    setToast(warningMessage, false);
            });
        }

    }

    /**
     * Both bounds are inclusive: with min 100 and max 5000, both 100 and 5000 pass.
     */
    private Boolean isInRange(double min, double max, double value) {
        return value >= min && value <= max;
    }

    /**
     * The outcome and the application context go to the presenter; the reply arrives in
     * requestFinishDepositRxResponse or requestFinishDepositRxThrowable.
     */
    private void requestFinishDepositRx(boolean success) {
        getmPresenter().requestFinishDepositRx(success, getApplicationContext());
    }

    /**
     * The returned option replaces the current one, so the form or the processing panel is chosen
     * again from it.
     */
    @Override
    public void requestFinishDepositRxResponse(DepositOption result) {
        this.depositOption = result;
        checkIsProcessing();
    }

    @Override
    public void requestFinishDepositRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Sends the trimmed amount, depositor name, note and attachment data URI; the amount was
     * range-checked by the submit handler just before.
     */
    private void submitAtmDepositRx(AtmPayment atmPayment) {
        getmPresenter().submitAtmDepositRx(atmPayment,
                getApplicationContext(),
                imageInBase64,
                Double.parseDouble(binding.atm_deposit_amount.getText().toString().trim()),
                binding.atm_depositor_name.getText().toString(),
                binding.atm_transaction_note.getText().toString());
    }

    @Override
    public void submitAtmDepositRxResponse(DepositOption result) {
        this.depositOption = result;
        checkIsProcessing();
        setToast(getString(R.string.deposit_submit_success_message), false);
    }

    @Override
    public void submitAtmDepositRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Settings come back in requestThirdPartySettingRxResponse, which builds the third-party form.
     */
    private void requestThirdPartySettingRx(ThirdPartyPayment baseParentMethod) {
        getmPresenter().requestThirdPartySettingRx(baseParentMethod, getApplicationContext());
    }

    @Override
    public void requestThirdPartySettingRxResponse(ThirdPartyPayment result) {
        setupThirdPartyPayment(result);
    }

    /**
     * Unlike the other failure callbacks, a failure to load third-party settings closes the
     * screen.
     */
    @Override
    public void requestThirdPartySettingRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
        finish();
    }


    /**
     * A null result changes nothing. Otherwise it hides the ATM block, stores the method, shows
     * its limits, loads its banks and selects the first, sets up the amount entry, and rewires
     * submit.
     */
    private void setupThirdPartyPayment(ThirdPartyPayment thirdPartyPayment) {
        if (thirdPartyPayment != null) {
            binding.depositAtmContainer.setVisibility(View.GONE);
            selectedThirdPartyPayment = thirdPartyPayment;
            DecimalFormat df = new DecimalFormat("0");
            binding.third_party_deposit_amount.setText("");
            binding.third_party_deposit_amount.setHint(String.format(getString(R.string.deposit_amount_range), df.format(selectedThirdPartyPayment.getMinAmount()), df.format(selectedThirdPartyPayment.getMaxAmount())));
            ArrayList<ThirdPartyPaymentBank> paymentBankList = selectedThirdPartyPayment.getPaymentBankList();
            if (paymentBankList != null) {
                binding.collapsiblePaymentBank.updateData(paymentBankList);
                // The first bank is chosen by default, so the bank-null check in the submit
                // handler only fails when the method has no bank list.
                updatePaymentBankSelector(paymentBankList.get(0));
            }
            updateDepositAmount(selectedThirdPartyPayment);
            if (binding.deposit_submit_btn.getVisibility() == View.VISIBLE) {
                binding.deposit_submit_btn.setOnClickListener(v -> {
                    String warningMessage = "";
                    // Stays 0.0 unless every check passes, because the amount is parsed only in
                    // the last branch.
                    double submitAmount = 0.0;
                    if (!depositOption.isAllowDeposit())
                        warningMessage = (getString(R.string.deposit_option_not_allow_deposit));
                    else if (TextUtils.isEmpty(binding.third_party_deposit_amount.getText()))
                        warningMessage = (getString(R.string.deposit_amount_empty));
                    else if (!TextUtils.isEmpty(binding.third_party_deposit_amount.getText())) {
                        submitAmount = Double.parseDouble(binding.third_party_deposit_amount.getText().toString());
                        if (!isInRange(selectedThirdPartyPayment.getMinAmount(), selectedThirdPartyPayment.getMaxAmount(), submitAmount))
                            warningMessage = (getString(R.string.deposit_amount_input_message, df.format(selectedThirdPartyPayment.getMinAmount()), df.format(selectedThirdPartyPayment.getMaxAmount())));
                        else if (selectedThirdPartyPaymentBank == null)
                            warningMessage = (getString(R.string.deposit_payment_channel_message));
                    }

                    if (warningMessage.equals(""))
                        submitThirdPartyDepositRx(submitAmount, selectedThirdPartyPaymentBank);
                    else
                        setToast(warningMessage, false);
                });
            }
        }
    }

    /**
     * getRandom 1 and 2 randomize the typed amount on focus change, as in the ATM form; 3 replaces
     * typing with a grid of fixed amounts and disables the text field.
     */
    private void updateDepositAmount(ThirdPartyPayment selectedThirdPartyPayment) {
        binding.third_party_deposit_amount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!TextUtils.isEmpty(binding.third_party_deposit_amount.getText().toString())) {
                if (selectedThirdPartyPayment.getRandom() == 1) {
                    double tempAmount = Double.parseDouble(binding.third_party_deposit_amount.getText().toString());
                    String result = generateRandomDecimal(tempAmount);
                    binding.third_party_deposit_amount.setText(result);
                } else if (selectedThirdPartyPayment.getRandom() == 2) {
                    double tempAmount = Double.parseDouble(binding.third_party_deposit_amount.getText().toString());
                    String result = generateRandomInteger(tempAmount);
                    binding.third_party_deposit_amount.setText(result);
                }
            }
        });

        // In mode 3 the grid is filled by setupFixAmount, and tapping a cell writes its value into
        // the disabled amount field that submit reads.
        if (selectedThirdPartyPayment.getRandom() == 3) {
            setupFixAmount(selectedThirdPartyPayment.getFixAmounts());
            binding.thirdPartyDepositAmountContainer.setVisibility(View.GONE);
        } else {
            binding.fixAmountList.setVisibility(View.GONE);
            binding.thirdPartyDepositAmountContainer.setVisibility(View.VISIBLE);
        }
        binding.third_party_deposit_amount.setEnabled(selectedThirdPartyPayment.getRandom() != 3);
    }


    /**
     * Does nothing for an empty array. Otherwise it shows the grid, sorts the strings by integer
     * value, e.g. "500","100","1000" become 100, 500, 1000 rather than the text order 100, 1000,
     * 500, and loads them.
     */
    private void setupFixAmount(String[] fixAmounts) {
        if (fixAmounts.length == 0)
            return;
        binding.fixAmountList.setVisibility(View.VISIBLE);
        binding.third_party_deposit_amount.clearFocus();
        ArrayList<String> sortedArray = new ArrayList<>(Arrays.asList(fixAmounts));
        // Each entry must parse as an int; a value like "50.5" throws NumberFormatException here.
        Collections.sort(sortedArray, (a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b)));
        // A reused adapter has its selection cleared before it gets the new amounts, so no cell
        // from the previous method stays marked.
        if (fixAmountRecyclerViewAdapter == null)
            fixAmountRecyclerViewAdapter = new FixAmountRecyclerViewAdapter(getApplicationContext(), binding.fixAmountList, sortedArray);
        else {
            fixAmountRecyclerViewAdapter.setIndex(-1);
            fixAmountRecyclerViewAdapter.setContent(sortedArray);
        }
    }

    /**
     * A multiple of ten gains a random 1 to 9: 500 may become 503. Any other amount is only
     * truncated: 505.7 becomes 505. A result like 503 is no longer a multiple of ten, so later
     * focus changes leave it alone.
     */
    private String generateRandomInteger(double tempAmount) {
        if (tempAmount % 10 == 0) {
            Random rand = new Random();
            int spend = rand.nextInt(9) + 1;
            return String.valueOf((int) (tempAmount + spend));
        } else
            return String.valueOf((int) tempAmount);
    }

    /**
     * A whole amount gains a random fraction between 0.01 and 0.99 and is formatted to at most two
     * decimals: 100 may become 100.37. A non-whole amount is only reformatted, 100.5 staying
     * "100.5", so a second pass does not change it again.
     */
    private String generateRandomDecimal(double tempAmount) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (tempAmount % 1 == 0) {
            Random rand = new Random();
            double randDouble = rand.nextDouble() * 0.98 + 0.01;
            return df.format(tempAmount + randDouble);
        } else
            return df.format(tempAmount);
    }


    private void submitThirdPartyDepositRx(double value, ThirdPartyPaymentBank thirdPartyPaymentBank) {
        getmPresenter().submitThirdPartyDepositRx(value, thirdPartyPaymentBank, getApplicationContext());
    }

    @Override
    public void submitThirdPartyDepositRxResponse(ThirdPartyPaymentSubmitAction result) {
        handleThirdPartyPaymentAction(result);
    }

    @Override
    public void submitThirdPartyDepositRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    private void requestGetDepositOptionRx() {
        getmPresenter().requestGetDepositOptionRx(getApplicationContext());
    }

    @Override
    public void requestGetDepositOptionRxResponse(DepositOption result) {
        this.depositOption = result;
        checkIsProcessing();
    }

    @Override
    public void requestGetDepositOptionRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Only the two URL_DIRECT types do anything: the submit data is opened as a URL with
     * ACTION_VIEW. A null action or any other type is ignored.
     */
    private void handleThirdPartyPaymentAction(ThirdPartyPaymentSubmitAction action) {
        Timber.d("Data >>>" + action + " -END- ");
        if (action == null)
            return;
        switch (action.getActionType()) {
            case URL_DIRECT:
            case URL_DIRECT_SELF:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(action.getToSubmitData()));
                startActivity(intent);
                // 200 ms after the viewer opens, the deposit option is fetched again, and its
                // reply runs checkIsProcessing so the screen can switch to the processing panel.
                new Handler().postDelayed(this::requestGetDepositOptionRx, 200);
                break;
            default:
                break;
        }
    }


    /**
     * The cover is visible only while the keyboard is up; tapping it hides the keyboard.
     */
    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(
                v -> {
                    if (binding != null && binding.keyboardCover != null && binding.keyboardCover.getVisibility() == View.VISIBLE) {
                        hideKeyboard();
                        // Moving focus to the parent takes it off the amount field, which fires
                        // that field's focus listener and so applies any random amount rule.
                        binding.parent.requestFocus();
                    }
                });
    }

    /**
     * Shows the cover over the form for as long as the keyboard is open.
     */
    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null)
            binding.keyboardCover.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) {
            // Focus leaves the input here too, so closing the keyboard by any means also triggers
            // the amount field's focus listener.
            binding.parent.requestFocus();
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    /**
     * Four-column grid of fixed amount strings; index holds the tapped position, with -1 meaning
     * none is selected.
     */
    private class FixAmountRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid {
        private static final int COLUMN_SIZE = 4;
        int index = -1;

        FixAmountRecyclerViewAdapter(Context appContext, RecyclerView recyclerView, ArrayList<String> data) {
            super(appContext, recyclerView, data, COLUMN_SIZE);
        }

        private void setIndex(int index) {
            this.index = index;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new FixAmountListViewHolder(inflater.inflate(R.layout.viewholder_deposit_fix_amount_list, parent, false));
        }

        /**
         * Cells outside the current third-party method's limits are disabled and drawn with white
         * text; in-range cells are enabled and black. The selected cell is black, and its enabled
         * state is not touched.
         */
        @Override
        protected void onBindViewHolder(Context appContext, PeasyViewHolder holder, int position, Object object) {
            if (holder instanceof FixAmountListViewHolder) {
                FixAmountListViewHolder h = (FixAmountListViewHolder) holder;
                // The flag is true when the amount is inside the limits, so passing it to
                // setEnabled turns off the out-of-range cells.
                Boolean isInvalidAmount = isInRange(selectedThirdPartyPayment.getMinAmount(), selectedThirdPartyPayment.getMaxAmount(), Double.parseDouble((String) object));
                h.fixAmount.setText(String.valueOf(object));
                if (this.index == position) {
                    h.itemView.setSelected(true);
                    h.fixAmount.setTextColor(getResources().getColor(R.color.black));
                } else {
                    h.itemView.setSelected(false);
                    h.itemView.setEnabled(isInvalidAmount);
                    h.fixAmount.setTextColor(getResources().getColor(!isInvalidAmount ? android.R.color.white : R.color.black));
                }
            }
        }

        /**
         * Marks the tapped cell, redraws the whole grid so the old selection is cleared, and
         * copies the amount into the third-party amount field for submit.
         */
        @Override
        public void onItemClick(View v, int layoutResId, int position, Object object, PeasyViewHolder holder) {
            super.onItemClick(v, layoutResId, position, object, holder);
            this.index = position;
            notifyDataSetChanged();
            if (object != null)
                binding.third_party_deposit_amount.setText(String.valueOf(object));
        }

        @Override
        protected int getItemViewType(int position, Object object) {
            return 0;
        }

        private class FixAmountListViewHolder extends PeasyViewHolder {
            TextView fixAmount;

            private FixAmountListViewHolder(View itemView) {
                super(itemView);
                fixAmount = itemView.findViewById(R.id.fixAmount);
            }
        }
    }

    /**
     * Every field is looked up when the binding is constructed, so the activity creates it only
     * after setContentView.
     */
    private class ViewBinding extends AbsViewBindings<DepositActivity> {
        private View parent = findViewById(R.id.parent);
        private LinearLayout atm_deposit_details = findViewById(R.id.atm_deposit_details);
        private LinearLayout third_party_deposit_details = findViewById(R.id.third_party_deposit_details);
        private EditText third_party_deposit_amount = findViewById(R.id.third_party_deposit_amount);
        private LinearLayout third_party_deposit_option = findViewById(R.id.third_party_deposit_option);
        private RecyclerView fixAmountList = findViewById(R.id.fixAmountList);
        private ImageView paymentImage_atm = findViewById(R.id.paymentImage_atm);
        private TextView paymentName_atm = findViewById(R.id.paymentName_atm);
        private TextView atm_name = findViewById(R.id.atm_name);
        private TextView atm_account = findViewById(R.id.atm_account);
        private TextView atm_address = findViewById(R.id.atm_address);
        private EditText atm_deposit_amount = findViewById(R.id.atm_deposit_amount);
        private EditText atm_depositor_name = findViewById(R.id.atm_depositor_name);
        private EditText atm_transaction_note = findViewById(R.id.atm_transaction_note);
        private Button deposit_submit_btn = findViewById(R.id.deposit_submit_btn);
        private TextView selectPaymentTypeTitle = findViewById(R.id.selectPaymentTypeTitle);
        private LinearLayout thirdPartyDepositAmountContainer = findViewById(R.id.thirdPartyDepositAmountContainer);

        private LinearLayout atmPaymentAttachmentContainer = findViewById(R.id.atmPaymentAttachmentContainer);
        private TextView fileChooserButton = findViewById(R.id.fileChooserButton);
        private Button depositSuccessButton = findViewById(R.id.depositSuccessButton);
        private Button depositFailedButton = findViewById(R.id.depositFailedButton);
        private NestedScrollView depositContainer = findViewById(R.id.depositContainer);
        private LinearLayout depositProcessingContainer = findViewById(R.id.depositProcessingContainer);

        private TextView attachmentName = findViewById(R.id.attachmentName);
        private ImageView attachmentPreviewImageView = findViewById(R.id.attachmentPreviewImageView);

        private TextView datePickerSelector = findViewById(R.id.datePickerSelector);
        private TextView accountNameClipper = findViewById(R.id.accountNameClipper);
        private TextView accountNumberClipper = findViewById(R.id.accountNumberClipper);
        private TextView accountAddressClipper = findViewById(R.id.accountAddressClipper);


        private TextView deposit_contact_cs = findViewById(R.id.deposit_contact_cs);

        private LinearLayout depositMethodSelector = findViewById(R.id.depositMethodSelector);
        private LinearLayout depositThirdPartySelector = findViewById(R.id.depositThirdPartySelector);
        private LinearLayout depositPaymentListSelector = findViewById(R.id.depositPaymentListSelector);
        private ImageView depositMethodImage = findViewById(R.id.depositMethodImage);
        private ImageView depositPaymentListImage = findViewById(R.id.depositPaymentListImage);
        private TextView depositMethodName = findViewById(R.id.depositMethodName);
        private TextView depositThirdPartyName = findViewById(R.id.depositThirdPartyName);
        private TextView depositPaymentListName = findViewById(R.id.depositPaymentListName);
        private CollapsiblePaymentList collapsiblePaymentList = findViewById(R.id.collapsiblePaymentListSelector);
        private CollapsiblePaymentBank collapsiblePaymentBank = findViewById(R.id.collapsiblePaymentBankSelector);
        private CollapsiblePaymentGroup collapsiblePaymentGroup = findViewById(R.id.collapsiblePaymentGroupSelector);

        private LinearLayout depositAtmContainer = findViewById(R.id.depositAtmContainer);
        private LinearLayout depositTutorialButton = findViewById(R.id.depositTutorialButton);

        private View keyboardCover = findViewById(R.id.keyboardCover);

        private ViewBinding(DepositActivity activity) {
            super(activity);
            // Hands the progress bar and the contact FAB to the base binding; the activity's
            // onFloatingActionButtonClick opens the customer service web view.
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
            setFloatingActionButton((FloatingActionButton) findViewById(R.id.depositActivityCsFab));
        }
    }
}
