/*
 * Hosts a payment-method picker: an inflated popup whose list sits in a CustomCollapsibleLayout
 * that opens over an overlay. It closes on the cancel button, on an overlay tap, and after a row
 * is chosen when a listener is set. Callers fill the list through updateData and open it with
 * expand(BasePaymentMethod), which records the current choice so the row binder can tick the row
 * with the matching id. Tapping a row replaces that shared selection, rebinds all rows, reports
 * the choice to the listener and closes the panel. The context given to the constructors must be
 * an Activity, because the content height comes from the window's display metrics.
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
import com.renvara.entity.deposit.AtmPayment;
import com.renvara.entity.deposit.BasePaymentMethod;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CollapsiblePaymentList extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private LinearLayout collapsibleDepositContentContainer;
    private CustomCollapsibleLayout collapsibleDepositContainer;
    private FrameLayout collapsibleWindowOverlay;
    private PaymentListAdapter paymentListAdapter;
    /**
     * Currently chosen method. onBindViewHolder reads it to decide which row shows the checked
     * box; expand(BasePaymentMethod) and row clicks write it.
     */
    private BasePaymentMethod basePaymentMethod;
    private OnCollapsiblePaymentListClickListener onCollapsiblePaymentListClickListener;
    private TextView popupTitle;

    public CollapsiblePaymentList(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsiblePaymentList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsiblePaymentList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Shared by all three constructors. If no inflater is available it returns before any child is
     * looked up, leaving the view fields null, which is why the public methods below check for
     * null.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater == null) {
            return;
        }
        inflater.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = findViewById(R.id.popupWindowTitle);

        popupTitle.setText(context.getString(R.string.deposit_third_party_title));

        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

        collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // onClick has no case for this container's id, so taps on the content are consumed here
        // and do nothing; only the cancel button and the overlay close the panel.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        // Starts with an empty list; rows arrive later through updateData.
        paymentListAdapter = new PaymentListAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());

        // The inner layout starts out expanded, so this animated collapse does run, shrinking it
        // to height 0 and leaving it marked collapsed.
        collapsibleDepositContainer.collapse(true);

        resizeCollapsibleLayout();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Cancel and overlay fall through to the same collapse branch; any other id, such as the
        // content container, matches no case and is ignored.
        switch (view.getId()) {
            case R.id.collapsibleDepositCancelButton:
            case R.id.collapsibleWindowOverlay: {
                collapse();
                break;
            }
        }
    }

    /**
     * Fixes the content container at four tenths of the screen height, with the integer division
     * done first. A 1920-pixel screen gives 1920 / 10 = 192, times 4 = 768 pixels, and 1925 pixels
     * also gives 768. The cast means the constructor's context must be an Activity.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        LayoutParams layoutParams = (LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        layoutParams.height = (screenHeight) / 10 * 4;
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the adapter's rows; it is skipped when inflation never happened and no adapter
     * exists.
     */
    public void updateData(ArrayList<BasePaymentMethod> data) {
        if(paymentListAdapter != null) {
            paymentListAdapter.setContent(data);
        }
    }

    public boolean isExpanded() {
        if(collapsibleDepositContainer != null) {
            return collapsibleDepositContainer.isExpanded();
        }
        return false;
    }

    /**
     * Stores the preselected method and rebinds every row so the matching row shows the checked
     * box before the panel opens. Passing null leaves all rows unchecked.
     */
    public void expand(BasePaymentMethod basePaymentMethod) {
        this.basePaymentMethod = basePaymentMethod;
        paymentListAdapter.notifyDataSetChanged();
        expand();
    }

    /**
     * The overlay change and the animation run inside post, so they execute from the container's
     * message queue after this call returns. The inner layout then animates from its current
     * height to the full content height it last measured.
     */
    public void expand() {
        if(collapsibleDepositContainer != null) {
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Hides the overlay at once and animates the container to height 0; the inner layout ignores a
     * collapse when it is already collapsed.
     */
    public void collapse() {
        if(collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsiblePaymentListClickListener(OnCollapsiblePaymentListClickListener onCollapsiblePaymentListClickListener) {
        this.onCollapsiblePaymentListClickListener = onCollapsiblePaymentListClickListener;
    }

    /**
     * Single-row-type adapter over BasePaymentMethod. As an inner class it can read and set the
     * shared selection and call collapse on the outer view.
     */
    private class PaymentListAdapter extends PeasyRecyclerView.VerticalList<BasePaymentMethod> {

        private PaymentListAdapter(Context context, RecyclerView view, ArrayList<BasePaymentMethod> totalItemList) {
            super(context, view, totalItemList);
        }

        @Override
        protected int getItemViewType(int position, BasePaymentMethod model) {
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentListViewHolder(inflater.inflate(R.layout.viewholder_payment_list, parent, false));
        }

        /**
         * Fills the name and image only for AtmPayment and ThirdPartyPayment models. Every row, of
         * any subtype, then gets the checked or unchecked box by comparing its id with the current
         * selection using equals.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, BasePaymentMethod model) {
            if(viewHolder instanceof PaymentListViewHolder) {
                PaymentListViewHolder paymentListViewHolder = (PaymentListViewHolder) viewHolder;
                if(model instanceof AtmPayment) {
                    AtmPayment atmPayment = (AtmPayment) model;
                    paymentListViewHolder.paymentListTextView.setText(atmPayment.getPaymentName());
                    ImageLoader.getInstance().displayImage(model.getImage(), paymentListViewHolder.paymentListImageView);
                } else if(model instanceof ThirdPartyPayment) {
                    ThirdPartyPayment thirdPartyPayment = (ThirdPartyPayment) model;
                    paymentListViewHolder.paymentListTextView.setText(thirdPartyPayment.getPaymentName());
                    ImageLoader.getInstance().displayImage(model.getImage(), paymentListViewHolder.paymentListImageView);
                }
                if(basePaymentMethod != null && basePaymentMethod.getId().equals(model.getId())) {
                    paymentListViewHolder.paymentListStatusImageView.setImageResource(R.drawable.grey_checkbox_check);
                } else {
                    paymentListViewHolder.paymentListStatusImageView.setImageResource(R.drawable.grey_checkbox_uncheck);
                }
            }
        }

        /**
         * The new selection is stored and all rows are rebound so the tick moves to the clicked
         * row. The panel closes only when a listener is registered, and only after that listener
         * has been told of the choice; without a listener the tick moves but the panel stays open.
         */
        @Override
        public void onItemClick(View view, int position, int itemPosition, BasePaymentMethod model, PeasyViewHolder viewHolder) {
            CollapsiblePaymentList.this.basePaymentMethod = model;
            notifyDataSetChanged();
            if(onCollapsiblePaymentListClickListener != null) {
                onCollapsiblePaymentListClickListener.onPaymentListClicked(model);
                CollapsiblePaymentList.this.collapse();
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Turns off nested scrolling for this list through the library helper, after the
            // default setup.
            enableNestedScroll(false);
        }

        private class PaymentListViewHolder extends PeasyViewHolder {

            private ImageView paymentListImageView;
            private TextView paymentListTextView;
            private ImageView paymentListStatusImageView;

            private PaymentListViewHolder(View itemView) {
                super(itemView);
                paymentListImageView = itemView.findViewById(R.id.paymentListImageView);
                paymentListTextView = itemView.findViewById(R.id.paymentListTextView);
                paymentListStatusImageView = itemView.findViewById(R.id.paymentListStatusImageView);
            }
        }
    }

    /**
     * Implemented by the host to receive the method the user tapped.
     */
    public interface OnCollapsiblePaymentListClickListener {
        void onPaymentListClicked(BasePaymentMethod basePaymentMethod);
    }
}
