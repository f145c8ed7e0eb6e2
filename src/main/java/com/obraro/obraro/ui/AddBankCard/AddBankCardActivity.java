/*
 * Screen for adding a withdrawal bank card. It loads the cached bank list with a placeholder entry
 * in front and shows it in a spinner. It fills the name fields from the stored real name and locks
 * them, and it enables submit only when the required fields are filled and a real bank is chosen.
 * On submit it validates again, builds an add-card API request and hands it to the presenter. On
 * success it caches the returned withdrawal info, may save the typed card number as default, and
 * closes; on failure it only ends loading, while a nested watcher regroups the card number into
 * blocks of four as the user types.
 */
package com.obraro.obraro.ui.AddBankCard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.custom.CustomSpinner;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.renvara.entity.BankCard;
import com.renvara.entity.PlayerBankCard;
import com.renvara.entity.WithdrawInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View so the presenter can report the add-card result back through
 * requestAddBankCardRxResponse and requestAddBankCardRxThrowable.
 */
public class AddBankCardActivity extends AbsActivity<AddBankCardActivityPresenter> implements AddBankCardActivityContract.View
{
    /**
     * Backing list of the spinner adapter. After setupBankCardPicker it is the cached bank list
     * with a placeholder BankCard at index 0, which the first touch on the spinner removes. If
     * nothing was cached it stays this empty list.
     */
    private ArrayList<BankCard> bankCardList  = new ArrayList<>();
    /**
     * Read from the cache in setupBankCardPicker and null when nothing is cached;
     * updateDefaultBankCard reads its player card list.
     */
    private WithdrawInfo withdrawInfo         = null;
    /**
     * Null until onItemSelected fires. The placeholder entry also counts as no bank in
     * checkSelectedBank and updateSubmitButtonState.
     */
    private BankCard selectedBankCard         = null;
    /**
     * Default card number read by updateDefaultBankCard, or empty when none is stored or it
     * matches no player card.
     */
    private String defaultBankCard            = "";
    /**
     * Makes the placeholder removal in the touch listener happen only once.
     */
    private Boolean firstTimeClickSpinner      = true;

    private ViewBindings binding;
    private BankNameSpinnerAdapter bankNameSpinnerAdapter;

    @Override
    protected void findViewByID()
    {
        // The layout must be set before ViewBindings is built, because its fields are initialised
        // by findViewById lookups at construction.
        setContentView(R.layout.activity_add_bank_card);

        binding = new ViewBindings(this);

        // Handle keyboard cover.
        handleKeyboardCover();

        // Bank spinner.
        setupBankCardPicker();

        //get realname from mainpageinfo
        checkRealName();

        // Created after setupBankCardPicker has reassigned bankCardList. ArrayAdapter keeps the
        // list it is given, so getItem and bankCardList index the same entries.
        bankNameSpinnerAdapter = new BankNameSpinnerAdapter(this, R.layout.viewholder_game_platform_spinner, bankCardList);

        // checkData repeats the field checks with a toast for the first failure before any request
        // is made.
        binding.addBankCardSubmitButton.setOnClickListener(view -> {
            if (checkData()) {
                requestAddBankCardRx();
            }
        });

        // Bank card no textWatcher.
        BankCardTextWatcher.bind(binding.addBankCardCardNoEditText);

        // On the first finger release over the spinner, drops the placeholder at index 0 before
        // the dropdown opens, so only real banks can be picked. Returning false leaves the touch
        // to the spinner's own handling.
        binding.addBankCardBankSpinner.setOnTouchListener((v, event) -> {

            // The isEmpty test keeps remove(0) from throwing when no withdrawal info was cached.
            if(event.getAction() == MotionEvent.ACTION_UP && firstTimeClickSpinner && !bankCardList.isEmpty()){
                bankCardList.remove(0);
                firstTimeClickSpinner = false;
            }
            return false;
        });

        binding.addBankCardBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Saves the position for getDropDownView's highlight. The position indexes
                // bankCardList directly because the adapter shares that list.
                bankNameSpinnerAdapter.setSelectedPosition(position);
                selectedBankCard = bankCardList.get(position);
                // Picking the placeholder or a real bank changes whether submit may be enabled.
                updateSubmitButtonState();
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
        binding.addBankCardBankSpinner.setAdapter(bankNameSpinnerAdapter);
        // Runs after the adapter is attached, to cap the dropdown height.
        resetSpinnerDropDownHeight(binding.addBankCardBankSpinner);

        // Tapping the link opens the customer-service web screen, and the text is drawn without an
        // underline.
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                intentToNextClass(CSWebViewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        String str1 = binding.addBankCardHintWithCs.getText().toString();
        SpannableString spannableString = new SpannableString(str1);
        // The end offset is start plus 16, the length of "customer service", so the span covers
        // exactly that phrase in the hint text.
        spannableString.setSpan(clickableSpan, str1.indexOf("customer service"), str1.indexOf("customer service") + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.addBankCardHintWithCs.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.addBankCardHintWithCs.setMovementMethod(LinkMovementMethod.getInstance());
        binding.addBankCardHintWithCs.setHighlightColor(getResources().getColor(R.color.primary_color));

        // One span object is reused on all three labels, each colouring only character 0.
        ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.red));

        // Change star into red
        SpannableString spanString = new SpannableString(binding.addBankCardBankNameLabelTv.getText());
        spanString.setSpan(red, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.addBankCardBankNameLabelTv.setText(spanString);

        spanString = new SpannableString(binding.addBankCardCardNoLabelTv.getText());
        spanString.setSpan(red, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.addBankCardCardNoLabelTv.setText(spanString);

        spanString = new SpannableString(binding.addBankCardBankLabelTv.getText());
        spanString.setSpan(red, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.addBankCardBankLabelTv.setText(spanString);

        // textWatcher is a field initialised with the instance, so it is ready here even though it
        // is declared further down. The branch field is watched because the button treats it as
        // required.
        binding.addBankCardFirstNameEditText.addTextChangedListener(textWatcher);
        binding.addBankCardLastNameEditText.addTextChangedListener(textWatcher);
        binding.addBankCardCardNoEditText.addTextChangedListener(textWatcher);
        binding.addBankCardBankNameEditText.addTextChangedListener(textWatcher);
        binding.addBankCardBankBranchEditText.addTextChangedListener(textWatcher);

        // Sets the button state for the prefilled, locked names before any edit happens.
        updateSubmitButtonState();
        updateDefaultBankCard();

        //set uppers to bankname
        InputFilter[] filters = binding.addBankCardBankNameEditText.getFilters();
        // Copies the existing filters and appends AllCaps instead of replacing them, so filters
        // already on the field still apply and typed letters become upper case.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new InputFilter.AllCaps();
        binding.addBankCardBankNameEditText.setFilters(newFilters);
    }

    /**
     * Splits the stored real name on the '|' separator into first and last name, then shows both
     * in fields the user cannot edit.
     */
    private void checkRealName(){
        String realname = KZApplication.getMainPageInfo().getRealName();
        String[] separated = realname.split("\\|");
        String firstname = null;
        String lastname = null;

        // Exactly one separator gives the two parts as they are, e.g. "A|B" gives first A and last
        // B.
        if(separated.length == 2){
            //有分開
            firstname = separated[0];
            lastname = separated[1];
        }else{
            //沒有分開
            lastname = separated[separated.length-1];
            // The last part becomes the last name and the rest, with bars turned into spaces, the
            // first name. E.g. "A|B|C" gives last "C" and first "A B " (prefix "A|B|" made into
            // spaces). A name with no bar gives an empty first name and the whole name as last
            // name.
            firstname = realname.substring(0, realname.length()-lastname.length());
            firstname = firstname.replace("|"," ");
        }

        binding.addBankCardFirstNameEditText.setText(firstname);
        // requestAddBankCardRx joins these two fields back with '|' for the account real name.
        binding.addBankCardFirstNameEditText.setEnabled(false);
        binding.addBankCardLastNameEditText.setText(lastname);
        binding.addBankCardLastNameEditText.setEnabled(false);
    }

    @Override
    public String getActivityTitle()
    {
        return getString(R.string.add_withdrawal_card_title);
    }

    @Override
    public AddBankCardActivityPresenter createPresenter()
    {
        return new AddBankCardActivityPresenter();
    }

    /**
     * Reads Spinner's private mPopup field by reflection and sets the dropdown height to 600
     * pixels. If the field is missing or inaccessible, or the popup is not a ListPopupWindow, the
     * catch blocks leave the default height in place.
     */
    private void resetSpinnerDropDownHeight(Spinner bank_spinner) {
        try {
            Field popup =  Spinner.class.getDeclaredField("mPopup"); //Spinner对应的属性名称
            popup.setAccessible(true);
            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow window = (ListPopupWindow) popup.get(bank_spinner);
            // Set popupWindow height to 600px
            window.setHeight(600);       // height
        }
        catch (NoClassDefFoundError e) {
            // silently fail...
        }
        catch (ClassCastException e) {
        }
        catch (NoSuchFieldException e) {
        }
        catch (IllegalAccessException e) {
        }
    }

    // Implement SpinnerAdapter.
    public class BankNameSpinnerAdapter extends ArrayAdapter<BankCard>
    {
        /**
         * Row drawn highlighted in the dropdown; onItemSelected keeps it in step with the spinner.
         */
        private int selectedPosition = 0;

        BankNameSpinnerAdapter(Context context, int resource, List<BankCard> objects) { super(context, resource, objects); }

        /**
         * clear and addAll act on the list given to the constructor, so bankCardList changes with
         * the adapter contents.
         */
        public void setContentList(ArrayList<BankCard> list)
        {
            clear();
            addAll(list);
        }

        @Override
        public View getView(int position, View selectedView, ViewGroup parent)
        {
            // Reuses the holder saved as the recycled row's tag, which the holder constructor
            // sets; otherwise it inflates a new row.
            GamePlatformViewHolder viewHolder = (selectedView != null) ? (GamePlatformViewHolder) selectedView.getTag() : new GamePlatformViewHolder(getContext(), parent);

            if (getItem(position) instanceof BankCard)
            {
                BankCard bankCard = (BankCard) getItem(position);
                // The placeholder is recognised by its name equalling the prompt string. It is
                // drawn grey, with tighter left padding and no icon.
                if(bankCard.getBankName().equals(getString(R.string.add_bankcard_bankcard_type))){
                    viewHolder.gamePlatformTextView.setTextColor(getResources().getColor(R.color.gray));
                    viewHolder.gamePlatformContainer.setPadding(5,10,10,10);
                    viewHolder.gamePlatformImageView.setVisibility(View.GONE);
                }else{
                    viewHolder.gamePlatformImageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(bankCard.getBankImageUrl(), viewHolder.gamePlatformImageView);
                }
                viewHolder.gamePlatformTextView.setText(bankCard.getBankName());
            }

            return viewHolder.getItemView();
        }

        @Override
        public View getDropDownView(int position, View selectedView, ViewGroup parent)
        {
            GamePlatformViewHolder viewHolder = (selectedView != null) ? (GamePlatformViewHolder) selectedView.getTag() : new GamePlatformViewHolder(getContext(), parent);

            if (getItem(position) instanceof BankCard)
            {
                BankCard bankCard = (BankCard) getItem(position);
                ImageLoader.getInstance().displayImage(bankCard.getBankImageUrl(), viewHolder.gamePlatformImageView);
                // The row at selectedPosition gets the primary background with white text and
                // every other row a transparent background with black text. Both cases are set so
                // recycled rows lose an old highlight.
                viewHolder.gamePlatformContainer.setBackgroundColor(getResources().getColor((selectedPosition == position) ? R.color.primary_color : android.R.color.transparent));
                viewHolder.gamePlatformTextView.setTextColor(getResources().getColor((selectedPosition == position) ? android.R.color.white : R.color.black_text));
                viewHolder.gamePlatformTextView.setText(bankCard.getBankName());
            }

            return viewHolder.getItemView();
        }

        public int getSelectedPosition() { return selectedPosition; }

        void setSelectedPosition(int selectedPosition) { this.selectedPosition = selectedPosition; }

        private class GamePlatformViewHolder
        {
            private TextView gamePlatformTextView;
            private ImageView gamePlatformImageView;
            private LinearLayout gamePlatformContainer;
            private View itemView;

            private GamePlatformViewHolder(Context context, ViewGroup parent)
            {
                parent.setPadding(0, 0, 0, 0);
                // Inflated with attachToRoot false, because the adapter returns the row and the
                // spinner adds it itself.
                this.itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_game_platform_spinner, parent, false);
                this.gamePlatformTextView = itemView.findViewById(R.id.gamePlatformTextView);
                this.gamePlatformImageView = itemView.findViewById(R.id.gamePlatformImageView);
                this.gamePlatformContainer = itemView.findViewById(R.id.gamePlatformContainer);
                itemView.setTag(this);
            }

            public View getItemView() { return this.itemView; }
        }
    }
    /**
     * Uses the cached bank list and inserts at index 0 a BankCard holding only the prompt string
     * as its name, which later code treats as no selection. With nothing cached, bankCardList
     * keeps its empty list.
     */
    private void setupBankCardPicker()
    {
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);

        if ( withdrawInfo != null )
        {
            bankCardList = withdrawInfo.getBankCardList();
            BankCard bankCard = new BankCard();
            bankCard.setBankName(getString(R.string.add_bankcard_bankcard_type));
            bankCardList.add(0,bankCard);
        }
    }
    private void updateBankCardDetail() {
        if (selectedBankCard != null) {
            binding.bankCardNameTextView.setText(selectedBankCard.getBankName());
        }
    }

    private void handleKeyboardCover() {
        // Taps on the cover view are ignored unless it is visible; a visible cover hides the
        // keyboard.
        binding.keyboardCover.setOnClickListener(view -> {
            if (    binding != null &&
                    binding.keyboardCover != null &&
                    binding.keyboardCover.getVisibility() == View.VISIBLE
            ) {
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onKeyboardShow()
    {
        super.onKeyboardShow();
        // The cover is shown only while the keyboard is up, so a tap on it can dismiss the
        // keyboard.
        if (binding != null && binding.keyboardCover != null) binding.keyboardCover.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onKeyboardDismiss()
    {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) binding.keyboardCover.setVisibility(View.GONE);
    }

    private void requestAddBankCardRx() {
        // isLoading blocks a second request while one is still running.
        if (isLoading()) return;

        onLoading();

        // selectedBankCard is non-null here because checkSelectedBank has passed.
        String bankCode = selectedBankCard.getBankCode();
        String firstName        = binding.addBankCardFirstNameEditText.getText().toString().trim();
        String lastName         = binding.addBankCardLastNameEditText.getText().toString().trim();
        // Strips the grouping spaces that BankCardTextWatcher inserts, so "1234 5678" is sent as
        // 12345678.
        String cardNumber       = removeAllSpaces(binding.addBankCardCardNoEditText.getText().toString().trim());
        // The field bound as bank name is the one sent as the IFSC code.
        String ifscCode     = binding.addBankCardBankNameEditText.getText().toString().trim();
        String note             = binding.addBankCardRemarkEditText.getText().toString().trim();
        String accountBankName  = binding.addBankCardBankBranchEditText.getText().toString().trim();
        String address          = binding.addBankCardBankAddressEditText.getText().toString().trim();

        GetKZSdkAddBankCardApi getKZSdkAddBankCardApi = new GetKZSdkAddBankCardApi(this.getApplicationContext());
        // Uses the same '|' separator that checkRealName splits on.
        getKZSdkAddBankCardApi.setAccountRealName(firstName + "|" + lastName);
        getKZSdkAddBankCardApi.setIfscCode(ifscCode);
        getKZSdkAddBankCardApi.setBankCode(bankCode);
        getKZSdkAddBankCardApi.setCardNumber(cardNumber);
        // Optional note, branch and address are set only when non-empty.
        if(!TextUtils.isEmpty(note)) getKZSdkAddBankCardApi.setNote(note);
        if(!TextUtils.isEmpty(accountBankName)) getKZSdkAddBankCardApi.setAccountBankName(accountBankName);
        if(!TextUtils.isEmpty(address)) getKZSdkAddBankCardApi.setAddress(address);
        // The presenter answers through requestAddBankCardRxResponse on success or
        // requestAddBankCardRxThrowable on failure.
        getmPresenter().requestAddBankCardRx(getKZSdkAddBankCardApi, this.getApplicationContext());
    }

    /* -- Callbacks ----------------------------------------------------------- */
    @Override
    public void requestAddBankCardRxResponse(String msg, WithdrawInfo withdrawInfo) {
        setToast(msg, false);
        // Replaces the cached withdrawal info with the server's copy, so screens that read the
        // cache see the new card.
        KZGameCache.Client.putStoredWithdrawInfo(this, withdrawInfo);
	if (binding.addBankCardSetDefaultCheckbox.isChecked())
	{
            // Saves the card number as typed and trimmed, with the grouping spaces still in it.
            KZGameCache.User.setDefaultBankCard(this, binding.addBankCardCardNoEditText.getText().toString().trim());
            // updateDefaultBankCard checks against the withdrawInfo field, which still holds the
            // info loaded at startup, not this callback's parameter.
            updateDefaultBankCard();
	}

        finish();
    }

    @Override
    public void requestAddBankCardRxThrowable(Throwable throwable) {
        // Only logs and stops loading, which leaves the form filled so the user can submit again.
        throwable.printStackTrace();

        onFinishLoading();
    }

    /**
     * Runs the checks in order and stops at the first failure, so at most one toast appears. The
     * branch field is not checked here.
     */
    private boolean checkData()
    {
        if(!checkSelectedBank()){ return false; }
        if(!checkAccountName()){ return false; }
        if(!checkCardNumber()){ return false; }
        if(!checkBankName()){ return false; }

        return true;
    }
    private boolean checkSelectedBank()
    {
        // A missing selection and the placeholder entry both count as no bank chosen.
        if(selectedBankCard == null || (selectedBankCard != null && selectedBankCard.getBankName().equals(getString(R.string.add_bankcard_bankcard_type))) ){
            setToast(getString(R.string.add_bank_card_bank_empty), false);
            return false;
        }

        return true;
    }

    private boolean checkCardNumber()
    {
        // Spaces are removed first, so a field holding only separators counts as empty.
        String cardNumber = removeAllSpaces(binding.addBankCardCardNoEditText.getText().toString().trim());
        if (TextUtils.isEmpty(cardNumber)) {
            setToast(getString(R.string.account_withdrawal_account_hint), false);
            return false;
        }
        return true;
    }

    private boolean checkAccountName()
    {
        // Focuses the first empty name field before showing its toast.
        String firstName = binding.addBankCardFirstNameEditText.getText().toString();
        String lastName = binding.addBankCardLastNameEditText.getText().toString();
        if (TextUtils.isEmpty(firstName)) {
            binding.addBankCardFirstNameEditText.requestFocus();
            setToast(getString(R.string.account_withdrawal_input_register_firstname), false);
            return false;
        }

        if (TextUtils.isEmpty(lastName)) {
            binding.addBankCardLastNameEditText.requestFocus();
            setToast(getString(R.string.account_withdrawal_input_register_lastname), false);
            return false;
        }
        return true;
    }

    private boolean checkBankName()
    {
        // Checks the field whose value is sent as the IFSC code.
        String bankName = binding.addBankCardBankNameEditText.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            binding.addBankCardBankNameEditText.requestFocus();
            setToast(getString(R.string.account_withdrawal_input_name), false);
            return false;
        }

        return true;
    }

    private String removeAllSpaces(String in) {
        // The pattern \s matches any whitespace, including tabs and newlines, not only the spaces
        // the watcher inserts.
        return in.replaceAll("\\s", "");
    }

    /* --- Observer ----------------------------------------------------------- */

    private TextWatcher textWatcher = new TextWatcher()
    {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        // Only afterTextChanged is used: every finished edit of a watched field re-evaluates the
        // submit button.
        @Override public void afterTextChanged(Editable s) { updateSubmitButtonState(); }
    };

    /**
     * Enables the button only when first name, last name, card number, bank-name field and branch
     * are non-blank after trimming and a real bank is selected; otherwise it is grey and disabled.
     * E.g. every field filled but the placeholder still selected makes isSelectedBank false, so
     * the button stays grey.
     */
    private void updateSubmitButtonState()
    {

        boolean isFirstNameInputBlank    = TextUtils.isEmpty(binding.addBankCardFirstNameEditText.getText().toString().trim());
        boolean isLastNameInputBlank     = TextUtils.isEmpty(binding.addBankCardLastNameEditText.getText().toString().trim());
        boolean isCardNumberInputBlank   = TextUtils.isEmpty(binding.addBankCardCardNoEditText.getText().toString().trim());
        boolean isBankNameInputBlank     = TextUtils.isEmpty(binding.addBankCardBankNameEditText.getText().toString().trim());
        boolean isSelectedBank           = (selectedBankCard != null && !selectedBankCard.getBankName().equals(getString(R.string.add_bankcard_bankcard_type)));
        boolean isBranchBankNameInputBlank     = TextUtils.isEmpty(binding.addBankCardBankBranchEditText.getText().toString().trim());

        // Set background based on text input state.
        if (isFirstNameInputBlank || isLastNameInputBlank || isCardNumberInputBlank || isBankNameInputBlank || !isSelectedBank || isBranchBankNameInputBlank)
        {
            binding.addBankCardSubmitButton.setBackgroundResource(R.drawable.app_clickable_bg_rounded_default_gray);
            binding.addBankCardSubmitButton.setEnabled(false);
        }
        else
        {
            binding.addBankCardSubmitButton.setBackgroundResource(R.drawable.app_clickable_bg_rounded_default_blue);
            binding.addBankCardSubmitButton.setEnabled(true);
        }
    }

    public void updateDefaultBankCard()
    {
            // The assignment inside the condition stores the cached value first. It then stays
            // only if some card in withdrawInfo's player card list has exactly that number, and is
            // reset to empty otherwise.
            if(!TextUtils.isEmpty(defaultBankCard = KZGameCache.User.getDefaultBankCard(this)))
            {
                boolean isExist = false;
                for ( PlayerBankCard playerBankCard: withdrawInfo.getPlayerBankCardList() )
                    if (playerBankCard.getCardNumber().equals(defaultBankCard))
                    {   isExist = true;
                        break;
                    }
                if (!isExist)
                    defaultBankCard = "";
            }
    }


    // Groups the card number into blocks of four digits separated by spaces.
    public static class BankCardTextWatcher implements TextWatcher {
        /**
         * Field the watcher registers on and rewrites after each qualifying edit.
         */
        private EditText editText;
        /**
         * maxLength caps only the cursor position set after reformatting, not the text length. 26
         * characters holds 21 digits with spaces at indices 4, 9, 14, 19 and 24.
         */
        private static final int DEFAULT_MAX_LENGTH = 26;
        private int maxLength = DEFAULT_MAX_LENGTH;
        private int beforeTextLength = 0;
        /**
         * The !isChanged test in onTextChanged stops recursion. afterTextChanged's own setText
         * re-enters the watcher while this is still true, so the nested pass resets it to false
         * and does not reformat again.
         */
        private boolean isChanged = false;
        /**
         * Number of spaces in the text before the edit, compared with the spaces after regrouping
         * to move the cursor.
         */
        private int space = 0;
        /**
         * Receives the whole post-edit text in onTextChanged; beforeTextChanged empties it first.
         */
        private StringBuffer buffer = new StringBuffer();
        public BankCardTextWatcher(EditText editText, int length) {
            this.editText = editText;
            maxLength = length;
            // The watcher registers itself, so bind needs no reference to it kept.
            this.editText.addTextChangedListener(this);
        }
        public static void bind(EditText editText) {
            new BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
        }
        public static void bind(EditText editText, int length) {
            new BankCardTextWatcher(editText, length);
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captures the pre-edit length and space count before the text changes.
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
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int currentLength = s.length();
            buffer.append(s.toString());
            // Regrouping runs only when the length changed and the new text is longer than 3
            // characters. E.g. typing into "123" to make "1234" qualifies, but replacing one
            // character with another keeps the length and is skipped.
            if (currentLength != beforeTextLength && currentLength > 3 && !isChanged ) {
                isChanged = true;
            }else{
                isChanged = false;
            }

        }
        @Override
        public void afterTextChanged(Editable s) {
            if (isChanged) {
                // 选中位置
                int length = editText.getSelectionEnd();
                int index = 0;
                // Removes every space so the digits can be regrouped from scratch.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }
                index = 0;
                int newSpace = 0;
                // index walks the growing buffer, so inserts at 4, 9, 14 and so on make groups of
                // four. E.g. "123456789" becomes "1234 56789" and then "1234 5678 9"; exactly 8
                // digits give "1234 5678" with no trailing space.
                while (index < buffer.length()) {
                    if ((index == 4) || (index == 9) || (index == 14) || (index == 19) || (index == 24)) {
                        buffer.insert(index, ' ');
                        newSpace++;
                    }
                    index++;
                }
                // The cursor moves right only when spaces were added. E.g. typing 5 after "1234"
                // gives space 0 and newSpace 1, so a cursor at 5 moves to 6, after the new digit.
                if (newSpace > space) {
                    length += (newSpace - space);
                }
                char[] tempChars = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChars, 0);
                String str = buffer.toString();
                // After a deletion the old cursor can lie past the end of the shorter regrouped
                // text, so it is clamped to the range 0 to the new length.
                if (length > str.length()) {
                    length = str.length();
                } else if (length < 0) {
                    length = 0;
                }
                editText.setText(str);
                Editable etable = editText.getText();
                // Sets the cursor after setText, because setText would otherwise leave it at the
                // start, capping it at maxLength.
                Selection.setSelection(etable, length>=maxLength?maxLength:length);
                // Clears the flag only after the nested callbacks from setText have finished.
                isChanged = false;

            }
        }
    }

    /* --- viewBindings ----------------------------------------------------------- */
    public class ViewBindings extends AbsViewBindings<AddBankCardActivity>
    {
        final AppCompatEditText addBankCardAccountNameEditText               = findViewById(R.id.addBankCardAccountNameEditText);
        final AppCompatEditText addBankCardFirstNameEditText               = findViewById(R.id.addBankCardFirstNameEditText);
        final AppCompatEditText addBankCardLastNameEditText               = findViewById(R.id.addBankCardLastNameEditText);
        final AppCompatEditText addBankCardCardNoEditText             = findViewById(R.id.addBankCardCardNoEditText);
        final AppCompatEditText addBankCardBankNameEditText             = findViewById(R.id.addBankCardBankNameEditText);
        final AppCompatEditText addBankCardRemarkEditText            = findViewById(R.id.addBankCardRemarkEditText);
        final LinearLayout addBankCardSubmitButton             = findViewById(R.id.addBankCardSubmitButton);

        TextView bankCardNameTextView = findViewById(R.id.bankCardNameTextView);
        TextView addBankCardHintWithCs = findViewById(R.id.addBankCardHintWithCs);
        TextView addBankCardBankNameLabelTv = findViewById(R.id.addBankCardBankNameLabelTv);
        TextView addBankCardCardNoLabelTv = findViewById(R.id.addBankCardCardNoLabelTv);
        TextView addBankCardBankLabelTv = findViewById(R.id.addBankCardBankLabelTv);

        CustomSpinner addBankCardBankSpinner  = findViewById(R.id.addBankCardBankSpinner);
        ImageView addBankCardBankNameIV  = findViewById(R.id.addBankCardBankNameIV);
        CheckBox addBankCardSetDefaultCheckbox = findViewById(R.id.addBankCardSetDefaultCheckbox);

        /**
         * Branch and address are typed as TextView, which is enough for getText and
         * addTextChangedListener.
         */
        TextView addBankCardBankBranchEditText =  findViewById(R.id.addBankCardBankBranchEditText);
        TextView addBankCardBankAddressEditText =  findViewById(R.id.addBankCardBankAddressEditText);

        View keyboardCover          = findViewById(R.id.keyboardCover);

        /**
         * Besides resolving the views, the constructor passes the progress bar to the activity's
         * setLoadingView.
         */
        public ViewBindings(AddBankCardActivity object) {
            super(object);
            // Progress Bar
            AddBankCardActivity.this.setLoadingView(findViewById(R.id.progressBar));
        }
    }
}
