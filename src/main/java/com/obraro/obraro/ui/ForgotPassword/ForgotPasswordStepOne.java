/*
 * Presents the first recovery screen, where the user picks what to recover and how. Four text
 * views map to password or username recovery by SMS or email, and each tap hands the matching
 * RECOVERY_METHOD to PasswordRecoveryActivity to open the next step. The title set in onCreate is
 * pushed to the host's action bar on every resume. The view binding is created in findViewById and
 * its views are read in onViewCreated, so the former has to run first.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.RECOVERY_METHOD;

public class ForgotPasswordStepOne extends AbsFragment {
    ViewBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.forgot_password_step1_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        getHostActivity().setActionBarTitle(this);
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_password_step_one);
        return binding.getRootView();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Password taps go to proceedToStepTwo and username taps go to proceedToUsernameStepTwo.
        // Each listener casts getActivity() at click time, so the host must still be a
        // PasswordRecoveryActivity when the user taps.
        binding.forgotPwdReceiveViaSms.setOnClickListener(view1 -> ((PasswordRecoveryActivity) getActivity()).proceedToStepTwo(RECOVERY_METHOD.SMS));
        binding.forgotPwdReceiveViaEmail.setOnClickListener(view12 -> ((PasswordRecoveryActivity) getActivity()).proceedToStepTwo(RECOVERY_METHOD.EMAIL));
        binding.forgotUsernameReceiveViaSms.setOnClickListener(v -> ((PasswordRecoveryActivity) getActivity()).proceedToUsernameStepTwo(RECOVERY_METHOD.SMS));
        binding.forgotUsernameReceiveViaEmail.setOnClickListener(v -> ((PasswordRecoveryActivity) getActivity()).proceedToUsernameStepTwo(RECOVERY_METHOD.EMAIL));
    }

    private PasswordRecoveryActivity getHostActivity() {
        return ((PasswordRecoveryActivity) getActivity());
    }


    class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {
        /**
         * Each id is looked up once when the binding is constructed, after the base constructor
         * has run.
         */
        TextView forgotPwdReceiveViaSms = findViewById(R.id.forgotPwdReceiveViaSms);
        TextView forgotPwdReceiveViaEmail = findViewById(R.id.forgotPwdReceiveViaEmail);
        TextView forgotUsernameReceiveViaSms = findViewById(R.id.forgotUsernameReceiveViaSms);
        TextView forgotUsernameReceiveViaEmail = findViewById(R.id.forgotUsernameReceiveViaEmail);

        public ViewBinding(Fragment fragment, ViewGroup container, @LayoutRes int layoutResId) {
            super(fragment, container, layoutResId);
        }
    }
}
