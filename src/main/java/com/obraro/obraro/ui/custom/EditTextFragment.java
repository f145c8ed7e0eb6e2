/*
 * Dialog fragment with a title, one text field and a confirm button. Values stored by the setters
 * are applied in onCreateView, so they must be set before the fragment is shown. Confirm passes
 * the field's text to the click listener but does not dismiss. An optional second listener
 * receives the text when the field itself is tapped.
 */
package com.obraro.obraro.ui.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obraro.obraro.R;

public class EditTextFragment extends DialogFragment {

    private DialogFragment dialogFragment;
    private TextView       dialogTitle;
    private EditText       dialogContent;
    private Button         dialogConfirmBtn;

    private String title = "";
    private String content = "";
    private String hint = "";
    private boolean isPassword = false;
    private ClickListener onClickListener;
    private ClickListener setEditTextListener;


    /**
     * No arguments bundle is used; all settings live only in fields.
     */
    public static EditTextFragment getInstance() {
        return new EditTextFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater
            , ViewGroup container
            , Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.customview_edit_text_fragment, container, false);

        dialogTitle = view.findViewById(R.id.dialogTitle);
        dialogContent = view.findViewById(R.id.dialogContent);
        dialogConfirmBtn = view.findViewById(R.id.dialogConfirmBtn);

        // An empty title keeps the layout's default title text.
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }

        // Content takes priority over the hint. Content "" with hint "Name" shows the hint;
        // content "Bob" shows Bob and no hint is set.
        if (!TextUtils.isEmpty(content)) {
            dialogContent.setText(content);
        } else if (!TextUtils.isEmpty(hint)) {
            dialogContent.setHint(hint);
        }

        if (isPassword) {
            dialogContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // The field's tap listener is attached only if it was set before the view was created;
        // setting it later has no effect on the current view.
        if (setEditTextListener != null) {
            dialogContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setEditTextListener != null) {
                        setEditTextListener.onClick(dialogContent.getText().toString());
                    }
                }
            });
        }

        // The button never dismisses the fragment; the listener has to do that if it is wanted.
        dialogConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(dialogContent.getText().toString());
                }
            }
        });

        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEditTextListener(ClickListener editTextListener) {
        this.setEditTextListener = editTextListener;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public EditText getEditText() {
        return dialogContent;
    }

    public void setEditTextToPassword(boolean isPassword) {
        this.isPassword = isPassword;
    }

    public interface ClickListener {
        void onClick(String input);
    }

    public void setOnClickListener(ClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
