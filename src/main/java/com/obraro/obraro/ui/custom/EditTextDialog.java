/*
 * A one-field input dialog built on the platform Dialog. Callers set the title, prefilled text,
 * hint, button labels, password masking and whether the No button appears, then call show. show
 * inflates the layout and applies those settings, so they must be set before it runs. Either
 * button reports to its listener, with Yes passing the typed text, and then dismisses the dialog.
 * The keyboard's Done action works the same as pressing Yes.
 */
package com.obraro.obraro.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obraro.obraro.R;

public class EditTextDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * A null title hides the title row. Empty button labels keep the layout's own text. msg
     * becomes the field's starting text.
     */
    private String title = null, msg = "", yesButtonText = "", noButtonText = "", hint = "";
    private TextView textview_title_preview_sms_dialog;
    private EditText edittext_preview_sms_dialog;
    private Button button_preview_sms_dialog_yes, button_preview_sms_dialog_no;
    private OnYesButtonClickListener myListener;
    private OnNoButtonClickListener myNoListener;
    private boolean isPassword = false;
    private boolean enableNoButton = true;

    public EditTextDialog(Context context) {
        super(context);
    }

    /**
     * msg prefills the field; the one-argument constructor leaves it empty.
     */
    public EditTextDialog(Context context, int theme, String msg) {
        super(context, theme);
        this.msg = msg;
    }

    /**
     * The layout is inflated here rather than in onCreate, so the views exist only once show has
     * run, and dismiss drops them again.
     */
    public void show() {
        findViewById();
        button_preview_sms_dialog_no.setVisibility(enableNoButton? View.VISIBLE: View.GONE);
        edittext_preview_sms_dialog.setText(msg);
        edittext_preview_sms_dialog.setHint(hint);
        if (isPassword) {
            edittext_preview_sms_dialog.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // A label is applied only if it is non-empty; otherwise the layout's default text stays.
        if (yesButtonText.length() > 0) {
            button_preview_sms_dialog_yes.setText(yesButtonText);
        }
        if (noButtonText.length() > 0) {
            button_preview_sms_dialog_no.setText(noButtonText);
        }
        button_preview_sms_dialog_yes.setOnClickListener(this);
        button_preview_sms_dialog_no.setOnClickListener(this);
        // Only a null title hides the title view; an empty title still shows an empty row.
        textview_title_preview_sms_dialog.setVisibility(title == null ? View.GONE : View.VISIBLE);
        textview_title_preview_sms_dialog.setText(title);

        super.show();
    }

    /**
     * Clears the stored references to the field and buttons before the window closes; the next
     * show looks them up again.
     */
    public void dismiss() {
        edittext_preview_sms_dialog = null;
        button_preview_sms_dialog_yes = null;
        button_preview_sms_dialog_no = null;
        super.dismiss();
    }

    public void setInputPassword(boolean isPassword) {
        this.isPassword = isPassword;
    }

    public void setEditTextHint(String hint) {
        this.hint = hint;
    }

    public void setYesButtonText(String yesButtonText) {
        this.yesButtonText = yesButtonText;
    }

    public void setNoButtonText(String noButtonText) {
        this.noButtonText = noButtonText;
    }

    private void findViewById() {
        // Must come before setContentView, since window features have to be requested before
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.customview_edittext_dialog);

        textview_title_preview_sms_dialog = findViewById(R.id.textview_title_preview_sms_dialog);
        button_preview_sms_dialog_yes = findViewById(R.id.button_preview_sms_dialog_yes);
        button_preview_sms_dialog_no = findViewById(R.id.button_preview_sms_dialog_no);
        edittext_preview_sms_dialog = findViewById(R.id.edittext_preview_sms_dialog);
        // The Done key forwards to the Yes button, so it runs the same listener and dismissal
        // path.
        edittext_preview_sms_dialog.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    button_preview_sms_dialog_yes.performClick();
                    handled = true;
                }
                // Returning false for other actions leaves them to the default handling.
                return handled;
            }
        });
    }

    /**
     * The dialog dismisses after either button, whether or not a listener is set. The Yes listener
     * reads the text before dismiss clears the views.
     */
    public void onClick(View v) {
        if (v.equals(button_preview_sms_dialog_yes)) {
            if (myListener != null) {
                myListener.onYesButtonClick(edittext_preview_sms_dialog.getText().toString());
            }
        } else if (v.equals(button_preview_sms_dialog_no)) {
            if (myNoListener != null) {
                myNoListener.onNoButtonClick();
            }
        }
        this.dismiss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passing false sets the No button to GONE, leaving Yes as the only button.
     */
    public void enableNoButton(boolean enableNoButton) {
        this.enableNoButton = enableNoButton;
    }

    public void setOnYesButtonClickListener(OnYesButtonClickListener listener) {
        myListener = listener;
    }

    public void setOnNoButtonClickListener(OnNoButtonClickListener listener) {
        myNoListener = listener;
    }

    public interface OnYesButtonClickListener {
        void onYesButtonClick(String input);
    }

    public interface OnNoButtonClickListener {
        void onNoButtonClick();
    }
}
