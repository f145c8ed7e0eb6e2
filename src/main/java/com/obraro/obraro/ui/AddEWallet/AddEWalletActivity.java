/*
 * Screen for adding an e-wallet: the user picks a wallet from a spinner filled from the intent's
 * serialized list, the presenter fetches that wallet's input fields, and one labelled edit text
 * row is built per field. A shared text watcher re-validates every row on each edit and enables
 * the submit button only when all pass. Submitting copies the trimmed inputs back into the field
 * objects and sends them with the wallet id. The field list and the edit text list are kept
 * index-aligned, since validation and submission pair them by position. A keyboard cover view
 * appears while the soft keyboard is up and hides the keyboard when tapped.
 */
package com.obraro.obraro.ui.AddEWallet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.ui.custom.CustomSpinner;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.renvara.entity.WithdrawEWallet;
import com.renvara.entity.WithdrawField;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of the contract: a successful add shows a toast and closes the screen,
 * while either request failure only stops the loading indicator.
 */
public class AddEWalletActivity extends DaggerAbsActivity<AddEWalletPresenter> implements AddEWalletContract.View{

    private ViewBinding binding;

    private EWalletSpinnerAdapter spinnerAdapter;

    /**
     * Wallet choices from EXTRA_EWALLET; the spinner adapter and the selection listener both index
     * into this same list.
     */
    private ArrayList<WithdrawEWallet> withdrawEWallets;
    /**
     * Wallet currently selected in the spinner; its ppid drives the field request, and its id goes
     * into the add request and the hint visibility check.
     */
    private WithdrawEWallet withdrawEWallet;

    /**
     * Edit texts in the same order as withdrawFieldArrayList, so entry i holds the input for field
     * i.
     */
    private ArrayList<AppCompatEditText> editTextArrayList = new ArrayList<>();
    private ArrayList<WithdrawField> withdrawFieldArrayList = new ArrayList<>();

    public static final String EXTRA_EWALLET = "EXTRA_EWALLET";
    /**
     * Optional ppid used by getDefaultPosition to preselect a wallet.
     */
    public static final String EXTRA_PPID = "EXTRA_PPID";


    @Override
    protected void findViewByID() {
        // The layout is inflated before ViewBinding is built, because the binding's field
        // initializers look views up in it.
        setContentView(R.layout.activity_add_e_wallet);
        binding = new ViewBinding(this);
        handleKeyboardCover();
        withdrawEWallets = (ArrayList<WithdrawEWallet>) getIntent().getSerializableExtra(EXTRA_EWALLET);

        spinnerAdapter = new EWalletSpinnerAdapter(this, R.layout.viewholder_game_platform_spinner, withdrawEWallets);
        binding.addEWalletSpinner.setAdapter(spinnerAdapter);
        binding.addEWalletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the position so the drop-down highlights it, then requests the new
                // wallet's fields; the response rebuilds the whole form.
                spinnerAdapter.setSelectedPosition(position);
                withdrawEWallet = withdrawEWallets.get(position);
                getmPresenter().requestWithdrawFieldRx(AddEWalletActivity.this, withdrawEWallet.getPpid());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The spinner reports this initial selection to the listener above, which loads the first
        // set of fields.
        binding.addEWalletSpinner.setSelection(getDefaultPosition());

        binding.addEWalletButton.setOnClickListener(v -> {
            // Validation is repeated on click, so a tap never sends a form that fails
            // checkIsAllFilled.
            if (checkIsAllFilled()) {
                getmPresenter().requestAddEWalletRx(this, withdrawEWallet.getId(), updateWithdrawField());
            }
        });
    }

    /**
     * Turns the phrase "customer service" in the general hint into a link to CSWebViewActivity,
     * and the word "here" in the second hint into a link that opens a web page in a browser. Both
     * spans are drawn without underline. Each span range comes from a lowercase search of the
     * current text.
     */
    private void updateHintText() {
        String message = binding.addEWalletGeneralHint.getText().toString();
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                intentToNextClass(CSWebViewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, message.toLowerCase().indexOf("customer service"),
                message.toLowerCase().indexOf("customer service") + "customer service".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        binding.addEWalletGeneralHint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.addEWalletGeneralHint.setText(spannableString);


        String message2 = binding.addEWalletHint.getText().toString();
        SpannableString spannableString2 = new SpannableString(message2);
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.astropay.com"));
                startActivity(browserIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, message2.toLowerCase().indexOf("here"),
                message2.toLowerCase().indexOf("here") + "here".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second hint is shown only when the selected wallet's id equals one fixed value,
        // which is why this method runs after a wallet is chosen.
        binding.addEWalletHint.setVisibility(withdrawEWallet.getId().equals("1421") ? View.VISIBLE : View.GONE);
        binding.addEWalletHint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.addEWalletHint.setText(spannableString2);

    }
    /**
     * Returns the index of the wallet whose ppid matches EXTRA_PPID. For wallets with ppids a, b,
     * c and an extra of b this returns 1; a missing or unmatched extra falls back to 0.
     */
    private int getDefaultPosition(){
        if (getIntent().getStringExtra(EXTRA_PPID) == null) {
            return 0;
        } else {
            String ppid = getIntent().getStringExtra(EXTRA_PPID);
            for (int i = 0; i < withdrawEWallets.size(); i++) {
                if (withdrawEWallets.get(i).getPpid().equals(ppid)) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * Shared by every generated edit text; only afterTextChanged acts, re-running full validation
     * so the button state follows each keystroke.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };

    private void updateSubmitButton(){
        binding.addEWalletButton.setEnabled(checkIsAllFilled());
    }

    /**
     * Rebuilds the form for a newly selected wallet. The old rows and both lists are dropped, then
     * each field gets one inflated row whose keyboard type is chosen by checking, in order,
     * password, email, mobile, digits, then plain text.
     */
    @Override
    public void requestWithdrawFieldResponse(ArrayList<WithdrawField> withdrawFieldArrayList) {
        this.withdrawFieldArrayList.clear();
        editTextArrayList.clear();
        binding.addEWalletContainer.removeAllViews();
        this.withdrawFieldArrayList = withdrawFieldArrayList;
        for (WithdrawField field : withdrawFieldArrayList) {
            // Inflated with no parent; the row gets layout params only when it is added to the
            // container below.
            View textView = LayoutInflater.from(this).inflate(R.layout.add_ewallet_textview, null, false);
            TextView label = textView.findViewById(R.id.addEWalletLabel);
            TextView prefix = textView.findViewById(R.id.addEWalletPrefix);
            AppCompatEditText editText = textView.findViewById(R.id.addEWalletEditText);
            label.setText(getString(R.string.add_ewallet_field_label, field.getLabel()));
            editText.setHint(field.getPlaceholder());
            editText.addTextChangedListener(textWatcher);
            if (field.getType().equals("password")) {
                // Combining the password variation with the text class masks the input.
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else if (field.getType().equals("email")) {
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
            } else if (field.getType().equals("mobile")) {
                // Mobile fields show their prefix with a plus sign, so a prefix of 44 appears as
                // +44, and they use a number keyboard.
                prefix.setText(String.format("+%s",field.getPrefix()));
                prefix.setVisibility(View.VISIBLE);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (field.isDigits()) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // Added in the same loop and order as the field list, keeping the index pairing that
            // checkIsAllFilled and updateWithdrawField rely on.
            this.editTextArrayList.add(editText);
            binding.addEWalletContainer.addView(textView);
        }
        // The button state is computed on a later message of the main thread, after the new rows
        // are in the container.
        binding.addEWalletContainer.post(() -> {
            updateSubmitButton();
        });
        // Runs on each field load because it reads withdrawEWallet, which the spinner listener
        // sets before this response arrives.
        updateHintText();
    }

    /**
     * A failed field load leaves the previous wallet's form in place and only stops the loading
     * indicator.
     */
    @Override
    public void requestWithdrawFieldThrowable(Throwable error) {
        onFinishLoading();
    }

    /**
     * The server message is not shown; a fixed success string is toasted and the screen closes.
     */
    @Override
    public void requestAddEWalletResponse(String message) {
        setToast(getString(R.string.add_ewallet_success_message), false);
        finish();
    }

    @Override
    public void requestAddEWalletThrowable(Throwable error) {
        onFinishLoading();
    }

    /**
     * Returns true only when every field passes; with no fields loaded the loop does not run and
     * the result is true.
     */
    private boolean checkIsAllFilled() {
        for (int i = 0; i < withdrawFieldArrayList.size(); i++) {
            WithdrawField field = withdrawFieldArrayList.get(i);
            String editTextString = editTextArrayList.get(i).getText().toString().trim();
            // Fields without length limits are validated by their type instead
            if (field.getMinLength().intValue() != 0 || field.getMaxLength().intValue() != 0) {
                // A field with min 3 and max 10 accepts a trimmed input of 3 to 10 characters, so
                // "ab" fails; when either limit is set, the type checks below are skipped.
                if (editTextString.length() < field.getMinLength().intValue() || editTextString.length() > field.getMaxLength().intValue()) {
                    return false;
                }
            } else if (field.getType().equals("email") && !editTextString.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
                return false;
            } else if (field.getType().equals("mobile") && !editTextString.matches("(?:00800|[2-9]\\d\\d)\\d{7}|1\\d{7,12}")) {
                // The pattern accepts digits only, so the number is entered without the + prefix
                // shown beside the field.
                return false;
            } else if (TextUtils.isEmpty(editTextString)) {
                // Reached for other types, or for email and mobile input that already matched; the
                // email and mobile patterns reject an empty string on their own.
                return false;
            }
        }
        return true;
    }

    /**
     * Writes each trimmed edit text value into the matching field's input and returns that same
     * list, changed in place, as the submit payload.
     */
    private ArrayList<WithdrawField> updateWithdrawField() {
        for (int i = 0; i < withdrawFieldArrayList.size(); i++) {
            withdrawFieldArrayList.get(i).setInput(editTextArrayList.get(i).getText().toString().trim());
        }
        return withdrawFieldArrayList;
    }

    /**
     * Views are looked up in field initializers, which run after super(clazz) returns; the
     * constructor then fetches the keyboard cover and registers the progress bar as the loading
     * view.
     */
    private class ViewBinding extends AbsViewBindings<AddEWalletActivity> {

        private LinearLayout addEWalletContainer = findViewById(R.id.addEWalletContainer);
        private LinearLayout addEWalletButton = findViewById(R.id.addEWalletButton);
        private CustomSpinner addEWalletSpinner = findViewById(R.id.addEWalletSpinner);
        private TextView addEWalletGeneralHint = findViewById(R.id.addEWalletGeneralHint);
        private TextView addEWalletHint = findViewById(R.id.addEWalletHint);
        private View keyboardCover;

        public ViewBinding(AddEWalletActivity clazz) {
            super(clazz);
            keyboardCover = findViewById(R.id.keyboardCover);
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    /**
     * Tapping the cover while it is visible hides the soft keyboard.
     */
    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(v -> {
            if (binding != null && binding.keyboardCover != null && binding.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        // The cover is shown while the keyboard is up; the null checks let this run even when
        // binding is not yet assigned.
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.add_ewallet_activity_title).toUpperCase();
    }

    /**
     * Spinner adapter: the closed spinner shows only the wallet name, while drop-down rows also
     * load the wallet icon and highlight the row at selectedPosition.
     */
    public class EWalletSpinnerAdapter extends ArrayAdapter<WithdrawEWallet> {
        /**
         * Replaces all current items with inList.
         */
        public void setContentList(ArrayList<WithdrawEWallet> inList) {
            clear();
            addAll(inList);
        }

        /**
         * Row highlighted in the drop-down; it starts at 0 and is updated by the selection
         * listener.
         */
        private int selectedPosition = 0;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EWalletViewHolder viewHolder;
            // A recycled view carries its holder in its tag, so the child lookups are not
            // repeated.
            if (convertView != null) {
                viewHolder = (EWalletViewHolder) convertView.getTag();
            } else {
                viewHolder = new EWalletViewHolder(getContext(), parent);
            }
            if (getItem(position) instanceof WithdrawEWallet) {
                WithdrawEWallet item = (WithdrawEWallet) getItem(position);
                viewHolder.gamePlatformTextView.setText(item.getBankName());
            }
            return viewHolder.getItemView();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            EWalletViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (EWalletViewHolder) convertView.getTag();
            } else {
                viewHolder = new EWalletViewHolder(getContext(), parent);
            }
            if (getItem(position) instanceof WithdrawEWallet) {
                WithdrawEWallet item = (WithdrawEWallet) getItem(position);
                // The value of getBankCss is passed to the image loader as the image URI.
                ImageLoader.getInstance().displayImage(item.getBankCss(), viewHolder.gamePlatformImageView);
                // The selected row gets the primary colour background and white text; other rows
                // are transparent with dark text.
                viewHolder.gamePlatformContainer.setBackgroundColor(
                        getResources().getColor(selectedPosition == position ? R.color.primary_color : android.R.color.transparent));
                viewHolder.gamePlatformTextView.setTextColor(
                        getResources().getColor(selectedPosition == position ? android.R.color.white : R.color.black_text));
                viewHolder.gamePlatformTextView.setText(item.getBankName());
            }
            return viewHolder.getItemView();
        }

        EWalletSpinnerAdapter(Context context, int resource, List<WithdrawEWallet> objects) {
            super(context, resource, objects);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        private class EWalletViewHolder {
            private View itemView;
            private TextView gamePlatformTextView;
            private ImageView gamePlatformImageView;
            private LinearLayout gamePlatformContainer;

            private EWalletViewHolder(Context context, ViewGroup parent) {
                // Clears the parent's padding each time a holder is created.
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_game_platform_spinner, parent, false);
                gamePlatformTextView = itemView.findViewById(R.id.gamePlatformTextView);
                gamePlatformImageView = itemView.findViewById(R.id.gamePlatformImageView);
                gamePlatformContainer = itemView.findViewById(R.id.gamePlatformContainer);
                // Storing the holder as the tag is what lets getView and getDropDownView reuse it.
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }
}
