/*
 * Drives one withdrawal form that serves either a local bank card or an e-wallet, depending on the
 * type of the host WithdrawActivity's selected method: a KZWithdrawInfo means bank card, and any
 * other value is treated as an e-wallet. onViewCreated wires the listeners and fills in the labels
 * and reminder text for that method, and every onResume reloads the cached WithdrawInfo, the limit
 * hint and a fresh card-list adapter. Submit is enabled only by the chosen card, the cached
 * WithdrawInfo, the typed amount and the password together, and they are re-checked on each text
 * change and card click. Submitting validates again, builds an SDK request and hands it to the
 * activity's presenter, and withdrawSuccess swaps the form for a processing view.
 */
package com.obraro.obraro.ui.Withdrawal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitEWalletWithdrawApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawApi;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.KZWithdrawEWallet;
import com.obraro.obraro.object.KZWithdrawInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.obraro.ui.AddEWallet.AddEWalletActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.TransactionRecord.TransactionRecordActivity;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.EWalletCard;
import com.renvara.entity.PlayerBankCard;
import com.renvara.entity.WithdrawEWallet;
import com.renvara.entity.WithdrawInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WithdrawalFragment extends AbsFragment<WithdrawalActivityPresenter> {
    
    public WithdrawalFragment() {
    }
    
    /**
     * E-wallet account picked in the list, or the default account preselected while binding. It
     * stays null until one of those happens, and while it is null submit stays disabled in
     * e-wallet mode.
     */
    private EWalletCard eWalletCard;
    
    /**
     * Bank card picked in the list, or the default card preselected while binding. It stays null
     * until one of those happens, and while it is null submit stays disabled in bank-card mode.
     */
    private PlayerBankCard playerBankCard;
    
    /**
     * Withdraw settings read from KZGameCache on each onResume. They supply the bank-card limits
     * and whether a withdraw password is required. The field is null before the first resume or
     * when nothing is cached, and submit stays disabled in either case.
     */
    private WithdrawInfo withdrawInfo;
    
    /**
     * View lookups for this fragment. They are created in findViewById, and every other method
     * reads them, so none of those methods may run before that call.
     */
    private ViewBinding binding;
    
    /**
     * Inflates the layout through ViewBinding. The shared textWatcher can already be registered
     * here because field initializers run when the fragment is constructed.
     */
    @Override
    public View findViewById(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        
        this.binding = new ViewBinding(this, viewGroup, R.layout.fragment_withdrawal);
    
        this.binding.withdrawWdPasswordEditText.setTypeface(Typeface.DEFAULT);
        // Masking is done by a transformation method, so the stored text is unchanged and getText
        // still returns the typed password for the request.
        this.binding.withdrawWdPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
    
        // Both fields share one watcher, so editing either one re-evaluates the submit button.
        binding.withdrawAmountEditText.addTextChangedListener(textWatcher);
        binding.withdrawWdPasswordEditText.addTextChangedListener(textWatcher);
        
        return binding.getRootView();
    }
    
    public static WithdrawalFragment newInstance() {
        return new WithdrawalFragment();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListener();
        updateWalletBalance();
        // On first display withdrawInfo is still null, because it is loaded in onResume, which
        // runs later. This call therefore leaves submit disabled until a text change or card click
        // checks again.
        checkSubmitButtonState();
        // Reads the selected method from the host activity, so the activity must have a method
        // chosen before this fragment's view is created.
        checkWithdrawMethod();
    }
    
    /**
     * Sets the method label, add-button text, icon and reminder hint for the current method. The
     * bank branch formats KZWithdrawInfo's min and max with grouping and uses a fixed
     * two-business-day estimate. The e-wallet branch loads the icon from getBankCss and starts
     * from the default reminder, which some ids replace.
     */
    private void checkWithdrawMethod() {
        
        if (isBankCard()) {
            
            KZWithdrawInfo w = (KZWithdrawInfo) getHostActivity().getSelectedMethod();
            binding.withdrawBankLabel.setText(R.string.withdrawal_bank_card_title);
            binding.withdrawAddBankCard.setText(R.string.bankcard_management_add_bankcard_btn);
            binding.withdrawAddBankCard.setBackgroundResource(R.drawable.app_clickable_bg_green);
            binding.withdrawMethodIcon.setImageResource(R.drawable.payment_icon_local_bank);
            
            String message = getString(R.string.withdrawal_reminder_local_bank,
                    Util.getGroupDecimalFormatter().format(w.getMinAmount()),
                    Util.getGroupDecimalFormatter().format(w.getMaxAmount()),
                    "2 business days"
            );
            binding.withdrawalRegisterEWallet.setMovementMethod(LinkMovementMethod.getInstance());
            binding.withdrawalHintTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // highlightHint turns the customer-service phrase in the reminder into a link, and the
            // LinkMovementMethod set just above is what lets that span receive taps.
            binding.withdrawalHintTextView.setText(highlightHint(message));

        } else {
            
            KZWithdrawEWallet w = (KZWithdrawEWallet) getHostActivity().getSelectedMethod();
            
            ImageLoader.getInstance().displayImage(w.getBankCss(), binding.withdrawMethodIcon, ImageLoaderOptions.forBankCard());
            binding.withdrawBankLabel.setText(R.string.withdrawal_choose_ewallet_label);
            binding.withdrawAddBankCard.setText(R.string.withdrawal_add_ewallet_label);
            binding.withdrawAddBankCard.setBackgroundResource(R.drawable.app_clickable_bg_green);
            String message = getString(R.string.withdrawal_reminder_default,
                    Util.getGroupDecimalFormatter().format(w.getMinAmount()),
                    Util.getGroupDecimalFormatter().format(w.getMaxAmount())
            );
            // The quick-link text includes the wallet's bank name, and the clickable range covers
            // the fixed English phrase found inside it. For example, if the phrase starts at index
            // 20, the span runs from 20 to 38, which is its 18 characters.
            String wholeText = getString(R.string.withdrawal_create_ewallet_quick_link, w.getBankName());
            SpannableString spannableString = new SpannableString(wholeText);
            int startIdx = wholeText.indexOf("Create one quickly");
            int endIdx = startIdx + "Create one quickly".length();
            
            // Some e-wallets have their own reminder text and sign-up link
            if ("1421".equals(w.getId())) {
                // Each listed id swaps in its own reminder string and adds an estimated time,
                // built by formatting EWALLET_ESTIMATE_TIME_LONG with the method's min and max
                // duration.
                message = getString(R.string.withdrawal_reminder_astropay,
                        Util.getGroupDecimalFormatter().format(w.getMinAmount()),
                        Util.getGroupDecimalFormatter().format(w.getMaxAmount()),
                        String.format(WithdrawActivity.EWALLET_ESTIMATE_TIME_LONG, w.getMinDuration(), w.getMaxDuration()));
            } else if ("1430".equals(w.getId())) {
                message = getString(R.string.withdrawal_reminder_ecopayz,
                        Util.getGroupDecimalFormatter().format(w.getMinAmount()),
                        Util.getGroupDecimalFormatter().format(w.getMaxAmount()),
                        String.format(WithdrawActivity.EWALLET_ESTIMATE_TIME_LONG, w.getMinDuration(), w.getMaxDuration()));
                // Tapping the span opens the provider's page through an ACTION_VIEW intent.
                // updateDrawState keeps the default link styling but turns off the underline.
                spannableString.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ecopayz.com/en/"));
                                startActivity(browserIntent);
                            }
                            
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        },
                        startIdx,
                        endIdx,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.withdrawalRegisterEWallet.setText(spannableString);
                binding.withdrawalRegisterEWallet.setMovementMethod(LinkMovementMethod.getInstance());
                binding.withdrawalRegisterEWallet.setHighlightColor(getResources().getColor(R.color.primary_color));
                binding.withdrawalRegisterEWallet.setVisibility(View.GONE);
                
            } else if ("1381".equals(w.getId())) {
                message = getString(R.string.withdrawal_reminder_ecobanq,
                        Util.getGroupDecimalFormatter().format(w.getMinAmount()),
                        Util.getGroupDecimalFormatter().format(w.getMaxAmount()),
                        String.format(WithdrawActivity.EWALLET_ESTIMATE_TIME_LONG, w.getMinDuration(), w.getMaxDuration()));
    
                // Same link setup as the previous branch, pointing at a different provider page.
                spannableString.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ecobanq.com/check/"));
                                startActivity(browserIntent);
                            }
            
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        },
                        startIdx,
                        endIdx,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.withdrawalRegisterEWallet.setText(spannableString);
                binding.withdrawalRegisterEWallet.setMovementMethod(LinkMovementMethod.getInstance());
                binding.withdrawalRegisterEWallet.setHighlightColor(getResources().getColor(R.color.primary_color));
                binding.withdrawalRegisterEWallet.setVisibility(View.GONE);
                
            } else if ("1455".equals(w.getId())) {
                // This id only changes the reminder and sets up no quick link. Ids not listed at
                // all keep the default reminder.
                message = getString(R.string.withdrawal_reminder_sticpay,
                        Util.getGroupDecimalFormatter().format(w.getMinAmount()),
                        Util.getGroupDecimalFormatter().format(w.getMaxAmount()),
                        String.format(WithdrawActivity.EWALLET_ESTIMATE_TIME_LONG, w.getMinDuration(), w.getMaxDuration()));
                
            }
            binding.withdrawalHintTextView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.withdrawalHintTextView.setText(highlightHint(message));
        }
        
    }
    /**
     * Makes the first occurrence of "customer service" open CSWebViewActivity when tapped. The
     * phrase is found case-insensitively by searching a lowercased copy. For example, in "Contact
     * Customer Service for help" the span covers indices 8 to 24. An empty message returns an
     * empty span without any search.
     */
    private SpannableString highlightHint(String message) {
        if (!message.isEmpty()) {
            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            intentToNextClass(CSWebViewActivity.class);
                        }
        
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, message.toLowerCase().indexOf("customer service"),
                    message.toLowerCase().indexOf("customer service") + "customer service".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return new SpannableString("");
        }
        
    }
    
    /**
     * Assumes the fragment is attached to a WithdrawActivity. Every method-type check and every
     * limit lookup in this class goes through this cast.
     */
    private WithdrawActivity getHostActivity() {
        return (WithdrawActivity) getActivity();
    }
    
    private void setupListener() {
        binding.withdrawRefreshBalanceButton.setOnClickListener(view -> getmPresenter().oneClickRecycling(getContext()));
        binding.withdrawAddBankCard.setOnClickListener(v -> {
            if (isBankCard()) {
                intentToNextClass(AddBankCardActivity.class);
            } else {
                // For an e-wallet, the full wallet list and the selected method's ppid are put on
                // the inherited intent field before intentToNextClass is called.
                intent.putExtra("EXTRA_EWALLET", getHostActivity().getWithdrawEWalletInfo().getWalletList());
                intent.putExtra("EXTRA_PPID", ((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getPpid());
                intentToNextClass(AddEWalletActivity.class);
            }
        });
        binding.withdrawViewTransaction.setOnClickListener(v -> intentToNextClassAndFinish(TransactionRecordActivity.class));
        binding.withdrawHomePage.setOnClickListener(v -> intentToNextClassAndFinishAndClear(MainActivity.class));
        binding.withdrawCsButton.setOnClickListener(v -> intentToNextClass(CSWebViewActivity.class));
        binding.withdrawBackButton.setOnClickListener(v -> getActivity().onBackPressed());
        // Submit validates again and shows toasts on failure, then sends either the bank request
        // or the e-wallet request, depending on the current method.
        binding.withdrawSubmitButton.setOnClickListener(v-> {
            if (checkWithdrawData()) {
                if (isBankCard()) {
                    requestSubmitBankWithdrawRx();
                } else {
                    requestSubmitEWalletWithdrawRx();
                }
            }
        });
    }
    
    /**
     * Reloading here lets a card added in AddBankCardActivity or AddEWalletActivity appear when
     * the user comes back, provided it has reached KZGameCache.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateWithdrawInfo();
    }
    
    /**
     * Created at construction, so it exists before findViewById registers it. Only
     * afterTextChanged does any work.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    
        @Override
        public void afterTextChanged(Editable s) {
            checkSubmitButtonState();
        }
    };
    
    /**
     * Enables submit only when all of these hold: checkIsValidAmount passes, a card of the current
     * method's kind is chosen, withdrawInfo is loaded, and a password is typed if withdrawInfo
     * requires one. checkIsValidAmount also updates the inline error, so every call here refreshes
     * that message too.
     */
    private void checkSubmitButtonState() {
        String password = binding.withdrawWdPasswordEditText.getText().toString();
        
        binding.withdrawSubmitButton.setEnabled(checkIsValidAmount()
                && (isBankCard() ? playerBankCard != null : eWalletCard != null)
                && withdrawInfo != null && (!withdrawInfo.getNeedWithdrawPassword() || !TextUtils.isEmpty(password)));
    }
    
    /**
     * Checks in this order: not a number, above the main balance, below the minimum, above the
     * maximum. The first match sets its error and activates the field, and only an amount that
     * passes all four returns true. Empty text clears the error and returns false. Example with a
     * balance of 300 and limits of 100 to 10000: "abc" gives the not-a-number error, "500" gives
     * the balance error even though it is within the limits, "50" gives the below-limit error, and
     * "150" passes.
     */
    private boolean checkIsValidAmount() {
        boolean result = false;
        String amount = binding.withdrawAmountEditText.getText().toString();
        
        if (TextUtils.isEmpty(amount)) {
            binding.withdrawalAmountError.setText("");
        } else {
            if (!checkIsValidAmountEntered(amount)) {
                // The balance is read as a string from KZApplication's main page info and parsed
                // again on every check.
                if (Double.parseDouble(amount) > Double.parseDouble(KZApplication.getMainPageInfo().getBalance())) {
                    binding.withdrawAmountEditText.setActivated(true);
                    binding.withdrawalAmountError.setText(R.string.withdrawal_not_enough_balance);
                    
                } else if (isBankCard() ? withdrawInfo == null || Double.parseDouble(amount) < withdrawInfo.getMinAmount() : Double.parseDouble(amount) < ((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getMinAmount()) {
                    binding.withdrawAmountEditText.setActivated(true);
                    binding.withdrawalAmountError.setText(R.string.withdrawal_below_withdraw_limit);
                    
                } else if (isBankCard() ? Double.parseDouble(amount) > withdrawInfo.getMaxAmount() : Double.parseDouble(amount) > ((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getMaxAmount()) {
                    binding.withdrawAmountEditText.setActivated(true);
                    binding.withdrawalAmountError.setText(R.string.withdrawal_exceed_withdraw_limit);
                    
                } else {
                    binding.withdrawAmountEditText.setActivated(false);
                    binding.withdrawalAmountError.setText("");
                    result = true;
                }
            } else {
                binding.withdrawAmountEditText.setActivated(true);
                binding.withdrawalAmountError.setText(R.string.withdrawal_not_number_input);
            }
        }
        return result;
    }
    
    // Returns true when the text is not a valid number
    private boolean checkIsValidAmountEntered(String a) {
        try {
            Double.parseDouble(a);
            return false;
        } catch (Exception e) {
            return true;
        }
    }
    
    /**
     * The fragment has no presenter of its own. It returns the host activity's presenter, so both
     * drive the same instance.
     */
    @Override
    public WithdrawalActivityPresenter getmPresenter() {
        return ((WithdrawActivity) getActivity()).getmPresenter();
    }
    
    /**
     * The runtime type of the selected method is the only switch between bank and e-wallet
     * behaviour in this class. Any other type, including null, counts as e-wallet.
     */
    private boolean isBankCard() {
        return getHostActivity().getSelectedMethod() instanceof KZWithdrawInfo;
    }
    
    /**
     * Runs its work inside postHandlerUi. It formats the main-page balance with the decimal
     * formatter after a rupee sign. If the stored string does not parse as a number, it is shown
     * unformatted instead.
     */
    public void updateWalletBalance() {
        postHandlerUi(() -> {
            try {
                String balance = Util.getDecimalFormatter().format(Double.parseDouble(KZApplication.getMainPageInfo().getBalance()));
                binding.withdrawMainBalance.setText(String.format("₹ %s", balance));
            } catch (NumberFormatException e) {
                binding.withdrawMainBalance.setText(String.format("₹ %s", KZApplication.getMainPageInfo().getBalance()));
            }
        });
    }
    
    /**
     * Reloads withdrawInfo, then sets the limit hint, the password row visibility and a new
     * adapter. If the cache holds no WithdrawInfo, nothing on screen is changed.
     */
    private void updateWithdrawInfo() {
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(getContext());

        if (withdrawInfo != null) {
            
            String minAmount, maxAmount;
            if (getHostActivity().getSelectedMethod() instanceof KZWithdrawEWallet) {
                KZWithdrawEWallet currentEWallet = (KZWithdrawEWallet) getHostActivity().getSelectedMethod();
                ArrayList<WithdrawEWallet> list = getHostActivity().getWithdrawEWalletInfo().getWalletList();
                // For an e-wallet, the limits come from the wallet list entry whose id matches. If
                // no entry matches, the list-wide min and max are used instead.
                minAmount = Util.getGroupDecimalFormatter().format(getWithdrawEWallet(list, currentEWallet.getId())!=null ? getWithdrawEWallet(list, currentEWallet.getId()).getMinAmount() : getHostActivity().getWithdrawEWalletInfo().getMinAmount());
                maxAmount = Util.getGroupDecimalFormatter().format(getWithdrawEWallet(list, currentEWallet.getId())!=null ? getWithdrawEWallet(list, currentEWallet.getId()).getMaxAmount() : getHostActivity().getWithdrawEWalletInfo().getMaxAmount());
                if (isBankCard()) minAmount = Util.getGroupDecimalFormatter().format(withdrawInfo.getMinAmount());
                if (isBankCard()) maxAmount = Util.getGroupDecimalFormatter().format(withdrawInfo.getMaxAmount());
            } else {
                // Here the method is not a KZWithdrawEWallet, so isBankCard decides between the
                // bank limits and the wallet-info limits.
                minAmount = Util.getGroupDecimalFormatter().format(isBankCard() ? withdrawInfo.getMinAmount() : getHostActivity().getWithdrawEWalletInfo().getMinAmount());
                maxAmount = Util.getGroupDecimalFormatter().format(isBankCard() ? withdrawInfo.getMaxAmount() : getHostActivity().getWithdrawEWalletInfo().getMaxAmount());
            }
            binding.withdrawalLimitTextView.setText(getString(
                    R.string.withdraw_activity_withdraw_limit_hint,
                    minAmount,
                    maxAmount));
            
            // The password row is hidden when no password is required. checkSubmitButtonState and
            // checkPasswordValidation skip the password under the same flag.
            binding.withdrawPasswordContainer.setVisibility(
                    withdrawInfo.getNeedWithdrawPassword() ? View.VISIBLE : View.GONE);
            if (isBankCard()) {
                // The adapter receives the RecyclerView in its constructor, and no reference to it
                // is kept here. A new adapter is built on every resume.
                new BankCardAdapter(getContext(), binding.withdrawBankCardRV, withdrawInfo.getPlayerBankCardList());
            } else {
                new BankCardAdapter(getContext(), binding.withdrawBankCardRV, filterEWalletCard());
            }
        }
    }
    
    /**
     * Linear search by id that returns the first match or null. The caller calls it twice per
     * limit, and each call scans the list again.
     */
    private WithdrawEWallet getWithdrawEWallet(ArrayList<WithdrawEWallet> list, String id) {
        for (WithdrawEWallet w : list) {
            if (w.getId().equals(id)) return w;
        }
        return null;
    }
    
    /**
     * Keeps only the cached e-wallet cards whose bid equals the selected method's id. As a side
     * effect, it shows the add button only when no card matches, so the user can register one.
     */
    private ArrayList<EWalletCard> filterEWalletCard() {
        ArrayList<EWalletCard> result = new ArrayList<>();
        
        ArrayList<EWalletCard> eWalletList = KZGameCache.Client.getStoredEWalletCard(getContext());
        for (EWalletCard e : eWalletList) {
            if (e.getBid().equals(((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getId())) {
                result.add(e);
            }
        }
        
        binding.withdrawAddBankCard.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        
        return result;
    }
    
    /**
     * Lists either PlayerBankCard or EWalletCard items under one view type. The chosen item is
     * stored in the fragment's playerBankCard or eWalletCard field.
     */
    private class BankCardAdapter extends PeasyRecyclerView.VerticalList<Object> {
        
        /**
         * Adapter position of the currently highlighted row, or -1 before anything is selected. It
         * is used to redraw the old row when another row is chosen.
         */
        private int lastPosition = -1;
        
        public BankCardAdapter(Context context, RecyclerView recyclerView, ArrayList cardList) {
            super(context, recyclerView, cardList);
        }
        
        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewholder_bank_card_list, parent, false);
            return new BankCardViewHolder(view);
        }
        
        @Override
        protected void onBindViewHolder(Context context, final PeasyViewHolder holder, final int position, final Object card) {
            if (holder instanceof BankCardViewHolder) {
                final BankCardViewHolder h = (BankCardViewHolder) holder;
                // Default card number from the user cache with spaces removed. It is compared
                // against both bank card numbers and e-wallet accounts.
                final String defaultBankCard = KZGameCache.User.getDefaultBankCard(getContext()).replace(" ", "");
                
                if (card instanceof PlayerBankCard) {
                    final PlayerBankCard p = (PlayerBankCard) card;
                    ImageLoader.getInstance().displayImage(p.getBankImageUrl(), h.playerBankCardImage, ImageLoaderOptions.forBankCard());
                    h.playerBankCardName.setText(p.getBankName());
                    h.playerBankCardNumber.setText(Util.maskBankCardNumber(p.getCardNumber()));
                    
                    // Preselect the default card
                    if (playerBankCard == null && defaultBankCard.equals(p.getCardNumber())) {
                        playerBankCard = p;
                        lastPosition = position;
                    }
                    
                    h.playerDefaultCard.setVisibility(defaultBankCard.equals(p.getCardNumber()) ? View.VISIBLE : View.GONE);
                    // Only the first default match is preselected, because the field must still be
                    // null at that point. A row is drawn selected when its number equals the
                    // chosen card's, so rebinding after notifyItemChanged keeps the highlight on
                    // the right row.
                    h.itemView.setSelected(playerBankCard != null && playerBankCard.getCardNumber().equals(p.getCardNumber()));
                    
                } else if (card instanceof EWalletCard) {
                    final EWalletCard e = (EWalletCard) card;
                    ImageLoader.getInstance().displayImage(e.getBankImageUrl(), h.playerBankCardImage, ImageLoaderOptions.forBankCard());
                    h.playerBankCardName.setText(e.getName());
                    h.playerBankCardNumber.setText(e.getAccount());
    
                    // Same default preselection as for bank cards, but matched by account.
                    if (eWalletCard == null && defaultBankCard.equals(e.getAccount())) {
                        eWalletCard = e;
                        lastPosition = position;
                    }
    
                    h.playerDefaultCard.setVisibility(defaultBankCard.equals(e.getAccount()) ? View.VISIBLE : View.GONE);
                    h.itemView.setSelected(eWalletCard != null && eWalletCard.getAccount().equals(e.getAccount()));
                }
            }
        }
        
        /**
         * Stores the tapped item as the chosen card and redraws the old and new rows so
         * onBindViewHolder moves the highlight, then re-checks submit. Example: with row 0
         * selected, tapping row 2 refreshes rows 0 and 2 and sets lastPosition to 2.
         */
        @Override
        public void onItemClick(View view, int viewType, final int position, Object object, PeasyViewHolder holder) {
            if (object instanceof PlayerBankCard) {
                playerBankCard = (PlayerBankCard) object;
            } else if (object instanceof EWalletCard) {
                eWalletCard = (EWalletCard) object;
            }
            
            if (lastPosition != -1) this.notifyItemChanged(lastPosition);
            this.notifyItemChanged(position);
            lastPosition = position;
            
            checkSubmitButtonState();
        }
        
        /**
         * Existing decorations are cleared before the new one is added, so each item gets exactly
         * one 10 dp bottom gap. Nested scrolling is turned off.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, 0, 0, Util.dpToPx(10));
                }
            });
        }
        
        /**
         * One view type serves both card kinds, and onBindViewHolder tells them apart with
         * instanceof.
         */
        @Override
        protected int getItemViewType(int position, Object object) {
            return 0;
        }
        
        /**
         * Holds the four row views, looked up once for each inflated row.
         */
        private class BankCardViewHolder extends PeasyViewHolder {
    
            private ImageView playerBankCardImage;
            private TextView playerBankCardName;
            private TextView playerBankCardNumber;
            private TextView playerDefaultCard;
            
            public BankCardViewHolder(View itemView) {
                super(itemView);
                this.playerBankCardImage = itemView.findViewById(R.id.playerBankCardImage);
                this.playerBankCardName = itemView.findViewById(R.id.playerBankCardName);
                this.playerBankCardNumber = itemView.findViewById(R.id.playerBankCardNumber);
                this.playerDefaultCard = itemView.findViewById(R.id.playerDefaultCard);
            }
            
        }
    }
    
    /**
     * Field initializers run after the AbsViewBindings constructor returns, so each lookup uses
     * whatever view that constructor set up.
     */
    private static class ViewBinding extends AbsViewBindings<WithdrawActivity> {
        
        private ImageView withdrawRefreshBalanceButton = findViewById(R.id.withdrawRefreshBalanceButton);
        private TextView withdrawMainBalance = findViewById(R.id.withdrawMainBalance);
        private AppCompatEditText withdrawAmountEditText = findViewById(R.id.withdrawAmountEditText);
        private AppCompatEditText withdrawWdPasswordEditText = findViewById(R.id.withdrawWdPasswordEditText);
        private TextView withdrawSubmitButton = findViewById(R.id.withdrawSubmitButton);
        private TextView withdrawalLimitTextView = findViewById(R.id.withdrawalLimitTextView);
        private TextView withdrawalAmountError = findViewById(R.id.withdrawalAmountError);
        private RecyclerView withdrawBankCardRV = findViewById(R.id.withdrawBankCardRV);
        private NestedScrollView withdrawalContainer = findViewById(R.id.withdrawalContainer);
        private ConstraintLayout withdrawOnProcessingContainer = findViewById(R.id.withdrawOnProcessingContainer);
        private TextView withdrawProcessingAmount = findViewById(R.id.withdrawProcessingAmount);
        private TextView withdrawProcessingMessageRow2 = findViewById(R.id.withdrawProcessingMessageRow2);
        private LinearLayout withdrawPasswordContainer = findViewById(R.id.withdrawPasswordContainer);
        private TextView withdrawalHintTextView = findViewById(R.id.withdrawalHintTextView);
        private TextView withdrawAddBankCard = findViewById(R.id.withdrawAddBankCard);
        private TextView withdrawViewTransaction = findViewById(R.id.withdrawViewTransaction);
        private TextView withdrawHomePage = findViewById(R.id.withdrawHomePage);
        private TextView withdrawCsButton = findViewById(R.id.withdrawCsButton);
        private LinearLayout withdrawSubmitContainer = findViewById(R.id.withdrawSubmitContainer);
        private ImageButton withdrawBackButton = findViewById(R.id.withdrawBackButton);
        private TextView withdrawBankLabel = findViewById(R.id.withdrawBankLabel);
        private TextView withdrawTitle = findViewById(R.id.withdrawTitle);
        private ImageView withdrawMethodIcon = findViewById(R.id.withdrawMethodIcon);
        private TextView withdrawalRegisterEWallet = findViewById(R.id.withdrawalRegisterEWallet);
        
        public ViewBinding(Fragment fragment, ViewGroup viewGroup, int layoutId) {
            super(fragment, viewGroup, layoutId);
        }
        
    }
    
    /**
     * Hides the form and submit bar and shows the processing view. The message names the bank
     * method with a fixed two-business-day estimate, or names the e-wallet with its duration range
     * in minutes; for example, 5 and 30 give "5 - 30 mins". The amount shown is the field's raw
     * text, not a parsed value. The method reads binding, so it should be called only while the
     * view exists.
     */
    public void withdrawSuccess() {
        binding.withdrawalContainer.setVisibility(View.GONE);
        binding.withdrawSubmitContainer.setVisibility(View.GONE);
        binding.withdrawOnProcessingContainer.setVisibility(View.VISIBLE);
        
        String method;
        if (isBankCard()) {
            method = ((KZWithdrawInfo) getHostActivity().getSelectedMethod()).getMethodName();
            binding.withdrawProcessingMessageRow2.setText(getString(R.string.withdrawal_processing_hint_2, method, "2 business days"));
        } else {
            method = ((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getBankName();
            binding.withdrawProcessingMessageRow2.setText(getString(R.string.withdrawal_processing_hint_2, method, String.format("%s - %s mins", ((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getMinDuration(), ((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getMaxDuration())));
        }
        binding.withdrawProcessingAmount.setText(getString(R.string.balance, binding.withdrawAmountEditText.getText().toString()));
    }
    
    /**
     * Builds the bank request from the trimmed password, the trimmed amount and the chosen card's
     * id, and also stores the amount on the host activity. playerBankCard is non-null here because
     * submit is enabled only once a card is chosen.
     */
    private void requestSubmitBankWithdrawRx() {
        GetKZSdkSubmitWithdrawApi req = new GetKZSdkSubmitWithdrawApi(getContext());
        
        String withdrawPassword = binding.withdrawWdPasswordEditText.getText().toString().trim();
        String amount = binding.withdrawAmountEditText.getText().toString().trim();
        Double doubleAmount = Double.parseDouble(amount);
        
        getHostActivity().setWithdrawAmount(Double.parseDouble(amount));
        
        req.setAmount(doubleAmount);
        req.setPlayerBankId(playerBankCard.getPlayerBankId());
        req.setWithdrawPassword(withdrawPassword);
        
        // When the balance is not above the amount, the same request goes to
        // transferBackBeforeBankWithdraw instead of the direct submit.
        if (isCurrentBalanceSufficient()) {
            getmPresenter().requestSubmitBankWithdrawRx(getContext(), req);
        } else {
            getmPresenter().transferBackBeforeBankWithdraw(getContext(), req);
        }
    }
    
    /**
     * E-wallet counterpart of the bank request. It uses the chosen card's poBid as the bid and
     * makes the same balance-based choice between a direct submit and
     * transferBackBeforeEWalletWithdraw.
     */
    private void requestSubmitEWalletWithdrawRx() {
        GetKZSdkSubmitEWalletWithdrawApi req = new GetKZSdkSubmitEWalletWithdrawApi(getContext());
    
        String withdrawPassword = binding.withdrawWdPasswordEditText.getText().toString().trim();
        String amount = binding.withdrawAmountEditText.getText().toString().trim();
        Double doubleAmount = Double.parseDouble(amount);
    
        getHostActivity().setWithdrawAmount(Double.parseDouble(amount));
    
        req.setParamAmount(doubleAmount);
        req.setParamBid(eWalletCard.getPoBid());
        req.setParamWithdrawPassword(withdrawPassword);
    
        if (isCurrentBalanceSufficient()) {
            getmPresenter().requestSubmitEWalletWithdrawRx(getContext(), req);
        } else {
            getmPresenter().transferBackBeforeEWalletWithdraw(getContext(), req);
        }
    }
    
    /**
     * Checks the amount first, then the password. The first failure shows a toast and stops.
     */
    private boolean checkWithdrawData() {
        if (!checkAmountValidation()) {
            return false;
        }
        
        if (!checkPasswordValidation()) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Repeats the limit check on the trimmed text and reports failure with a toast instead of the
     * inline error. The balance is not checked here; it only decides the request path later,
     * through isCurrentBalanceSufficient.
     */
    private boolean checkAmountValidation() {
        String amount = binding.withdrawAmountEditText.getText().toString().trim();
    
        if (TextUtils.isEmpty(amount)) {
            binding.withdrawAmountEditText.requestFocus();
            setToast(getString(R.string.deposit_empty_text_input_message), false);
            return false;
        }
        
        if (isBankCard()) {
            if (Double.parseDouble(amount) < withdrawInfo.getMinAmount() || Double.parseDouble(amount) > withdrawInfo.getMaxAmount()) {
                setToast(getString(R.string.account_withdrawal_input_amount), false);
                return false;
            }
        } else if (Double.parseDouble(amount) < ((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getMinAmount() || Double.parseDouble(amount) > ((KZWithdrawEWallet) getHostActivity().getSelectedMethod()).getMaxAmount()) {
            setToast(getString(R.string.account_withdrawal_input_amount), false);
            return false;
        }
    
        return true;
    }
    
    /**
     * Unlike checkSubmitButtonState, this trims the password first, so a password of only spaces
     * fails here. It needs withdrawInfo to be non-null, which the enabled submit button
     * guarantees.
     */
    private boolean checkPasswordValidation() {
        String password = binding.withdrawWdPasswordEditText.getText().toString().trim();
        
        if (this.withdrawInfo.getNeedWithdrawPassword() && TextUtils.isEmpty(password)) {
            binding.withdrawWdPasswordEditText.requestFocus();
            setToast(getString(R.string.withdraw_account_input_password), false);
            return false;
        }
        
        return true;
    }
    /**
     * Uses a strict greater-than. For example, a balance of 500 and an amount of 500 count as
     * insufficient and take the transfer-back path.
     */
    private boolean isCurrentBalanceSufficient(){
        double withdrawAmount = Double.parseDouble(binding.withdrawAmountEditText.getText().toString().trim());
        return Double.parseDouble(KZApplication.getMainPageInfo().getBalance()) > withdrawAmount;
    }
}
