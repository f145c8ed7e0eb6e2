/*
 * Shows one saved player bank card for editing: only the IFSC code, held in the field bound as
 * editBankCardBankNameEditText, and the remark can change, while bank, names, card number, branch
 * and address are shown disabled. The card comes in as JSON in an intent extra, and the selectable
 * bank list comes from the withdraw info stored in KZGameCache. Submitting opens a confirmation
 * dialog; on yes, checkData validates, requestEditBankCardRx sends the edit through the presenter,
 * and the presenter reports back through GetKZSdkEditBankCardApiResponse or
 * GetKZSdkEditBankCardApiThrowable. A success stores the returned WithdrawInfo in the cache.
 * Nested classes format card numbers, render the bank spinner and hold the view references.
 */
package com.obraro.obraro.ui.EditBankCard;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.GsonBuilder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEditBankCardApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.custom.BankCardModificationDialog;
import com.obraro.obraro.ui.custom.CustomSpinner;
import com.obraro.obraro.ui.custom.LoadingView;
import com.renvara.entity.BankCard;
import com.renvara.entity.PlayerBankCard;
import com.renvara.entity.WithdrawInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class EditBankCardActivity extends AbsActivity<EditBankCardPresenter> implements EditBankCardContract.View {
    /**
     * Intent extra key whose value is a PlayerBankCard serialized as a JSON string;
     * getExtraPlayerBankCard parses it back.
     */
    public static final String EXTRA_SELECTED_PLAYER_BANK_CARD = "EXTRA_SELECTED_PLAYER_BANK_CARD";

    private BankNameSpinnerAdapter bankNameSpinnerAdapter;

    private ViewBinding binding;
    /**
     * Replaced in findViewByID by the cached bank list, which is then handed to the adapter, so
     * spinner positions index straight into this list.
     */
    private ArrayList<BankCard> bankCardList = new ArrayList<>();
    /**
     * Set only by the spinner's selection listener; the edit request does not send it.
     */
    private BankCard selectedBankCard;
    /**
     * note and ifscCode hold the trimmed field text captured by checkNote and checkIfscCode, and
     * those are the values sent. wdBankId is the player bank id of the card being edited, or ""
     * when the extra could not be parsed.
     */
    private String note, ifscCode = "", wdBankId;
    private PlayerBankCard selected_player_bank_card;
    @Override
    protected void findViewByID() {
        // The layout must be set before ViewBinding looks up its views, and the binding must exist
        // before handleKeyboardCover and setupDetails use it.
        setContentView(R.layout.activity_edit_bank_card);

        binding = new ViewBinding(this);


        //get the selected card from the intent extra
        selected_player_bank_card = getExtraPlayerBankCard();
        bankCardList = KZGameCache.Client.getStoredWithdrawInfo(this).getBankCardList();
        bankNameSpinnerAdapter =
                new BankNameSpinnerAdapter(this, R.layout.viewholder_game_platform_spinner, bankCardList);
        // An empty id is rejected later by checkWdBankId, so a missing card blocks submission with
        // a toast.
        wdBankId = selected_player_bank_card !=null? selected_player_bank_card.getPlayerBankId() : "";

        handleKeyboardCover();
        setupDetails();
    }

    @Override
    public EditBankCardPresenter createPresenter() {
        return new EditBankCardPresenter();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.edit_bankcard_title).toUpperCase();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
    }

    private void handleKeyboardCover() {
        // Tapping the cover dismisses the keyboard; the cover is only shown while the keyboard is
        // up (see onKeyboardShow and onKeyboardDismiss).
        binding.keyboardCover.setOnClickListener(v -> {
            if (binding != null && binding.keyboardCover != null) {
                if (binding.keyboardCover.getVisibility() == View.VISIBLE) {
                    hideKeyboard();
                }
            }
        });
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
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

    private void setupDetails() {
        // Keeps the adapter's highlighted drop-down row and selectedBankCard in step with the
        // spinner position, including the selection made programmatically below.
        binding.editBankCardBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bankNameSpinnerAdapter.setSelectedPosition(i);
                selectedBankCard = bankCardList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.editBankCardBankSpinner.setAdapter(bankNameSpinnerAdapter);

        // Matches the edited card to the bank list by bank code and selects that row; with no
        // match the spinner keeps its default position.
        resetSpinnerDropDownHeight(binding.editBankCardBankSpinner);
        for (int i = 0; i < bankCardList.size(); i++) {
            if (selected_player_bank_card.getBankCode().equals(bankCardList.get(i).getBankCode())) {
                binding.editBankCardBankSpinner.setSelection(i);
                break;
            }
        }
        // The bank cannot be changed here; the adapter is told so that getView draws the bank name
        // in the light gray disabled colour.
        binding.editBankCardBankSpinner.setEnabled(false);
        bankNameSpinnerAdapter.setAdapterEnable(binding.editBankCardBankSpinner.isEnabled());

        SpannableString spannableAccountNameLabel = new SpannableString(binding.editBankCardAccountNameLabelTv.getText());
        // Each label gets its first character coloured red, marking the field as required.
        spannableAccountNameLabel.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.editBankCardAccountNameLabelTv.setText(spannableAccountNameLabel);
        SpannableString spannableBankNameLabel = new SpannableString(binding.editBankCardBankNameLabelTv.getText());
        spannableBankNameLabel.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.editBankCardBankNameLabelTv.setText(spannableBankNameLabel);
        SpannableString spannableFirstNameLabel = new SpannableString(binding.editBankCardFirstNameLabelTv.getText());
        spannableFirstNameLabel.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.editBankCardFirstNameLabelTv.setText(spannableFirstNameLabel);
        SpannableString spannableCardNoLabel = new SpannableString(binding.editBankCardCardNoLabelTv.getText());
        spannableCardNoLabel.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.editBankCardCardNoLabelTv.setText(spannableCardNoLabel);
        SpannableString spannableBankLabel = new SpannableString(binding.editBankCardBankLabelTv.getText());
        spannableBankLabel.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.editBankCardBankLabelTv.setText(spannableBankLabel);

        binding.editBankCardBankNameEditText.setEnabled(true);
        binding.editBankCardBankNameEditText.setText(selected_player_bank_card.getIfscCode());
        // Only the IFSC and remark fields are editable, so only they carry the watcher that
        // re-evaluates the submit button.
        binding.editBankCardBankNameEditText.addTextChangedListener(textWatcher);
        binding.editBankCardRemarkEditText.setEnabled(true);
        binding.editBankCardRemarkEditText.setText(selected_player_bank_card.getNote());
        binding.editBankCardRemarkEditText.addTextChangedListener(textWatcher);

        //split the real name on '|' into first and last name
        String [] realNames = KZApplication.getMainPageInfo().getRealName().split("\\|");
        binding.editBankCardFirstNameEditText.setEnabled(false);
        binding.editBankCardFirstNameEditText.setText(realNames.length == 2 ? (realNames[0]) :
                (realNames.length < 2 ? KZApplication.getMainPageInfo().getRealName() :
                KZApplication.getMainPageInfo().getRealName().substring(0,
                        KZApplication.getMainPageInfo().getRealName().length() - realNames[realNames.length - 1].length())));

        binding.editBankCardLastNameEditText.setEnabled(false);
        binding.editBankCardLastNameEditText.setText(realNames.length == 2 ? (realNames[1]) :
                (realNames.length < 2 ? KZApplication.getMainPageInfo().getRealName() : (realNames[realNames.length -1])));

        binding.editBankCardCardNoEditText.setEnabled(false);
        // The number is shown grouped in fours by appendSpaceForCardNumber; the formatting watcher
        // is attached after the text is set, so this first setText is not reformatted by it.
        binding.editBankCardCardNoEditText.setText(appendSpaceForCardNumber(selected_player_bank_card.getCardNumber()));
        BankCardTextWatcher.bind(binding.editBankCardCardNoEditText);

        binding.editBankCardBankBranchEditText.setEnabled(false);
        binding.editBankCardBankBranchEditText.setText(selected_player_bank_card.getBankName());

        binding.editBankCardBankAddressEditText.setEnabled(false);
        binding.editBankCardBankAddressEditText.setText(selected_player_bank_card.getAddress());

        binding.editBankCardSetDefaultCheckbox.setEnabled(false);

        binding.editBankCardBankNameIV.setVisibility(View.GONE);

        // Validation runs only after the user confirms, and the request is sent only if every
        // check in checkData passes.
        binding.editBankCardSubmitButton.setOnClickListener(v -> {
            BankCardModificationDialog.getInstance().setDialogMessage(getString(R.string.edit_bankcard_label_request_confirm))
                    .setOnYesClickListener(() -> {
                        if (checkData()) {
                            requestEditBankCardRx();
                        }
                    }).show(getSupportFragmentManager());
        });
        binding.editBankCardCancelButton.setOnClickListener(v -> onBackPressed());
        // The checkbox is disabled, so its state comes only from whether this card is the stored
        // default.
        binding.editBankCardSetDefaultCheckbox.setChecked(updateDefaultBankCard());
        // Sets the initial enabled state, because the watchers only fire on later text changes.
        updateSubmitButtonState();
    }

    public boolean updateDefaultBankCard() {
        // The stored default is compared with spaces removed, which matches the spaced form
        // written from the card-number field in GetKZSdkEditBankCardApiResponse.
        String defaultBankCard = KZGameCache.User.getDefaultBankCard(this).replace(" ", "");
        if (!TextUtils.isEmpty(defaultBankCard)) {
            // Returns true only when the default number is non-empty, appears in the stored player
            // card list and equals the edited card's number; otherwise it returns false.
            for (PlayerBankCard playerBankCard : KZGameCache.Client.getStoredWithdrawInfo(this).getPlayerBankCardList()) {
                if (playerBankCard.getCardNumber().equals(defaultBankCard)
                        && selected_player_bank_card != null
                        && defaultBankCard.equals(selected_player_bank_card.getCardNumber())) {
                    return true;
                }
            }
        }
        return false;
    }


    private PlayerBankCard getExtraPlayerBankCard() {
        try {
            // Gson returns null for a missing extra, and any parse exception also yields null, so
            // callers get either a card or null.
            return new GsonBuilder().serializeSpecialFloatingPointValues().create()
                    .fromJson(getIntent().getStringExtra(EXTRA_SELECTED_PLAYER_BANK_CARD), PlayerBankCard.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Order matters: the bank id is checked first, then the note, then the IFSC code, then whether
     * anything changed. Each failing check shows its own toast and stops the rest.
     */
    public boolean checkData() {
        //1. Check if wdbankid is empty

        if (!checkWdBankId()) {
            return false;
        }

        //2. Note && IfscCode cannot be empty
        if (!checkNoteAndIfscCode()) {
            return false;
        }

        //return the final judgement
        return true;

    }

    public boolean checkModifiedInput() {
        // Needs checkNote and checkIfscCode to have run first, since they fill note and ifscCode
        // from the fields; note starts out null. Passes when either trimmed value differs from the
        // card's stored value.
        return !ifscCode.equals(selected_player_bank_card.getIfscCode()) || !note.equals(selected_player_bank_card.getNote());
    }

    public boolean checkNoteAndIfscCode() {
        // The || short-circuits, so when the note is empty, ifscCode is not refreshed and only the
        // remark toast appears.
        if (!checkNote() || !checkIfscCode())
            return false;
        if (!checkModifiedInput()) {
            setToast(getString(R.string.edit_bankcard_error_no_edited_input), false);
            return false;
        }
        return true;
    }

    public boolean checkWdBankId() {
        if (TextUtils.isEmpty(wdBankId)) {
            setToast(getString(R.string.edit_bankcard_error_wd_bankid_empty), false);
            return false;
        }
        return true;
    }

    public boolean checkNote() {
        note = binding.editBankCardRemarkEditText.getText().toString().trim();
        if (TextUtils.isEmpty(note)) {
            setToast(getString(R.string.edit_bankcard_error_remark_empty), false);
            return false;
        }
        return true;
    }

    public boolean checkIfscCode() {
            ifscCode = binding.editBankCardBankNameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(ifscCode)) {
                setToast(getString(R.string.edit_bankcard_error_ifsc_code_empty), false);
                return false;
            }
        return true;

    }

    private void requestEditBankCardRx() {
        // Shows the loading view only if it is not already showing; both response callbacks hide
        // it again.
        if (!isLoading()) {
            onLoading();
        }

        GetKZSdkEditBankCardApi editBankCardApi = new GetKZSdkEditBankCardApi(this);
        // Sends the values captured during checkData, not a fresh read of the fields.
        editBankCardApi.setWdbankid(wdBankId);
        editBankCardApi.setNote(note);
        editBankCardApi.setIfsccode(ifscCode);
        getmPresenter().getKZSdkEditBankCardApi(this, editBankCardApi);
    }


    @Override
    public void GetKZSdkEditBankCardApiResponse(WithdrawInfo withdrawInfo) {
        onFinishLoading();

        // The success dialog has no buttons and can be cancelled; the activity is passed as its
        // dismiss listener.
        BankCardModificationDialog.getInstance()
                .setDialogMessage(getString(R.string.edit_bankcard_label_success_edit))
                .setIsCancelable(true)
                .setButtonContainerShow(false)
                .setOnDismissListener(this)
                .show(getSupportFragmentManager());

        // The returned withdraw info replaces the cached copy, so later reads of the player card
        // list see the edit.
        KZGameCache.Client.putStoredWithdrawInfo(this, withdrawInfo);
        // The saved default is the field's spaced text, trimmed at its ends only; the spaces are
        // stripped again when it is read back.
        if (binding.editBankCardSetDefaultCheckbox.isChecked()) {
            KZGameCache.User.setDefaultBankCard(
                    this,
                    binding.editBankCardCardNoEditText.getText().toString().trim());
            updateDefaultBankCard();
        }
    }

    @Override
    public void GetKZSdkEditBankCardApiThrowable(String str, Throwable throwable) {
        // A failure is only logged and the loading view hidden; the user gets no message here.
        Timber.d(str + "::" + throwable.getMessage());
        onFinishLoading();
    }

    //set spinner constant height for showing the right spinner dropdown position
    private void resetSpinnerDropDownHeight(Spinner spinner) {
        try {
            // Reads the spinner's private mPopup field by reflection; if the popup is not a
            // ListPopupWindow, or the field is missing or not accessible, the catch leaves the
            // height unchanged.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            // Get private mPopup member variable and try cast to ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(spinner);
            // Set popupWindow height to 600px
            popupWindow.setHeight(600);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }
    }

    /**
     * Shared by the IFSC and remark fields; after every edit it recomputes whether the submit
     * button can be used.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitButtonState();
        }
    };

    private void updateSubmitButtonState() {
        // The button is enabled only when both the IFSC and remark fields hold non-blank text;
        // otherwise it is disabled and drawn gray.
        boolean isMustInputEmpty = TextUtils.isEmpty(binding.editBankCardBankNameEditText.getText().toString().trim()) ||
                TextUtils.isEmpty(binding.editBankCardRemarkEditText.getText().toString().trim());
        binding.editBankCardSubmitButton.setBackgroundResource(isMustInputEmpty ?
                R.drawable.app_clickable_bg_rounded_default_gray : R.drawable.app_clickable_bg_rounded_stroke_blue);
        binding.editBankCardSubmitButton.setTextColor(getResources().getColor(isMustInputEmpty ? R.color.white_text : R.color.primary_color));
        binding.editBankCardSubmitButton.setEnabled(!isMustInputEmpty);

    }

    /**
     * Adds a space after every fourth character. Trace for "1234567890": j counts 1 to 4, and at
     * i=3 and i=7 it reaches 4, giving "1234 5678 90". A length that is a multiple of four leaves
     * a trailing space, for example "12345678" becomes "1234 5678 ". Null or empty input is
     * returned as given.
     */
    private String appendSpaceForCardNumber(String cardNumber) {

        String data = "";
        if (!TextUtils.isEmpty(cardNumber)) {
            int j = 1;
            for (int i = 0; i < cardNumber.length(); i++) {
                if (i > 0 && j % 4 == 0) {
                    data += cardNumber.charAt(i) + " ";
                    j = 1;
                } else {
                    data += cardNumber.charAt(i);
                    j++;
                }
            }
        }
        return !TextUtils.isEmpty(data) ? data : cardNumber;
    }

    /**
     * Reformats a card-number field into groups of four separated by spaces while the user types,
     * and moves the cursor forward past any spaces it inserts.
     */
    public static class BankCardTextWatcher implements TextWatcher {

        /**
         * 26 leaves room for 21 digits plus the five spaces inserted at indexes 4, 9, 14, 19 and
         * 24.
         */
        private static final int DEFAULT_MAX_LENGTH = 26;

        private int maxLength = DEFAULT_MAX_LENGTH;
        private int beforeTextLength = 0;
        private EditText editText;
        /**
         * Set in onTextChanged when a reformat is needed and cleared after it; this flag also
         * stops the watcher's own setText from reformatting again.
         */
        private boolean isChanged = false;

        /**
         * Number of spaces in the text before the change, compared with spaces after reformatting
         * to shift the cursor.
         */
        private int space = 0;

        private StringBuffer buffer = new StringBuffer();

        public BankCardTextWatcher(EditText editText, int maxLength) {
            this.editText = editText;
            this.maxLength = maxLength;
            this.editText.addTextChangedListener(this);
        }

        public static void bind(EditText editText) {
            // Creates the BankCardTextWatcher declared in AddBankCardActivity for this field, with
            // the default limit; the new object is not kept here.
            new com.obraro.obraro.ui.AddBankCard.AddBankCardActivity.BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
        }

        public static void bind(EditText editText, int maxLength) {
            new com.obraro.obraro.ui.AddBankCard.AddBankCardActivity.BankCardTextWatcher(editText, maxLength);
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshots the old length and space count and empties the buffer, so each change
            // starts from a clean state.
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }

            space = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    space++;
                }

            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int onTextLength = s.length();
            buffer.append(s.toString());

            // A reformat is flagged only when the length changed, the new text has more than three
            // characters and no reformat is already under way. During the nested setText in
            // afterTextChanged, isChanged is still true, so the else branch clears it and the
            // nested pass does nothing.
            if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                isChanged = true;
            } else {
                isChanged = false;
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (isChanged) {
                int location = editText.getSelectionEnd();
                int index = 0;
                // Removes every space first; index only advances when no character was deleted, so
                // runs of spaces are all removed.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                int indexX = 0;

                // The buffer grows as spaces are inserted, so each later test index already counts
                // the earlier spaces. Example: "1234567890" gets a space at 4 and then at 9,
                // giving "1234 5678 90" with indexX = 2.
                for (int i = 0; i < buffer.length(); i++) {
                    if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24) {
                        buffer.insert(i, ' ');
                        indexX++;
                    }
                }
                // Example: typing a fifth digit into "1234" inserts one space where none existed,
                // so the cursor moves from 5 to 6. Deleting never moves the cursor back here.
                if (indexX > space) {
                    location += (indexX - space);
                }
                char[] tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Keeps the cursor inside the new text before it is applied.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                // setText runs this watcher again, but the nested pass finds isChanged false after
                // onTextChanged and returns without work.
                editText.setText(str);
                Editable newEditable = editText.getText();
                // The cursor is also capped at maxLength.
                Selection.setSelection(newEditable, (location >= maxLength) ? maxLength : location);

                isChanged = false;

            }

        }
    }
    /**
     * Renders bank names with their images for the spinner: the closed view reflects whether the
     * spinner is enabled, and the drop-down highlights the selected row.
     */
    public class BankNameSpinnerAdapter extends ArrayAdapter<BankCard> {

        /**
         * Row to highlight in the drop-down; kept in step by the activity's selection listener.
         */
        private int selectedPosition = 0;
        private boolean isAdapterEnable = true;

        BankNameSpinnerAdapter(Context context, int textViewResourceId, List<BankCard> objects) {
            super(context, textViewResourceId, objects);

        }

        public void setContentList(ArrayList<BankCard> contentList) {
            clear();
            addAll(contentList);
        }

        public void setAdapterEnable(boolean enable) {
            isAdapterEnable = enable;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GamePlatformViewHolder viewHolder;
            // Recycled rows carry their holder in the view tag (set in GamePlatformViewHolder), so
            // the lookups are done once per inflated row.
            if (convertView != null) {
                viewHolder = (GamePlatformViewHolder) convertView.getTag();
            } else {
                viewHolder = new GamePlatformViewHolder(getContext(), parent);
            }

            // A null item fails the instanceof test, and the row is returned without new content.
            if (getItem(position) instanceof BankCard) {
                BankCard model = (BankCard) getItem(position);

                // A row whose bank name equals the add_bankcard_bankcard_type string is treated as
                // a placeholder: it is padded and drawn without an image. Its text colour is still
                // overwritten below from isAdapterEnable.
                if (model.getBankName().equals(getString(R.string.add_bankcard_bankcard_type))) {
                    viewHolder.gamePlatformTextView.setTextColor(getResources().getColor(R.color.gray));
                    viewHolder.gamePlatformContainer.setPadding(5, 10, 10, 10);
                    viewHolder.gamePlatformImageView.setVisibility(View.GONE);
                } else {
                    viewHolder.gamePlatformImageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(model.getBankImageUrl(), viewHolder.gamePlatformImageView);
                }
                viewHolder.gamePlatformTextView.setText(model.getBankName());
                viewHolder.gamePlatformTextView.setTextColor(getResources().getColor(isAdapterEnable ? R.color.black_text : R.color.light_gray_text));
            }
            return viewHolder.getItemView();
        }

        @NonNull
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            GamePlatformViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (GamePlatformViewHolder) convertView.getTag();
            } else {
                viewHolder = new GamePlatformViewHolder(getContext(), parent);
            }

            if (getItem(position) instanceof BankCard) {
                BankCard model = (BankCard) getItem(position);
                ImageLoader.getInstance().displayImage(model.getBankImageUrl(), viewHolder.gamePlatformImageView);
                // The selected row gets the primary colour background with white text; every other
                // row is transparent with black text.
                viewHolder.gamePlatformContainer.setBackgroundColor(getResources().getColor(
                        selectedPosition == position ? R.color.primary_color : android.R.color.transparent));
                viewHolder.gamePlatformTextView.setTextColor(getResources().getColor(selectedPosition == position ? android.R.color.white : R.color.black_text));
                viewHolder.gamePlatformTextView.setText(model.getBankName());
            }
            return viewHolder.getItemView();
        }

        public int getSelectedPosition() {
            return this.selectedPosition;
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        private class GamePlatformViewHolder {

            private LinearLayout gamePlatformContainer;
            private TextView gamePlatformTextView;
            private ImageView gamePlatformImageView;

            private View itemView;

            private GamePlatformViewHolder(Context context, ViewGroup parent) {
                // Clears the parent's padding so rows fill the spinner and drop-down edge to edge.
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_game_platform_spinner, parent, false);
                gamePlatformTextView = itemView.findViewById(R.id.gamePlatformTextView);
                gamePlatformImageView = itemView.findViewById(R.id.gamePlatformImageView);
                gamePlatformContainer = itemView.findViewById(R.id.gamePlatformContainer);
                // The holder is stored in the tag so getView and getDropDownView can reuse it for
                // a recycled view.
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }

    /**
     * Looks up every view of activity_edit_bank_card once; it is created only after setContentView
     * in findViewByID.
     */
    private class ViewBinding extends AbsViewBindings<EditBankCardActivity> {

        private AppCompatEditText editBankCardAccountNameEditText;
        private AppCompatEditText editBankCardFirstNameEditText;
        private AppCompatEditText editBankCardLastNameEditText;
        private AppCompatEditText editBankCardCardNoEditText;
        private AppCompatEditText editBankCardBankNameEditText;
        private AppCompatEditText editBankCardBankBranchEditText;
        private AppCompatEditText editBankCardBankAddressEditText;
        private AppCompatEditText editBankCardRemarkEditText;
        private TextView editBankCardAccountNameLabelTv;
        private TextView editBankCardBankNameLabelTv;
        private TextView editBankCardFirstNameLabelTv;
        private TextView editBankCardNameTextView;
        private TextView editBankCardCardNoLabelTv;
        private TextView editBankCardBankLabelTv;
        private TextView editBankCardBankBranchlTv;
        private TextView editBankCardBankAddressTv;
        private TextView editBankCardSubmitButton;
        private TextView editBankCardCancelButton;
        private LinearLayout editBankCardButtonContainer;

        private CustomSpinner editBankCardBankSpinner;
        private ImageView editBankCardBankNameIV;

        private CheckBox editBankCardSetDefaultCheckbox;
        private View keyboardCover;

        private ViewBinding(EditBankCardActivity activity) {
            super(activity);

            editBankCardAccountNameEditText = findViewById(R.id.editBankCardAccountNameEditText);
            editBankCardFirstNameEditText = findViewById(R.id.editBankCardFirstNameEditText);
            editBankCardLastNameEditText = findViewById(R.id.editBankCardLastNameEditText);
            editBankCardCardNoEditText = findViewById(R.id.editBankCardCardNoEditText);
            editBankCardBankNameEditText = findViewById(R.id.editBankCardBankNameEditText);
            editBankCardBankBranchEditText = findViewById(R.id.editBankCardBankBranchEditText);
            editBankCardBankAddressEditText = findViewById(R.id.editBankCardBankAddressEditText);
            editBankCardRemarkEditText = findViewById(R.id.editBankCardRemarkEditText);
            editBankCardAccountNameLabelTv = findViewById(R.id.editBankCardAccountNameLabelTv);
            editBankCardBankNameLabelTv = findViewById(R.id.editBankCardBankNameLabelTv);
            editBankCardFirstNameLabelTv = findViewById(R.id.editBankCardFirstNameLabelTv);
            editBankCardNameTextView = findViewById(R.id.editBankCardNameTextView);
            editBankCardCardNoLabelTv = findViewById(R.id.editBankCardCardNoLabelTv);
            editBankCardBankLabelTv = findViewById(R.id.editBankCardBankLabelTv);
            editBankCardBankBranchlTv = findViewById(R.id.editBankCardBankBranchlTv);
            editBankCardBankAddressTv = findViewById(R.id.editBankCardBankAddressTv);
            editBankCardSubmitButton = findViewById(R.id.editBankCardSubmitButton);
            editBankCardCancelButton = findViewById(R.id.editBankCardCancelButton);
            editBankCardButtonContainer = findViewById(R.id.editBankCardButtonContainer);
            editBankCardBankSpinner = findViewById(R.id.editBankCardBankSpinner);
            editBankCardBankNameIV = findViewById(R.id.editBankCardBankNameIV);
            editBankCardSetDefaultCheckbox = findViewById(R.id.editBankCardSetDefaultCheckbox);
            keyboardCover = findViewById(R.id.keyboardCover);

            // Registers the progressBar view as the activity's loading view, which onLoading and
            // onFinishLoading work with.
            EditBankCardActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }
}
