/*
 * Shows a message dialog with a close button and an optional yes/no row, built through chained
 * setters and shown with show(fragmentManager). The message and the row flag are copied into the
 * fragment arguments and read back only when the fragment is recreated. The yes listener, the
 * dismiss listener and the activity to finish stay in fields only. Every way of closing goes
 * through onDismiss, which runs the dismiss listener and then finishes the given activity if one
 * was set. The window is sized to 80% of the screen width in onResume.
 */
package com.obraro.obraro.ui.custom;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obraro.obraro.databinding.CustomviewBankCardModificationDialogBinding;
import com.obraro.obraro.util.Util;

/**
 * Confirmation / result dialog of the bank card screens: a message, a close button and an
 * optional yes / no button row.
 */
public class BankCardModificationDialog extends DialogFragment {

    private CustomviewBankCardModificationDialogBinding binding;
    private String dialogMessage;
    /**
     * True by default, so the yes/no row shows unless it is turned off.
     */
    private boolean buttonContainerShow = true;
    private OnYesClickListener onYesClickListener;
    /**
     * Runs on every dismissal, whatever caused it.
     */
    private DialogInterface.OnDismissListener onAutoDismissListener;
    /**
     * Finished on every dismissal, including one caused by the yes button.
     */
    private Activity finishOnDismissActivity;

    private static final String ARG_DIALOG_MESSAGE = "dialog_message";
    private static final String ARG_BUTTON_CONTAINER_SHOW = "button_container_show";

    /**
     * The arguments bundle exists from the start, so the setters' getArguments() checks pass and
     * their values survive recreation; without it the setters only change the fields.
     */
    public static BankCardModificationDialog getInstance() {
        BankCardModificationDialog dialog = new BankCardModificationDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on recreation; on first creation the fields already hold what
        // the setters wrote.
        if (savedInstanceState != null && getArguments() != null) {
            dialogMessage = getArguments().getString(ARG_DIALOG_MESSAGE, dialogMessage);
            buttonContainerShow = getArguments().getBoolean(ARG_BUTTON_CONTAINER_SHOW, buttonContainerShow);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Kept in a field because onViewCreated wires the views after this returns.
        binding = CustomviewBankCardModificationDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are applied here, after inflation; a null message leaves the text empty.
        binding.bankCardModificationContentTv.setText(dialogMessage);
        binding.bankCardModificationBtnContainer.setVisibility(buttonContainerShow ? View.VISIBLE : View.GONE);
        // Close and no simply dismiss and call nothing else; the dismiss listener and activity
        // finish still run through onDismiss.
        binding.bankCardModificationCloseBtn.setOnClickListener(v -> dismiss());
        binding.bankCardModificationNoBtn.setOnClickListener(v -> dismiss());
        binding.bankCardModificationYesBtn.setOnClickListener(v -> {
            // Yes dismisses too, so the dismiss listener and any activity finish also follow a
            // yes; the yes listener is called right after dismiss().
            dismiss();
            if (onYesClickListener != null) {
                onYesClickListener.onYesClick();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        // Removes 20% of the screen width: a 1080-pixel screen gives (int) (1080 - 10.8 * 20) =
        // 864 pixels.
        params.width = (int) (width - (width / 100.0) * 20.0);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onAutoDismissListener != null) {
            onAutoDismissListener.onDismiss(dialog);
        }
        // The isFinishing check keeps an activity that is already closing from being finished
        // again.
        if (finishOnDismissActivity != null && !finishOnDismissActivity.isFinishing()) {
            finishOnDismissActivity.finish();
        }
    }

    /**
     * Setters return this so calls chain, e.g.
     * getInstance().setDialogMessage(text).setButtonContainerShow(false).show(fm).
     */
    public BankCardModificationDialog setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        if (getArguments() != null) {
            getArguments().putString(ARG_DIALOG_MESSAGE, dialogMessage);
        }
        return this;
    }

    public BankCardModificationDialog setIsCancelable(boolean isCancelable) {
        // With false, DialogFragment.setCancelable stops back presses and outside touches from
        // closing the dialog, leaving only the buttons.
        setCancelable(isCancelable);
        return this;
    }

    public BankCardModificationDialog setButtonContainerShow(boolean show) {
        this.buttonContainerShow = show;
        if (getArguments() != null) {
            getArguments().putBoolean(ARG_BUTTON_CONTAINER_SHOW, show);
        }
        return this;
    }

    public BankCardModificationDialog setOnYesClickListener(OnYesClickListener listener) {
        // Not stored in the arguments, so a recreated dialog's yes button only dismisses.
        this.onYesClickListener = listener;
        return this;
    }

    /**
     * Listener called whenever the dialog goes away (closed by the user or by the caller's timer).
     */
    public BankCardModificationDialog setOnAutoDismissListener(DialogInterface.OnDismissListener listener) {
        this.onAutoDismissListener = listener;
        return this;
    }

    /**
     * The given activity is finished once the dialog is dismissed.
     */
    public BankCardModificationDialog setOnDismissListener(Activity activity) {
        // Despite the name, this takes the activity to finish and does not set a dismiss listener.
        this.finishOnDismissActivity = activity;
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        // The tag is the simple class name, "BankCardModificationDialog".
        super.show(fragmentManager, this.getClass().getSimpleName());
    }

    public interface OnYesClickListener {
        void onYesClick();
    }
}
