/*
 * A dialog fragment that shows an optional message in a borderless window with a transparent
 * background, a close button and a deposit button. Callers build it with getInstance, chain the
 * setters for message and cancelability, register an OnClickListener, then call show. The message
 * is read when the view is created, so it must be set before the dialog is shown. onResume then
 * sizes the window relative to the screen.
 */
package com.obraro.obraro.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;

public class WelcomeMessageDialog extends DialogFragment {

    private String dialogTitle;
    private String dialogMessage;
    /**
     * When this is null, the close button simply dismisses the dialog and the deposit button does
     * nothing.
     */
    private WelcomeMessageDialog.OnClickListener onClickListener;

    public static WelcomeMessageDialog getInstance() {
        WelcomeMessageDialog welcomeMessageDialogFragment = new WelcomeMessageDialog();
        welcomeMessageDialogFragment.setArguments(new Bundle());
        return welcomeMessageDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dropping the title bar and painting the window transparent lets the inflated layout
        // supply the whole visible frame; the feature request has to happen before the content
        // view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.customview_welcome_message_display_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvMessage = view.findViewById(R.id.tvContent);
        ImageView cancelBtn = view.findViewById(R.id.cancelBtn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered listener takes over the close action entirely, so it is then
                // responsible for dismissing the dialog.
                if (onClickListener != null) {
                    onClickListener.onCancelBtn();
                } else {
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.depositNowBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onDepositPage();
                }
            }
        });

        tvMessage.setText(getDialogMessage());
        // A null or empty message hides the text view rather than leaving a blank gap.
        tvMessage.setVisibility(TextUtils.isEmpty(getDialogMessage()) ? View.GONE : View.VISIBLE);
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public WelcomeMessageDialog setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public WelcomeMessageDialog setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    /**
     * Applies straight to the DialogFragment's cancelable flag and returns this, so calls can be
     * chained like the other setters.
     */
    public WelcomeMessageDialog setIsCancelable(boolean isCancelable) {
        boolean dialogIsCancelable = isCancelable;
        setCancelable(dialogIsCancelable);
        return this;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {
        void onCancelBtn();

        void onDepositPage();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shrinks the window to 80% of the screen width and 60% of its height. For example, 1080 x
        // 1920 gives 1080 - 216 = 864 by 1920 - 768 = 1152. Doing this in onResume applies the
        // size once the dialog window exists.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        double height = Util.getScreenHeight(getContext());
        double widthCalc = 20.0;
        double heightCalc = 40.0;
        params.width = (int) (width - (width / 100.0) * widthCalc);
        params.height = (int) (height - (height / 100.0) * heightCalc);

        getDialog().getWindow().setAttributes(params);
    }

    /**
     * The simple class name serves as the fragment tag.
     */
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, this.getClass().getSimpleName());
    }
}
