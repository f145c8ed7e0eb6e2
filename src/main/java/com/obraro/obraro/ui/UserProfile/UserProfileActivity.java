/*
 * Shows and edits the signed-in member's profile as a RecyclerView list, whose rows are built from
 * a local item list filled with values from the application-wide MainPageInfo, the KYC status and
 * the social binding status. onResume fetches member info, which chains into a KYC status request
 * whose response rebuilds the list, while a social binding status request runs alongside. Text
 * watchers, spinners and a date picker copy edits into per-field strings. Submit validates those
 * strings, blanks most of the ones equal to the stored server values and sends the rest through
 * the presenter. Other rows open password, KYC, phone, email and PAN verification flows, toggle
 * biometrics, or link a Google, Facebook or Telegram account, and their results return through
 * activity and presenter callbacks.
 */
package com.obraro.obraro.ui.UserProfile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.GsonBuilder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyHeaderViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.LocalListItemInfo;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.TelegramLoginUtil;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.obraro.ui.ChangeWalletPassword.ChangeWalletPasswordActivity;
import com.obraro.obraro.ui.KnowYourCustomer.KnowYourCustomerActivity;
import com.obraro.obraro.ui.VerifyPhoneNumber.VerifyEmailOrPhoneActivity;
import com.obraro.obraro.ui.adapter.PreferredLanguageAdapter;
import com.obraro.obraro.ui.adapter.SocialMediaAccountLinkAdapter;
import com.obraro.obraro.ui.custom.CustomSpinner;
import com.obraro.obraro.ui.custom.EditTextFragment;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.BiometricUtil;
import com.obraro.obraro.util.DateUtil;
import com.obraro.obraro.util.GoogleLoginUtil;
import com.obraro.obraro.util.SharePrefUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.KycStatus;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.SocialAccountBindingStatus;
import com.renvara.entity.SocialRegisterPlatform;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Implements the presenter's View contract: request methods start the loading view and call the
 * presenter, and the matching Response or Throwable callback updates the screen, most of them also
 * ending the loading view.
 */
public class UserProfileActivity extends AbsActivity<UserProfilePresenter> implements UserProfileContract.View
{
    /**
     * Holds the views resolved in findViewByID and stays null until then, which is why the
     * keyboard callbacks check it before use.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private ViewBindings binding;
    /**
     * Model for the list rows; setupDetails replaces it on each rebuild and the adapter is handed
     * the same list, so positions stored in countItemEdittext index into it.
     */
    private ArrayList<LocalListItemInfo> accountDetailListItemList = new ArrayList<>();
    private PreferredLanguageAdapter preferredLanguageAdapter;
    private SocialMediaAccountLinkAdapter socialMediaAccountLinkAdapter;
    private AccountDetailListAdapter accAdapter;
    /**
     * Read once when the activity object is built; it is used only to decide whether a row that
     * already has content stays enabled.
     */
    private Boolean isEditMode = KZApplication.getClientInfo().isAllowUserEditProfile();
    /**
     * Pending edits copied in by CustomTextWatcher; checkModifiedVal blanks most of them when they
     * equal the server value, and blank ones are left out of the edit request.
     */
    private String email, phoneNo, qq, wechat, realname, whatsapp, telegram, pan_id;
    /**
     * Set by the date picker callback and cleared when the DOB row rebinds with the picked date;
     * on Submit it forces the full validation path.
     */
    private boolean isDobUpdate = false;
    /**
     * Birthday chosen in the picker; null means no new birthday, both for validation and for the
     * edit request.
     */
    private Calendar birthCalendar;
    /**
     * Adapter position of the DOB row whose picker is open, so the picker callback refreshes only
     * that row.
     */
    private int itemPos;
    /**
     * Adapter positions of rows bound as editable: enabled text fields, the clickable DOB field
     * and dropdown rows. Reset clears the content of each, and resetParamVal empties the set after
     * an edit response. Being a set, repeated bindings of one row add it once.
     */
    private Set<Integer> countItemEdittext = new HashSet<Integer>();
    /**
     * Null until the KYC response arrives; setupDetails treats null as having no KYC when choosing
     * which rows to build.
     */
    private KycStatus profileKycStatus = null;
    private String dateOfBirth;
    /**
     * Current spinner choices; an empty string means nothing to send.
     */
    private String selectedPreferredLanguage = "", selectedSocialMediaLinked = "";
    /**
     * Latest status from the server, null until the first response; while null the social link
     * row's containers are left as the layout sets them.
     */
    private SocialAccountBindingStatus lastestSocialAccountBindingStatus;
    /**
     * Routes Facebook login results from onActivityResult to the callback registered in onCreate.
     */
    private CallbackManager profileCallbackManager;
    /**
     * Preference file name used as a flag store between starting Telegram login and handling its
     * return in onResume.
     */
    private final String EXTRA_SOCIAL_MEDIA_BINDING_SELECTED_PLATFORM = "EXTRA_SOCIAL_MEDIA_BINDING_SELECTED_PLATFORM";
    /**
     * Password confirmed by a login just before enabling biometrics, and empty otherwise, so the
     * setup prompt stores a password only after that check.
     */
    private String passwordForBioAuth = "";
    /**
     * Filter array of the first edit text passed to setEditTextInputFilter, kept as the base that
     * is copied so the all-caps filter can be added or removed on recycled rows.
     */
    private InputFilter[] defaultInputFilters;

    /**
     * Resolves the screen's views in field initialisers, so an instance must be made only after
     * setContentView.
     */
    private class ViewBindings extends AbsViewBindings<UserProfileActivity>
    {
        final RecyclerView accountDetailRecyclerView = findViewById(R.id.accountDetailRecyclerView);
        final LinearLayout userProfileSubmitBtn = findViewById(R.id.userProfileSubmitBtn);
        final LinearLayout userProfileResetBtn = findViewById(R.id.userProfileResetBtn);

        final View keyboardCover = findViewById(R.id.keyboardCover); // For overlays.

        ViewBindings(UserProfileActivity activity)
        {
            super(activity);
            // Also hands the progress bar to the base class so onLoading and onFinishLoading have
            // a view to drive.
            UserProfileActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }


    /**
     * Sets up the screen; setupDetails needs binding for the RecyclerView, so the bindings are
     * made first.
     */
    @Override
    protected void findViewByID()
    {
        setContentView(R.layout.activity_user_profile);
        binding = new ViewBindings(this);
        // Wires the cover tap before any keyboard callback can show the cover.
        handleKeyboardCover();
        setupDetails();
        binding.userProfileResetBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Empties the model content of rows recorded as editable and redraws the list.
                resetRvEdtText();

            }
        });
        binding.userProfileSubmitBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A new birthday triggers the full check of age, phone and WhatsApp; otherwise
                // only the WhatsApp format is checked before sending.
                if (isDobUpdate || birthCalendar != null)
                {
                    if (checkUpdateData())
                    {
                        // Must run before the request so that unchanged values are blanked and
                        // omitted; it can also null birthCalendar when the picked date equals the
                        // stored one.
                        checkModifiedVal();
                        requestEditMemberInfoRx(birthCalendar, email, phoneNo, qq, wechat, realname, whatsapp, telegram, selectedPreferredLanguage);
                    }
                }
                else
                {
                    if (checkUpdateWhatsapp())
                    {
                        checkModifiedVal();
                        requestEditMemberInfoRx(birthCalendar, email, phoneNo, qq, wechat, realname, whatsapp, telegram, selectedPreferredLanguage);
                    }
                }

            }
        });
        // Spinner adapters are created here and attached to spinners when dropdown rows bind.
        preferredLanguageAdapter = new PreferredLanguageAdapter(this, R.layout.viewholder_preferred_language_spinner);
        socialMediaAccountLinkAdapter = new SocialMediaAccountLinkAdapter(this, R.layout.viewholder_social_media_link_spinner);

    }

    /**
     * Blanks every row recorded in countItemEdittext and redraws the whole list.
     */
    private void resetRvEdtText()
    {
        for (int i : getCountItemEdittext())
        {
            accountDetailListItemList.get(i).setContent("");
        }
        accAdapter.setContent(accountDetailListItemList);
        accAdapter.notifyDataSetChanged();
    }

    /**
     * Accepts a non-empty address with a local part of word characters, dots, dashes or plus
     * signs, an @, and dot-separated domain labels; otherwise it shows the email error toast and
     * returns false.
     */
    private boolean checkUpdateEmail()
    {
        if (!TextUtils.isEmpty(email) && email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"))
        {
            return true;
        }
        else
        {
            setToast(getString(R.string.member_reg_email_fail), false);
            return false;
        }
    }

    private boolean checkUpdatePhone()
    {
        // Empty passes, since empty means no change; otherwise only an optional leading plus
        // followed by digits is allowed, so "+60123" passes and "12-34" fails.
        if (!TextUtils.isEmpty(phoneNo) && !phoneNo.matches("\\+?[0-9]+"))
        {
            setToast(getString(R.string.member_reg_phone_fail), false);
            return false;
        }
        return true;
    }

    private boolean checkUpdateWhatsapp()
    {
        // Empty or null passes; otherwise the value must be exactly ten digits, so "0123456789"
        // passes and "012345678" fails.
        if (!TextUtils.isEmpty(whatsapp) && !whatsapp.matches("^[0-9]{10}$|^$"))
        {
            setToast(getString(R.string.userprofile_whatsapp_fail), false);
            return false;
        }
        return true;
    }

    /**
     * Used by the PAN verify button; it toasts and returns false for an empty value or one that
     * does not match the pattern.
     */
    private boolean checkPanId()
    {
        if (TextUtils.isEmpty(pan_id))
        {
            setToast(getString(R.string.pan_id_error_empty), false);
            return false;
        }
        // Five uppercase letters, four digits, one uppercase letter, and matches() must cover the
        // whole string, so "ABCDE1234F" passes and "abcde1234f" fails.
        if (!pan_id.matches("[A-Z]{5}[0-9]{4}[A-Z]{1}$"))
        {
            setToast(getString(R.string.pan_id_error_invalid), false);
            return false;
        }
        return true;
    }

    /**
     * Returns true only for a picked birthday strictly before the last second of the same calendar
     * day 21 years ago; with no picked birthday it returns false, which blocks submission in
     * checkUpdateData.
     */
    private boolean hasMinimumAgeRequirement()
    {
        if (birthCalendar != null)
        {
            Calendar current = Calendar.getInstance();
            // Rebuilt at midnight so the time of day carried by the picked date plays no part.
            Calendar birthday = new GregorianCalendar(birthCalendar.get(Calendar.YEAR), birthCalendar.get(Calendar.MONTH), birthCalendar.get(Calendar.DAY_OF_MONTH));
            // The cutoff uses the end of today, so a birthday exactly 21 years before today falls
            // before it and passes, while a birthday one day later fails.
            Calendar HasAdult = new GregorianCalendar(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            HasAdult.add(Calendar.YEAR, -21);
            return birthday.before(HasAdult);
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast shows: age, then
     * phone, then WhatsApp.
     */
    private boolean checkUpdateData()
    {
        if (!hasMinimumAgeRequirement())
        {
            setToast(getResources().getString(R.string.gambling_legal_age), false);
            return false;
        }
        if (!checkUpdatePhone())
        {
            return false;
        }
       if (!checkUpdateWhatsapp())
       {
            return false;
       }
        return true;
    }

    private void handleKeyboardCover()
    {
        // Tapping the cover while it is visible hides the keyboard.
        binding.keyboardCover.setOnClickListener(view -> {
            // The cover is shown and hidden by onKeyboardShow and onKeyboardDismiss.
            if (binding.keyboardCover != null)
            {
                if (binding.keyboardCover.getVisibility() == View.VISIBLE)
                {
                    hideKeyboard();
                }
            }
        });
    }

    @Override
    protected void onKeyboardShow()
    {
        super.onKeyboardShow();
        // Show the cover while the keyboard is up.
        if (binding != null && binding.keyboardCover != null)
        {
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss()
    {
        super.onKeyboardDismiss();
        // Hide the cover when the keyboard is dismissed.
        if (binding != null && binding.keyboardCover != null)
        {
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    /**
     * Any touch while a view has focus hides the soft keyboard, then the event is dispatched as
     * usual, so the touched control still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (getCurrentFocus() != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getActivityTitle()
    {
        // toUpperCase() uses the default locale.
        return getString(R.string.account_detail_title).toUpperCase();
    }

    @Override
    public UserProfilePresenter createPresenter()
    {
        return new UserProfilePresenter();
    }

    /**
     * Binds accountDetailListItemList rows. getItemViewType picks the holder type, and
     * onBindViewHolder resets much of a reused holder's state on each bind before applying row
     * rules.
     */
    private class AccountDetailListAdapter extends PeasyRecyclerView.VerticalList<LocalListItemInfo>
    {

        AccountDetailListAdapter(Context context, RecyclerView recyclerView, ArrayList<LocalListItemInfo> dataList)
        {
            super(context, recyclerView, dataList);
        }

        @Override
        public void setContent(ArrayList<LocalListItemInfo> contentList)
        {
            super.setContent(contentList);
        }

        /**
         * Read live on each bind, unlike isEditMode, which is read once.
         */
        private boolean isAllowUserEditProfile()
        {
            return KZApplication.getClientInfo().isAllowUserEditProfile();
        }

        /**
         * Ignores clicks past the end of the list or on header and footer rows, which have null
         * content; guest users get the login dialog instead of any action.
         */
        @Override
        public void onItemClick(View view, int section, int itemIndex, LocalListItemInfo content, PeasyViewHolder viewHolder)
        {
            if (itemIndex >= accountDetailListItemList.size())
            {
                return;
            }
            if (content == null)
            {
                return;
            }

            if (KZApplication.inGuestMode())
            {
                Util.showRequestLoginDialog(UserProfileActivity.this.getActivity());
            }
            else
            {
                // Only clickable rows act, routed by image name; the biometric row's label name
                // switches between on and off in setupDetails, but its image name stays the same.
                if (content.getType() == LocalListItemInfo.Type.ITEM_CLICKABLE)
                {
                    switch (content.getImageName())
                    {
                        case "userprofile_icon_pw":
                            intentToNextClass(ChangeLoginPasswordActivity.class);
                            break;
                        case "userdirectory_change_withdraw_pwd":
                            intentToNextClass(ChangeWalletPasswordActivity.class);
                            break;
                        case "userprofile_icon_bio":
                            // With biometrics on, a successful prompt turns them off. With them
                            // off and no stored password, the password is first checked by a
                            // login; otherwise the setup prompt shows directly.
                            if (KZGameCache.AppPreference.useBiometric(UserProfileActivity.this))
                            {
                                showCancelBiometricPrompt();
                            }
                            else
                            {
                                if (TextUtils.isEmpty(KZGameCache.User.getStoredPassword(UserProfileActivity.this)))
                                {
                                    requestPasswordForBioAuth();
                                }
                                else
                                {
                                    showSetupBiometricPrompt();
                                }
                            }
                            break;
                        case "userprofile_icon_know_your_customer":
                            intentToNextClass(KnowYourCustomerActivity.class);
                            break;
                    }
                }
            }
        }

        /**
         * Header and footer types use the holder constants; item types are LocalListItemInfo.Type
         * ordinals, and any other type becomes a divider.
         */
        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
        {
            if (viewType == HeaderViewHolder.VIEWTYPE_HEADER)
                return new HeaderViewHolder(inflater.inflate(R.layout.viewholder_user_profile_list_header, parent, false));
            if (viewType == FooterViewHolder.VIEWTYPE_FOOTER)
                return new FooterViewHolder(inflater.inflate(R.layout.viewholder_user_profile_list_footer, parent, false));
            // Clickable and display-only rows share one layout but get different holders.
            if (viewType == LocalListItemInfo.Type.ITEM_CLICKABLE.ordinal())
                return new ClickableActionViewHolder(inflater.inflate(R.layout.viewholder_user_profile_list_item, parent, false));
            if (viewType == LocalListItemInfo.Type.ITEM_EDITABLE.ordinal())
                return new ItemViewHolder(inflater.inflate(R.layout.viewholder_user_profile_editable_list_item, parent, false));
            if (viewType == LocalListItemInfo.Type.ITEM_DROPDOWN.ordinal())
                return new DropdownActionViewHolder(inflater.inflate(R.layout.viewholder_user_profile_dropdown_list_item, parent, false));
            if (viewType == LocalListItemInfo.Type.ITEM_DISPLAY_ONLY.ordinal())
                return new NoActionViewHolder(inflater.inflate(R.layout.viewholder_user_profile_list_item, parent, false));
            return new DividerViewHolder(inflater.inflate(R.layout.viewholder_fragment_account_list_divider, parent, false));
        }

        @Override
        protected int getItemViewType(int position, LocalListItemInfo content)
        {
            // Null content marks the header at position 0 and the footer at any other position.
            if (content == null)
            {
                if (position == 0)
                    return HeaderViewHolder.VIEWTYPE_HEADER;
                else
                    return FooterViewHolder.VIEWTYPE_FOOTER;
            }
            else if (content.getName().equals("userprofile_label_pan_id") && KZApplication.getMainPageInfo().getMemberInfo().isPanStatus())
            {
                // A PAN row whose PAN status is already set is bound display-only, whatever its
                // list type.
                return LocalListItemInfo.Type.ITEM_DISPLAY_ONLY.ordinal();
            }
            return content.getType().ordinal();
        }

        /**
         * Turns off nested scrolling and clears item decorations after the library's default
         * setup.
         */
        @Override
        protected void configureRecyclerView(RecyclerView rv)
        {
            super.configureRecyclerView(rv);
            enableNestedScroll(false);
            resetItemDecorations();
        }

        /**
         * Disabled so divider rows take no clicks.
         */
        private class DividerViewHolder extends PeasyViewHolder
        {
            DividerViewHolder(View itemView)
            {
                super(itemView);
                itemView.setEnabled(false);
            }
        }

        /**
         * The player name is set once when the header holder is created, not on each bind.
         */
        private class HeaderViewHolder extends PeasyHeaderViewHolder
        {
            HeaderViewHolder(View headerView)
            {
                super(headerView);
                TextView tvAccountName = headerView.findViewById(R.id.accountDetailListHeaderAccountName);
                tvAccountName.setText(KZApplication.getMainPageInfo().getPlayerName());
            }
        }

        /**
         * The footer button requests logout.
         */
        private class FooterViewHolder extends PeasyFooterViewHolder
        {
            FooterViewHolder(View footerView)
            {
                super(footerView);
                footerView.findViewById(R.id.accountDetailListFooterButton).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        KZApplication.requestLogout(UserProfileActivity.this.getActivity());
                    }
                });
            }
        }

        /**
         * Branches on holder type; each branch applies rules keyed on the row's name, whether it
         * has content, and whether profile editing is allowed.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder vh, int position, LocalListItemInfo itemInfo)
        {
            // Zero when no string resource matches the row name; editable and display-only rows
            // then show the raw name instead.
            int resId = Util.getStringResId(context, itemInfo.getName());
            if (vh.isInstance(ItemViewHolder.class))
            {
                ItemViewHolder holder = (ItemViewHolder) vh;
                int itemInfoResId = Util.getDrawableResId(getContext(), itemInfo.getImageName());
                holder.user_icon.setImageResource(itemInfoResId);
                if (resId != 0)
                    holder.accountDetailListName.setText(resId);
                else
                    holder.accountDetailListName.setText(itemInfo.getName());

                // The tags carry the row name so the verify click and CustomTextWatcher can tell
                // which field they belong to.
                holder.itemView.setTag(accountDetailListItemList.get(position).getName());
                holder.accountDetailListEditText.setTag(accountDetailListItemList.get(position).getName());
                holder.btnVerify.setTag(accountDetailListItemList.get(position).getName());

                // Defaults applied on each bind: the content text, plain text input, the default
                // filters, and an enabled verify button with the verify label and its blue
                // background.
                holder.accountDetailListEditText.setText(accountDetailListItemList.get(position).getContent());
                holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                setEditTextInputFilter(holder.accountDetailListEditText, false, itemInfo.getName());
                holder.btnVerifyText.setText(getString(R.string.userprofile_verify_btn));
                holder.btnVerifyText.setTextColor(getResources().getColor(R.color.white));
                holder.btnVerify.setEnabled(true);
                holder.btnVerify.setBackground(getResources().getDrawable(R.drawable.userprofile_clickable_bg_rounded_default_blue));

                // Three cases: empty content, filled content with editing off, and filled content
                // with editing on; their conditions exclude each other, so exactly one applies.
                if (itemInfo.getContent().isEmpty())
                {

                    /* Custom view when user has no info in its user profile (particular for new user to add information) */
                    switch (holder.itemView.getTag().toString())
                    {
                        // For an empty mobile row only the keypad changes, to phone input.
                        case "userprofile_label_mobile":
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                            break;
                        case "userprofile_label_email":
                            holder.accountDetailListEditText.setEnabled(true);
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                            break;
                        // An empty PAN gets caps-only input and a visible verify button labelled
                        // for PAN.
                        case "userprofile_label_pan_id":
                            holder.accountDetailListEditText.setEnabled(true);
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                            setEditTextInputFilter(holder.accountDetailListEditText, true, itemInfo.getName());
                            holder.btnVerify.setVisibility(View.VISIBLE);
                            holder.btnVerifyText.setText(getString(R.string.pan_id_verify_btn_text));
                            break;
                        // An empty WhatsApp row shows the country code prefix and a number keypad.
                        case "userprofile_label_whatsapp_username":
                            holder.accountDetailListCountryCode.setVisibility(View.VISIBLE);
                            holder.accountDetailListEditText.setEnabled(true);
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            break;
                        // Other empty rows become editable on the bordered background, with no
                        // country code or verify controls.
                        default:
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.btnVerify.setVisibility(View.GONE);
                            holder.btnVerified.setVisibility(View.GONE);
                            holder.accountDetailListEditText.setEnabled(true);
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                }
                else if (!itemInfo.getContent().isEmpty() && !isAllowUserEditProfile())
                {

                    /* Custom view when is not allow for user to edit his profile */
                    switch (holder.itemView.getTag().toString())
                    {
                        // With editing off, a filled mobile is read-only and shows either verify
                        // or verified according to MainPageInfo; email below follows the same
                        // rule.
                        case "userprofile_label_mobile":
                            holder.accountDetailListCountryCode.setVisibility(View.VISIBLE);
                            holder.accountDetailListEditText.setEnabled(false);
                            holder.accountDetailListEditTextContainer.setBackground(null);
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                            holder.btnVerify.setVisibility(KZApplication.getMainPageInfo().isMobileVerified() ? View.GONE : View.VISIBLE);
                            holder.btnVerified.setVisibility(KZApplication.getMainPageInfo().isMobileVerified() ? View.VISIBLE : View.GONE);
                            break;
                        // WhatsApp stays editable even when profile editing is off.
                        case "userprofile_label_whatsapp_username":
                            holder.accountDetailListCountryCode.setVisibility(View.VISIBLE);
                            holder.accountDetailListEditText.setEnabled(true);
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            break;
                        case "userprofile_label_email":
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.accountDetailListEditText.setEnabled(false);
                            holder.accountDetailListEditTextContainer.setBackground(null);
                            holder.btnVerify.setVisibility(KZApplication.getMainPageInfo().isEmailVerified() ? View.GONE : View.VISIBLE);
                            holder.btnVerified.setVisibility(KZApplication.getMainPageInfo().isEmailVerified() ? View.VISIBLE : View.GONE);
                            break;
                        // A filled PAN is read-only, showing verify until the PAN status is set
                        // and verified after. This holder only gets a PAN row when getItemViewType
                        // saw the status unset.
                        case "userprofile_label_pan_id":
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.accountDetailListEditText.setEnabled(false);
                            holder.accountDetailListEditTextContainer.setBackground(null);
                            holder.btnVerifyText.setText(getString(R.string.pan_id_verify_btn_text));
                            holder.btnVerify.setVisibility(KZApplication.getMainPageInfo().getMemberInfo().isPanStatus() ? View.GONE : View.VISIBLE);
                            holder.btnVerified.setVisibility(KZApplication.getMainPageInfo().getMemberInfo().isPanStatus() ? View.VISIBLE : View.GONE);
                            setEditTextInputFilter(holder.accountDetailListEditText, true, itemInfo.getName());
                            break;
                        // Real name is read-only once it has content, whether or not editing is
                        // allowed.
                        case "userprofile_label_realname":
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.accountDetailListEditText.setEnabled(false);
                            holder.accountDetailListEditTextContainer.setBackground(null);
                            holder.btnVerify.setVisibility(View.GONE);
                            holder.btnVerified.setVisibility(View.GONE);
                            break;
                        default:
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.accountDetailListEditText.setEnabled(false);
                            holder.accountDetailListEditTextContainer.setBackground(null);
                            holder.btnVerify.setVisibility(View.GONE);
                            holder.btnVerified.setVisibility(View.GONE);
                    }
                }
                else if (!itemInfo.getContent().isEmpty() && isAllowUserEditProfile())
                {

                    /* Custom view when is allow for user to edit his profile */
                    switch (holder.itemView.getTag().toString())
                    {
                        // With editing allowed, a filled mobile stays editable only until it is
                        // verified; email and PAN below follow the same rule with their own
                        // verified flags.
                        case "userprofile_label_mobile":
                            holder.accountDetailListCountryCode.setVisibility(View.VISIBLE);
                            holder.accountDetailListEditText.setEnabled(!KZApplication.getMainPageInfo().isMobileVerified());
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                            holder.btnVerify.setVisibility(KZApplication.getMainPageInfo().isMobileVerified() ? View.GONE : View.VISIBLE);
                            holder.btnVerified.setVisibility(KZApplication.getMainPageInfo().isMobileVerified() ? View.VISIBLE : View.GONE);
                            break;
                        case "userprofile_label_whatsapp_username":
                            holder.accountDetailListCountryCode.setVisibility(View.VISIBLE);
                            holder.accountDetailListEditText.setEnabled(true);
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.accountDetailListEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            break;
                        case "userprofile_label_email":
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.accountDetailListEditText.setEnabled(!KZApplication.getMainPageInfo().isEmailVerified());
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.btnVerify.setVisibility(KZApplication.getMainPageInfo().isEmailVerified() ? View.GONE : View.VISIBLE);
                            holder.btnVerified.setVisibility(KZApplication.getMainPageInfo().isEmailVerified() ? View.VISIBLE : View.GONE);
                            break;
                        // A filled PAN keeps caps-only input and stays editable until its status
                        // is set.
                        case "userprofile_label_pan_id":
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.btnVerifyText.setText(getString(R.string.pan_id_verify_btn_text));
                            holder.accountDetailListEditText.setEnabled(!KZApplication.getMainPageInfo().getMemberInfo().isPanStatus());
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.btnVerify.setVisibility(KZApplication.getMainPageInfo().getMemberInfo().isPanStatus() ? View.GONE : View.VISIBLE);
                            holder.btnVerified.setVisibility(KZApplication.getMainPageInfo().getMemberInfo().isPanStatus() ? View.VISIBLE : View.GONE);
                            setEditTextInputFilter(holder.accountDetailListEditText, true, itemInfo.getName());
                            break;
                        case "userprofile_label_realname":
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.accountDetailListEditText.setEnabled(false);
                            holder.accountDetailListEditTextContainer.setBackground(null);
                            holder.btnVerify.setVisibility(View.GONE);
                            holder.btnVerified.setVisibility(View.GONE);
                            break;
                        // Other filled rows stay editable on the bordered background, with no
                        // verify controls.
                        default:
                            holder.accountDetailListCountryCode.setVisibility(View.GONE);
                            holder.accountDetailListEditText.setEnabled(true);
                            holder.accountDetailListEditTextContainer.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                            holder.btnVerify.setVisibility(View.GONE);
                            holder.btnVerified.setVisibility(View.GONE);

                    }
                }

                // The click reads the button's tag, set above, to choose the flow; for phone and
                // email the bundle goes onto the activity's intent field before intentToNextClass.
                holder.btnVerify.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Bundle bundle = new Bundle();

                        // itemInfo.getContent() is the value the row was bound with, not any
                        // unsaved text in the field.
                        if (view.getTag().equals("userprofile_label_mobile"))
                        {
                            bundle.putString(VerifyEmailOrPhoneActivity.PHONE_VAL, itemInfo.getContent());
                            bundle.putString(VerifyEmailOrPhoneActivity.MODULE_TYPE, VerifyEmailOrPhoneActivity.VERIFY_PHONE);
                            intent.putExtras(bundle);
                            intentToNextClass(VerifyEmailOrPhoneActivity.class);
                        }
                        else if (view.getTag().equals("userprofile_label_email"))
                        {
                            bundle.putString(VerifyEmailOrPhoneActivity.EMAIL_VAL, itemInfo.getContent());
                            bundle.putString(VerifyEmailOrPhoneActivity.MODULE_TYPE, VerifyEmailOrPhoneActivity.VERIFY_EMAIL);
                            intent.putExtras(bundle);
                            intentToNextClass(VerifyEmailOrPhoneActivity.class);
                        }
                        else if (view.getTag().equals("userprofile_label_pan_id"))
                        {
                            // The button is greyed and disabled while the update runs; success
                            // refetches member info, and failure rebuilds the list, whose
                            // rebinding re-enables the button.
                            if (checkPanId())
                            {
                                holder.btnVerifyText.setTextColor(getResources().getColor(R.color.white_text));
                                holder.btnVerify.setEnabled(false);
                                holder.btnVerify.setBackground(getResources().getDrawable(R.drawable.app_prefix_bg_gray_rounded));
                                // pan_id is the value captured by CustomTextWatcher or seeded in
                                // setupDetails, not text read from the field here.
                                requestGetKZSdkUpdatePanApiRx(pan_id);
                            }
                        }
                    }
                });

                // The watcher is attached on focus change, so a field's text reaches its pending
                // edit field only after the user has focused it.
                holder.accountDetailListEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View v, boolean isFocused)
                    {
                        holder.accountDetailListEditText.addTextChangedListener(new CustomTextWatcher(holder.accountDetailListEditText));
                    }
                });
                // Only rows whose field is enabled after the rules above count as editable for
                // Reset. The row itself is enabled when its content is empty or isEditMode is
                // true, so only a filled row with editing off is disabled.
                if (holder.accountDetailListEditText.isEnabled())
                {
                    countItemEdittext.add(position);
                }
                //Disable click when item has content and doesn't allow user to edit profile.
                holder.itemView.setEnabled(!(!TextUtils.isEmpty(itemInfo.getContent())) || isEditMode);

            }
            else if (vh.isInstance(ClickableActionViewHolder.class))
            {
                // Clickable rows: the DOB row opens a date picker, and the other rows show an
                // arrow and act through onItemClick.
                ClickableActionViewHolder holder = (ClickableActionViewHolder) vh;
                holder.accountDetailListName.setText(resId);
                int itemInfoResId = Util.getDrawableResId(getContext(), itemInfo.getImageName());
                holder.user_icon.setImageResource(itemInfoResId);

                //Empty date of birth: show a clickable field that opens the date picker.
                if (itemInfo.getContent().isEmpty() && itemInfo.getName().equals("userprofile_label_dob"))
                {
                    // An empty DOB shows a clickable but non-focusable field, so tapping opens the
                    // picker and no keyboard appears.
                    holder.accountDetailListContent.setFocusable(false);
                    holder.accountDetailListContent.setClickable(true);
                    holder.accountDetailListContent.setText(itemInfo.getContent());
                    holder.accountDetailListContent.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                    holder.accountDetailListArrow.setVisibility(View.GONE);
                    holder.accountDetailListContent.setVisibility(View.VISIBLE);

                    // Force update when DOB being selected
                    if (isDobUpdate && accountDetailListItemList.get(position).getName().equals("userprofile_label_dob"))
                    {
                        // Shows the date just picked, since the model content stays empty;
                        // clearing the flag makes later binds show the model value again.
                        holder.accountDetailListContent.setText(dateOfBirth);
                        isDobUpdate = false;
                    }

                    // Counted so Reset clears it.
                    countItemEdittext.add(position);

                }
                else if (!itemInfo.getContent().isEmpty() && itemInfo.getName().equals("userprofile_label_dob") && isAllowUserEditProfile())
                {

                    //Date of birth set and editing allowed: keep the field clickable.
                    holder.accountDetailListContent.setFocusable(false);
                    // A filled DOB with editing allowed gets the same clickable picker field,
                    // showing the stored birthday until a new date is picked.
                    holder.accountDetailListContent.setClickable(true);
                    holder.accountDetailListContent.setText(itemInfo.getContent());
                    holder.accountDetailListContent.setBackground(getResources().getDrawable(R.drawable.userprofile_editext_bg_border_grey));
                    holder.accountDetailListArrow.setVisibility(View.GONE);
                    holder.accountDetailListContent.setVisibility(View.VISIBLE);

                    // Force update when DOB being selected
                    if (isDobUpdate && accountDetailListItemList.get(position).getName().equals("userprofile_label_dob"))
                    {
                        holder.accountDetailListContent.setText(dateOfBirth);
                        isDobUpdate = false;
                    }
                    countItemEdittext.add(position);

                }
                else if (!itemInfo.getContent().isEmpty() && itemInfo.getName().equals("userprofile_label_dob") && !isAllowUserEditProfile())
                {

                    //Disable click when item has content and not allow edit profile.
                    holder.accountDetailListContent.setFocusable(false);
                    // A filled DOB with editing off is plain text with no picker.
                    holder.accountDetailListContent.setClickable(false);
                    holder.accountDetailListContent.setText(itemInfo.getContent());
                    holder.accountDetailListContent.setBackground(null);
                    holder.accountDetailListArrow.setVisibility(View.GONE);
                    holder.accountDetailListContent.setVisibility(View.VISIBLE);

                }
                else
                {
                    // Rows other than DOB show only the arrow.
                    holder.accountDetailListArrow.setVisibility(View.VISIBLE);
                    holder.accountDetailListContent.setVisibility(View.GONE);
                }

                // The picker listener is attached only when the content view is clickable, which
                // holds only for the DOB cases above.
                if (holder.accountDetailListContent.isClickable())
                {
                    holder.accountDetailListContent.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Records the row so the picker callback refreshes it.
                            itemPos = position;
                            showDatePicker();
                        }
                    });
                }

            }
            else if (vh.isInstance(DropdownActionViewHolder.class))
            {
                // Dropdown rows are counted as editable whatever their state.
                DropdownActionViewHolder holder = (DropdownActionViewHolder) vh;
                int itemInfoResId = Util.getDrawableResId(getContext(), itemInfo.getImageName());
                holder.user_icon.setImageResource(itemInfoResId);
                holder.userProfileDropdownLabel.setText(resId);
                countItemEdittext.add(position);
                // Only the preferred language and social link names are handled; any other name
                // keeps just its label and icon.
                switch (itemInfo.getName())
                {
                    case "userprofile_label_preferred_language":
                        holder.userProfileDropdownLabel.setMaxLines(1);
                        holder.userProfileTextViewContainer.setVisibility(View.GONE);
                        holder.userProfileSpinnerContainer.setVisibility(View.VISIBLE);
                        // Each selection stores the choice in the adapter and in
                        // selectedPreferredLanguage, which Submit sends when it differs from the
                        // stored language.
                        holder.userProfileDropdownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedItemPosition, long selectedId)
                            {

                                preferredLanguageAdapter.setSelectedPosition(selectedItemPosition);
                                selectedPreferredLanguage = preferredLanguageAdapter.getItem(selectedItemPosition);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView)
                            {
                            }
                        });
                        holder.userProfileDropdownSpinner.setAdapter(preferredLanguageAdapter);
                        // The stored language picks the starting position, and
                        // selectedPreferredLanguage is set from it directly, so it holds the
                        // starting choice even if the spinner never reports a selection.
                        preferredLanguageAdapter.setSelectedPosition(preferredLanguageAdapter.getDefaultPosition(accountDetailListItemList.get(position).getContent()));
                        selectedPreferredLanguage = preferredLanguageAdapter.getItem(preferredLanguageAdapter.getSelectedPosition());
                        holder.userProfileDropdownSpinner.setSelection(preferredLanguageAdapter.getSelectedPosition());
                        break;
                    case "userprofile_label_social_media_link":
                        // Lets the user link a social media account to their account.
                        holder.userProfileDropdownLabel.setMaxLines(2);
                        // With status still unknown the row is left as laid out; a bound account
                        // shows the text container, an unbound one the spinner.
                        if (lastestSocialAccountBindingStatus != null)
                        {
                            if (lastestSocialAccountBindingStatus.getBindingStatus())
                            {
                                holder.userProfileTextViewContainer.setVisibility(View.VISIBLE);
                                holder.userProfileSpinnerContainer.setVisibility(View.GONE);
                            }
                            else
                            {
                                holder.userProfileTextViewContainer.setVisibility(View.GONE);
                                holder.userProfileSpinnerContainer.setVisibility(View.VISIBLE);
                                holder.userProfileDropdownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int selectedItemPosition, long selectedId)
                                    {
                                        socialMediaAccountLinkAdapter.setSelectedPosition(selectedItemPosition);
                                        selectedSocialMediaLinked = socialMediaAccountLinkAdapter.getItem(selectedItemPosition);

                                        // Call API when spinner item be selected, if SocialAccountBindingStatus has been checked from Serve side
                                        if (lastestSocialAccountBindingStatus != null)
                                        {
                                            // Selecting a platform starts that platform's sign-in;
                                            // each path ends in bindSocialAccountRx, and the
                                            // binding response refetches the status and rebuilds
                                            // the list.
                                            if (!lastestSocialAccountBindingStatus.getBindingStatus())
                                            {
                                                if (selectedSocialMediaLinked.equals(SocialRegisterPlatform.google.name()))
                                                {
                                                    GoogleSignInClient googleSignInClient = GoogleLoginUtil.getGoogleSignInClient();
                                                    Intent signInIntent = googleSignInClient.getSignInIntent();
                                                    // Request code 7 is what onActivityResult checks to
                                                    // pick out the Google result.
                                                    startActivityForResult(signInIntent, 7);
                                                }
                                                else if (selectedSocialMediaLinked.equals(SocialRegisterPlatform.facebook.name()))
                                                {
                                                    callFacebookLoginApi();
                                                }
                                                else if (selectedSocialMediaLinked.equals(SocialRegisterPlatform.telegram.name()))
                                                {
                                                    callTelegramLoginApi();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView)
                                    {
                                    }
                                });
                                holder.userProfileDropdownSpinner.setAdapter(socialMediaAccountLinkAdapter);
                                // The starting position comes from the row content, which
                                // setupDetails sets to the status platform's name or to an empty
                                // string.
                                socialMediaAccountLinkAdapter.setSelectedPosition(socialMediaAccountLinkAdapter.getDefaultPosition(itemInfo.getContent()));
                                selectedSocialMediaLinked = socialMediaAccountLinkAdapter.getItem(socialMediaAccountLinkAdapter.getSelectedPosition());
                                holder.userProfileDropdownSpinner.setSelection(socialMediaAccountLinkAdapter.getSelectedPosition());
                            }

                        }
                        break;
                }
            }
            else if (vh.isInstance(NoActionViewHolder.class))
            {
                // Display-only rows, including a PAN whose status is set, show text without an
                // arrow and take no clicks.
                NoActionViewHolder holder = (NoActionViewHolder) vh;
                int itemInfoResId = Util.getDrawableResId(getContext(), itemInfo.getImageName());
                holder.user_icon.setImageResource(itemInfoResId);
                if (resId != 0)
                    holder.accountDetailListName.setText(resId);
                else
                    holder.accountDetailListName.setText(itemInfo.getName());

                if (itemInfo.getName().equals("userprofile_label_reg_date"))
                {
                    try
                    {
                        // Parsing and formatting with the same pattern keeps only the leading
                        // date, so a value with a time after the date is shown as the date alone.
                        Date mDate = new SimpleDateFormat("yyyy-MM-dd").parse(itemInfo.getContent());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String strDate = sdf.format(mDate);
                        holder.accountDetailListContent.setText(strDate);
                    }
                    catch (ParseException e)
                    {
                        // On a parse failure the content view keeps whatever text it had.
                        e.printStackTrace();
                    }
                }
                else
                {
                    holder.accountDetailListContent.setText(itemInfo.getContent());
                }

                holder.accountDetailListArrow.setVisibility(View.GONE);
                holder.disableClick();
            }
            else if (vh.isInstance(HeaderViewHolder.class))
            {
                HeaderViewHolder holder = (HeaderViewHolder) vh;
            }
            else if (vh.isInstance(FooterViewHolder.class))
            {
                FooterViewHolder holder = (FooterViewHolder) vh;
            }
        }

        /**
         * Holder for single-value rows; ItemViewHolder extends it for the editable layout, reusing
         * the same view ids.
         */
        private class NoActionViewHolder extends PeasyViewHolder
        {
            final TextView accountDetailListName, accountDetailListContent, accountDetailListCountryCode, btnVerifyText;
            final ImageView accountDetailListArrow, user_icon;
            final LinearLayout btnVerify, btnVerified, accountDetailListEditTextContainer;
            final EditText accountDetailListEditText;

            private NoActionViewHolder(View itemView)
            {
                super(itemView);
                accountDetailListName = itemView.findViewById(R.id.accountDetailListName);
                accountDetailListContent = itemView.findViewById(R.id.accountDetailListContent);
                accountDetailListArrow = itemView.findViewById(R.id.accountDetailListArrow);
                accountDetailListCountryCode = itemView.findViewById(R.id.accountDetailListCountryCode);
                btnVerify = itemView.findViewById(R.id.btnVerify);
                btnVerified = itemView.findViewById(R.id.btnVerified);
                accountDetailListEditText = itemView.findViewById(R.id.accountDetailListEditText);
                accountDetailListEditTextContainer = itemView.findViewById(R.id.accountDetailListEditTextContainer);
                user_icon = itemView.findViewById(R.id.user_icon);
                btnVerifyText = itemView.findViewById(R.id.btnVerifyText);
            }

            /**
             * Disables the row so it takes no clicks.
             */
            private void disableClick()
            {
                itemView.setEnabled(false);
            }
        }

        private class ClickableActionViewHolder extends PeasyViewHolder
        {
            TextView accountDetailListName, accountDetailListContent;
            final ImageView accountDetailListArrow, user_icon;

            private ClickableActionViewHolder(View itemView)
            {
                super(itemView);
                accountDetailListName = itemView.findViewById(R.id.accountDetailListName);
                accountDetailListContent = itemView.findViewById(R.id.accountDetailListContent);
                accountDetailListArrow = itemView.findViewById(R.id.accountDetailListArrow);
                user_icon = itemView.findViewById(R.id.user_icon);
            }
        }

        private class DropdownActionViewHolder extends PeasyViewHolder
        {
            TextView userProfileDropdownLabel;
            CustomSpinner userProfileDropdownSpinner;
            RelativeLayout userProfileTextViewContainer, userProfileSpinnerContainer;
            ImageView user_icon;

            private DropdownActionViewHolder(View itemView)
            {
                super(itemView);
                userProfileDropdownSpinner = itemView.findViewById(R.id.userProfileDropdownSpinner);
                userProfileSpinnerContainer = itemView.findViewById(R.id.userProfileSpinnerContainer);
                userProfileTextViewContainer = itemView.findViewById(R.id.userProfileTextViewContainer);
                userProfileDropdownLabel = itemView.findViewById(R.id.userProfileDropdownLabel);
                user_icon = itemView.findViewById(R.id.user_icon);
            }

        }

        /**
         * A separate type lets onBindViewHolder tell editable rows from display-only ones; that
         * method tests ItemViewHolder before NoActionViewHolder.
         */
        private class ItemViewHolder extends NoActionViewHolder
        {
            private ItemViewHolder(View itemView)
            {
                super(itemView);
            }

        }

        /**
         * Copies a field's final text into the pending edit field chosen by the EditText's tag,
         * which onBindViewHolder sets to the row name.
         */
        class CustomTextWatcher implements TextWatcher
        {
            EditText editText;

            public CustomTextWatcher(EditText editText)
            {
                this.editText = editText;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            public void afterTextChanged(Editable s)
            {
                // Tags not listed here are ignored.
                switch (this.editText.getTag().toString())
                {
                    case "userprofile_label_mobile":
                        phoneNo = s.toString();
                        break;
                    case "userprofile_label_email":
                        email = s.toString();
                        break;
                    case "userprofile_label_whatsapp_username":
                        whatsapp = s.toString();
                        break;
                    case "userprofile_label_telegram_username":
                        telegram = s.toString();
                        break;
                    case "userprofile_label_wechat":
                        wechat = s.toString();
                        break;
                    case "userprofile_label_qq":
                        qq = s.toString();
                        break;
                    // Real name and PAN are recorded only while their fields are enabled, so a
                    // locked value cannot change through the watcher.
                    case "userprofile_label_realname":
                        if (editText.isEnabled())
                            realname = s.toString();
                        break;
                    case "userprofile_label_pan_id":
                        if (editText.isEnabled())
                            pan_id = s.toString();
                        break;

                }
            }
        }
    }


    /**
     * Rebuilds the row list for the current KYC flag and fills each row's content from
     * MainPageInfo or the binding status. It then hands the list to the adapter, creating the
     * adapter on the first call.
     */
    private void setupDetails()
    {
        // The KYC flag chooses the row set; before any KYC response it is false.
        accountDetailListItemList = LocalListItemInfo.getAccountDetailsList(getActivity(), profileKycStatus != null ? profileKycStatus.getHasKyc() : false);
        //If device is not able to use biometric, remove biometric option.
        if (!BiometricUtil.canUseBiometric(UserProfileActivity.this))
        {
            // Relies on the list builder placing that option last.
            accountDetailListItemList.remove(accountDetailListItemList.size() - 1);
        }

        // Rows are matched by name; names not listed keep the content the list builder gave them.
        for (int i = 0; i < accountDetailListItemList.size(); i++)
        {
            LocalListItemInfo itemInfo = accountDetailListItemList.get(i);
            switch (itemInfo.getName())
            {
                case "userprofile_label_username":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getPlayerName());
                    break;
                case "userprofile_label_rank":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getDisplayGroupName());
                    break;
                case "userprofile_label_realname":
                    // Shown with bars turned into spaces; checkModifiedVal compares against both
                    // forms.
                    itemInfo.setContent(replaceRealNameSymbolToSpace(KZApplication.getMainPageInfo().getRealName()));
                    break;
                case "userprofile_label_reg_date":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getRegDate());
                    break;
                case "userprofile_label_dob":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getBirthday());
                    break;
                case "userprofile_label_mobile":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getPhone());
                    break;
                case "userprofile_label_whatsapp_username":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getWhatsapp());
                    break;
                case "userprofile_label_telegram_username":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getTelegram());
                    break;
                case "userprofile_label_email":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getEmail());
                    break;
                case "userprofile_label_preferred_language":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getUserPreferLanguage());
                    break;
                case "userprofile_label_social_media_link":
                    itemInfo.setContent(lastestSocialAccountBindingStatus != null && lastestSocialAccountBindingStatus.getPlatform() != null ? lastestSocialAccountBindingStatus.getPlatform().name() : "");
                    break;
                case "userprofile_label_wechat":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getWeiXin());
                    break;
                case "userprofile_label_qq":
                    itemInfo.setContent(KZApplication.getMainPageInfo().getQq());
                    break;
                case "userprofile_label_pan_id":
                    // Seeds pan_id from the server only when none has been captured yet, so a
                    // typed value survives a rebuild.
                    if (TextUtils.isEmpty(pan_id) && !TextUtils.isEmpty(KZApplication.getMainPageInfo().getMemberInfo().getPan()))
                    {
                        pan_id = KZApplication.getMainPageInfo().getMemberInfo().getPan();
                    }
                    itemInfo.setContent(KZApplication.getMainPageInfo().getMemberInfo().getPan());
                    break;

                // The label name follows the current preference: the turn-off label while
                // biometrics are enabled, the turn-on label otherwise.
                case "userprofile_label_bio":
                    if (KZGameCache.AppPreference.useBiometric(UserProfileActivity.this))
                    {
                        itemInfo.setName("userprofile_turnoff_biometric");
                    }
                    else
                    {
                        itemInfo.setName("userprofile_turnon_biometric");
                    }
                    break;

            }
        }
        // The adapter is created once; later rebuilds swap in the new list and redraw every row.
        if (accAdapter == null)
        {
            accAdapter = new AccountDetailListAdapter(getApplicationContext(), binding.accountDetailRecyclerView, accountDetailListItemList);
        }
        else
        {
            accAdapter.setContent(accountDetailListItemList);
            accAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs just before the edit request. Each pending value equal to its stored server value
     * becomes empty or null, so the request leaves it out.
     */
    private void checkModifiedVal()
    {
        for (int i = 0; i < accountDetailListItemList.size(); i++)
        {
            switch (accountDetailListItemList.get(i).getName())
            {
                case "userprofile_label_realname":
                    // Blanked when the typed name equals the stored name either raw or with bars
                    // as spaces, so for a stored "A|B", typing "A B" sends nothing.
                    realname = !(KZApplication.getMainPageInfo().getRealName().equals(realname)) ? (!(replaceRealNameSymbolToSpace(KZApplication.getMainPageInfo().getRealName()).equals(realname)) ? realname : "") : "";
                    break;
                case "userprofile_label_dob":
                    // dateOfBirth is the formatted picked date, so picking the stored birthday
                    // again drops birthCalendar.
                    birthCalendar = KZApplication.getMainPageInfo().getBirthday().equals(dateOfBirth) ? null : birthCalendar;
                    break;
                case "userprofile_label_mobile":
                    phoneNo = !(KZApplication.getMainPageInfo().getPhone().equals(phoneNo)) ? phoneNo : "";
                    break;
                case "userprofile_label_whatsapp_username":
                    // Unlike the other fields, an unchanged WhatsApp keeps its value, so it is
                    // still sent.
                    whatsapp = KZApplication.getMainPageInfo().getWhatsapp().equals(whatsapp) ? KZApplication.getMainPageInfo().getWhatsapp() : whatsapp;
                    break;
                case "userprofile_label_telegram_username":
                    telegram = !(KZApplication.getMainPageInfo().getTelegram().equals(telegram)) ? telegram : "";
                    break;
                case "userprofile_label_email":
                    email = !(KZApplication.getMainPageInfo().getEmail().equals(email)) ? email : "";
                    break;
                case "userprofile_label_preferred_language":
                    selectedPreferredLanguage = !(KZApplication.getMainPageInfo().getUserPreferLanguage().equals(selectedPreferredLanguage)) ? selectedPreferredLanguage : "";
                    break;
                case "userprofile_label_wechat":
                    wechat = !(KZApplication.getMainPageInfo().getWeiXin().equals(wechat)) ? wechat : "";
                    break;
                case "userprofile_label_qq":
                    qq = !(KZApplication.getMainPageInfo().getQq().equals(qq)) ? qq : "";
                    break;
                case "userprofile_label_pan_id":
                    // pan_id is blanked when it equals the stored PAN; the edit request does not
                    // include it.
                    pan_id = !(KZApplication.getMainPageInfo().getMemberInfo().getPan().equals(pan_id)) ? pan_id : "";
            }
        }

    }

    /**
     * Collects the non-empty pending values that go to the presenter with the edit request; a new
     * birthday adds the marker string "birthCalendar" rather than a date.
     */
    private ArrayList<String> validateString()
    {
        ArrayList<String> stringBase = new ArrayList<>();
        if (!TextUtils.isEmpty(email))
        {
            stringBase.add(email);
        }
        if (!TextUtils.isEmpty(phoneNo))
        {
            stringBase.add(phoneNo);
        }
        if (!TextUtils.isEmpty(qq))
        {
            stringBase.add(qq);
        }
        if (!TextUtils.isEmpty(wechat))
        {
            stringBase.add(wechat);
        }
        if (!TextUtils.isEmpty(realname))
        {
            stringBase.add(realname);
        }
        // Added without an emptiness check, so the list can hold an empty or null WhatsApp entry.
        stringBase.add(whatsapp);
        if (!TextUtils.isEmpty(telegram))
        {
            stringBase.add(telegram);
        }
        if (birthCalendar != null)
        {
            stringBase.add("birthCalendar");
        }
        if (!TextUtils.isEmpty(selectedPreferredLanguage))
        {
            stringBase.add(selectedPreferredLanguage);
        }
        return stringBase;
    }

    /**
     * Only non-empty strings and a non-null birthday are set on the API object, except WhatsApp,
     * which is set unconditionally. The parameters shadow the fields of the same names.
     */
    private void requestEditMemberInfoRx(Calendar birthCalendar, String email, String phoneNo, String qq, String wechat, String realname, String whatsapp, String telegram, String userPreferLanguage)
    {
        // Avoids restarting the loading view when another request already shows it.
        if (!isLoading())
        {
            onLoading();
        }
        GetKZSdkEditMemberInfoApi editMemberInfoApi = new GetKZSdkEditMemberInfoApi(this);
        if (birthCalendar != null)
            editMemberInfoApi.setBirthday(birthCalendar);
        if (!TextUtils.isEmpty(email))
            editMemberInfoApi.setEmail(email);
        if (!TextUtils.isEmpty(phoneNo))
            editMemberInfoApi.setPhoneNo(phoneNo);
        if (!TextUtils.isEmpty(qq))
            editMemberInfoApi.setQQ(qq);
        if (!TextUtils.isEmpty(wechat))
            editMemberInfoApi.setWeixin(wechat);
        if (!TextUtils.isEmpty(realname))
            editMemberInfoApi.setRealname(realname);
        editMemberInfoApi.setWhatsapp(whatsapp);
        if (!TextUtils.isEmpty(telegram))
            editMemberInfoApi.setTelegram(telegram);
        if (!TextUtils.isEmpty(userPreferLanguage))
            editMemberInfoApi.setUserPreferLanguage(userPreferLanguage);
        // The presenter answers through getKZSdkEditMemberInfoApiResponse with the keys it reports
        // as updated, or through the Throwable callback.
        getmPresenter().getKZSdkEditMemberInfoApi(this, editMemberInfoApi, validateString());
    }

    /**
     * Its response replaces MainPageInfo and continues with the KYC request.
     */
    private void requestMemberInfoRx()
    {
        if (!isLoading())
        {
            onLoading();
        }
        getmPresenter().getKZSdkMemberInfoApi(this);
    }

    /**
     * Builds an EditTextFragment titled from the string resource named by varLanguage, with a hint
     * made from value.
     */
    private EditTextFragment createDialogFragment(String varLanguage, String value)
    {
        EditTextFragment dialog = EditTextFragment.getInstance();
        dialog.setTitle(getString(Util.getStringResId(this, varLanguage)));
        dialog.setHint(getString(R.string.userprofile_please_enter, value));
        return dialog;
    }

    /**
     * Opens a date picker at the bottom of the screen; confirming stores the date and refreshes
     * the DOB row at itemPos.
     */
    private void showDatePicker()
    {
        // The type flags show year, month and day wheels and hide hour, minute and second; the
        // wheels are cyclic and an outside tap cancels.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//Callback
            birthCalendar = DateUtil.toCalendar(date);
            // This yyyy-MM-dd text is what checkModifiedVal compares with the stored birthday
            // string.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // notifyItemChanged only schedules a rebind, so dateOfBirth and isDobUpdate, set on
            // the next lines, are already in place when the row binds.
            accAdapter.notifyItemChanged(itemPos);//update the item of given position when the birthday is set through picker
            dateOfBirth = dateFormat.format(date.getTime());
            isDobUpdate = true;
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.customview_datepicker_cancel))
                .setSubmitText(getString(R.string.customview_datepicker_confirm))
                .setContentTextSize(20)
                .setTitleText(getString(R.string.customview_datepicker_select_date))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.app_default_color))
                .setSubmitColor(getResources().getColor(R.color.app_default_color))
                .setCancelColor(getResources().getColor(R.color.app_default_color))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.LTGRAY)
                .setItemVisibleCount(7)
                .setLabel(getString(R.string.customview_datepicker_year), getString(R.string.customview_datepicker_month), getString(R.string.customview_datepicker_day), "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // The picker is shown only when it has a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null)
        {

            // Stretches the picker across the full width at the bottom of the dialog with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null)
            {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//animation when opening dialog
                dialogWindow.setGravity(Gravity.BOTTOM);//place dialog at bottom
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * A successful prompt turns biometrics off and rebuilds the list so the row's label switches;
     * errors and failed attempts change nothing.
     */
    private void showCancelBiometricPrompt()
    {
        BiometricUtil.showBiometricPrompt(getActivity(), getString(R.string.biometric_login_title), getString(R.string.biometric_close), getString(R.string.util_cancel), new BiometricPrompt.AuthenticationCallback()
        {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString)
            {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result)
            {
                super.onAuthenticationSucceeded(result);
                KZGameCache.AppPreference.setUseBiometric(getActivity(), false);
                setupDetails();
                accAdapter.notifyDataSetChanged();
                setToast(getString(R.string.biometric_success_deactivate), true);
            }

            @Override
            public void onAuthenticationFailed()
            {
                super.onAuthenticationFailed();
            }
        });
    }

    /**
     * A successful prompt turns biometrics on; after a fresh password check it also stores that
     * password and enables auto login.
     */
    private void showSetupBiometricPrompt()
    {
        BiometricUtil.showBiometricPrompt(getActivity(), getString(R.string.biometric_login_title), getString(R.string.biometric_set), getString(R.string.util_cancel), new BiometricPrompt.AuthenticationCallback()
        {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString)
            {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result)
            {
                super.onAuthenticationSucceeded(result);
                KZGameCache.AppPreference.setUseBiometric(getActivity(), true);
                if (!TextUtils.isEmpty(passwordForBioAuth))
                {
                    //Store the password verified just before, and enable auto login.
                    KZGameCache.User.putStoredPassword(UserProfileActivity.this, passwordForBioAuth);
                    KZGameCache.AppPreference.setAutoLogin(UserProfileActivity.this, true);
                }
                setToast(getString(R.string.biometric_success_activate), true);

                setupDetails();
                accAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAuthenticationFailed()
            {
                super.onAuthenticationFailed();
            }
        });
    }

    /**
     * Asks for the login password in a masked dialog; the entered text is checked by a login
     * request.
     */
    private void requestPasswordForBioAuth()
    {


        EditTextFragment editTextFragment = new EditTextFragment();
        editTextFragment.setTitle(getString(R.string.biometric_request_password));
        editTextFragment.setHint(getString(R.string.biometric_password));
        editTextFragment.setEditTextToPassword(true);
        editTextFragment.setOnClickListener(clickedStr ->
        {
            requestLoginToVerifyPassword(clickedStr);
        });
        editTextFragment.show(getSupportFragmentManager(), "dialog");
    }

    private void requestLoginToVerifyPassword(String password)
    {
        onLoading();
        // Cleared first so a failed login leaves no password to store.
        passwordForBioAuth = "";
        getmPresenter().getKZSdkLoginApi(this, KZApplication.getMainPageInfo().getMemberInfo().getName(), password);
    }

    @Override
    public void getKZSdkMemberInfoResponse(MemberInfo info)
    {
        // Replaces the application-wide MainPageInfo, which every row builder and binder reads.
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(info));
        // The loading view stays on until the KYC response ends it.
        requestGetKYCRx();

    }

    @Override
    public void getKZSdkMemberInfoThrowable(Throwable e)
    {
        Timber.d("getMemberInfo::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * On success it refetches member info and shows a toast; either way it clears the pending
     * fields whose keys the presenter listed as updated.
     */
    @Override
    public void getKZSdkEditMemberInfoApiResponse(boolean isMemberUpdated, ArrayList<String> updatedValue)
    {
        if (isMemberUpdated)
        {
            requestMemberInfoRx();
            setToast(getResources().getString(R.string.util_edit_success), false);
        }
        resetParamVal(updatedValue);
        onFinishLoading();
    }

    @Override
    public void getKZSdkEditMemberInfoApiThrowable(String mTAG, Throwable e)
    {
        Timber.d(mTAG + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * The login only confirms the password. The password is kept for the setup prompt's success
     * callback, which runs later, after the user authenticates.
     */
    @Override
    public void getKZSdkLoginApiResponse(MemberInfo memberInfo, String inputPwd)
    {
        onFinishLoading();
        showSetupBiometricPrompt();
        passwordForBioAuth = inputPwd;
        onFinishLoading();
    }

    @Override
    public void getKZSdkLoginApiThrowable(String tag, Throwable e)
    {
        Timber.d(tag + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * Handles a Telegram return first, then refreshes member info and binding status on each
     * resume.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        Uri data = getIntent().getData();
        // The flag is set only in callTelegramLoginApi, so other resumes skip this block; the URI
        // scheme must also match the profile scheme for this app flavor before the flag is removed
        // and binding starts.
        if (SharePrefUtil.getString(this, EXTRA_SOCIAL_MEDIA_BINDING_SELECTED_PLATFORM, "selectedPlatform", "").equals(SocialRegisterPlatform.telegram.name()))
        {
            // Telegram returns uri with configured protocol
            if (data != null && data.getScheme().equals("kzapptgprofile" + Util.getAppFlavor()))
            {
                // Remove the key-value pair from sharePrefUtil after getting the data from intent
                SharePrefUtil.deleteKey(getActivity(), EXTRA_SOCIAL_MEDIA_BINDING_SELECTED_PLATFORM, "selectedPlatform");
                // Binding social account
                bindSocialAccountRx(SocialRegisterPlatform.telegram.name(), TelegramLoginUtil.getLatestTelegramDataInfo(data).getId());
            }
        }
        // Binding status is fetched without a rebuild; the KYC response rebuilds the list
        // afterwards.
        requestMemberInfoRx();
        requestGetSocialAccountBindingStatusRx(false);
    }

    /**
     * Clears the editable-row set and resets each pending field whose key the presenter reported;
     * "selectedDate" maps to birthCalendar, and unknown keys are ignored.
     */
    private void resetParamVal(ArrayList<String> updatedValue)
    {

        // Positions are collected again as rows bind.
        countItemEdittext.clear();
        for (String updatedVal : updatedValue)
        {
            switch (updatedVal)
            {
                case "email":
                    email = "";
                    break;
                case "phoneNo":
                    phoneNo = "";
                    break;
                case "whatsapp":
                    whatsapp = "";
                    break;
                case "telegram":
                    telegram = "";
                    break;
                case "wechat":
                    wechat = "";
                    break;
                case "qq":
                    qq = "";
                    break;
                case "realname":
                    realname = "";
                    break;
                case "selectedDate":
                    birthCalendar = null;
                    break;

            }
        }

    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<Integer> getCountItemEdittext()
    {
        return countItemEdittext;
    }

    /**
     * Its response rebuilds the rows, since the KYC flag decides which rows are shown.
     */
    public void requestGetKYCRx()
    {
        if (!isLoading())
        {
            onLoading();
        }
        getmPresenter().getKZSdkKycStatusApi(this);

    }

    @Override
    public void getKZSdkKycStatusApiResponse(KycStatus profileKycStatus)
    {
        Bundle bundle = new Bundle();
        // Stores the status as JSON under EXTRA_KYC_STATUS on the activity's intent field, which
        // the verify flow also fills before navigation; special float values serialize instead of
        // throwing.
        bundle.putString("EXTRA_KYC_STATUS", new GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(profileKycStatus));
        intent.putExtras(bundle);

        this.profileKycStatus = profileKycStatus;
        setupDetails();
        onFinishLoading();
    }

    @Override
    public void getKZSdkKycStatusApiThrowable(String mTAG, Throwable e)
    {
        Timber.d(mTAG + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * Turns every bar into a space, so "A|B" becomes "A B"; the argument must not be null.
     */
    private String replaceRealNameSymbolToSpace(String realName)
    {
        if (realName.contains("|"))
            return realName.replace("|", " ");
        return realName;
    }

    /**
     * isNeedUpdate is passed back in the response and decides whether the list is rebuilt.
     */
    public void requestGetSocialAccountBindingStatusRx(boolean isNeedUpdate)
    {
        if (!isLoading())
        {
            onLoading();
        }
        getmPresenter().getKZSdkSocialAccountBindingStatusApi(this, isNeedUpdate);
    }

    /**
     * Stores the status for the social link row and for its spinner's selection handler.
     */
    @Override
    public void getKZSdkSocialAccountBindingStatusApiResponse(SocialAccountBindingStatus status, boolean isNeedUpdate)
    {
        lastestSocialAccountBindingStatus = status;
        if (isNeedUpdate)
            setupDetails();
        onFinishLoading();
    }

    @Override
    public void getKZSdkSocialAccountBindingStatusApiThrowable(String mTAG, Throwable e)
    {
        Timber.d(mTAG + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * Initialises the Facebook SDK and registers the login callback once, before any login can
     * start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        profileCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(profileCallbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                // Binds using the Facebook user id taken from the login's access token.
                bindSocialAccountRx(SocialRegisterPlatform.facebook.name(), loginResult.getAccessToken().getUserId());
            }

            @Override
            public void onCancel()
            {
                Timber.d("Facebook-onCancel::user cancel facebook login process");
            }

            @Override
            public void onError(FacebookException exception)
            {
                Timber.d("Facebook-onError::" + exception.getMessage());
                exception.printStackTrace();
            }
        });
    }

    /**
     * Passes each result to the Facebook callback manager first, then handles the Google sign-in
     * result by its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        profileCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled Google sign-ins are dropped; an unsuccessful task signs the Google account
        // out.
        if (resultCode == RESULT_OK && requestCode == 7)
        {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful())
            {
                handleGoogleSignInResult(task);
            }
            else
            {
                GoogleLoginUtil.signOutAndDisconnectGoogleAccount(this);
            }
        }
    }

    /**
     * getResult throws ApiException for a failed sign-in, which is printed and ends the flow
     * without binding.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task)
    {
        try
        {
            // Bind the signed-in Google account.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            bindSocialAccountRx(SocialRegisterPlatform.google.name(), account.getId());
        }
        catch (ApiException e)
        {
            // The ApiException status code indicates the detailed failure reason.
            e.printStackTrace();
        }
    }

    /**
     * Sends the platform name and that platform's account id to the presenter for binding.
     */
    private void bindSocialAccountRx(String socialMediaName, String socialMediaID)
    {
        if (!isLoading())
        {
            onLoading();
        }
        getmPresenter().getKZSdkBindSocialAccountApi(this, socialMediaName, socialMediaID);
    }

    /**
     * Loading ends here but starts again for the status request, whose response rebuilds the list.
     */
    @Override
    public void getKZSdkBindSocialAccountApiResponse(String result)
    {
        onFinishLoading();
        // If success, request social account binding status again.
        requestGetSocialAccountBindingStatusRx(true);
    }

    /**
     * On failure it signs out of both Google and Facebook so no session from the attempt remains,
     * then logs the error.
     */
    @Override
    public void getKZSdkBindSocialAccountApiThrowable(String mTAG, Throwable e)
    {
        onFinishLoading();
        GoogleLoginUtil.signOutAndDisconnectGoogleAccount(this);
        LoginManager.getInstance().logOut();
        Timber.d(mTAG + "::" + e.getMessage());
    }


    /**
     * Requests only the email read permission; the result arrives through onActivityResult and the
     * callback registered in onCreate.
     */
    private void callFacebookLoginApi()
    {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    private void callTelegramLoginApi()
    {
        // Remember the chosen platform; the key is removed in onResume once the Telegram data comes back.
        SharePrefUtil.putString(getActivity(), EXTRA_SOCIAL_MEDIA_BINDING_SELECTED_PLATFORM, "selectedPlatform", SocialRegisterPlatform.telegram.name());
        // Opens the Telegram login URI in another app; onResume looks for the return URI in
        // getIntent().
        startActivity(new Intent(Intent.ACTION_VIEW, TelegramLoginUtil.getTelegramProfileUri()));
    }

    /**
     * Called by the PAN verify button after checkPanId passes.
     */
    public void requestGetKZSdkUpdatePanApiRx(String panId)
    {
        if (!isLoading())
        {
            onLoading();
        }
        getmPresenter().getKZSdkUpdatePanApiRx(this, panId);
    }

    /**
     * Refetches member info so the PAN status and the row states update.
     */
    @Override
    public void getKZSdkUpdatePanApiRxResponse(String success)
    {
        onFinishLoading();
        requestMemberInfoRx();
        setToast(getString(R.string.util_edit_success), false);
    }

    @Override
    public void getKZSdkUpdatePanApiRxThrowable(String mTAG, Throwable e)
    {
        onFinishLoading();
        Timber.d(mTAG + "::" + e.getMessage());
        // Rebuilding rebinds the PAN row, which re-enables its verify button.
        setupDetails();
    }

    /**
     * Set the edit text input filters, adding an all-caps filter for the PAN id field.
     *
     * @param allowAllCaps   whether the all-caps filter may be added
     * @param itemName name of the list item
     */
    private void setEditTextInputFilter(EditText accountDetailListEditText, boolean allowAllCaps, String itemName)
    {
        // Captured from the first edit text passed in and reused as the base for every row.
        if (defaultInputFilters == null)
        {
            defaultInputFilters = accountDetailListEditText.getFilters();
        }

        // For the PAN row with all caps allowed, appends AllCaps to a copy of the defaults, so
        // with two default filters the field gets three.
        if (allowAllCaps && itemName.equals("userprofile_label_pan_id"))
        {
            InputFilter[] allCapsInputFilter = new InputFilter[defaultInputFilters.length + 1];
            System.arraycopy(defaultInputFilters, 0, allCapsInputFilter, 0, defaultInputFilters.length);
            allCapsInputFilter[defaultInputFilters.length] = new InputFilter.AllCaps();
            accountDetailListEditText.setFilters(allCapsInputFilter);
        }
        else
        {
            // Any other call resets the field to a fresh copy of the defaults, dropping an AllCaps
            // left behind by a recycled PAN row.
            InputFilter[] inputFiltersCopy = new InputFilter[defaultInputFilters.length];
            System.arraycopy(defaultInputFilters, 0, inputFiltersCopy, 0, defaultInputFilters.length);
            accountDetailListEditText.setFilters(inputFiltersCopy );
        }
    }


}
