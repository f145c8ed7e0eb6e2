/*
 * Shows a deposit's payment groups as a vertical list and, when the member's PAN status is false,
 * a PAN entry form with a verify button. The fragment is built by newInstance, which stores a
 * DepositOption in its arguments; onViewCreated reads it back to fill PaymentMethodAdapter. Each
 * row renders one PaymentGroup, and a tapped row is passed with that option to the
 * PaymentMethodListener. The verify button checks the typed PAN against a fixed pattern and, if it
 * matches, hands it to the host DepositPaymentActivity. Presenter callbacks for a deposit-option
 * request store the result or finish loading on error.
 */
package com.obraro.obraro.ui.DepositPayment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.PaymentInfo;
import com.renvara.entity.deposit.BasePaymentMethod;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.deposit.PaymentGroup;
import com.renvara.entity.deposit.PaymentType;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DepositPaymentMethodFragment extends AbsFragment<DepositPaymentMethodPresenter>
        implements DepositPaymentMethodContract.View {

    /**
     * Created in findViewById, so every view access below needs that call to have run first.
     */
    private ViewBindings binding;
    private PaymentMethodAdapter paymentMethodAdapter;
    /**
     * Set only by requestGetDepositOptionRxResponse; the list is filled from the arguments, not
     * from this field.
     */
    private DepositOption depositOption;
    /**
     * Holds the trimmed PAN text from the last checkPanId call and is what gets sent to the host
     * activity.
     */
    private String panId;

    @Override
    public DepositPaymentMethodPresenter createPresenter() {
        return new DepositPaymentMethodPresenter();
    }

    @Override
    public android.view.View findViewById(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated by ViewBindings, and its root view becomes the fragment's view.
        binding = new ViewBindings(this, container, R.layout.fragment_deposit_payment_method);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows come from the DepositOption in the fragment arguments, so the fragment must be
        // built by newInstance with an option whose group list is set.
        paymentMethodAdapter = new PaymentMethodAdapter(getContext(),
                                                        binding.depositPaymentMethodListRv,
                                                        getDepositOption().getPaymentGroupList());
        binding.depositPaymentMethodListPanIdVerifyBtn.setOnClickListener(this::onPanIdVerifyClick);

        // The PAN form stays visible only while the member's PAN status is false; otherwise it is
        // hidden.
        if(!KZApplication.getMainPageInfo().getMemberInfo().isPanStatus()) {
            resetPanIdContainer(true);

            // A copy of the existing filters plus AllCaps keeps any filters from the layout, such
            // as a length limit, and still upper-cases typed letters, which the pattern in
            // checkPanId requires.
            InputFilter[] filters = binding.depositPaymentMethodListPanIdEditText.getFilters();
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.AllCaps();
            binding.depositPaymentMethodListPanIdEditText.setFilters(newFilters);
        }else{
            resetPanIdContainer(false);
        }
    }

    /**
     * The option travels as a Parcelable under "EXTRA_DEPOSIT_OPTION", the same key
     * getDepositOption reads.
     */
    public static DepositPaymentMethodFragment newInstance(DepositOption depositOption){
        Bundle args = new Bundle();
        DepositPaymentMethodFragment fragment = new DepositPaymentMethodFragment();

        args.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any exception during lookup, such as missing arguments, yields null instead of throwing.
     */
    private DepositOption getDepositOption(){
        try{
            return getArguments().getParcelable("EXTRA_DEPOSIT_OPTION");
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Field initializers run after the super constructor has inflated the layout, so each lookup
     * finds its view in that layout.
     */
    private class ViewBindings extends AbsViewBindings<DepositPaymentActivity>{
        RecyclerView depositPaymentMethodListRv = findViewById(R.id.depositPaymentMethodListRv);
        LinearLayout depositPaymentMethodListPanIdContainer = findViewById(R.id.depositPaymentMethodListPanIdContainer);
        EditText depositPaymentMethodListPanIdEditText = findViewById(R.id.depositPaymentMethodListPanIdEditText);
        LinearLayout depositPaymentMethodListPanIdVerifyBtn = findViewById(R.id.depositPaymentMethodListPanIdVerifyBtn);
        TextView depositPaymentMethodListPanIdVerifyBtnText = findViewById(R.id.depositPaymentMethodListPanIdVerifyBtnText);
        TextView depositPaymentMethodListPanIdErrorText = findViewById(R.id.depositPaymentMethodListPanIdErrorText);
        LinearLayout depositPaymentMethodListPanIdVerifyBtnContainer = findViewById(R.id.depositPaymentMethodListPanIdVerifyBtnContainer);

        public ViewBindings(Fragment fragment, ViewGroup container, int layoutId) {
            super(fragment, container, layoutId);
        }
    }

    /**
     * The button is disabled and grayed before validation, which blocks repeated taps; a failed
     * check re-enables it through resetPanIdContainer, while a passed check leaves it disabled
     * while the host activity handles the request.
     */
    private void onPanIdVerifyClick(android.view.View view){
        binding.depositPaymentMethodListPanIdVerifyBtnText.setTextColor(getResources().getColor(R.color.white_text));
        binding.depositPaymentMethodListPanIdVerifyBtn.setEnabled(false);
        binding.depositPaymentMethodListPanIdVerifyBtn.setBackground(getResources().getDrawable(R.drawable.app_prefix_bg_gray_rounded));
        if(checkPanId()){
            getHostActivity().requestGetKZSdkUpdatePanApiRx(panId);
        }
    }
    /**
     * true shows the form and false hides it; both cases re-enable the verify button.
     */
    public void resetPanIdContainer(boolean initial){
        binding.depositPaymentMethodListPanIdContainer.setVisibility(initial ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.depositPaymentMethodListPanIdVerifyBtn.setEnabled(true);
    }
    /**
     * Returns false and shows a toast for empty text or text not matching the pattern; the trimmed
     * text is kept in panId either way.
     */
    private boolean checkPanId(){
        panId = binding.depositPaymentMethodListPanIdEditText.getText().toString().trim();
        if (TextUtils.isEmpty(panId)) {
            setToast(getString(R.string.pan_id_error_empty), false);
            resetPanIdContainer(true);
            return false;
        }
        // The text must be five uppercase letters, four digits and one uppercase letter, ten
        // characters in all; for example "ABCDE1234F" passes and "abcde1234f" or "ABCD1234F" fail.
        if(!panId.matches("[A-Z]{5}[0-9]{4}[A-Z]{1}$")){
            setToast(getString(R.string.pan_id_error_invalid), false);
            resetPanIdContainer(true);
            return false;
        }
        return true;
    }

    /**
     * A single-type vertical list with one row per PaymentGroup, drawn by PaymentGroupViewHolder
     * and separated by DividerItemDecoration.
     */
    class PaymentMethodAdapter extends PeasyRecyclerView.VerticalList<PaymentGroup>{

        PaymentMethodAdapter(Context context, RecyclerView rv, ArrayList<PaymentGroup> paymentGroupList) {
            super(context, rv, paymentGroupList);
        }

        @Override
        public void onItemClick(android.view.View itemView, int sectionIndex, int relativePosition, final PaymentGroup paymentGroup, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(itemView, sectionIndex, relativePosition, paymentGroup, peasyViewHolder);
            // The option is read again from the arguments, so the listener gets the same object
            // the list was built from; nothing happens if no listener was set.
            if(paymentMethodListener != null)
                paymentMethodListener.onclick(getDepositOption(), paymentGroup);
        }

        @Override
        protected void configureRecyclerView(RecyclerView rv) {
            super.configureRecyclerView(rv);
            // Earlier decorations are cleared before adding the divider, so configuring again adds
            // no second divider.
            resetItemDecorations();
            rv.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider)));
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewholder_payment_method_list, parent, false);
            return new PaymentGroupViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int sectionIndex, PaymentGroup paymentGroup) {

            // A null group leaves the recycled row showing whatever it last held.
            if(paymentGroup == null) return;

            if(holder instanceof PaymentGroupViewHolder){
                PaymentGroupViewHolder viewHolder = (PaymentGroupViewHolder) holder;

                // Prepaid-card groups show only the type name and logo; badge, timer and amount
                // range are hidden.
                if(paymentGroup.getPaymentType() == PaymentType.PREPAIDCARD){
                    viewHolder.bankTitle.setText(paymentGroup.getPaymentType().getName());
                    viewHolder.badgeTag.setVisibility(View.GONE);
                    viewHolder.depositPaymentMethodTimer.setVisibility(View.GONE);
                    viewHolder.depositRangeAmountTv.setVisibility(View.GONE);
                } else {
                    // Needs a non-empty payment list; the third-party name is used only when there
                    // are two or more methods and the first is a ThirdPartyPayment, otherwise the
                    // first method's payment name.
                    if (paymentGroup.getPaymentList().size() > 1 && paymentGroup.getPaymentList().get(0) instanceof ThirdPartyPayment) {
                        viewHolder.bankTitle.setText(((ThirdPartyPayment) paymentGroup.getPaymentList().get(0)).getName());
                    } else {
                        viewHolder.bankTitle.setText(paymentGroup.getPaymentList().get(0).getPaymentName());
                    }

                    // Only groups with id "93" or "121" get the blue best-choice badge; all others
                    // hide it.
                    if (paymentGroup.getId().equals("93") ||
                            paymentGroup.getId().equals("121")) {
                        viewHolder.badgeTag.setVisibility(View.VISIBLE);
                        viewHolder.badgeTag.setText(getResources().getString(R.string.deposit_badge_label_best_choice));
                        viewHolder.badgeTag.setBackground(getResources().getDrawable(R.drawable.deposit_badge_rounded_bg_blue));
                    } else {
                        viewHolder.badgeTag.setVisibility(View.GONE);
                    }

                    // Pattern "0" drops decimals with half-even rounding, and grouping by three
                    // separates thousands, so 25000.0 becomes "25,000" and 99.5 becomes "100" in
                    // an English locale.
                    DecimalFormat formatter = new DecimalFormat("0");
                    formatter.setGroupingUsed(true);
                    formatter.setGroupingSize(3);

                    // The range shows the lowest minimum and highest maximum across the group's
                    // methods; a group with a null id keeps the row's previous text.
                    if (paymentGroup.getId() != null) {
                        viewHolder.depositRangeAmountTv.setText(String.format(getString(R.string.deposit_amount_range), formatter.format(findMinAmount(paymentGroup.getPaymentList())), formatter.format(findMaxAmount(paymentGroup.getPaymentList()))));
                    }

                    // The value looked up by group id is passed to getString as a string resource
                    // id, and " mins" is appended.
                    viewHolder.depositPaymentMethodTimer.setText(getString(PaymentInfo.valueById(paymentGroup.getId()).getEst_time()) + " mins");
                }
                    // Runs for every non-null group, prepaid cards included.
                    ImageLoader.getInstance().displayImage(paymentGroup.getImage(), viewHolder.depositPaymentMethodLogo);
            }
        }

        /**
         * Needs at least one method; with one it returns that method's minimum, otherwise it scans
         * all methods, e.g. minimums 500, 100 and 300 give 100.
         */
        private Double findMinAmount(ArrayList<BasePaymentMethod> arrayList){
            if(arrayList.size() > 1){
                double minAmount = arrayList.get(0).getMinAmount();

                for(BasePaymentMethod basePaymentMethod : arrayList) {
                    if (basePaymentMethod.getMinAmount() < minAmount)
                        minAmount = basePaymentMethod.getMinAmount();
                }

                return minAmount;

            } else {
                return arrayList.get(0).getMinAmount();
            }
        }

        /**
         * Mirrors findMinAmount for maximums, e.g. maximums 5000, 20000 and 10000 give 20000.
         */
        private Double findMaxAmount(ArrayList<BasePaymentMethod> arrayList){
            if(arrayList.size() > 1){
                double maxAmount = arrayList.get(0).getMaxAmount();

                for(BasePaymentMethod basePaymentMethod : arrayList) {
                    if (basePaymentMethod.getMaxAmount() > maxAmount)
                        maxAmount = basePaymentMethod.getMaxAmount();
                }

                return maxAmount;

            } else {
                return arrayList.get(0).getMaxAmount();
            }
        }


        /**
         * One view type for every row, matching the single holder built in onCreateViewHolder.
         */
        @Override
        protected int getItemViewType(int sectionIndex, PaymentGroup paymentGroup) {
            return 0;
        }

        class PaymentGroupViewHolder extends PeasyViewHolder{
            TextView badgeTag, bankTitle, depositRangeAmountTv, depositPaymentMethodTimer;
            ImageView depositPaymentMethodLogo;

            PaymentGroupViewHolder(@NonNull View itemView) {
                super(itemView);

                badgeTag = itemView.findViewById(R.id.badgeTag);
                bankTitle = itemView.findViewById(R.id.bankTitle);
                depositRangeAmountTv = itemView.findViewById(R.id.depositRangeAmountTv);
                depositPaymentMethodLogo = itemView.findViewById(R.id.depositPaymentMethodLogo);
                depositPaymentMethodTimer = itemView.findViewById(R.id.depositPaymentMethodTimer);
            }
        }

        /**
         * Draws the given drawable as a horizontal line under each visible row except the last,
         * across the list's padded width.
         */
        class DividerItemDecoration extends RecyclerView.ItemDecoration {

            private Drawable mDivider;

            public DividerItemDecoration(Drawable divider) {
                mDivider = divider;
            }


            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Left and right bounds stay inside the list's padding so the divider lines up
                // with the row content.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                int childCount = parent.getChildCount();
                // draw below every child except the last
                for (int i = 0; i <= childCount-2; i++) {
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // The divider starts just below the child's bottom margin and is as tall as
                    // the drawable's intrinsic height; with four visible children, three dividers
                    // are drawn, and with zero or one child, none.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    /**
     * Starts the presenter request whose result comes back through the two callbacks below.
     */
    public void initPaymentMethodList(){
        getmPresenter().requestGetDepositOptionRx(getContext());
    }

    @Override
    public void requestGetDepositOptionRxResponse(DepositOption depositOption) {
        this.depositOption = depositOption;
    }

    /**
     * Logs the error and ends the loading state; the stored option is left unchanged.
     */
    @Override
    public void requestGetDepositOptionRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    @Override
    public Dialog getLastDialog(){
        return super.getLastDialog();
    }

    /**
     * Also set directly from outside, since it is public; null means taps only run the adapter's
     * default handling.
     */
    public PaymentMethodListener paymentMethodListener;

    public void setPaymentMethodListener(PaymentMethodListener paymentMethodListener){
        this.paymentMethodListener = paymentMethodListener;
    }

    public interface PaymentMethodListener{
        void onclick(DepositOption depositOption, PaymentGroup paymentGroup);
    }

    /**
     * The cast assumes the fragment is attached to a DepositPaymentActivity and fails with a
     * ClassCastException otherwise.
     */
    private DepositPaymentActivity getHostActivity(){
        return (DepositPaymentActivity) getActivity();
    }
}
