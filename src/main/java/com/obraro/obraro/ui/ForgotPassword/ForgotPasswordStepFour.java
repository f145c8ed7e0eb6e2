/*
 * Shows the last screen of the password-recovery flow inside PasswordRecoveryActivity. It sets its
 * step title on creation, pushes it to the host's action bar on each resume, inflates its layout
 * through a private view binding, and wires one button that leaves for LoginActivity through the
 * base class's finish-and-clear navigation. The binding is built in findViewById and read in
 * onViewCreated, so those calls must come in that order.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.RECOVERY_METHOD;
import com.obraro.obraro.ui.login.LoginActivity;

public class ForgotPasswordStepFour extends AbsFragment {
    private RECOVERY_METHOD recoverMethod;
    private ViewBinding binding;

    /**
     * The recovery method is handed over through the setter rather than put into the argument
     * Bundle, which is attached empty.
     */
    public static ForgotPasswordStepFour newInstance(RECOVERY_METHOD method){
        Bundle args = new Bundle();

        ForgotPasswordStepFour fragment = new ForgotPasswordStepFour();
        fragment.setRecoverMethod(method);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.forgot_password_step4_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast in getHostActivity throws ClassCastException if any other activity hosts this
        // fragment.
        getHostActivity().setActionBarTitle(this);
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_password_step_four);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        binding.resetPwdLoginButton.setOnClickListener(clickedView -> intentToNextClassAndFinishAndClear(LoginActivity.class));
    }

    private PasswordRecoveryActivity getHostActivity(){
        return ((PasswordRecoveryActivity) getActivity());
    }

    private void setRecoverMethod(RECOVERY_METHOD recoverMethod) {
        this.recoverMethod = recoverMethod;
    }

    private class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {
        /**
         * Field initializers run after the super constructor returns, so this lookup searches the
         * layout that constructor was given.
         */
        private LinearLayout resetPwdLoginButton = findViewById(R.id.resetPwdLoginButton);


        private ViewBinding(Fragment fragment, ViewGroup container, @LayoutRes int layoutResId) {
            super(fragment, container, layoutResId);
        }
    }
}
