/*
 * Shows a pop-up panel that lists third-party payment banks, with a checkbox marking the selected
 * one. The panel is a CustomCollapsibleLayout sized to four tenths of the screen height, with an
 * overlay that is visible only while it is open; tapping the overlay or the cancel button closes
 * it. Callers fill the list with updateData and open it with expand, optionally passing the bank
 * to mark. Tapping a row stores it as the selection and rebinds every row to move the checkmark.
 * If a click listener is set, the tap also reports the bank and closes the panel.
 */
package com.obraro.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;

import java.util.ArrayList;

public class CollapsiblePaymentBank extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private TextView popupTitle;

    private LinearLayout collapsibleDepositContentContainer;
    private CustomCollapsibleLayout collapsibleDepositContainer;
    private FrameLayout collapsibleWindowOverlay;

    private PaymentBankAdapter paymentBankAdapter;
    private OnCollapsiblePaymentBankClickListener onCollapsiblePaymentBankClickListener;

    /**
     * Current selection, shared by expand(bank), the row click handler and row binding; null
     * leaves every row unchecked.
     */
    private ThirdPartyPaymentBank thirdPartyPaymentBank;

    public interface OnCollapsiblePaymentBankClickListener {
        void onPaymentBankClicked(ThirdPartyPaymentBank thirdPartyPaymentBank);
    }

    public CollapsiblePaymentBank(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsiblePaymentBank(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsiblePaymentBank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Inflates the shared pop-up layout and binds its parts; without an inflater it returns early
     * and every view field stays null, a case the checks in isExpanded, expand and collapse allow
     * for. The stored context is later cast to Activity to read the screen size.
     */
    private void initiateView(Context context) {
        this.context = context;

        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (vi == null) {
            return;
        }

        vi.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(context.getString(R.string.deposit_third_party_payment_channel_title));

        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

        collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);

        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // The content container is routed to onClick as well, but no case there matches it, so
        // taps on it leave the panel open.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        // The adapter starts with an empty list; rows appear only after updateData.
        paymentBankAdapter = new PaymentBankAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());
        // The panel starts closed; the overlay's starting visibility comes from the layout itself.
        collapsibleDepositContainer.collapse(true);

        resizeCollapsibleLayout();
    }

    /**
     * Only the cancel button and the overlay close the panel; any other id falls through the
     * switch with no effect.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.collapsibleDepositCancelButton:
            case R.id.collapsibleWindowOverlay:
                collapse();
                break;
        }
    }

    /**
     * Sets the content panel to 40% of the display height, dividing before multiplying: 1920 px
     * gives 192 * 4 = 768 px, and 1925 px also gives 768 px.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        layoutParams.height = (int) ((height / 10) * 4);
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Replaces all rows; ignored if initialisation stopped before the adapter was created.
     */
    public void updateData(ArrayList<ThirdPartyPaymentBank> content) {
        if (paymentBankAdapter != null) {
            paymentBankAdapter.setContent(content);
        }
    }

    public boolean isExpanded() {
        if (collapsibleDepositContainer != null) {
            return collapsibleDepositContainer.isExpanded();
        }

        return false;
    }

    /**
     * Stores the bank first and rebinds the rows, so the list opens with its checkbox already
     * checked; passing null clears every checkmark.
     */
    public void expand(ThirdPartyPaymentBank thirdPartyPaymentBank) {
        this.thirdPartyPaymentBank = thirdPartyPaymentBank;
        paymentBankAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {
        if (collapsibleDepositContainer != null) {
            // Posted, so showing the overlay and expanding run later from the container's message
            // queue, after any pending layout.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Closing is immediate: the overlay hides at once, with no posted step.
     */
    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsiblePaymentBankClickListener(OnCollapsiblePaymentBankClickListener onCollapsiblePaymentBankClickListener) {
        this.onCollapsiblePaymentBankClickListener = onCollapsiblePaymentBankClickListener;
    }

    private class PaymentBankAdapter extends PeasyRecyclerView.VerticalList<ThirdPartyPaymentBank> {

        private PaymentBankAdapter(Context context, RecyclerView recyclerView, ArrayList<ThirdPartyPaymentBank> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int itemType) {
            return new ThirdPartyPaymentBankViewHolder(layoutInflater.inflate(R.layout.viewholder_payment_bank_list, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, ThirdPartyPaymentBank thirdPartyPaymentBank) {
            if (peasyViewHolder instanceof ThirdPartyPaymentBankViewHolder) {
                ThirdPartyPaymentBankViewHolder thirdPartyPaymentBankViewHolder = (ThirdPartyPaymentBankViewHolder) peasyViewHolder;

                thirdPartyPaymentBankViewHolder.paymentBankTextView.setText(thirdPartyPaymentBank.getName());

                // Ids are compared with equals, so a row matches the selection by id even when it
                // is a different object.
                if (CollapsiblePaymentBank.this.thirdPartyPaymentBank != null && CollapsiblePaymentBank.this.thirdPartyPaymentBank.getId().equals(thirdPartyPaymentBank.getId())) {
                    thirdPartyPaymentBankViewHolder.paymentBankStatusImageView.setImageResource(R.drawable.grey_checkbox_check);
                } else {
                    thirdPartyPaymentBankViewHolder.paymentBankStatusImageView.setImageResource(R.drawable.grey_checkbox_uncheck);
                }
            }
        }

        @Override
        public void onItemClick(View view, int i, int i1, ThirdPartyPaymentBank thirdPartyPaymentBank, PeasyViewHolder peasyViewHolder) {
            // The selection and checkmarks change on every tap, but the panel closes only when a
            // listener is registered, so without one it stays open.
            CollapsiblePaymentBank.this.thirdPartyPaymentBank = thirdPartyPaymentBank;
            notifyDataSetChanged();

            if (onCollapsiblePaymentBankClickListener != null) {
                onCollapsiblePaymentBankClickListener.onPaymentBankClicked(thirdPartyPaymentBank);
                collapse();
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
        }

        @Override
        protected int getItemViewType(int i, ThirdPartyPaymentBank thirdPartyPaymentBank) {
            // Every row shares view type 0, matching the single row layout inflated in
            // onCreateViewHolder.
            return 0;
        }

        private class ThirdPartyPaymentBankViewHolder extends PeasyViewHolder  {

            private ImageView paymentBankStatusImageView;
            private TextView paymentBankTextView;

            /**
             * Finds the name text and the checkbox image once per inflated row, so later binds
             * reuse them.
             */
            private ThirdPartyPaymentBankViewHolder(View v) {
                super(v);

                paymentBankTextView = v.findViewById(R.id.paymentBankTextView);
                paymentBankStatusImageView = v.findViewById(R.id.paymentBankStatusImageView);
            }
        }
    }
}
