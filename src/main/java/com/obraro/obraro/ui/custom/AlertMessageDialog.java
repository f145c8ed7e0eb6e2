/*
 * Shows a message in a title-less dialog with a transparent window background and a cross button.
 * The message and width are kept both in fields and in the fragment arguments, so they are read
 * back in onCreate when the fragment is recreated. The width is applied to the window in onResume.
 * A cross listener, if one is set, replaces the default dismiss.
 */
package com.obraro.obraro.ui.custom;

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

import com.obraro.obraro.databinding.CustomviewAlertMessageDisplayDialogBinding;

/**
 * Message dialog with a cross button in the corner.
 */
public class AlertMessageDialog extends DialogFragment {

    /**
     * Message and width are mirrored into the arguments; the cross listener is not, so after
     * recreation the cross falls back to dismiss.
     */
    private String dialogMessage;
    private int dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private OnCrossBtnClickListener crossBtnListener;

    private static final String ARG_MESSAGE = "dialog_message";
    private static final String ARG_WIDTH = "dialog_width";

    /**
     * The arguments bundle is attached at once, so the setters write into it instead of creating
     * it later.
     */
    public static AlertMessageDialog getInstance() {
        AlertMessageDialog dialog = new AlertMessageDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each default is the field's current value, so a field set without a matching key
            // keeps its value.
            dialogMessage = args.getString(ARG_MESSAGE, dialogMessage);
            dialogWidth = args.getInt(ARG_WIDTH, dialogWidth);
        }
    }

    /**
     * Creates the arguments bundle on first use. Fragment.setArguments throws once the fragment's
     * state has been saved, so the setters belong before show.
     */
    private Bundle args() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Removes the title bar, and the transparent background lets the layout's own shape
            // show at the window edges.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        CustomviewAlertMessageDisplayDialogBinding binding = CustomviewAlertMessageDisplayDialogBinding.inflate(inflater, container, false);
        binding.tvContent.setText(dialogMessage);
        // A set listener takes over completely, so it must dismiss the dialog itself if that is
        // wanted.
        binding.btnCross.setOnClickListener(v -> {
            if (crossBtnListener != null) {
                crossBtnListener.onCrossBtnClick();
            } else {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Applied in onResume, once the dialog window exists; the default WRAP_CONTENT sizes the
        // window to its content.
        params.width = dialogWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        args().putString(ARG_MESSAGE, dialogMessage);
    }

    /**
     * @param dialogWidth width in pixels, or a WindowManager.LayoutParams constant (-1 fills the screen)
     */
    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        args().putInt(ARG_WIDTH, dialogWidth);
    }

    public void setCrossBtnListener(OnCrossBtnClickListener crossBtnListener) {
        this.crossBtnListener = crossBtnListener;
    }

    public void show(FragmentManager fragmentManager) {
        // The tag is the simple class name, "AlertMessageDialog".
        super.show(fragmentManager, this.getClass().getSimpleName());
    }

    public interface OnCrossBtnClickListener {
        void onCrossBtnClick();
    }
}
