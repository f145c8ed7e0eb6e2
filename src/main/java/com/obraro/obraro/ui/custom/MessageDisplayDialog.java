/*
 * Shows a message in a custom dialog layout whose window has no title and a transparent
 * background, with its width set in onResume to 80% of the screen width. The title and message
 * setters store each value in a field and in the fragment's argument bundle. The getters fill a
 * null field from that bundle, so the values survive when the framework recreates the fragment.
 * Expected use is getInstance, then the chained setters, then show(FragmentManager).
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;

public class MessageDisplayDialog extends DialogFragment {

    /**
     * Bundle keys that the setters write to and the lazy getters read back from.
     */
    private static final String ARG_DIALOG_MESSAGE = "dialogMessage";
    private static final String ARG_DIALOG_TITLE = "dialogTitle";

    private String dialogMessage;
    private String dialogTitle;

    /**
     * Returns the current argument bundle, or creates, attaches and returns an empty one, so the
     * setters also work on an instance made with the plain constructor.
     */
    private Bundle ensureArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        return arguments;
    }

    /**
     * A public no-argument constructor lets the framework reinstantiate the fragment on restore,
     * with the values coming back through the arguments.
     */
    public MessageDisplayDialog() {
    }

    public static MessageDisplayDialog getInstance() {
        final MessageDisplayDialog instance = new MessageDisplayDialog();
        Bundle arguments = new Bundle();
        instance.setArguments(arguments);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Disable title.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set transparent background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflate the ContentView.
        return inflater.inflate(R.layout.customview_message_display_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set custom message.
        TextView tvContent = view.findViewById(R.id.tvContent);
        // Reads through the getter, so after recreation the message is reloaded from the
        // arguments.
        tvContent.setText(getDialogMessage());
        // A null or empty message hides the text view with GONE, so it takes no space in the
        // layout.
        tvContent.setVisibility(TextUtils.isEmpty(getDialogMessage()) ? View.GONE : View.VISIBLE);
    }

    public String getDialogTitle() {
        // Reads the arguments only while the field is null, so a value explicitly set to null is
        // looked up again on every call.
        if (dialogTitle == null && getArguments() != null) {
            dialogTitle = getArguments().getString(ARG_DIALOG_TITLE);
        }
        return dialogTitle;
    }

    public MessageDisplayDialog setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        ensureArguments().putString(ARG_DIALOG_TITLE, dialogTitle);
        return this;
    }

    public String getDialogMessage() {
        if (dialogMessage == null && getArguments() != null) {
            dialogMessage = getArguments().getString(ARG_DIALOG_MESSAGE);
        }
        return dialogMessage;
    }

    public MessageDisplayDialog setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        ensureArguments().putString(ARG_DIALOG_MESSAGE, dialogMessage);
        return this;
    }

    /**
     * Wraps setCancelable so it can be chained with the other setters.
     */
    public MessageDisplayDialog setIsCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double dWidth = Util.getScreenWidth(getContext());
        double dHeight = Util.getScreenHeight(getContext());
        // The offset is 20% of the width, so a 1080 px wide screen gives an offset of 216 and a
        // dialog width of 864. The height is left unchanged.
        double offset = (dWidth / 100) * 20;
        params.width = (int) (dWidth - offset);
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the simple class name as the fragment tag.
        show(fragmentManager, getClass().getSimpleName());
    }

}
