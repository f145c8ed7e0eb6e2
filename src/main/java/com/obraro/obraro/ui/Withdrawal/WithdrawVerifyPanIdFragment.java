/*
 * Shows a withdrawal step that either asks the member to set a withdraw password or asks for a PAN
 * ID and submits it. onViewCreated reads site settings and member data from KZApplication and the
 * withdraw info from the host WithdrawActivity, then builds four flags that pick which container
 * is visible. resetPanIdContainer prepares the PAN form and its verify button. On a click,
 * checkPanId validates the typed text and stores it in panId, and the host activity's
 * requestGetKZSdkUpdatePanApiRx sends it.
 */
package com.obraro.obraro.ui.Withdrawal;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;

public class WithdrawVerifyPanIdFragment extends AbsFragment
{
    // region@Local Access Variables
    private ViewBinding binding;
    /**
     * Set only as a side effect of checkPanId, to the trimmed field text, and read right after it
     * returns true, so it is meaningful only after a successful check.
     */
    private String panId;
    // endregion@Local Access Variables


    // region@Constructor
    public static WithdrawVerifyPanIdFragment newInstance()
    {
        // No arguments are passed, because everything the fragment needs is read later from
        // KZApplication and the host activity.
        WithdrawVerifyPanIdFragment fragment = new WithdrawVerifyPanIdFragment();
        return fragment;
    }
    // endregion@Constructor


    /** @describe Methods
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     * |        |        |        |        |        |        |        |        |
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     */
    @Override public View findViewById(LayoutInflater inflater, ViewGroup container)
    {
        // binding must be assigned here before onViewCreated runs, since every later step
        // dereferences its view fields.
        binding = new ViewBinding(this, container, R.layout.fragment_withdraw_verify_pan_id);
        return binding.getRootView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // 1. set listener
        binding.withdrawVerifyPanIdBackButton.setOnClickListener(v -> getActivity().onBackPressed());
        binding.withdrawVerifyPanIdCsButton.setOnClickListener(v -> intentToNextClass(CSWebViewActivity.class));

        if (getHostActivity().getWithdrawInfo().getNeedWithdrawPassword()) {
            KZApplication.getMainPageInfo().hasWdPassword();
        }

        // 2. check member group and pan id status
        String memberGroupId = KZApplication.getMainPageInfo().getMemberInfo().getGroupId();
        // isEmpty() is called on this value below without a null check, so getPan must return a
        // non-null string, empty when the member has no PAN.
        String memberPanId = KZApplication.getMainPageInfo().getMemberInfo().getPan();
        boolean hasWithdrawPassword = KZApplication.getMainPageInfo().hasWdPassword();
        boolean needWithdrawPassword1 = getHostActivity().getWithdrawInfo().getNeedWithdrawPassword();
        String agentCode = KZApplication.getMainPageInfo().getAgentCode();

        // All four flags require the member's group or agent code to be listed by the site and the
        // member's PAN status to be false. This one also needs site PAN verification on, an empty
        // PAN, a required withdraw password and none set yet. Example: verification on, group
        // listed, PAN "", password needed and missing gives true, so the password prompt is shown.
        boolean sebUpdatePwdWithoutKzSdkCompanyPan = KZApplication.getSiteInfo().isMemberPanVerify()
                && (KZApplication.getSiteInfo().getMemberPanPlayerGroup().contains(memberGroupId)
                                || KZApplication.getSiteInfo().getMemberPanAgentCodeList().contains(agentCode))

                && memberPanId.isEmpty()
                && needWithdrawPassword1
                && !hasWithdrawPassword
                && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus();

        // Same conditions as the flag above, except that site PAN verification must be off, so
        // these two flags are never true together.
        boolean sebVerifyPanWithoutKzSdkCompanyPan = !KZApplication.getSiteInfo().isMemberPanVerify()
                        && (KZApplication.getSiteInfo().getMemberPanPlayerGroup().contains(memberGroupId)
                            || KZApplication.getSiteInfo().getMemberPanAgentCodeList().contains(agentCode))

                        && memberPanId.isEmpty()
                        && needWithdrawPassword1
                        && !hasWithdrawPassword
                        && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus();

        // Password already set but no PAN stored, with verification on; here the withdraw-password
        // requirement is not checked.
        boolean showSebPanWithKzSdkUpdatePasswordCompanyPan = KZApplication.getSiteInfo().isMemberPanVerify()
                && (KZApplication.getSiteInfo().getMemberPanPlayerGroup().contains(memberGroupId)
                        || KZApplication.getSiteInfo().getMemberPanAgentCodeList().contains(agentCode))

                && memberPanId.isEmpty()
                && hasWithdrawPassword
                && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus();

        // Password already set and a PAN already stored but not yet verified; that stored PAN is
        // prefilled by resetPanIdContainer.
        boolean showPanVerifyWithKzSdkUpdatePassword = KZApplication.getSiteInfo().isMemberPanVerify()
                && (KZApplication.getSiteInfo().getMemberPanPlayerGroup().contains(memberGroupId)
                        || KZApplication.getSiteInfo().getMemberPanAgentCodeList().contains(agentCode))

                && !memberPanId.isEmpty()
                && hasWithdrawPassword
                && !KZApplication.getMainPageInfo().getMemberInfo().isPanStatus();

        // The password prompt takes priority over every PAN case. If no flag is true, neither
        // container's visibility is changed here.
        if (sebUpdatePwdWithoutKzSdkCompanyPan) {

            binding.withdrawVerifyPanIdUpdateWithdrawPasswordBtn.setOnClickListener(v -> intentToNextClass(UserProfileActivity.class));

            binding.withdrawVerifyPanIdUpdateWithdrawPasswordContainer.setVisibility(View.VISIBLE);
            binding.withdrawVerifyPanIdContainer.setVisibility(View.GONE);
            // Hides the PAN container; this branch does not attach the PAN verify listener.
            resetPanIdContainer(false);

        } else if (sebVerifyPanWithoutKzSdkCompanyPan
                || showSebPanWithKzSdkUpdatePasswordCompanyPan
                || showPanVerifyWithKzSdkUpdatePassword) {

            binding.withdrawVerifyPanIdContainer.setVisibility(View.VISIBLE);
            binding.withdrawVerifyPanIdUpdateWithdrawPasswordContainer.setVisibility(View.GONE);
            resetPanIdContainer(true);
            // AllCaps is appended while any filters already on the EditText are kept, so lowercase
            // typing becomes uppercase and can match the pattern in checkPanId.
            InputFilter[] originalFilters = binding.withdrawVerifyPanIdEditText.getFilters();
            InputFilter[] newFilters = new InputFilter[originalFilters.length + 1];
            System.arraycopy(originalFilters, 0, newFilters, 0, originalFilters.length);
            newFilters[newFilters.length - 1] = new InputFilter.AllCaps();
            binding.withdrawVerifyPanIdEditText.setFilters(newFilters);
        }
    }

    public void resetPanIdContainer(boolean show)
    {
        if (show) {
            binding.withdrawVerifyPanIdContainer.setVisibility(View.VISIBLE);
            // The field is prefilled only when empty, so when a failed check calls this method
            // again, the text the user typed stays in place.
            if (TextUtils.isEmpty(binding.withdrawVerifyPanIdEditText.getText())) {
                binding.withdrawVerifyPanIdEditText.setText(!TextUtils.isEmpty(KZApplication.getMainPageInfo().getMemberInfo().getPan()) ? KZApplication.getMainPageInfo().getMemberInfo().getPan() : "");
            }
            // Restores the enabled look that the click handler below switched to the gray disabled
            // look.
            binding.withdrawVerifyPanIdVerifyBtnText.setTextColor(getResources().getColor(R.color.primary_color));
            binding.withdrawVerifyPanIdVerifyBtn.setEnabled(true);
            binding.withdrawVerifyPanIdVerifyBtn.setBackground(getResources().getDrawable(R.drawable.app_clickable_bg_rounded_stroke_blue_transparent_bg));
            binding.withdrawVerifyPanIdErrorText.setText(getString(R.string.pan_id_remark));

            // A new listener replaces the old one on every call, so repeated resets never stack
            // handlers.
            binding.withdrawVerifyPanIdVerifyBtn.setOnClickListener(v -> {

                // 1. disable verify button
                binding.withdrawVerifyPanIdVerifyBtnText.setTextColor(getResources().getColor(R.color.white_text));
                // Disabled before validation so further taps do nothing. A failed check re-enables
                // it through resetPanIdContainer; after a successful check it stays disabled
                // within this class.
                binding.withdrawVerifyPanIdVerifyBtn.setEnabled(false);
                binding.withdrawVerifyPanIdVerifyBtn.setBackground(getResources().getDrawable(R.drawable.app_prefix_bg_gray_rounded));

                // 2. check pan id format
                if (checkPanId()) {
                    getHostActivity().requestGetKZSdkUpdatePanApiRx(panId);
                }
            });
        } else {
            binding.withdrawVerifyPanIdContainer.setVisibility(View.GONE);
        }
    }


    private boolean checkPanId()
    {
        // Reading and assigning panId in the condition means the field holds the checked value
        // when true is returned. Whitespace-only input trims to "" and takes the empty branch.
        if (TextUtils.isEmpty(panId = binding.withdrawVerifyPanIdEditText.getText().toString().trim())) {
            setToast(getString(R.string.pan_id_error_empty), false);
            resetPanIdContainer(true);
            return false;
        }

        else if (!panId.matches("[A-Z]{5}[0-9]{4}[A-Z]{1}$")) {
            // Reached when the text is not exactly five uppercase letters, four digits and one
            // uppercase letter. For example, "ABCDE1234F" passes, while "ABCD1234F" and
            // "abcde1234f" fail.
            setToast(getString(R.string.pan_id_error_invalid), false);
            resetPanIdContainer(true);
            return false;
        }
        else {
            return true;
        }
    }


    /** @describe Inner Classes
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     * |        |        |        |        |        |        |        |        |
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     */
    private static class ViewBinding extends AbsViewBindings<WithdrawActivity>
    {
        // region@Local Access Variables
        private LinearLayout withdrawVerifyPanIdContainer, withdrawVerifyPanIdVerifyBtn;
        private EditText withdrawVerifyPanIdEditText;
        private TextView  withdrawVerifyPanIdVerifyBtnText, withdrawVerifyPanIdErrorText;
        private LinearLayout withdrawVerifyPanIdUpdateWithdrawPasswordBtn;

        private ImageButton withdrawVerifyPanIdBackButton;
        private TextView withdrawVerifyPanIdCsButton;

        private LinearLayout withdrawVerifyPanIdUpdateWithdrawPasswordContainer;
        // endregion@Local Access Variables

        public ViewBinding(Fragment fragment, ViewGroup root, int bindLayoutId)
        {
            // Each cast assumes the layout id refers to that widget type; a mismatched type throws
            // ClassCastException while the binding is built.
            super(fragment, root, bindLayoutId);

            withdrawVerifyPanIdContainer = (LinearLayout) findViewById(R.id.withdrawVerifyPanIdContainer);
            withdrawVerifyPanIdVerifyBtn = (LinearLayout) findViewById(R.id.withdrawVerifyPanIdVerifyBtn);
            withdrawVerifyPanIdEditText = (EditText) findViewById(R.id.withdrawVerifyPanIdEditText);
            withdrawVerifyPanIdVerifyBtnText = (TextView) findViewById(R.id.withdrawVerifyPanIdVerifyBtnText);
            withdrawVerifyPanIdErrorText = (TextView) findViewById(R.id.withdrawVerifyPanIdErrorText);
            withdrawVerifyPanIdUpdateWithdrawPasswordBtn = (LinearLayout) findViewById(R.id.withdrawVerifyPanIdUpdateWithdrawPasswordBtn);
            withdrawVerifyPanIdBackButton = (ImageButton) findViewById(R.id.withdrawVerifyPanIdBackButton);
            withdrawVerifyPanIdCsButton = (TextView) findViewById(R.id.withdrawVerifyPanIdCsButton);
            withdrawVerifyPanIdUpdateWithdrawPasswordContainer = (LinearLayout) findViewById(R.id.withdrawVerifyPanIdUpdateWithdrawPasswordContainer);

        }
    }

    private WithdrawActivity getHostActivity()
    {
        // Assumes the fragment is attached to a WithdrawActivity. The cast fails for any other
        // host, and getActivity returns null when the fragment is detached.
        return (WithdrawActivity) getActivity();
    }
}
