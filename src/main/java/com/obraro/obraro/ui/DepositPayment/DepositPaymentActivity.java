/*
 * Hosts the deposit flow in three stages: it loads the deposit options, then the list of
 * payment-group ids that need a verified PAN, and only then shows the payment-method list
 * fragment. Choosing a method either fetches extra form fields first or goes straight to a detail
 * fragment. That fragment replaces the list on the back stack, and the custom action bar switches
 * from a plain title to the chosen group's logo and name. Submissions go through the presenter.
 * Its callbacks send results to the detail fragment, a browser, a web form or a crypto dialog.
 */
package com.obraro.obraro.ui.DepositPayment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.object.PaymentInfo;
import com.obraro.obraro.ui.custom.DepositCryptoCurrencyDialog;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.ui.webviewbased.HtmlFormWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.deposit.DepositFormFieldRow;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.deposit.PaymentGroup;
import com.renvara.entity.deposit.PaymentType;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;
import com.renvara.entity.deposit.ThirdPartyPaymentSubmitAction;
import com.renvara.requests.SubmitPrepaidCardDepositAPI;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

import timber.log.Timber;

public class DepositPaymentActivity extends DaggerAbsActivity<DepositPaymentActivityPresenter> implements DepositPaymentActivityContract.View, DepositPaymentMethodFragment.PaymentMethodListener{
    /**
     * Bundle key under which handleThirdPartyPaymentAction reads the selected PaymentGroup back
     * from the detail fragment's arguments.
     */
    public static final String EXTRA_PAYMENT_LIST = "EXTRA_PAYMENT_LIST";
    public static final String EXTRA_DEPOSIT_OPTION = "EXTRA_DEPOSIT_OPTION";

    public static final String EXTRA_IS_ALLOW_DEPOSIT = "EXTRA_IS_ALLOW_DEPOSIT";
    private ViewBinding binding;
    /**
     * Set by the first presenter response and handed to the method fragment when that fragment is
     * created.
     */
    private DepositOption depositOption;
    private DepositPaymentMethodFragment depositPaymentMethodFragment;
    private DepositPaymentDetailFragment depositPaymentDetailFragment;
    /**
     * Extra form fields for the selected payment. This is reset to null when a fields request
     * fails.
     */
    private ArrayList<DepositFormFieldRow> depositFormFieldRowArrayList;
    /**
     * Payment-group ids that need a verified PAN. The list is filled by the PAN list response
     * before the method fragment exists, so onclick can read it.
     */
    private ArrayList<String> latestPanDepositList;

    @Override
    protected void findViewByID() {
        // The layout must be set before setupActionBar and ViewBinding look up their views.
        // ViewBinding also registers the loading view before initPaymentMethodList calls
        // onLoading.
        setContentView(R.layout.activity_deposit2);
        setupActionBar(null);
        binding = new ViewBinding(this);
        handleKeyboardCover();
        initPaymentMethodList();
    }

    private void handleKeyboardCover() {
        // The cover is visible only while the keyboard is up (see onKeyboardShow), so a tap on it
        // hides the keyboard.
        binding.keyboardCover.setOnClickListener(view -> {
            if (binding != null) {
                if (binding.keyboardCover != null) {
                    if (binding.keyboardCover.getVisibility() == View.VISIBLE) {
                        hideKeyboard();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the custom action bar on every call. A null group shows the plain activity title; a
     * group shows its logo and name in its place.
     */
    private void setupActionBar(PaymentGroup paymentGroup) {
        View view = getLayoutInflater().inflate(R.layout.custom_deposit_action_bar, null);
        ActionBar actionBar = getSupportActionBar();
        LinearLayout bankTransferContainer = (LinearLayout) view.findViewById(R.id.bankTransferContainer);
        LinearLayout backPressBtn = (LinearLayout) view.findViewById(R.id.backPressBtn);
        ImageView bankLogo = (ImageView) view.findViewById(R.id.bankLogo);
        TextView bankTitle = (TextView) view.findViewById(R.id.bankTitle);
        TextView activityTitle = (TextView) view.findViewById(R.id.activityTitle);
        LinearLayout contactCSBtn = view.findViewById(R.id.contactCSBtn);
        bankTransferContainer.setVisibility(paymentGroup != null ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the space the title takes in the layout.
        activityTitle.setVisibility(paymentGroup != null ? View.INVISIBLE : View.VISIBLE);
        backPressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (paymentGroup != null) {
            // Prepaid cards show the group image with a fixed title string. Other groups take
            // their title from the first entry in their payment list.
            if (paymentGroup.getPaymentType() == PaymentType.PREPAIDCARD) {
                ImageLoader.getInstance().displayImage(paymentGroup.getImage(), bankLogo);
                bankTitle.setText(getString(R.string.deposit_prepaid_card_title));
            } else {
                // Group "77" uses a bundled logo from PaymentInfo at 65dp, groups "1" and "75"
                // load the remote image at 45dp, and any other group keeps the size set in the
                // layout.
                if (paymentGroup.getId().equals("77")) {
                    bankLogo.setImageResource(PaymentInfo.valueById(paymentGroup.getId()).getLogo());
                    bankLogo.getLayoutParams().height = Util.dpToPx(65);
                    bankLogo.getLayoutParams().width = Util.dpToPx(65);
                } else {
                    ImageLoader.getInstance().displayImage(paymentGroup.getImage(), bankLogo);
                    if (paymentGroup.getId().equals("1")) {
                        bankLogo.getLayoutParams().height = Util.dpToPx(45);
                        bankLogo.getLayoutParams().width = Util.dpToPx(45);
                    } else if (paymentGroup.getId().equals("75")) {
                        bankLogo.getLayoutParams().height = Util.dpToPx(45);
                        bankLogo.getLayoutParams().width = Util.dpToPx(45);
                    }
                }
                bankTitle.setText(paymentGroup.getPaymentList().get(0).getPaymentName());
            }
        }
        contactCSBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToNextClass(CSWebViewActivity.class);
            }
        });

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(view);
            // The custom view's parent is the Toolbar, and zeroing its insets lets the view span
            // the whole bar.
            Toolbar parent = (Toolbar) view.getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        // binding is null until findViewByID has run, so keyboard events that arrive earlier
        // change nothing.
        if (binding != null) {
            if (binding.keyboardCover != null) {
                binding.keyboardCover.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null) {
            if (binding.keyboardCover != null) {
                binding.keyboardCover.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows loading before delegating. The presenter answers through
     * submitThirdPartyDepositRxResponse or submitThirdPartyDepositRxThrowable.
     */
    public void submitThirdPartyDepositRx(double amountString, ThirdPartyPaymentBank thirdPartyBank, String name, JSONObject params, Context context) {
        onLoading();
        getmPresenter().submitThirdPartyDepositRx(amountString, thirdPartyBank, name, params, context);
    }

    @Override
    public void submitThirdPartyDepositRxResponse(ThirdPartyPaymentSubmitAction data) {
        onFinishLoading();
        handleThirdPartyPaymentAction(data);
    }

    @Override
    public void submitThirdPartyDepositRxThrowable(Throwable e) {
        // A failure is shown as a toast of the error message, and the loading state is then
        // cleared.
        setToast(e.getMessage(), false);
        onFinishLoading();
    }

    @Override
    public DepositPaymentActivityPresenter createPresenter() {
        return new DepositPaymentActivityPresenter();
    }

    /**
     * Dispatches on the action type returned by a third-party submit. A null action, or any type
     * not listed here, does nothing.
     */
    private void handleThirdPartyPaymentAction(ThirdPartyPaymentSubmitAction action) {
        Timber.d("Data >>>" + action + " -END- ");
        if (action == null) {
            return;
        }

        switch (action.getActionType()) {
            case URL_DIRECT:
            case URL_DIRECT_SELF:
                // Submit data containing "COD" opens no browser, but the payment is still marked
                // completed on the detail fragment.
                if (!action.getToSubmitData().contains("COD")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(action.getToSubmitData()));
                    startActivity(intent);
                }
                depositPaymentDetailFragment.paymentCompleted();
                break;
            case HTML_FORM:
                // The title comes from the group stored in the detail fragment's arguments, and
                // the url is the action's submit data.
                PaymentGroup paymentGroup = depositPaymentDetailFragment.getArguments().getParcelable(EXTRA_PAYMENT_LIST);
                Bundle bundle = new Bundle();
                bundle.putString("title", paymentGroup.getName());
                bundle.putString("url", action.getToSubmitData());
                this.intent.putExtras(bundle);
                intentToNextClass(HtmlFormWebViewActivity.class);
                depositPaymentDetailFragment.paymentCompleted();
                break;
            case CRYPTO:
                // The crypto case only shows a dialog and does not mark the payment completed.
                DepositCryptoCurrencyDialog.getInstance().setContext(this).setSubmitDataCrypto(action.getSubmitDataCrypto()).show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    private void initPaymentMethodList() {
        // Starts the chain: the option list comes first, then the PAN list, then the method
        // fragment.
        onLoading();
        getmPresenter().requestGetDepositOptionRx(this);
    }

    public void setDepositOption(DepositOption depositOption) {
        this.depositOption = depositOption;
    }

    public DepositOption getDepositOption() {
        return depositOption;
    }

    public ArrayList<DepositFormFieldRow> getDepositFormFieldRowArrayList() {
        return depositFormFieldRowArrayList;
    }

    public void setDepositFormFieldRowArrayList(ArrayList<DepositFormFieldRow> depositFormFieldRowArrayList) {
        this.depositFormFieldRowArrayList = depositFormFieldRowArrayList;
    }

    @Override
    public void requestGetDepositOptionRxResponse(DepositOption data) {
        // onFinishLoading is not called here. The loading state carries over into the PAN list
        // request, and that response ends it.
        setDepositOption(data);
        requestGetPanDepositListRx();
    }

    @Override
    public void requestGetDepositOptionRxThrowable(Throwable e) {
        e.printStackTrace();
        onFinishLoading();
    }

    private void depositPaymentMethod() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        depositPaymentMethodFragment = DepositPaymentMethodFragment.newInstance(getDepositOption());
        depositPaymentMethodFragment.setPaymentMethodListener(this);
        // The fragment is added without addToBackStack, so the list is the base screen and the
        // back stack holds only detail fragments.
        transaction.add(R.id.depositPaymentLayout, depositPaymentMethodFragment).commit();
    }

    @Override
    public void onclick(DepositOption depositOption, PaymentGroup paymentGroup) {
        // A group whose id is in the PAN list is blocked with a toast while the member's PAN is
        // unverified. For example, with a list of ["3"] and isPanStatus false, group "3" is
        // rejected and any other group opens.
        if (latestPanDepositList.contains(paymentGroup.getId()) && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus()) {
            setToast(getString(R.string.pan_id_error_no_verify_pan_id), false);
        } else {
            setupActionBar(paymentGroup);
            // Extra fields are fetched only when the group's first payment is a ThirdPartyPayment
            // whose form type is not "default". In that case the detail is shown from the fields
            // response. A null or empty payment list goes straight to the detail.
            if (paymentGroup.getPaymentList() != null && paymentGroup.getPaymentList().size() > 0 && paymentGroup.getPaymentList().get(0) instanceof ThirdPartyPayment && !paymentGroup.getPaymentList().get(0).getFormType().equals("default")) {
                getmPresenter().requestGetDepositFormFieldsRx(this, depositOption, paymentGroup);
            } else {
                depositPaymentDetail(paymentGroup, depositOption);
            }
        }

    }

    public void getDepositFormFieldsRx(DepositOption depositOption, PaymentGroup paymentGroup) {
        // onLoading is skipped when loading is already on, so chained requests share one loading
        // state.
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().requestGetDepositFormFieldsRx(this, depositOption, paymentGroup);

    }

    public void getDepositFormFieldsRx(DepositOption depositOption, ThirdPartyPayment thirdPartyPayment) {
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().requestGetDepositFormFieldsRx(this, depositOption, thirdPartyPayment);

    }

    @Override
    public void requestGetDepositFormFieldsRxResponse(ArrayList<DepositFormFieldRow> data, DepositOption depositOption, PaymentGroup paymentGroup) {
        setDepositFormFieldRowArrayList(data);
        depositPaymentDetail(paymentGroup, depositOption);
    }

    @Override
    public void requestGetDepositFormFieldsRxResponse(ArrayList<DepositFormFieldRow> data, DepositOption depositOption, ThirdPartyPayment thirdPartyPayment) {
        setDepositFormFieldRowArrayList(data);
        // This overload refreshes the detail fragment already on screen instead of creating a new
        // one.
        depositPaymentDetailFragment.setupDetails();
    }

    @Override
    public void requestGetDepositFormFieldsRxThrowable(Throwable e) {
        // Clearing the fields keeps a failed request from leaving an earlier group's fields in
        // place.
        setDepositFormFieldRowArrayList(null);
        e.printStackTrace();
        onFinishLoading();
    }

    private void depositPaymentDetail(PaymentGroup paymentGroup, DepositOption depositOption) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        depositPaymentDetailFragment = DepositPaymentDetailFragment.newInstance(paymentGroup, depositOption);
        // Every detail fragment goes on the back stack, so Back returns to the method list.
        transaction.addToBackStack(null);
        transaction.replace(R.id.depositPaymentLayout, depositPaymentDetailFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // A back-stack entry means a detail fragment is showing. Popping it returns to the list,
        // and the action bar goes back to the plain title.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            setupActionBar(null);
        } else {
            super.onBackPressed();
        }
    }

    public void backToDeposit() {
        // Removes the detail fragment first, then onBackPressed pops its back-stack entry and
        // restores the title.
        getSupportFragmentManager().beginTransaction().remove(depositPaymentDetailFragment).commit();
        onBackPressed();
    }

    public void submitPrepaidCardDepositRx(String cardNumber) {
        onLoading();
        getmPresenter().submitPrepaidCardDepositRx(this, cardNumber);
    }

    @Override
    public void submitPrepaidCardDepositRxResponse(SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult data) {
        onFinishLoading();
        // The server message is shown as a toast, then the detail fragment is told that payment
        // finished and is given the prepaid-card result.
        setToast(data.getMsg(), false);
        depositPaymentDetailFragment.paymentCompleted();
        depositPaymentDetailFragment.prepaidCardPaymentComplete(data);

    }

    public ArrayList<String> getLatestPanDepositList() {
        return latestPanDepositList;
    }


    public void requestGetPanDepositListRx() {
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().getKZSdkGetPanDepositListRx(this);

    }

    @Override
    public void getKZSdkGetPanDepositListRxResponse(ArrayList<String> data) {
        onFinishLoading();
        // The method fragment is created only once this list arrives. If the request fails,
        // loading ends and no list is shown.
        this.latestPanDepositList = data;
        depositPaymentMethod();

    }

    @Override
    public void getKZSdkGetPanDepositListRxThrowable(String errorCode, Throwable e) {
        onFinishLoading();
        Timber.d(errorCode + "::" + e.getMessage());
    }

    public void requestGetKZSdkUpdatePanApiRx(String panId) {
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().getKZSdkUpdatePanApiRx(this, panId);

    }

    @Override
    public void getKZSdkUpdatePanApiRxResponse(String data) {
        onFinishLoading();
        setToast(getString(R.string.pan_id_update_sucess), false);
        if (depositPaymentMethodFragment != null) {
            // Passes the negation of the member's PAN status after a successful update; the error
            // path below always passes true.
            depositPaymentMethodFragment.resetPanIdContainer(!KZApplication.getMainPageInfo().getMemberInfo().isPanStatus());
        }

    }

    @Override
    public void getKZSdkUpdatePanApiRxThrowable(String errorCode, Throwable e) {
        onFinishLoading();
        Timber.d(errorCode + "::" + e.getMessage());
        if (depositPaymentMethodFragment != null) {
            depositPaymentMethodFragment.resetPanIdContainer(true);
        }
    }

    private class ViewBinding extends AbsViewBindings<DepositPaymentActivity> {
        /**
         * Looked up while the binding is constructed, after the content view is set in
         * findViewByID.
         */
        View keyboardCover = findViewById(R.id.keyboardCover);

        private ViewBinding(DepositPaymentActivity mActivity) {
            super(mActivity);
            // Registers the layout's progress view with the activity through setLoadingView.
            DepositPaymentActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }
}
