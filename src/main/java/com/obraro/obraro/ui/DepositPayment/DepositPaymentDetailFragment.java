/*
 * Shows the detail form for one group of deposit payment methods, checks what the user enters and
 * passes the deposit to the hosting DepositPaymentActivity. The group, its deposit option and an
 * allow flag arrive through the arguments written by newInstance. findViewById builds the views
 * and, for groups with more than one method, a grid of those methods. setupDetails then picks the
 * selected method, shows only the fields it needs and wires the spinners and the submit button.
 * Picking a grid item replaces selectedPaymentMethod and either reruns setupDetails or calls the
 * host's getDepositFormFieldsRx. Submitting stores tracking data in shared preferences, which
 * paymentCompleted later reads, reports and deletes.
 */
package com.obraro.obraro.ui.DepositPayment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.PaymentInfo;
import com.obraro.obraro.object.SingularUtil;
import com.obraro.obraro.ui.DepositTutorialActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.TransactionRecord.TransactionRecordActivity;
import com.obraro.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.obraro.ui.custom.CustomSpinner;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.SharePrefUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.deposit.AtmPayment;
import com.renvara.entity.deposit.BasePaymentMethod;
import com.renvara.entity.deposit.COption;
import com.renvara.entity.deposit.DepositFormField;
import com.renvara.entity.deposit.DepositFormFieldRow;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.deposit.PaymentGroup;
import com.renvara.entity.deposit.PaymentType;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;
import com.renvara.requests.SubmitPrepaidCardDepositAPI;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Most state lives in fields shared by setupDetails, the spinner listeners and the submit
 * listener. Each listener reads the selection fields at the moment it fires, so setupDetails must
 * have run before the user can submit. setupDetails may run more than once, for example after a
 * grid pick, and each run resets visibility before showing the current method's fields.
 */
public class DepositPaymentDetailFragment extends AbsFragment {

    /**
     * Assigned in findViewById. Every other method reaches its views through this field, so none
     * of them may run before findViewById has returned.
     */
    private ViewBindings binding;

    /*Adapter*/
    private DepositActivityListAdapter depositActivityListAdapter;
    /**
     * Built only when the cryptocurrency container is visible and the method has at least one
     * option. Its item 0 is a placeholder with an empty value.
     */
    private DepositCryptocurrencyAdapter depositCryptocurrencyAdapter;
    /**
     * Created only when the selected method is a ThirdPartyPayment. For a prepaid-card group it
     * keeps its earlier value, which is null on the first run, and that value is still handed to
     * bankListSpinner.
     */
    private ThirdPartyPaymentSpinnerAdapter thirdPartyPaymentSpinnerAdapter;

    /*Objects*/
    private BasePaymentMethod selectedPaymentMethod;
    /**
     * Set by the cryptocurrency spinner listener. The submit handler rejects a null value, and
     * also the placeholder item, whose value is empty.
     */
    private COption selectedDepositCrytocurrencyValue;

    /*Variables*/
    private ThirdPartyPaymentBank selectedThirdPartyPaymentBank;
    //decimal
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Uses the default DecimalFormat pattern, so whole amounts show without a fraction. With
     * grouping in a comma locale, 50000 prints as 50,000 and 1234.5 as 1,234.5. Used for the range
     * hint and the reminder text, while decimalFormat is used in the out-of-range toast.
     */
    private DecimalFormat amountFormatNoDecimal = new DecimalFormat();
    /**
     * Holds display/value pairs for the city spinner. Index 0 is always the placeholder pair with
     * an empty value, so spinner positions map one to one onto this list.
     */
    private ArrayList<Pair<String,String>> cityPairArrayList = new ArrayList<>();
    /**
     * Postcodes allowed for the chosen city, taken from that option's extra parameters. The
     * address-form validation rejects any postcode not in this list.
     */
    private ArrayList<String> selectedCityPostcodeList = new ArrayList<>();
    /**
     * Stays null until the activity spinner reports a selection. Becomes an empty string when the
     * placeholder with key "0" is picked; otherwise it holds the chosen key.
     */
    private String selectedDepositActivityId;
    /**
     * Value half of the chosen city pair. It is empty for the placeholder, and the city check
     * treats empty as not chosen.
     */
    private String selectedCity;

    /**
     * Default month values for the expiry spinner. setupDetails may replace this array with server
     * option values before initMonth runs, and the month listener indexes whichever array is
     * current.
     */
    String[] monthList = { "01", "02" ,"03", "04","05", "06","07", "08","09", "10","11", "12"};
    /**
     * Default year values for the expiry spinner. As with monthList, the array can be swapped for
     * server options, and the year listener reads cardExpiryYear from this field by position.
     */
    String[] yearList = { "2020", "2021" ,"2022", "2023","2024","2025","2026","2027","2028","2029","2030","2031"};

    /**
     * Created only when the group has more than one payment method. The collapse toggle and
     * onGroupPaymentMethodItemClick both use it.
     */
    private GroupedPaymentMethodAdapter groupedPaymentMethodAdapter;
    /**
     * Zero means not yet measured. The first toggle tap records the grid's full height here, and
     * later expands animate back to this height.
     */
    private int groupPaymentMethodRecyclerViewOriginalHeight = 0;
    /**
     * Full list of the group's methods as ThirdPartyPayment. It backs the grid and is the source
     * of the first three items shown while collapsed.
     */
    private ArrayList<ThirdPartyPayment> selectedPaymentGroupArrayList = new ArrayList<>();


    //JSON for third party deposit
    JSONObject formdata = new JSONObject();
    /**
     * Filled by the month spinner listener and sent as the expiry month. An empty value fails the
     * required check in checkAstropayValidation.
     */
    String cardExpiryMonth = "";
    /**
     * Same role as cardExpiryMonth, filled by the year spinner listener from yearList.
     */
    String cardExpiryYear = "";

    /**
     * Only the fragment arguments carry the group, the option and the allow flag, so a fragment
     * rebuilt by the system still gets them back. The allow flag is copied out of depositOption,
     * so depositOption must not be null here.
     */
    public static DepositPaymentDetailFragment newInstance(PaymentGroup paymentList, DepositOption depositOption) {
        Bundle args = new Bundle();
        DepositPaymentDetailFragment fragment = new DepositPaymentDetailFragment();
        args.putParcelable("EXTRA_PAYMENT_LIST", paymentList);
        args.putBoolean("EXTRA_IS_ALLOW_DEPOSIT", depositOption.isAllowDeposit());
        args.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // ViewBindings inflates the layout and looks up every view. The resulting binding must
        // exist before the format setup and spinner code that follow.
        binding = new ViewBindings(this, container, R.layout.fragment_deposit_payment_detail);


        //decimal
        decimalFormat.setGroupingUsed(true);
        // Together with grouping, the "0.00" pattern makes 1234.5 print as 1,234.50 in a comma
        // locale. This is the format used in the out-of-range toast.
        decimalFormat.setGroupingSize(3);
        amountFormatNoDecimal.setGroupingUsed(true);
        amountFormatNoDecimal.setGroupingSize(3);

        // Caps the drop-down height of each listed spinner through reflection; see
        // resetSpinnerDropDownHeight. Any spinner whose popup is not a ListPopupWindow keeps its
        // default height.
        resetSpinnerDropDownHeight(binding.bankListSpinner);
        resetSpinnerDropDownHeight(binding.monthSpinner);
        resetSpinnerDropDownHeight(binding.yearSpinner);
        resetSpinnerDropDownHeight(binding.depositBankActivityListSpinner);
        resetSpinnerDropDownHeight(binding.depositCryptocurrencyListSpinner);
        resetSpinnerDropDownHeight(binding.depositCityListSpinner);

        // A single-method group needs no grid, so both the grid and its more/less toggle are
        // hidden. With two or more methods, every entry is cast to ThirdPartyPayment by
        // convertPaymentList, so such groups must contain only that type.
        if(getPaymentList().getPaymentList().size() > 1){
            selectedPaymentGroupArrayList.clear();

            // convertPaymentList builds a new list on each call, so the size test and the addAll
            // each make their own copy. The list added holds the same payment objects.
            if(convertPaymentList(getPaymentList().getPaymentList()).size() > 0){
                selectedPaymentGroupArrayList.addAll(convertPaymentList(getPaymentList().getPaymentList()));
            }
        }else{
            binding.groupPaymentMethodContainer.setVisibility(View.GONE);
            binding.groupPaymentMethodCollapseExpandContainer.setVisibility(View.GONE);
        }


        // The adapter is created only when there are methods to show. For a single-method group
        // groupedPaymentMethodAdapter stays null, and the toggle's more-than-three guard keeps its
        // listener from touching it.
        if(selectedPaymentGroupArrayList != null){
            if(selectedPaymentGroupArrayList.size() > 0){
                groupedPaymentMethodAdapter = new GroupedPaymentMethodAdapter(getHostActivity(),
                        binding.groupPaymentMethodRecyclerView,
                        selectedPaymentGroupArrayList);
            }
        }


        // Runs the first layout pass before the buttons are wired. Because selectedPaymentMethod
        // is still null here, setupDetails picks the default method.
        setupDetails();

        /*Set listner for Right buttons*/
        //show deposit tutorial
        binding.depositTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle goes into the intent field inherited from the base class, which
                // intentToNextClass then uses. The tutorial screen receives the group id under
                // "extra_deposit_method_selected".
                Bundle bundle = new Bundle();
                bundle.putString("extra_deposit_method_selected", getPaymentList().getId());
                intent.putExtras(bundle);
                intentToNextClass(DepositTutorialActivity.class);
            }
        });

        //new deposit
        binding.depositNewDepositButton.setOnClickListener(new View.OnClickListener() {
            // Casts the host to DepositPaymentActivity, so this fragment only works inside that
            // activity.
            @Override
            public void onClick(View view) {
                ((DepositPaymentActivity)getActivity()).backToDeposit();
            }
        });

        //home
        binding.depositHomePageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to the main screen and finishes the current activity, unlike the
                // transaction-history button, which keeps it on the stack.
                intentToNextClassAndFinish(MainActivity.class);
            }
        });


        binding.depositTransactionHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToNextClass(TransactionRecordActivity.class);
            }
        });

        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toggle works only for groups with more than three methods. Smaller groups ignore the
        // tap, and the adapter, which starts expanded, is never switched.
        binding.groupPaymentMethodCollapseExpandButton.setOnClickListener(v ->{
            if(convertPaymentList(getPaymentList().getPaymentList()).size() > 3){

                // The full height is taken only once, on the first tap while the grid is still
                // expanded. Later expands therefore restore that same height even after the
                // content has been swapped.
                if (groupPaymentMethodRecyclerViewOriginalHeight <= 0) {
                    groupPaymentMethodRecyclerViewOriginalHeight = binding.groupPaymentMethodRecyclerView.getMeasuredHeight();
                }

                // When collapsed, this branch expands: it restores the full list, flips the arrow
                // and animates back to the stored height. It then marks the adapter expanded so
                // the next tap collapses it again.
                if(groupedPaymentMethodAdapter.isCollapse()){
                    binding.groupPaymentMethodCollapseExpandText.setText(getString(R.string.util_less));
                    binding.groupPaymentMethodCollapseExpandImage.setRotation(180.0f);
                    groupedPaymentMethodAdapter.setContent(selectedPaymentGroupArrayList);
                    groupedPaymentMethodAdapter.notifyDataSetChanged();
                    scaleAnimation(groupPaymentMethodRecyclerViewOriginalHeight);
                    groupedPaymentMethodAdapter.setCollapse(false);
                }else{
                    // Keeps up to the first three items, which fill the grid's first row, but only
                    // those whose child view exists. The tallest of those rows becomes the
                    // collapsed height.
                    ArrayList<ThirdPartyPayment> moreLessList = new ArrayList<>();
                    int moreLessHeight = 0;
                    for(int i = 0 ; i < 3 ; i++){
                        if(binding.groupPaymentMethodRecyclerView.getChildAt(i) != null){
                            moreLessList.add(i,selectedPaymentGroupArrayList.get(i));

                            if(moreLessHeight < binding.groupPaymentMethodRecyclerView.getChildAt(i).getMeasuredHeightAndState()){
                                moreLessHeight = binding.groupPaymentMethodRecyclerView.getChildAt(i).getMeasuredHeightAndState();
                            }
                        }

                    }

                    binding.groupPaymentMethodCollapseExpandText.setText(getString(R.string.util_more));
                    binding.groupPaymentMethodCollapseExpandImage.setRotation(360.0f);
                    groupedPaymentMethodAdapter.setContent(moreLessList);
                    groupedPaymentMethodAdapter.notifyDataSetChanged();
                    // The target height is the tallest kept row plus twice the first child's top
                    // padding. For example, rows of 120 and 110 pixels with a 10 pixel top padding
                    // give 120 + 20 = 140.
                    scaleAnimation(moreLessHeight +
                            binding.groupPaymentMethodRecyclerView.getChildAt(0).getPaddingTop() * 2);
                    // Records the collapsed state only after the content has been swapped and the
                    // animation started, so the next tap takes the expand branch.
                    groupedPaymentMethodAdapter.setCollapse(true);
                }
            }
        });


    }

    /**
     * Animates the grid height from its current measured height to the target over 300 ms. The
     * float target is truncated to int, so 140.9 ends at 140.
     */
    private void scaleAnimation(float height) {
        ValueAnimator va = ValueAnimator.ofInt(binding.groupPaymentMethodRecyclerView.getMeasuredHeight(), (int) height);
        int mDuration = 300;
        va.setDuration(mDuration);
        // On each animation frame the new height is written into the layout params and a layout is
        // requested; without requestLayout the change would not show until the next unrelated
        // layout pass.
        va.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            binding.groupPaymentMethodRecyclerView.getLayoutParams().height = value.intValue();
            binding.groupPaymentMethodRecyclerView.requestLayout();
        });
        va.start();
    }


    /**
     * Keeps a method already chosen from the grid. Otherwise it picks null for a PREPAIDCARD group
     * and entry 0 for any other group, including one with no type. Null later selects the prepaid
     * serial-number branch. Any other type needs a non-empty payment list, because index 0 is
     * read.
     */
    public void setupDetails() {
        //set selected payment object
        selectedPaymentMethod = selectedPaymentMethod != null ? selectedPaymentMethod : getPaymentList().getPaymentType() != null
                ?  getPaymentList().getPaymentType() == PaymentType.PREPAIDCARD ? null
                : getPaymentList().getPaymentList().get(0)
                :getPaymentList().getPaymentList().get(0);

        //set deposit range
        if(getPaymentList().getPaymentType() != null && getPaymentList().getPaymentType() != PaymentType.PREPAIDCARD){
            // The range text appears only for typed, non-prepaid groups. With min 100 and max
            // 50000 the description and hint show 100 and 50,000. A group with no type skips this
            // step even though it did get a method.
            binding.depositAmountDescriptionTv.setText(getString(R.string.deposit_amount_range_description
                    , amountFormatNoDecimal.format(selectedPaymentMethod.getMinAmount()),amountFormatNoDecimal.format(selectedPaymentMethod.getMaxAmount())));

            binding.thirdparty_deposit_amount.setHint(getString(R.string.deposit_amount_range_label
                    , amountFormatNoDecimal.format(selectedPaymentMethod.getMinAmount()),
                    amountFormatNoDecimal.format(selectedPaymentMethod.getMaxAmount())));
        }


        //set group of payment deposit remaider
        String depositRemainder = (getPaymentList().getPaymentType() != null && getPaymentList().getPaymentType() == PaymentType.PREPAIDCARD)
                ? getString(R.string.deposit_prepaid_card)
                : getPaymentList().getId().equals("118")
                ? getString(R.string.deposit_rupeepaycod, amountFormatNoDecimal.format(selectedPaymentMethod.getMinAmount())
                ,  amountFormatNoDecimal.format(selectedPaymentMethod.getMaxAmount())
                ,getString(PaymentInfo.valueById(getPaymentList().getId()).getEst_time())
                , " <a href='#'>customer service</a>")
                : PaymentInfo.valueById(getPaymentList().getId()).getReminderDescription() == R.string.deposit_reminder
                ? getString(PaymentInfo.valueById(getPaymentList().getId()).getReminderDescription(), amountFormatNoDecimal.format(selectedPaymentMethod.getMinAmount())
                ,  amountFormatNoDecimal.format(selectedPaymentMethod.getMaxAmount())
                , selectedPaymentMethod.getPaymentName()
                ,getString(PaymentInfo.valueById(getPaymentList().getId()).getEst_time())
                , " <a href='#'>customer service</a>")
                : getString(PaymentInfo.valueById(getPaymentList().getId()).getReminderDescription(), amountFormatNoDecimal.format(selectedPaymentMethod.getMinAmount())
                ,  amountFormatNoDecimal.format(selectedPaymentMethod.getMaxAmount())
                ,getString(PaymentInfo.valueById(getPaymentList().getId()).getEst_time())
                , " <a href='#'>customer service</a>");

        // Picks the reminder text by group. Prepaid groups get a fixed string. Group id "118" gets
        // its own text with min, max, time and a link. Otherwise the PaymentInfo reminder is used,
        // with the method name added when that reminder is deposit_reminder. Every non-prepaid
        // branch reads selectedPaymentMethod, so it must not be null there.
        binding.depositReminder.setText(depositRemainder);
        // The formatted text is set, read back as a plain string and then parsed as HTML. Passing
        // the DEFAULT id makes the customer-service link open CSWebViewActivity.
        setTextViewHTML(binding.depositReminder,binding.depositReminder.getText().toString(), PaymentInfo.DEFAULT.getId());


        /*General setting*/
        //set all container to gone
        binding.deposit_ecobanq_remarkTv.setVisibility(View.GONE);
        // Everything starts hidden so that rerunning setupDetails after a grid pick does not leave
        // the previous method's fields on screen. Only the current method's branch below turns
        // parts back on.
        binding.deposit_ecopayz_remarkTv.setVisibility(View.GONE);
        binding.deposit_sticpay_remarkTv.setVisibility(View.GONE);
        binding.depositRemarkDescription.setVisibility(View.GONE);
        binding.depositBankDdrContainer.setVisibility(View.GONE);
        binding.depositorNameContainer.setVisibility(View.GONE);
        binding.depositUserIDContainer.setVisibility(View.GONE);
        binding.depositUserPassContainer.setVisibility(View.GONE);
        binding.depositCardNoContainer.setVisibility(View.GONE);
        binding.depositCVVContainer.setVisibility(View.GONE);
        binding.depositExpiryNoContainer.setVisibility(View.GONE);
        binding.thirdpartyDepositAmountContainer.setVisibility(View.GONE);
        binding.depositCryptocurrencyContainer.setVisibility(View.GONE);
        binding.prepaidCardSerialNoContainer.setVisibility(View.GONE);
        binding.depositAddressContainer.setVisibility(View.GONE);
        binding.depositCityListContainer.setVisibility(View.GONE);
        binding.depositPincodeContainer.setVisibility(View.GONE);

        /*Set different type of payment and its group of display*/
        if (selectedPaymentMethod == null) {
            // A prepaid-card group shows only the serial-number field. The amount field, bank list
            // and extra fields stay hidden, and the submit handler reads just the serial number.
            binding.prepaidCardSerialNoContainer.setVisibility(View.VISIBLE);
        } else{
            binding.thirdpartyDepositAmountContainer.setVisibility(View.VISIBLE);
            if (selectedPaymentMethod instanceof ThirdPartyPayment) {
                ThirdPartyPayment thirdPartyPayment = (ThirdPartyPayment) selectedPaymentMethod;

                //set default bank selction
                if (thirdPartyPayment.getPaymentBankList().size() > 0) {
                    // Defaults to the first bank. With an empty bank list the previous selection
                    // is kept, which is null on the first run.
                    selectedThirdPartyPaymentBank = thirdPartyPayment.getPaymentBankList().get(0);
                }

                //loop thru getHostActivity().getDepositFormFieldRowArrayList() to get the field
                if(getHostActivity().getDepositFormFieldRowArrayList() != null){

                    /*Set field for all part*/
                    if(thirdPartyPayment.getFormType().equals("rupeepaycod")){
                        // For the address form type, each server field is looked up by name across
                        // all rows. Unknown names are skipped, so the server decides which of the
                        // three containers appear and whether their labels get a red asterisk.
                        for (DepositFormFieldRow depositFormFieldRow : getHostActivity().getDepositFormFieldRowArrayList()){

                            for(DepositFormField e : depositFormFieldRow.getFieldArrayList()){

                                switch (e.getName()){
                                    case "address":
                                        binding.depositAddressContainer.setVisibility(View.VISIBLE);
                                        binding.depositAddressLabel.setText(appendAsterisk(e.getDisplayName(), e.getDepositFormFieldRule().isRequired()));
                                        binding.depositAddressEditText.setHint(e.getPlaceholder());
                                        break;
                                    case "city":
                                        binding.depositCityListContainer.setVisibility(View.VISIBLE);
                                        binding.depositCityListLabel.setText(appendAsterisk(e.getDisplayName(), e.getDepositFormFieldRule().isRequired()));
                                        // The city list is rebuilt on every run with a placeholder
                                        // at index 0 and one pair per server option. For example,
                                        // two options give three entries, and position 2 maps to
                                        // the second option's value.
                                        cityPairArrayList.clear();
                                        cityPairArrayList.add(0, new Pair<>(getString(R.string.userprofile_social_media_please_select),""));
                                        for(DepositFormField.DepositFormFieldOption option : e.getOptionList())
                                            cityPairArrayList.add(new Pair<>(option.getDisplay(),option.getValue()));
                                        CityListAdapter cityListAdapter = new CityListAdapter(getHostActivity(),R.layout.viewholder_deposit_activity_list_spinner, cityPairArrayList);
                                        binding.depositCityListSpinner.setAdapter(cityListAdapter);
                                        binding.depositCityListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // Position 0 maps to an empty city. The loop then
                                                // copies the postcode list from the option whose
                                                // value matches, which the postcode check later
                                                // tests against.
                                                selectedCity = position > 0 ? cityPairArrayList.get(position).second : "";
                                                for(DepositFormField.DepositFormFieldOption option : e.getOptionList()){
                                                    if(selectedCity.equals(option.getValue())){
                                                        selectedCityPostcodeList = option.getExtraParamList();
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }

                                        });
                                        break;
                                    case "postcode":
                                        binding.depositPincodeContainer.setVisibility(View.VISIBLE);
                                        binding.depositPincodeLabel.setText(appendAsterisk(e.getDisplayName(), e.getDepositFormFieldRule().isRequired()));
                                        binding.depositPincodeEditText.setHint(e.getPlaceholder());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }else if(thirdPartyPayment.getFormType().equals("astropay")) {
                        //astropay
                        if(getHostActivity().getDepositFormFieldRowArrayList() != null){
                            for (DepositFormFieldRow depositFormFieldRow : getHostActivity().getDepositFormFieldRowArrayList()){
                                for(int i=0;i<depositFormFieldRow.getFieldArrayList().size();i++){
                                    ArrayList<DepositFormField> list = depositFormFieldRow.getFieldArrayList();
                                    if(list.get(i).getName().equals("astrocardExpiryMonth")){
                                        // Replaces the default months with the server's option
                                        // values, in server order and at the server's size.
                                        // initMonth runs later in this same pass, so the spinner
                                        // and its listener both use the new array.
                                        monthList = null;
                                        monthList = new String[list.get(i).getOptionList().size()];
                                        int optionCount = 0;
                                        for (DepositFormField.DepositFormFieldOption option : list.get(i).getOptionList()){
                                            monthList[optionCount] = option.getValue();
                                            optionCount++;
                                        }
                                        // The expiry label takes the row name rather than a
                                        // field's display name, because month and year are two
                                        // fields that share one row.
                                        binding.depositExpiryNoLabel.setText(depositFormFieldRow.getRowName());
                                    }else if(list.get(i).getName().equals("astrocardExpiryYear")){
                                        // Same replacement as for months. yearList must be set
                                        // before initYear, which runs further down this branch.
                                        yearList = null;
                                        yearList = new String[list.get(i).getOptionList().size()];
                                        int optionCount = 0;
                                        for (DepositFormField.DepositFormFieldOption option : list.get(i).getOptionList()){
                                            yearList[optionCount] = option.getValue();
                                            optionCount++;
                                        }
                                    }else if(list.get(i).getName().equals("astrocardCode")){
                                        binding.thirdparty_deposit_cvv.setHint(list.get(i).getPlaceholder());
                                        binding.thirdparty_deposit_cvv_label.setText(list.get(i).getDisplayName());
                                    }else if(list.get(i).getName().equals("astrocardNo")){
                                        binding.thirdparty_deposit_cardno.setHint(list.get(i).getPlaceholder());
                                        binding.thirdparty_deposit_cardno_label.setText(list.get(i).getDisplayName());
                                    }
                                }
                            }
                        }
                    }else if(thirdPartyPayment.getFormType().equals("ecobanqpay")){
                        //ecobanqpay
                        if(getHostActivity().getDepositFormFieldRowArrayList() != null){
                            for (DepositFormFieldRow depositFormFieldRow : getHostActivity().getDepositFormFieldRowArrayList()){
                                for(int i=0;i<depositFormFieldRow.getFieldArrayList().size();i++){
                                    ArrayList<DepositFormField> list = depositFormFieldRow.getFieldArrayList();
                                    // The login form type only relabels its two inputs. Whether
                                    // their containers show depends on the payment id check
                                    // further down, not on the form type.
                                    if(list.get(i).getName().equals("ecobanqpayid")){
                                        binding.thirdparty_deposit_userid_label.setText(list.get(i).getDisplayName());
                                        binding.thirdparty_deposit_userid.setHint(list.get(i).getPlaceholder());
                                    }else if(list.get(i).getName().equals("ecobanqpaypw")){
                                        binding.thirdparty_deposit_userpassword_label.setText(list.get(i).getDisplayName());
                                        binding.thirdparty_deposit_userpassword.setHint(list.get(i).getPlaceholder());
                                    }

                                }
                            }
                        }

                    }else if(thirdPartyPayment.getFormType().equals("yaarpay")){
                        //yaarpay
                        if(getHostActivity().getDepositFormFieldRowArrayList() != null){
                            for (DepositFormFieldRow depositFormFieldRow : getHostActivity().getDepositFormFieldRowArrayList()){
                                for(int i=0;i<depositFormFieldRow.getFieldArrayList().size();i++){
                                    ArrayList<DepositFormField> list = depositFormFieldRow.getFieldArrayList();
                                    // This form type shows the account-name field prefilled from
                                    // the app's main page info, with each "|" turned into a space;
                                    // for example, "First|Last" becomes "First Last".
                                    if(list.get(i).getName().equals("yaarpayAccountName")){
                                        binding.thirdparty_depositor_name_label.setText(list.get(i).getDisplayName());
                                        binding.thirdparty_depositor_name.setText(KZApplication.getMainPageInfo().getRealName().replace("|"," "));
                                    }
                                }
                            }
                        }

                    }


                }

                /*Set Remark*/
                String ecobanqRemark = getString(R.string.deposit_ecobanq_remark_desc, "<a href='#'>Create one</a>");
                // All four remark texts are built on every pass, but only the one whose
                // PaymentInfo id equals the group id is made visible below. Each passes its own
                // id, so its link opens the matching page in makeLinkClickable.
                binding.deposit_ecobanq_remarkTv.setText(ecobanqRemark);
                setTextViewHTML(binding.deposit_ecobanq_remarkTv,binding.deposit_ecobanq_remarkTv.getText().toString(), PaymentInfo.ECOBANQ.getId());

                String ecopayzRemark = getString(R.string.deposit_sticpay_remark_desc, "<a href='#'>Create one</a>");
                binding.deposit_ecopayz_remarkTv.setText(ecopayzRemark);
                setTextViewHTML(binding.deposit_ecopayz_remarkTv,binding.deposit_ecopayz_remarkTv.getText().toString(), PaymentInfo.ECOPAYZ.getId());

                String astropayRemark = getString(R.string.deposit_astropay_remark, "<a href='#'>here</a>");
                binding.depositRemarkDescription.setText(astropayRemark);
                setTextViewHTML(binding.depositRemarkDescription,binding.depositRemarkDescription.getText().toString(), PaymentInfo.ASTROPAY.getId());

                String sticpayRemark = getString(R.string.deposit_sticpay_remark_desc, "<a href='#'>Create one</a>");
                binding.deposit_sticpay_remarkTv.setText(sticpayRemark);
                setTextViewHTML(binding.deposit_sticpay_remarkTv,binding.deposit_sticpay_remarkTv.getText().toString(), PaymentInfo.STICPAY.getId());


                //Ecobanq Deposit
                binding.deposit_ecobanq_remarkTv.setVisibility(PaymentInfo.ECOBANQ.getId().equals(getPaymentList().getId()) ? View.VISIBLE : View.GONE);
                //Ecopayz Deposit
                binding.deposit_ecopayz_remarkTv.setVisibility(PaymentInfo.ECOPAYZ.getId().equals(getPaymentList().getId()) ? View.VISIBLE : View.GONE);
                //Sticpay Deposit
                binding.deposit_sticpay_remarkTv.setVisibility(PaymentInfo.STICPAY.getId().equals(getPaymentList().getId()) ? View.VISIBLE : View.GONE);
                //astropay
                binding.depositRemarkDescription.setVisibility(PaymentInfo.ASTROPAY.getId().equals(getPaymentList().getId()) ? View.VISIBLE : View.GONE);


                // The bank DDR container is forced hidden again for third-party methods; no path
                // in this method shows it.
                binding.depositBankDdrContainer.setVisibility(View.GONE);

                //Local Banking Deposit
                binding.depositorNameContainer.setVisibility(PaymentInfo.LOCAL_BANKING_TRANSFER.getId().equals(getPaymentList().getId()) ? View.VISIBLE : View.GONE);


                //Ecobanq Deposit
                binding.depositUserIDContainer.setVisibility(thirdPartyPayment.getId().equals("3197") ? View.VISIBLE : View.GONE);
                // The user ID and password inputs show only for payment id "3197", the same id for
                // which the submit handler runs the login checks and sends both values.
                binding.depositUserPassContainer.setVisibility(thirdPartyPayment.getId().equals("3197") ? View.VISIBLE : View.GONE);
                //Astropay Deposit
                binding.depositCardNoContainer.setVisibility(thirdPartyPayment.getId().equals("3237") ? View.VISIBLE : View.GONE);
                binding.depositCVVContainer.setVisibility(thirdPartyPayment.getId().equals("3237") ? View.VISIBLE : View.GONE);
                // The card number, code and expiry inputs show only for payment id "3237",
                // matching the submit branch that validates and sends these fields.
                binding.depositExpiryNoContainer.setVisibility(thirdPartyPayment.getId().equals("3237") ? View.VISIBLE : View.GONE);
                //cryptocurrency
                binding.depositCryptocurrencyContainer.setVisibility(getPaymentList().getId().equals("122") ? View.VISIBLE : View.GONE);

                // Prefills the depositor name for every third-party method, though its container
                // shows only for the local-banking group.
                binding.thirdparty_depositor_name.setText(KZApplication.getMainPageInfo().getRealName().replace("|"," "));
                //set dropdownlist for month and year
                initMonth();
                // Must come after any month and year arrays have been replaced from server
                // options. Otherwise the adapters would show the defaults while the listeners read
                // the new arrays.
                initYear();


                // The adapter wraps the method's bank list, so spinner position i is bank i, which
                // is what the listener below relies on.
                thirdPartyPaymentSpinnerAdapter = new ThirdPartyPaymentSpinnerAdapter(getContext(), R.layout.viewholder_thirdparty_payment_spinner, thirdPartyPayment.getPaymentBankList());
            }
        }

        /*Set spinner element*/
        binding.bankListSpinner.setAdapter(thirdPartyPaymentSpinnerAdapter);
        binding.bankListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads selectedPaymentMethod when the event fires, not when the listener was set,
                // so after a grid pick the position indexes the new method's bank list.
                ThirdPartyPayment thirdPartyPayment = (ThirdPartyPayment) selectedPaymentMethod;
                //retrive the selected list
                selectedThirdPartyPaymentBank = thirdPartyPayment.getPaymentBankList().get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //set spinner for activity list
        if(binding.depositBankActivityListContainer.getVisibility() == View.VISIBLE){
            // The activity spinner is set up only when its container is visible in the current
            // layout. If the option has no activity map, the spinner gets whatever adapter the
            // field already held.
            if(getDepositOption().getActivityMap() != null){
                depositActivityListAdapter = new DepositActivityListAdapter(getDepositOption().getActivityMap());
            }

            binding.depositBankActivityListSpinner.setAdapter(depositActivityListAdapter);
            binding.depositBankActivityListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // The item id is the activity key parsed as a long, so it is turned back into
                    // text here. Key "0" is the placeholder and becomes an empty id.
                    String index = String.valueOf(arg3);
                    selectedDepositActivityId = index.equals("0") ? "" : index;
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        }

        // The container is visible only for group "122", and only under a ThirdPartyPayment
        // branch, which makes the cast hold. Without any options no adapter or listener is set, so
        // the chosen value stays null and submit is rejected.
        if(binding.depositCryptocurrencyContainer.getVisibility() == View.VISIBLE){
            ThirdPartyPayment thirdPartyPayment = (ThirdPartyPayment) selectedPaymentMethod;
            if(thirdPartyPayment.getcOptionList().size() > 0){
                depositCryptocurrencyAdapter = new DepositCryptocurrencyAdapter(thirdPartyPayment.getcOptionList());
                binding.depositCryptocurrencyListSpinner.setAdapter(depositCryptocurrencyAdapter);
                binding.depositCryptocurrencyListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Math.max turns a negative position into 0, which selects the placeholder
                        // whose empty value the submit check rejects.
                        selectedDepositCrytocurrencyValue = depositCryptocurrencyAdapter.getItem(Math.max(position, 0));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }

        /*Confirm Button*/
        binding.deposit_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Third-party methods go through amount and per-method checks before
                // submitDepositRx. A null method means a prepaid card, which needs only a serial
                // number.
                if (selectedPaymentMethod instanceof ThirdPartyPayment) {
                    ThirdPartyPayment thirdPartyPayment = (ThirdPartyPayment) selectedPaymentMethod;
                    // Checks run in order: an empty amount, then the range. Text that does not
                    // parse becomes NaN, and every comparison with NaN is false, so "abc" fails
                    // the range test. With min 100 and max 5000, an entry of 50 shows the range
                    // toast.
                    if(TextUtils.isEmpty(binding.thirdparty_deposit_amount.getText())){
                        setToast(getString(R.string.deposit_amount_empty), false);
                    }else if(!isInRange(thirdPartyPayment.getMinAmount(), thirdPartyPayment.getMaxAmount(), parseAmount(binding.thirdparty_deposit_amount.getText().toString()))){
                        setToast(getString(R.string.deposit_amount_input_message, decimalFormat.format(thirdPartyPayment.getMinAmount()), decimalFormat.format(thirdPartyPayment.getMaxAmount())), false);
                    }else{

                        /*Check whether the item is astropay,ecobanqpay,yaarpay,rupeepaycod,cryptocurrency or normal payment method*/
                        if(thirdPartyPayment.getId().equals("3136")){
                            // The account name is sent as stored, with any "|" kept, unlike the
                            // prefilled field, which shows spaces.
                            try {
                                formdata.put("yaarpayAccountName", KZApplication.getMainPageInfo().getRealName());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if(thirdPartyPayment.getId().equals("3197")){
                            // Each id-specific branch validates first and returns without
                            // submitting on failure. formdata is a field kept for the life of the
                            // fragment, so keys put by an earlier submit remain in it.
                            if(!checkEcobanqValidation())
                                return;
                            try {
                                formdata.put("ecobanqpayid", binding.thirdparty_deposit_userid.getText());
                                formdata.put("ecobanqpaypw", binding.thirdparty_deposit_userpassword.getText());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if(thirdPartyPayment.getId().equals("3237")){
                            if(!checkAstropayValidation())
                                return;

                            try {
                                formdata.put("astrocardNo", binding.thirdparty_deposit_cardno.getText());
                                formdata.put("astrocardCode", binding.thirdparty_deposit_cvv.getText());
                                // Expiry values come from the spinner listeners, not from text
                                // fields. If no selection event has fired they are still empty,
                                // and the required check rejects them.
                                formdata.put("astrocardExpiryMonth", cardExpiryMonth);
                                formdata.put("astrocardExpiryYear", cardExpiryYear);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else if(thirdPartyPayment.getId().equals("3636")){
                            // Sends the city value, not its display text, together with the
                            // address and postcode that checkRupeePayCodValidation has just
                            // accepted.
                            if(!checkRupeePayCodValidation())
                                return;
                            try {
                                formdata.put("address", binding.depositAddressEditText.getText());
                                formdata.put("postcode", binding.depositPincodeEditText.getText());
                                formdata.put("city", selectedCity);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if(getPaymentList().getId().equals("122")){

                            // The group id is checked only after every payment id, so a method id
                            // that matches an earlier branch skips this cryptocurrency check even
                            // in group "122".
                            if(selectedDepositCrytocurrencyValue == null || selectedDepositCrytocurrencyValue.getValue() == null || TextUtils.isEmpty(selectedDepositCrytocurrencyValue.getValue())){
                                setToast(getString(R.string.deposit_crypto_currency_empty), false);
                                return;
                            }else{
                                try {
                                    formdata.put("coption", selectedDepositCrytocurrencyValue.getValue());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The completion labels are filled before submitting so that the
                        // processing screen shown by paymentCompleted already carries the amount
                        // and method name.
                        binding.transferAmountLbl.setText(getString(R.string.deposit_completed_amount, binding.thirdparty_deposit_amount.getText()));
                        binding.viaBankLbl.setText(getString(R.string.deposit_completed_via, selectedPaymentMethod.getPaymentName()));
                        // Tracking data must be saved before the host submits, because
                        // paymentCompleted reads it back from shared preferences. The amount is
                        // parsed again with Double.parseDouble, which cannot fail here since the
                        // range check already rejected text that would not parse.
                        saveSingularDepositEventData();
                        ((DepositPaymentActivity) getActivity()).submitThirdPartyDepositRx(Double.parseDouble(binding.thirdparty_deposit_amount.getText().toString()),
                                selectedThirdPartyPaymentBank,
                                selectedDepositActivityId,
                                formdata,
                                getContext());
                    }

                } else {
                    // The serial number is trimmed, so input of only spaces counts as empty and
                    // shows the empty-number toast.
                    String prepaidCardSerialNo = binding.prepaidCardSerialNoEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(prepaidCardSerialNo)) {
                        setToast(getString(R.string.deposit_prepaid_card_number_empty), false);
                    } else {
                        saveSingularDepositEventData();
                        binding.viaBankLbl.setText(getString(R.string.deposit_completed_via, getString(R.string.deposit_prepaid_card_title)));
                        ((DepositPaymentActivity) getActivity()).submitPrepaidCardDepositRx(prepaidCardSerialNo);
                    }
                }
            }
        });
    }

    /**
     * Inclusive on both ends: with min 100 and max 5000, both 100 and 5000 pass. A NaN value
     * always fails.
     */
    private Boolean isInRange(double min, double max, double value){
        return (value >= min && value <= max);
    }

    /**
     * Returns NaN instead of throwing, so bad input is reported through the range check rather
     * than crashing the click handler.
     */
    private double parseAmount(String text){
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Applies the server's rules to the address, city and postcode inputs, in the order the fields
     * arrive. The first failure shows its message and returns false. It returns true when there
     * are no field rows or the form type differs.
     */
    private boolean checkRupeePayCodValidation(){
        if(getHostActivity().getDepositFormFieldRowArrayList() != null){
            if(selectedPaymentMethod.getFormType().equals("rupeepaycod")){
                for (DepositFormFieldRow depositFormFieldRow : getHostActivity().getDepositFormFieldRowArrayList()){

                    for(DepositFormField e : depositFormFieldRow.getFieldArrayList()){

                        switch (e.getName()){
                            case "address":

                                if(e.getDepositFormFieldRule().isRequired()){
                                    if(TextUtils.isEmpty(binding.depositAddressEditText.getText())){
                                        setToast(e.getDepositFormFieldMessage().getRequired(), false);
                                        return false;
                                    }
                                }
                                // The length check applies only when both min and max are
                                // positive. For example, with min 10 and max 200, a five-character
                                // address fails and the toast shows both limits.
                                if(e.getDepositFormFieldRule().getMax() > 0
                                        && e.getDepositFormFieldRule().getMin() > 0
                                        && (binding.depositAddressEditText.getText().length() > e.getDepositFormFieldRule().getMax()
                                        || binding.depositAddressEditText.getText().length() < e.getDepositFormFieldRule().getMin())){
                                    setToast(getString(R.string.deposit_address_length_error
                                            ,String.valueOf(e.getDepositFormFieldRule().getMin())
                                            ,String.valueOf(e.getDepositFormFieldRule().getMax())), false);
                                    return false;
                                }
                                break;
                            case "city":
                                if(e.getDepositFormFieldRule().isRequired()&& TextUtils.isEmpty(selectedCity)){
                                    setToast(getString(R.string.deposit_city_empty), false);
                                    return false;
                                }
                                break;
                            case "postcode":

                                // The required and number checks are separate ifs, so both can
                                // run. TextUtils.isDigitsOnly is true for empty text, so an empty
                                // postcode that is not required passes the number check and goes
                                // on to the list check.
                                if(e.getDepositFormFieldRule().isRequired()){
                                    if(TextUtils.isEmpty(binding.depositPincodeEditText.getText())) {
                                        setToast(e.getDepositFormFieldMessage().getRequired(), false);
                                        return false;
                                    }
                                }if(e.getDepositFormFieldRule().isNumber()){
                                    if(!TextUtils.isDigitsOnly(binding.depositPincodeEditText.getText())){
                                        setToast(e.getDepositFormFieldMessage().getNumber(), false);
                                        return false;
                                    }
                                }
                                // The postcode must appear in the list taken from the chosen
                                // city's option; with no city match the list keeps its earlier
                                // contents.
                                if(!selectedCityPostcodeList.contains(binding.depositPincodeEditText.getText().toString())){
                                    setToast(getString(R.string.deposit_postcode_not_match, e.getDisplayName()), false);
                                    return false;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Only enforces the required rule for the two login fields. No length or number rules are
     * checked for this form type.
     */
    private boolean checkEcobanqValidation(){
        if(getHostActivity().getDepositFormFieldRowArrayList() != null){
            if(selectedPaymentMethod.getFormType().equals("ecobanqpay")){
                for (DepositFormFieldRow depositFormFieldRow : getHostActivity().getDepositFormFieldRowArrayList()){

                    for(DepositFormField e : depositFormFieldRow.getFieldArrayList()){

                        switch (e.getName()){
                            case "ecobanqpayid":
                                if(e.getDepositFormFieldRule().isRequired() && TextUtils.isEmpty(binding.thirdparty_deposit_userid.getText())){
                                    setToast(e.getDepositFormFieldMessage().getRequired(), false);
                                    return false;
                                }
                                break;
                            case "ecobanqpaypw":
                                if(e.getDepositFormFieldRule().isRequired() && TextUtils.isEmpty(binding.thirdparty_deposit_userpassword.getText())){
                                    setToast(e.getDepositFormFieldMessage().getRequired(), false);
                                    return false;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * For the card fields the checks run in the order required, digits only, max length, min
     * length, and each failure shows the server's message for that rule. For example, with max 16,
     * a 17-digit number fails on max before min is looked at.
     */
    private boolean checkAstropayValidation(){
        if(getHostActivity().getDepositFormFieldRowArrayList() != null){
            if(selectedPaymentMethod.getFormType().equals("astropay")){
                for (DepositFormFieldRow depositFormFieldRow : getHostActivity().getDepositFormFieldRowArrayList()){

                    for(DepositFormField e : depositFormFieldRow.getFieldArrayList()){

                        switch (e.getName()){
                            case "astrocardExpiryMonth":
                                if(e.getDepositFormFieldRule().isRequired() && TextUtils.isEmpty(cardExpiryMonth)){
                                    setToast(e.getDepositFormFieldMessage().getRequired(), false);
                                    return false;
                                }
                                break;
                            case "astrocardExpiryYear":
                                if(e.getDepositFormFieldRule().isRequired() && TextUtils.isEmpty(cardExpiryYear)){
                                    setToast(e.getDepositFormFieldMessage().getRequired(), false);
                                    return false;
                                }
                                break;
                            case "astrocardCode":
                            case "astrocardNo":
                                // Both card fields share one check; the field name picks the
                                // input, the code field for "astrocardCode" and the number field
                                // otherwise.
                                CharSequence editText = e.getName().equals("astrocardCode") ? binding.thirdparty_deposit_cvv.getText() : binding.thirdparty_deposit_cardno.getText();
                                if(e.getDepositFormFieldRule().isRequired() && TextUtils.isEmpty(editText)){
                                    setToast(e.getDepositFormFieldMessage().getRequired(), false);
                                    return false;
                                }else if(e.getDepositFormFieldRule().isNumber() && !TextUtils.isDigitsOnly(editText)){
                                    setToast(e.getDepositFormFieldMessage().getNumber(), false);
                                    return false;
                                }else if(e.getDepositFormFieldRule().getMax() > 0 && editText.length() > e.getDepositFormFieldRule().getMax()){
                                    setToast(e.getDepositFormFieldMessage().getMax(), false);
                                    return false;
                                }else if(e.getDepositFormFieldRule().getMin() > 0 && editText.length() < e.getDepositFormFieldRule().getMin()){
                                    setToast(e.getDepositFormFieldMessage().getMin(), false);
                                    return false;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        return true;
    }

    private void resetSpinnerDropDownHeight(Spinner spinner){
        try {
            // Reads the platform Spinner's private mPopup field by reflection. The lookup is on
            // Spinner.class, so it also works for CustomSpinner instances. In dialog mode the
            // popup is not a ListPopupWindow, so the cast fails, the error is caught and the
            // spinner keeps its default height; otherwise the drop-down is set to 600 pixels.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner);

            // Set popupWindow height to 600px
            popupWindow.setHeight(600);
        }
        catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }
    }

    private void initMonth(){
        // The listener indexes the monthList field rather than the adapter, so the array passed
        // here and the field must be the same one, which holds as long as monthList is not
        // replaced after this call.
        MonthSpinnerAdapter monthAdapter = new MonthSpinnerAdapter(getContext(), R.layout.viewholder_month_spinner, monthList);
        binding.monthSpinner.setAdapter(monthAdapter);
        binding.monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cardExpiryMonth = monthList[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initYear(){
        // The year spinner reuses the month layout. As with initMonth, the listener indexes the
        // yearList field by position.
        YearSpinnerAdapter yearAdapter = new YearSpinnerAdapter(getContext(), R.layout.viewholder_month_spinner, yearList);
        binding.yearSpinner.setAdapter(yearAdapter);
        binding.yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cardExpiryYear = yearList[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Any failure, such as missing arguments, yields null. Callers dereference the result without
     * checking, so the fragment must be created through newInstance.
     */
    private PaymentGroup getPaymentList() {
        try {
            return getArguments().getParcelable("EXTRA_PAYMENT_LIST");
        } catch (Exception e) {
            return null;
        }
    }


    private DepositOption getDepositOption() {
        try {
            return getArguments().getParcelable("EXTRA_DEPOSIT_OPTION");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Falls back to false if the arguments cannot be read.
     */
    private boolean isAllowDeposit() {
        try {
            return getArguments().getBoolean("EXTRA_IS_ALLOW_DEPOSIT");
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Swaps the HTML link span for a clickable span over the same range and flags. Href
     * "update_mobile" opens the profile screen. Any other href is routed by paymentInfoId: four
     * ids open a web page in GeneralWebViewActivity and DEFAULT opens CSWebViewActivity. An id
     * matching none of them does nothing.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final String paymentInfoId) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (span.getURL().equals("update_mobile")) {
                    intentToNextClass(UserProfileActivity.class);
                } else {
                    if(PaymentInfo.ASTROPAY.getId().equals(paymentInfoId)){
                        redirectToWebView("https://www.astropay.com/","Astropay");
                    }else if(PaymentInfo.ECOPAYZ.getId().equals(paymentInfoId)){
                        redirectToWebView("https://www.ecopayz.com/en/","Ecopayz");
                    }else if(PaymentInfo.ECOBANQ.getId().equals(paymentInfoId)){
                        redirectToWebView("https://www.ecobanq.com/check/","Ecobanq");
                    }else if(PaymentInfo.STICPAY.getId().equals(paymentInfoId)){
                        redirectToWebView("https://www.sticpay.com/open_account/customer","Sticpay");
                    }else if(PaymentInfo.DEFAULT.getId().equals(paymentInfoId)){
                        intentToNextClass(CSWebViewActivity.class);
                    }

                }
            }
        };
        // The new span is added before the original is removed, using the range and flags read at
        // the start. Removing the URLSpan stops LinkMovementMethod from also running its default
        // action on the "#" href.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Puts title and url into the inherited intent field and opens GeneralWebViewActivity, which
     * reads them under those keys.
     */
    private void redirectToWebView(String url, String title){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * Uses a fresh ACTION_VIEW intent instead of the inherited intent field, so the system picks
     * an app to handle the URL.
     */
    private void toOsBrowser(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Html.fromHtml turns each anchor into a URLSpan, and each of those is made clickable for the
     * given payment id. LinkMovementMethod is required for a TextView to pass taps on to clickable
     * spans.
     */
    private void setTextViewHTML(TextView text, String html, final String paymentInfoId) {
        CharSequence sequence = Html.fromHtml(html);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, paymentInfoId);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * When payment finished
     */
    public void paymentCompleted() {
        // Hides the form and shows the processing screen. If tracking data was saved at submit, it
        // is reported to SingularUtil and then deleted. getDouble accepts the amount when the
        // stored text parses as a number; on a JSONException the error is only logged and the key
        // stays.
        binding.depositProcessingContainer.setVisibility(View.VISIBLE);
        binding.depositContainer.setVisibility(View.GONE);
        String singularDepositStr = SharePrefUtil.getJsonObject(getHostActivity(), "SHARE_PREF_DEPOSIT_FILE", "SHARE_PREF_DEPOSIT_KEY", null);
        if(singularDepositStr != null){
            try {
                JSONObject depositJsonObject = new JSONObject(singularDepositStr);
                SingularUtil.trackDepositEvent(depositJsonObject.getDouble("SHARE_PREF_DEPOSIT_AMOUNT")
                        ,depositJsonObject.getString("SHARE_PREF_DEPOSIT_TYPE")
                        ,depositJsonObject.getString("SHARE_PREF_DEPOSIT_METHOD"));
                SharePrefUtil.deleteKey(getHostActivity(), "SHARE_PREF_DEPOSIT_FILE", "SHARE_PREF_DEPOSIT_KEY");
            } catch (JSONException e) {
                Timber.d("Deposit Payment Completed Singular Deposit Event JSON Exception => " + e.getMessage());
            }
        }

    }

    public void prepaidCardPaymentComplete(SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult result) {
        // intValue drops any fraction, so an amount of 150.75 shows as 150.
        binding.transferAmountLbl.setText(getString(R.string.deposit_completed_amount, String.valueOf(result.getAmount().intValue())));
    }


    /**
     * Casts without a check, so this fragment must be hosted by DepositPaymentActivity.
     */
    private DepositPaymentActivity getHostActivity() {
        return (DepositPaymentActivity) getActivity();
    }

    /**
     * For required fields the label becomes "* " plus the text, with only the first character
     * coloured red; for example, "City" becomes "* City" with a red asterisk. Otherwise the text
     * is returned unchanged.
     */
    private SpannableString appendAsterisk(String original, boolean isAppend) {
        SpannableString sequence = new SpannableString(original);
        if(isAppend){
            sequence = new SpannableString("* " + original);
            ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.red));
            sequence.setSpan(red, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sequence;
    }

    /**
     * The new method is stored first so that setupDetails, and the grid highlight, use it. The
     * "default" form type needs no server fields, so the details are rebuilt at once. Other form
     * types go to the host's getDepositFormFieldsRx, and this method does not call setupDetails
     * for them.
     */
    private void onGroupPaymentMethodItemClick(ThirdPartyPayment paymentItem){
        selectedPaymentMethod = paymentItem;

        if(!paymentItem.getFormType().equals("default")){
            getHostActivity().getDepositFormFieldsRx(getDepositOption(), paymentItem);
        }else{
            setupDetails();
        }

        // Rebinds every grid item so the highlight moves to the method just chosen.
        groupedPaymentMethodAdapter.notifyDataSetChanged();


    }

    /**
     * Casts every entry to ThirdPartyPayment; any other subtype throws ClassCastException. An
     * empty input gives an empty list.
     */
    private ArrayList<ThirdPartyPayment> convertPaymentList(ArrayList<BasePaymentMethod> basePayment){
        ArrayList<ThirdPartyPayment> selectedPayment = new ArrayList<>();
        selectedPayment.clear();
        if(basePayment.size() > 0){
            for(BasePaymentMethod e : basePayment){
                ThirdPartyPayment payment = (ThirdPartyPayment) e;

                selectedPayment.add(payment);

            }
        }
        return selectedPayment;
    }

    private void saveSingularDepositEventData(){
        try{
            JSONObject depositJson = new JSONObject();
            // The amount is stored as the field's text, which is empty for prepaid cards. The type
            // is "PREPAIDCARD" for no method, "QR" or "ATM" for ATM groups depending on the
            // method's qrcode flag, and "PG" otherwise. ATM groups must hold AtmPayment methods
            // for the cast to hold.
            depositJson.put("SHARE_PREF_DEPOSIT_AMOUNT", binding.thirdparty_deposit_amount.getText());
            depositJson.put("SHARE_PREF_DEPOSIT_TYPE", selectedPaymentMethod == null ? "PREPAIDCARD"
                    : getPaymentList().getPaymentType() == PaymentType.ATM
                    ? ((AtmPayment) selectedPaymentMethod).isQrcode() ? "QR" : "ATM"
                    : "PG");
            depositJson.put("SHARE_PREF_DEPOSIT_METHOD", selectedPaymentMethod == null ? PaymentType.PREPAIDCARD.getName() : selectedPaymentMethod.getPaymentName());

            // Overwrites any earlier saved deposit under the same file and key, so only the last
            // submit is reported by paymentCompleted.
            SharePrefUtil.putJsonObject(getHostActivity(), "SHARE_PREF_DEPOSIT_FILE", "SHARE_PREF_DEPOSIT_KEY", depositJson.toString());

        } catch (JSONException je) {
            Timber.d("JSON Exception =>" + je.getMessage());
        }
    }

    /**
     * Field initialisers run after the super constructor returns, so AbsViewBindings must have
     * inflated the layout by then for each findViewById here to find its view.
     */
    private class ViewBindings extends AbsViewBindings<DepositPaymentActivity> {

        RecyclerView groupPaymentMethodRecyclerView = findViewById(R.id.groupPaymentMethodRecyclerView);
        LinearLayout groupPaymentMethodContainer = findViewById(R.id.groupPaymentMethodContainer);
        LinearLayout groupPaymentMethodCollapseExpandContainer = findViewById(R.id.groupPaymentMethodCollapseExpandContainer);
        LinearLayout groupPaymentMethodCollapseExpandButton = findViewById(R.id.groupPaymentMethodCollapseExpandButton);
        TextView groupPaymentMethodCollapseExpandText = findViewById(R.id.groupPaymentMethodCollapseExpandText);
        ImageView groupPaymentMethodCollapseExpandImage = findViewById(R.id.groupPaymentMethodCollapseExpandImage);

        TextView depositAmountDescriptionTv = findViewById(R.id.depositAmountDescriptionTv);
        TextView depositReminder = findViewById(R.id.depositReminder);
        Button deposit_submit_btn = findViewById(R.id.deposit_submit_btn);
        CardView thirdpartyContainer = findViewById(R.id.thirdpartyContainer);
        TextView transferAmountLbl = findViewById(R.id.transferAmountLbl);
        TextView viaBankLbl = findViewById(R.id.viaBankLbl);
        Button depositNewDepositButton = findViewById(R.id.depositNewDepositButton);
        TextView depositTransactionHistoryButton = findViewById(R.id.depositTransactionHistoryButton);
        Button depositHomePageButton = findViewById(R.id.depositHomePageButton);
        LinearLayout depositBankDdrContainer = findViewById(R.id.depositBankDdrContainer);
        TextView depositRemarkDescription = findViewById(R.id.depositRemarkDescription);
        LinearLayout depositTutorialButton = findViewById(R.id.depositTutorialButton);
        LinearLayout depositProcessingContainer = findViewById(R.id.depositProcessingContainer);
        ScrollView depositContainer = findViewById(R.id.depositContainer);
        LinearLayout depositorNameContainer = findViewById(R.id.depositorNameContainer);
        LinearLayout depositUserIDContainer = findViewById(R.id.depositUserIDContainer);
        LinearLayout depositUserPassContainer = findViewById(R.id.depositUserPassContainer);
        LinearLayout depositCardNoContainer = findViewById(R.id.depositCardNoContainer);
        LinearLayout depositExpiryNoContainer = findViewById(R.id.depositExpiryNoContainer);
        LinearLayout depositCVVContainer = findViewById(R.id.depositCVVContainer);
        LinearLayout thirdpartyDepositAmountContainer = findViewById(R.id.thirdpartyDepositAmountContainer);
        LinearLayout depositCryptocurrencyContainer = findViewById(R.id.depositCryptocurrencyContainer);
        CustomSpinner depositCryptocurrencyListSpinner = findViewById(R.id.depositCryptocurrencyListSpinner);
        LinearLayout prepaidCardSerialNoContainer = findViewById(R.id.prepaidCardSerialNoContainer);
        EditText prepaidCardSerialNoEditText = findViewById(R.id.prepaidCardSerialNoEditText);
        CustomSpinner monthSpinner = findViewById(R.id.monthSpinner);
        CustomSpinner yearSpinner = findViewById(R.id.yearSpinner);
        CustomSpinner bankListSpinner = findViewById(R.id.bankListSpinner);
        TextView thirdparty_deposit_userid_label = findViewById(R.id.thirdparty_deposit_userid_label);
        EditText thirdparty_deposit_userid = findViewById(R.id.thirdparty_deposit_userid);
        TextView thirdparty_deposit_userpassword_label = findViewById(R.id.thirdparty_deposit_userpassword_label);
        EditText thirdparty_deposit_userpassword = findViewById(R.id.thirdparty_deposit_userpassword);
        EditText thirdparty_deposit_cvv = findViewById(R.id.thirdparty_deposit_cvv);
        TextView thirdparty_deposit_cvv_label = findViewById(R.id.thirdparty_deposit_cvv_label);
        TextView thirdparty_deposit_cardno_label = findViewById(R.id.thirdparty_deposit_cardno_label);
        EditText thirdparty_deposit_cardno = findViewById(R.id.thirdparty_deposit_cardno);
        TextView thirdparty_depositor_name_label = findViewById(R.id.thirdparty_depositor_name_label);
        EditText thirdparty_depositor_name = findViewById(R.id.thirdparty_depositor_name);
        EditText thirdparty_deposit_amount = findViewById(R.id.thirdparty_deposit_amount);
        TextView depositExpiryNoLabel = findViewById(R.id.depositExpiryNoLabel);
        TextView deposit_ecopayz_remarkTv = findViewById(R.id.deposit_ecopayz_remarkTv);
        TextView deposit_ecobanq_remarkTv = findViewById(R.id.deposit_ecobanq_remarkTv);
        TextView deposit_sticpay_remarkTv = findViewById(R.id.deposit_sticpay_remarkTv);
        TextView depositApprovalTimeTv = findViewById(R.id.depositApprovalTimeTv);

        //add address
        LinearLayout depositAddressContainer = findViewById(R.id.depositAddressContainer);
        LinearLayout depositCityListContainer = findViewById(R.id.depositCityListContainer);
        LinearLayout depositPincodeContainer = findViewById(R.id.depositPincodeContainer);

        TextView depositAddressLabel = findViewById(R.id.depositAddressLabel);
        TextView depositCityListLabel = findViewById(R.id.depositCityListLabel);
        TextView depositPincodeLabel = findViewById(R.id.depositPincodeLabel);

        EditText depositAddressEditText = findViewById(R.id.depositAddressEditText);
        EditText depositPincodeEditText = findViewById(R.id.depositPincodeEditText);

        CustomSpinner depositCityListSpinner = findViewById(R.id.depositCityListSpinner);

        //deposit activity list
        CardView depositBankActivityListContainer = findViewById(R.id.depositBankActivityListContainer);
        CustomSpinner depositBankActivityListSpinner = findViewById(R.id.depositBankActivityListSpinner);

        View keyboardCover = findViewById(R.id.keyboardCover);

        public ViewBindings(Fragment fragment, ViewGroup container, int layoutId) {
            super(fragment, container, layoutId);
            // The loading view is registered once the layout exists, so the base binding can show
            // and hide it.
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    /**
     * Grid of the group's methods. The selected one is highlighted by id, and a tap is forwarded
     * to onGroupPaymentMethodItemClick. isCollapse starts false, so the first toggle tap collapses
     * the grid.
     */
    class GroupedPaymentMethodAdapter extends PeasyRecyclerView.BasicGrid<ThirdPartyPayment> {

        private boolean isCollapse = false;

        GroupedPaymentMethodAdapter(Context context, RecyclerView innerRv, ArrayList<ThirdPartyPayment> content) {
            // Passes 3 to the base grid, which matches the three items the collapse logic keeps as
            // one row.
            super(context, innerRv, content, 3);
        }

        @Override
        protected int getItemViewType(int i, ThirdPartyPayment item) {
            return 0;
        }


        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new GroupedPaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_grouped_payment_method_item, parent, false));
        }

        @Override
        public void onItemClick(View v, int rowPosition, int colPosition, ThirdPartyPayment item, PeasyViewHolder holder) {
            super.onItemClick(v, rowPosition, colPosition, item, holder);

            onGroupPaymentMethodItemClick(item);
        }

        @Override
        protected void configureRecyclerView(RecyclerView innerRecyclerView) {
            super.configureRecyclerView(innerRecyclerView);

            // Runs after the base setup so that item decorations are reset once the inner
            // RecyclerView has been configured.
            resetItemDecorations();
        }


        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, ThirdPartyPayment item) {
            if(item == null){
                return;
            }

            if(holder instanceof GroupedPaymentGroupViewHolder){
                GroupedPaymentGroupViewHolder tempHolder = (GroupedPaymentGroupViewHolder) holder;
                // Compares with selectedPaymentMethod on every bind, so it needs that field to be
                // non-null; setupDetails ensures this for any group whose type is not PREPAIDCARD.
                // The selected item gets white text and the selected background, and the others
                // get the primary colour.
                tempHolder.itemView.setSelected(item.getId().equals(selectedPaymentMethod.getId()));



                tempHolder.groupedPaymentMethodTv.setTextColor(item.getId().equals(selectedPaymentMethod.getId()) ? getResources().getColor(R.color.white_text) : getResources().getColor(R.color.primary_color));
                tempHolder.groupedPaymentMethodContainer.setBackground(item.getId().equals(selectedPaymentMethod.getId()) ? getResources().getDrawable(R.drawable.grouped_payment_method_item_bg_rounded_selected) : getResources().getDrawable(R.drawable.grouped_payment_method_item_bg_rounded_not_selected));
                tempHolder.groupedPaymentMethodTv.setText(item.getPaymentName());


            }

        }

        class GroupedPaymentGroupViewHolder extends PeasyViewHolder {


            LinearLayout groupedPaymentMethodContainer;
            TextView  groupedPaymentMethodTv;

            GroupedPaymentGroupViewHolder(View articleView) {
                super(articleView);

                groupedPaymentMethodContainer = articleView.findViewById(R.id.groupedPaymentMethodContainer);
                groupedPaymentMethodTv = articleView.findViewById(R.id.groupedPaymentMethodTv);


                int screenWidth = Util.getScreenWidth(getHostActivity());

                // Each item is 28 percent of the screen width, using integer maths: a 1080 pixel
                // screen gives 1080 * 28 / 100 = 302 pixels.
                groupedPaymentMethodContainer.getLayoutParams().width = (screenWidth  * 28) / 100;


            }
        }

        /**
         * Read and written by the toggle listener in onViewCreated, which flips it after each
         * animation starts.
         */
        public boolean isCollapse() {
            return isCollapse;
        }

        public void setCollapse(boolean collapse) {
            isCollapse = collapse;
        }
    }


    /*Adapter*/
    public class ThirdPartyPaymentSpinnerAdapter extends ArrayAdapter<ThirdPartyPaymentBank> {

        public ThirdPartyPaymentSpinnerAdapter(Context context, int resource, List<ThirdPartyPaymentBank> paymentBankList) {
            super(context, resource, paymentBankList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view carries its holder as its tag, so only new rows inflate a layout. A
            // null bank leaves the recycled text in place.
            ThirdPartyPaymentViewHolder holder = null;

            if (convertView != null) {
                holder = (ThirdPartyPaymentViewHolder) convertView.getTag();
            } else {
                holder = new ThirdPartyPaymentViewHolder(getContext(), parent);
            }

            ThirdPartyPaymentBank thirdPartyPayment = getItem(position);
            if (thirdPartyPayment != null) {
                holder.bankCardTextView.setText(thirdPartyPayment.getName());
            }
            return holder.getItemView();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            ThirdPartyPaymentViewHolder holder = null;

            if (convertView != null) {
                holder = (ThirdPartyPaymentViewHolder) convertView.getTag();
            } else {
                holder = new ThirdPartyPaymentViewHolder(getContext(), parent);
            }

            ThirdPartyPaymentBank thirdPartyPayment = getItem(position);
            if (thirdPartyPayment != null) {
                holder.bankCardTextView.setText(thirdPartyPayment.getName());
            }
            return holder.getItemView();
        }

        private class ThirdPartyPaymentViewHolder {
            private View itemView;
            private TextView bankCardTextView;

            private ThirdPartyPaymentViewHolder(Context context, ViewGroup parent) {
                // Clears the parent's padding each time a holder is made, so spinner rows sit
                // flush with the spinner edges.
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_thirdparty_payment_spinner, parent, false);
                bankCardTextView = itemView.findViewById(R.id.bankCardTextView);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }

    public class DepositCryptocurrencyAdapter extends BaseAdapter {

        /**
         * Position 0 is always the placeholder; server options follow in their given order, so
         * option i sits at position i + 1.
         */
        private ArrayList<COption> cryptoList = new ArrayList<>();

        public DepositCryptocurrencyAdapter(ArrayList<COption> paymentMethod) {
            cryptoList.clear();
            try {
                // The placeholder has an empty value and no logo; the submit handler rejects the
                // empty value and the row renders without an image.
                JSONObject firstListJson = new JSONObject();
                firstListJson.put("display",getString(R.string.deposit_crypto_currency_please_select));
                firstListJson.put("logo","");
                firstListJson.put("value","");
                cryptoList.add(0, COption.newInstance(firstListJson));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cryptoList.addAll(paymentMethod);
        }

        @Override
        public COption getItem(int i) {
            return cryptoList.get(i);
        }

        @Override
        public int getCount() {
            return cryptoList.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position; for example, position 2 has id 2.
            return Long.parseLong(String.valueOf(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DepositActivityViewHolder holder = null;

            if (convertView != null) {
                holder = (DepositActivityViewHolder) convertView.getTag();
            } else {
                holder = new DepositActivityViewHolder(getContext(), parent);
            }

            String activityName = getItem(position) != null ? getItem(position).getDisplay() : "";

            holder.depositCryptoItemTextView.setText(activityName);

            if(getItem(position) != null && !TextUtils.isEmpty(getItem(position).getLogo())){
                holder.depositCryptoItemImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(getItem(position).getLogo(), holder.depositCryptoItemImageView);
            }else{
                // Without a logo, the placeholder hides its image entirely, while other rows keep
                // the empty image space so their text lines up.
                int imageViewVisibility = position == 0 ? View.GONE : View.INVISIBLE;
                holder.depositCryptoItemImageView.setVisibility(imageViewVisibility);
            }

            return holder.getItemView();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            DepositActivityViewHolder holder = null;

            if (convertView != null) {
                holder = (DepositActivityViewHolder) convertView.getTag();
            } else {
                holder = new DepositActivityViewHolder(getContext(), parent);
            }

            String activityName = getItem(position) != null ? getItem(position).getDisplay() : "";

            holder.depositCryptoItemTextView.setText(activityName);

            if(getItem(position) != null && !TextUtils.isEmpty(getItem(position).getLogo())){
                holder.depositCryptoItemImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(getItem(position).getLogo(), holder.depositCryptoItemImageView);
            }else{
                int imageViewVisibility = position == 0 ? View.GONE : View.INVISIBLE;
                holder.depositCryptoItemImageView.setVisibility(imageViewVisibility);
            }
            return holder.getItemView();
        }

        private class DepositActivityViewHolder {
            private View itemView;
            private TextView depositCryptoItemTextView;
            private LinearLayout depositCryptoItemContainer;
            private ImageView depositCryptoItemImageView;

            private DepositActivityViewHolder(Context context, ViewGroup parent) {
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_deposit_crypto_list_spinner, parent, false);
                depositCryptoItemTextView = itemView.findViewById(R.id.depositCryptoItemTextView);
                depositCryptoItemContainer = itemView.findViewById(R.id.depositCryptoItemContainer);
                depositCryptoItemImageView = itemView.findViewById(R.id.depositCryptoItemImageView);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }


    public class DepositActivityListAdapter extends BaseAdapter {

        /**
         * Insertion order is kept, so the placeholder stays first and the server entries follow in
         * the order the given map iterates them. If the map also has key "0", its value replaces
         * the placeholder text in the first slot.
         */
        private LinkedHashMap<String, String> activityList = new LinkedHashMap<>();
        private String[] mKeys;

        public DepositActivityListAdapter(HashMap<String, String> paymentMethod) {
            activityList.clear();
            activityList.put("0", getString(R.string.deposit_choose_bonus_list_empty));
            activityList.putAll(paymentMethod);
            // Snapshot of the keys taken once at construction; position i reads key i, so the map
            // must not change afterwards.
            mKeys = activityList.keySet().toArray(new String[activityList.size()]);

        }

        @Override
        public Object getItem(int i) {
            return activityList.get(mKeys[i]);
        }

        @Override
        public int getCount() {
            return activityList.size();
        }

        @Override
        public long getItemId(int position) {
            // Keys must be numeric text; the listener turns this id back into text to recover the
            // activity key.
            return Long.parseLong(mKeys[position]);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DepositActivityViewHolder holder = null;

            if (convertView != null) {
                holder = (DepositActivityViewHolder) convertView.getTag();
            } else {
                holder = new DepositActivityViewHolder(getContext(), parent);
            }

            String activityName = getItem(position) != null ? getItem(position).toString() : "";
            String activityId = mKeys[position];


            holder.depositActivityItemTextView.setText(activityName);

            return holder.getItemView();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            DepositActivityViewHolder holder = null;

            if (convertView != null) {
                holder = (DepositActivityViewHolder) convertView.getTag();
            } else {
                holder = new DepositActivityViewHolder(getContext(), parent);
            }

            String activityName = getItem(position) != null ? getItem(position).toString() : "";
            String activityId = mKeys[position];

            holder.depositActivityItemTextView.setText(activityName);

            return holder.getItemView();

        }

        private class DepositActivityViewHolder {
            private View itemView;
            private TextView depositActivityItemTextView;
            private LinearLayout depositActivityItemContainer;


            private DepositActivityViewHolder(Context context, ViewGroup parent) {
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_deposit_activity_list_spinner, parent, false);
                depositActivityItemTextView = itemView.findViewById(R.id.depositActivityItemTextView);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }

    /**
     * Shows plain month strings in the month row layout for both the closed spinner and its
     * drop-down.
     */
    public class MonthSpinnerAdapter extends ArrayAdapter<String> {

        public MonthSpinnerAdapter(Context context, int resource, String[] items) {
            super(context, resource, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthSpinnerAdapter.MonthViewHolder holder = null;

            if (convertView != null) {
                holder = (MonthSpinnerAdapter.MonthViewHolder) convertView.getTag();
            } else {
                holder = new MonthSpinnerAdapter.MonthViewHolder(getContext(), parent);
            }


            holder.monthTv.setText(getItem(position));

            return holder.getItemView();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            MonthSpinnerAdapter.MonthViewHolder holder = null;

            if (convertView != null) {
                holder = (MonthSpinnerAdapter.MonthViewHolder) convertView.getTag();
            } else {
                holder = new MonthSpinnerAdapter.MonthViewHolder(getContext(), parent);
            }


            holder.monthTv.setText(getItem(position));

            return holder.getItemView();
        }

        private class MonthViewHolder {
            private View itemView;
            private TextView monthTv;

            private MonthViewHolder(Context context, ViewGroup parent) {
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_month_spinner, parent, false);
                monthTv = itemView.findViewById(R.id.monthTv);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }

    /**
     * Same as the month adapter but fed the year array. It shares the month layout and its monthTv
     * text view.
     */
    public class YearSpinnerAdapter extends ArrayAdapter<String> {

        public YearSpinnerAdapter(Context context, int resource, String[] items) {
            super(context, resource, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YearSpinnerAdapter.YearViewHolder holder = null;

            if (convertView != null) {
                holder = (YearSpinnerAdapter.YearViewHolder) convertView.getTag();
            } else {
                holder = new YearSpinnerAdapter.YearViewHolder(getContext(), parent);
            }


            holder.yearTv.setText(getItem(position));

            return holder.getItemView();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            YearSpinnerAdapter.YearViewHolder holder = null;

            if (convertView != null) {
                holder = (YearSpinnerAdapter.YearViewHolder) convertView.getTag();
            } else {
                holder = new YearSpinnerAdapter.YearViewHolder(getContext(), parent);
            }


            holder.yearTv.setText(getItem(position));

            return holder.getItemView();
        }

        private class YearViewHolder {
            private View itemView;
            private TextView yearTv;

            private YearViewHolder(Context context, ViewGroup parent) {
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_month_spinner, parent, false);
                yearTv = itemView.findViewById(R.id.monthTv);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }

    /**
     * Shows the first half of each pair, the display name; the listener in setupDetails reads the
     * second half, the value, by position.
     */
    public class CityListAdapter extends ArrayAdapter<Pair<String, String>> {

        public CityListAdapter(Context context, int resource, List<Pair<String, String>> cityList) {
            super(context, resource, cityList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityListAdapter.CityListViewHolder holder = null;

            if (convertView != null) {
                holder = (CityListAdapter.CityListViewHolder) convertView.getTag();
            } else {
                holder = new CityListAdapter.CityListViewHolder(getContext(), parent);
            }

            String activityName = getItem(position) != null ? getItem(position).first: "";

            holder.depositActivityItemTextView.setText(activityName);

            return holder.getItemView();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            CityListAdapter.CityListViewHolder holder = null;

            if (convertView != null) {
                holder = (CityListAdapter.CityListViewHolder) convertView.getTag();
            } else {
                holder = new CityListAdapter.CityListViewHolder(getContext(), parent);
            }


            String activityName = getItem(position) != null ? getItem(position).first : "";

            holder.depositActivityItemTextView.setText(activityName);

            return holder.getItemView();
        }

        private class CityListViewHolder {
            private View itemView;
            private TextView depositActivityItemTextView;


            private CityListViewHolder(Context context, ViewGroup parent) {
                // Reuses the activity-list row layout and its text view for city names.
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_deposit_activity_list_spinner, parent, false);
                depositActivityItemTextView = itemView.findViewById(R.id.depositActivityItemTextView);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }
}
