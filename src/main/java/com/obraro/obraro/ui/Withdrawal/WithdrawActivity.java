/*
 * Runs the withdrawal flow inside one frame layout, starting with either a withdrawal-method
 * screen or a PAN verification screen depending on site and member info. It builds one list of
 * withdrawal methods: the cached withdraw info first, then the e-wallet entries parsed from JSON
 * in the launching intent. Fragments call back into it: selectWithdrawalMethod records an index
 * into that list and swaps in the amount screen, and setWithdrawAmount stores the amount reported
 * once a submit succeeds. Presenter results for submit, field lookup, one-click recycling and PAN
 * update arrive as view-contract callbacks that toggle loading, show toasts and notify the current
 * fragment.
 */
package com.obraro.obraro.ui.Withdrawal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.GsonBuilder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.object.KZWithdrawEWallet;
import com.obraro.obraro.object.KZWithdrawInfo;
import com.obraro.obraro.object.SingularUtil;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.AddEWallet.AddEWalletActivity;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.entity.WithdrawField;
import com.renvara.entity.WithdrawInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

public class WithdrawActivity extends DaggerAbsActivity<WithdrawalActivityPresenter> implements WithdrawalActivityContract.View {

    /**
     * Patterns with two placeholders, e.g. String.format(EWALLET_ESTIMATE_TIME, "5", "10") gives
     * "5 - 10 mins".
     */
    public static  final String EWALLET_ESTIMATE_TIME = "%s - %s mins";
    public static  String EWALLET_ESTIMATE_TIME_LONG = "%s - %s minutes";
    public static  final String BANK_ESTIMATE_TIME = "2 business days";
    /**
     * Intent extra key whose value must be a JSON string of WithdrawEWalletInfo; findViewByID
     * parses it with Gson.
     */
    public static final String EXTRA_EWALLET_INFO = "EXTRA_EWALLET_INFO";

    public WithdrawInfo getWithdrawInfo() {
        return withdrawInfo;
    }

    public WithdrawEWalletInfo getWithdrawEWalletInfo() {
        return withdrawEWalletInfo;
    }

    private WithdrawMethodFragment withdrawMethodFragment;
    private WithdrawalFragment withdrawalFragment;
    private WithdrawVerifyPanIdFragment withdrawVerifyPanIdFragment;

    public ArrayList<KZSerializable> getWithdrawMethod() {
        return withdrawMethod;
    }

    /**
     * Index 0 always holds the KZWithdrawInfo wrapper and later indexes hold e-wallet entries, so
     * selectedPosition 0 means the non-e-wallet method.
     */
    private ArrayList<KZSerializable> withdrawMethod = new ArrayList<>();

    /**
     * -1 means nothing chosen yet; getSelectedMethod throws IndexOutOfBoundsException while it is
     * -1.
     */
    private int selectedPosition = -1;

    /**
     * Valid only after selectWithdrawalMethod, or after a restore that carried a real index.
     */
    public KZSerializable getSelectedMethod() {
        return withdrawMethod.get(selectedPosition);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.main_fragment_withdraw).toUpperCase();
    }

    @Override
    protected void onFloatingActionButtonClick(View view) {
        intentToNextClass(CSWebViewActivity.class);
    }

    /* Widgets */
    private ViewBinding binding;

    private WithdrawInfo withdrawInfo;
    private WithdrawEWalletInfo withdrawEWalletInfo;

    private ArrayList<String> latestPanDepositList = new ArrayList<>();

    @Override
    protected void findViewByID() {
        // Requires the intent to carry extras holding EXTRA_EWALLET_INFO, otherwise getExtras()
        // returns null and parsing fails.
        setContentView(R.layout.activity_withdraw);
        binding = new ViewBinding(this);

        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        withdrawEWalletInfo =  new GsonBuilder().serializeSpecialFloatingPointValues().create().fromJson(getIntent().getExtras().getString(EXTRA_EWALLET_INFO), WithdrawEWalletInfo.class);

        // Added before the e-wallets so position 0 stays the KZWithdrawInfo entry that
        // requestSubmitWithdrawRxResponse tests for.
        withdrawMethod.add(new KZWithdrawInfo(withdrawInfo));
        withdrawMethod.addAll(KZWithdrawEWallet.asList(withdrawEWalletInfo));

        // Must run after binding is created, since the listener is attached to
        // binding.keyboardCover.
        handleKeyboardCover();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Four flags start GONE and only matter as GONE versus VISIBLE; any VISIBLE flag makes the
        // PAN fragment the first screen. All four require the member's group or agent code to be
        // listed and PAN status false, e.g. verification off, group listed, empty PAN, no withdraw
        // password sets only the second flag.
        int panVisibilityWithoutPasswordTrue = View.GONE;
        int panVisibilityWithoutPasswordFalse = View.GONE;
        int panVisibilityWithPasswordTrue = View.GONE;
        int panVisibilityWithPasswordFalse = View.GONE;
        if(KZApplication.getSiteInfo().isMemberPanVerify() && (KZApplication.getSiteInfo().getMemberPanPlayerGroup().contains(KZApplication.getMainPageInfo().getMemberInfo().getGroupId()) || KZApplication.getSiteInfo().getMemberPanAgentCodeList().contains(KZApplication.getMainPageInfo().getAgentCode())) && (KZApplication.getMainPageInfo().getMemberInfo().getPan().isEmpty())&& !KZApplication.getMainPageInfo().hasWdPassword() && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus())
        {
            panVisibilityWithoutPasswordTrue = View.VISIBLE;
        }

        if(!KZApplication.getSiteInfo().isMemberPanVerify() && (KZApplication.getSiteInfo().getMemberPanPlayerGroup().contains(KZApplication.getMainPageInfo().getMemberInfo().getGroupId()) || KZApplication.getSiteInfo().getMemberPanAgentCodeList().contains(KZApplication.getMainPageInfo().getAgentCode())) && (KZApplication.getMainPageInfo().getMemberInfo().getPan().isEmpty()) && !KZApplication.getMainPageInfo().hasWdPassword() && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus())
        {
            panVisibilityWithoutPasswordFalse = View.VISIBLE;
        }

        if(KZApplication.getSiteInfo().isMemberPanVerify() && (KZApplication.getSiteInfo().getMemberPanPlayerGroup().contains(KZApplication.getMainPageInfo().getMemberInfo().getGroupId()) || KZApplication.getSiteInfo().getMemberPanAgentCodeList().contains(KZApplication.getMainPageInfo().getAgentCode())) && (KZApplication.getMainPageInfo().getMemberInfo().getPan().isEmpty())&& KZApplication.getMainPageInfo().hasWdPassword() && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus())
        {
            panVisibilityWithPasswordTrue = View.VISIBLE;
        }

        // Unlike the other three, this case applies when the member already has a PAN but a false
        // PAN status.
        if(KZApplication.getSiteInfo().isMemberPanVerify() && (KZApplication.getSiteInfo().getMemberPanPlayerGroup().contains(KZApplication.getMainPageInfo().getMemberInfo().getGroupId()) || KZApplication.getSiteInfo().getMemberPanAgentCodeList().contains(KZApplication.getMainPageInfo().getAgentCode())) &&(!KZApplication.getMainPageInfo().getMemberInfo().getPan().isEmpty()) && KZApplication.getMainPageInfo().hasWdPassword() && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus())
        {
            panVisibilityWithPasswordFalse = View.VISIBLE;
        }

        // On recreation the fragment manager restores added fragments itself, so only the
        // references are looked up by tag; adding them again would stack duplicates in the frame.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selectedPosition", -1);
            withdrawMethodFragment = (WithdrawMethodFragment) getSupportFragmentManager().findFragmentByTag(WithdrawMethodFragment.class.getSimpleName());
            withdrawalFragment = (WithdrawalFragment) getSupportFragmentManager().findFragmentByTag(WithdrawalFragment.class.getSimpleName());
            withdrawVerifyPanIdFragment = (WithdrawVerifyPanIdFragment) getSupportFragmentManager().findFragmentByTag(WithdrawVerifyPanIdFragment.class.getSimpleName());
        } else if (panVisibilityWithoutPasswordTrue == View.GONE && panVisibilityWithoutPasswordFalse == View.GONE && panVisibilityWithPasswordTrue == View.GONE && panVisibilityWithPasswordFalse == View.GONE) {
            if(withdrawMethodFragment == null) withdrawMethodFragment = WithdrawMethodFragment.newInstance();

            // commitAllowingStateLoss lets the commit go through even if state has already been
            // saved.
            fragmentTransaction.add(binding.withdrawalFrameLayout.getId(), withdrawMethodFragment, WithdrawMethodFragment.class.getSimpleName()).commitAllowingStateLoss();
        }else{

            if(withdrawVerifyPanIdFragment ==null) withdrawVerifyPanIdFragment = WithdrawVerifyPanIdFragment.newInstance();

            fragmentTransaction.add(binding.withdrawalFrameLayout.getId(), withdrawVerifyPanIdFragment, WithdrawVerifyPanIdFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * Holds the frame that hosts every fragment and the keyboard cover, and hands the progress bar
     * to the base class as its loading view.
     */
    private class ViewBinding extends AbsViewBindings<WithdrawActivity>{

        private FrameLayout withdrawalFrameLayout;
        private View keyboardCover;

        ViewBinding(WithdrawActivity activity) {
            super(activity);
            withdrawalFrameLayout = findViewById(R.id.withdrawalFrameLayout);
            keyboardCover = findViewById(R.id.keyboardCover);

            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only while the cover is shown, which onKeyboardShow and
                // onKeyboardDismiss control.
                if (binding != null && binding.keyboardCover != null && binding.keyboardCover.getVisibility() == View.VISIBLE) {
                    hideKeyboard();
                }
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the index is saved; the method list is rebuilt from cache and the intent in
        // findViewByID, so the index must still fit that rebuilt list.
        outState.putInt("selectedPosition", selectedPosition);
    }

    /**
     * Replaces whatever is in the frame and adds to the back stack, so Back returns to the
     * previous screen; selectedPosition is not reset when that happens.
     */
    public void selectWithdrawalMethod(int position){
        selectedPosition = position;

        withdrawalFragment = WithdrawalFragment.newInstance();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.withdrawalFrameLayout.getId(), withdrawalFragment, WithdrawalFragment.class.getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Stays 0 unless a fragment reports an amount before submitting; it is only read when a submit
     * succeeds.
     */
    private double withdrawAmount = 0;

    public void setWithdrawAmount(double withdrawAmount){
        this.withdrawAmount = withdrawAmount;
    }

    @Override
    public void requestSubmitWithdrawRxResponse(WithdrawInfo withdrawInfo) {
        // Caches the server's updated withdraw info so the next findViewByID starts from it.
        KZGameCache.Client.putStoredWithdrawInfo(getApplicationContext(), withdrawInfo);

        // The flag is true when the chosen method is the KZWithdrawInfo entry at index 0, false
        // for any e-wallet.
        SingularUtil.trackWithdrawalEvent(withdrawAmount, getSelectedMethod() instanceof KZWithdrawInfo,"");

        if (withdrawalFragment != null) {
            withdrawalFragment.withdrawSuccess();
        }

        setToast(getString(R.string.account_withdrawal_sucess), false);
    }

    @Override
    public void requestSubmitWithdrawRxThrowable(Throwable throwable) {
        // Only ends loading here; no failure message is shown by this method.
        onFinishLoading();
    }

    @Override
    public void requestWithdrawFieldResponse(ArrayList<WithdrawField> withdrawFieldList) {
        // Passes the selected method to AddEWalletActivity under "EXTRA_EWALLET" before opening
        // it.
        intent.putExtra("EXTRA_EWALLET", getSelectedMethod());
        intentToNextClass(AddEWalletActivity.class);
    }

    @Override
    public void requestWithdrawFieldThrowable(Throwable throwable) {
        onFinishLoading();
    }

    @Override
    public void oneClickRecyclingOnSubscribe(Disposable disposable) {
        // Loading starts on subscribe and is ended by either oneClickRecyclingThrowable or
        // oneClickRecyclingOnComplete.
        onLoading();
        setToast(getString(R.string.account_fragment_retrieving), false);
    }

    @Override
    public void oneClickRecyclingResponse() {
        // Only refreshes the balance; loading stays on until completion or error.
        if(withdrawalFragment!=null) withdrawalFragment.updateWalletBalance();
    }

    @Override
    public void oneClickRecyclingThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    @Override
    public void oneClickRecyclingOnComplete() {
        setToast(getString(R.string.account_fragment_retrieve_success), true, Gravity.CENTER);
        onFinishLoading();
    }


    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null) {
            // The cover is visible exactly while the keyboard is up, which is what the click guard
            // in handleKeyboardCover relies on.
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setAppTheme() {
        setTheme(R.style.AppTheme_T1_NoActionBar);
    }

    public void requestGetKZSdkUpdatePanApiRx(String panId){
        // Skips onLoading when a load is already in progress; the presenter answers through one of
        // the two PAN callbacks below, which both end loading.
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().getKZSdkUpdatePanApiRx(WithdrawActivity.this, panId);
    }

    @Override
    public void getKZSdkUpdatePanApiRxResponse(String panId) {
        onFinishLoading();
        setToast(getString(R.string.pan_id_update_sucess), false);

        if(withdrawVerifyPanIdFragment != null) {
            // Passes true when the member's PAN status is still false after the update, false once
            // it has become true.
            withdrawVerifyPanIdFragment.resetPanIdContainer(!KZApplication.getMainPageInfo().getMemberInfo().isPanStatus());
        }

    }

    @Override
    public void getKZSdkUpdatePanApiRxThrowable(String panId, Throwable e) {
        onFinishLoading();
        Timber.d(panId +"::"+e.getMessage());

        // Always passes true on failure, so the PAN container is reset as if the status were still
        // unverified.
        if(withdrawVerifyPanIdFragment != null)withdrawVerifyPanIdFragment.resetPanIdContainer(true);
    }
}
