/*
 * Shows a pop-up panel listing payment groups by name and image, with a checkbox marking the
 * chosen group. It uses the same pop-up layout as the bank selector: a CustomCollapsibleLayout
 * four tenths of the screen tall, plus an overlay that is shown on expand and hidden on collapse.
 * The cancel button and overlay close it. Callers supply rows through updateData and open it with
 * expand, optionally passing the group to mark. Tapping a row makes it the selection and redraws
 * the checkmarks; when a listener is registered, the tap also reports the group and closes the
 * panel.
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
import com.renvara.entity.deposit.PaymentGroup;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CollapsiblePaymentGroup extends RelativeLayout implements View.OnClickListener {

    private Context context;

    /**
     * Group currently marked, written by expand(group) and by row taps and read while binding;
     * null means no row shows as checked.
     */
    private PaymentGroup paymentGroup;

    private TextView popupTitle;

    private LinearLayout collapsibleDepositContentContainer;
    private CustomCollapsibleLayout collapsibleDepositContainer;
    private FrameLayout collapsibleWindowOverlay;

    private PaymentGroupAdapter paymentGroupAdapter;
    private OnCollapsiblePaymentGroupClickListener onCollapsiblePaymentGroupClickListener;

    public interface OnCollapsiblePaymentGroupClickListener {
        void onPaymentGroupClicked(PaymentGroup paymentGroup);
        void setupPaymentList(PaymentGroup paymentGroup);
    }

    public CollapsiblePaymentGroup(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsiblePaymentGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsiblePaymentGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Binds the pop-up's views after inflating it; when no inflater is returned it stops early,
     * leaving the view fields null, which the null checks in isExpanded, expand and collapse
     * tolerate. The context is kept for the Activity cast in resizeCollapsibleLayout.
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
        popupTitle.setText("Select Method");

        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

        collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);

        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // The content container also forwards taps to onClick, where its id hits the default case
        // and nothing happens.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        // Rows start empty and appear only after updateData is called.
        paymentGroupAdapter = new PaymentGroupAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());
        // Begins collapsed; whether the overlay starts hidden is left to the layout.
        collapsibleDepositContainer.collapse(true);

        resizeCollapsibleLayout();
    }

    /**
     * Closes the panel for the cancel button and the overlay; every other id reaches the default
     * case and is ignored.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.collapsibleDepositCancelButton:
            case R.id.collapsibleWindowOverlay:
                collapse();
                break;

            default:
                break;
        }
    }

    /**
     * Content height is 40% of the display, truncated by integer division first: a 2340 px screen
     * gives 234 * 4 = 936 px, and 2349 px gives the same.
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
     * Swaps in the new rows; a no-op when setup ended before the adapter existed.
     */
    public void updateData(ArrayList<PaymentGroup> content) {
        if (paymentGroupAdapter != null) {
            paymentGroupAdapter.setContent(content);
        }
    }

    public boolean isExpanded() {
        if (collapsibleDepositContainer != null) {
            return collapsibleDepositContainer.isExpanded();
        }

        return false;
    }

    /**
     * Records the group to mark and rebinds the rows before opening, so the list appears with that
     * checkbox set; null unmarks them all.
     */
    public void expand(PaymentGroup paymentGroup) {
        this.paymentGroup = paymentGroup;
        paymentGroupAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {
        if (collapsibleDepositContainer != null) {
            // The work is posted to the container's queue, so the overlay appears and the panel
            // expands only after pending layout has run.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Unlike expand, this acts at once: the overlay is hidden immediately and the panel collapses.
     */
    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsiblePaymentGroupClickListener(OnCollapsiblePaymentGroupClickListener onCollapsiblePaymentGroupClickListener) {
        this.onCollapsiblePaymentGroupClickListener = onCollapsiblePaymentGroupClickListener;
    }

    private class PaymentGroupAdapter extends PeasyRecyclerView.VerticalList<PaymentGroup> {

        private PaymentGroupAdapter(Context context, RecyclerView recyclerView, ArrayList<PaymentGroup> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int itemType) {
            return new PaymentGroupViewHolder(layoutInflater.inflate(R.layout.viewholder_payment_group_list, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, PaymentGroup paymentGroup) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;

                paymentGroupViewHolder.paymentGroupTextView.setText(paymentGroup.getName());

                // The row image is requested through Universal Image Loader's shared instance from
                // the group's image value, with a new request on every bind.
                ImageLoader.getInstance().displayImage(paymentGroup.getImage(), paymentGroupViewHolder.paymentGroupImageView);

                // Matching is by id with equals, not by object identity; with no selection every
                // row gets the unchecked image.
                if (CollapsiblePaymentGroup.this.paymentGroup != null && CollapsiblePaymentGroup.this.paymentGroup.getId().equals(paymentGroup.getId())) {
                    paymentGroupViewHolder.paymentGroupStatusImageView.setImageResource(R.drawable.grey_checkbox_check);
                } else {
                    paymentGroupViewHolder.paymentGroupStatusImageView.setImageResource(R.drawable.grey_checkbox_uncheck);
                }
            }
        }

        @Override
        public void onItemClick(View view, int i, int i1, PaymentGroup paymentGroup, PeasyViewHolder peasyViewHolder) {
            // Each tap updates the selection and rebinds the rows, but reporting and closing need
            // a registered listener; without one the panel stays open.
            CollapsiblePaymentGroup.this.paymentGroup = paymentGroup;
            notifyDataSetChanged();

            if (onCollapsiblePaymentGroupClickListener != null) {
                onCollapsiblePaymentGroupClickListener.onPaymentGroupClicked(paymentGroup);
                collapse();
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
        }

        @Override
        protected int getItemViewType(int i, PaymentGroup paymentMethod) {
            // All rows use view type 0, matching the one layout inflated for every row.
            return 0;
        }

        private class PaymentGroupViewHolder extends PeasyViewHolder {

            private ImageView paymentGroupStatusImageView;
            private ImageView paymentGroupImageView;

            private TextView paymentGroupTextView;

            /**
             * Looks up the name, image and checkbox views once per inflated row, so binding only
             * sets their content.
             */
            private PaymentGroupViewHolder(View v) {
                super(v);

                paymentGroupTextView = v.findViewById(R.id.paymentGroupTextView);
                paymentGroupImageView = v.findViewById(R.id.paymentGroupImageView);
                paymentGroupStatusImageView = v.findViewById(R.id.paymentGroupStatusImageView);
            }
        }
    }
}
