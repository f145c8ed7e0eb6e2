/*
 * Closing step of username recovery: shows a completion message that depends on whether the
 * username was sent by email or SMS, plus a button back to login. The method goes through the
 * arguments set in newInstance, onCreate reads it back, and onViewCreated uses it to choose the
 * message.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.RECOVERY_METHOD;
import com.obraro.obraro.ui.login.LoginActivity;

public class ForgotUsernameStepFour extends AbsFragment {
    private static final String ARG_RECOVER_METHOD = "recover_method";
    private RECOVERY_METHOD recoverMethod;
    private ViewBinding binding;

    public static ForgotUsernameStepFour newInstance(RECOVERY_METHOD method){
        Bundle args = new Bundle();
        args.putSerializable(ARG_RECOVER_METHOD, method);

        ForgotUsernameStepFour fragment = new ForgotUsernameStepFour();
        fragment.setRecoverMethod(method);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the password steps, the argument value always replaces the field whenever
        // arguments exist, so the bundle decides the method.
        if (getArguments() != null) {
            recoverMethod = (RECOVERY_METHOD) getArguments().getSerializable(ARG_RECOVER_METHOD);
        }

        // The title is the same for both methods and reaches the action bar in onResume.
        setTitle(getString(R.string.forgot_username_step4_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host's action bar shows this step's title again after
        // returning here.
        getHostActivity().setActionBarTitle(this);
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_username_step_four);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Leaves recovery by opening LoginActivity through AbsFragment's
        // intentToNextClassAndFinishAndClear helper.
        binding.retrieveUsernameLoginButton.setOnClickListener(v -> intentToNextClassAndFinishAndClear(LoginActivity.class));

        // EMAIL picks the email message and every other method picks the SMS message.
        String completedMessage = getString(recoverMethod.equals(RECOVERY_METHOD.EMAIL) ? R.string.forgot_username_completed_label_email : R.string.forgot_username_completed_label_sms);
        binding.retrieveUsernameSuccessMessage.setText(completedMessage);
    }

    private PasswordRecoveryActivity getHostActivity(){
        return ((PasswordRecoveryActivity) getActivity());
    }

    private void setRecoverMethod(RECOVERY_METHOD recoverMethod) {
        this.recoverMethod = recoverMethod;
    }

    /**
     * The two views are looked up once, after the AbsViewBindings constructor has returned.
     */
    private class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity>{
        private LinearLayout retrieveUsernameLoginButton = findViewById(R.id.retrieveUsernameLoginButton);
        private TextView retrieveUsernameSuccessMessage = findViewById(R.id.retrieveUsernameSuccessMessage);

        private ViewBinding(Fragment fragment, ViewGroup container, int layoutResId) {
            super(fragment, container, layoutResId);
        }
    }
}
