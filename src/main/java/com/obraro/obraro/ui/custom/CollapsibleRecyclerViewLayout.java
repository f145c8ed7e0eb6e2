/*
 * Provides a reusable popup that holds a RecyclerView inside a CustomCollapsibleLayout. It opens
 * over an overlay through expand and closes through collapse, the cancel button or an overlay tap.
 * The view binds no data itself: the nested CollapsibleRecyclerViewAdapter supplies the bank-card
 * row layout and holder, and a subclass only has to implement onBindView. The content area is
 * sized to six tenths of the screen, so the context must be an Activity.
 */
package com.obraro.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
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

import java.util.ArrayList;

public class CollapsibleRecyclerViewLayout extends RelativeLayout implements View.OnClickListener  {

    private Context context;
    private LinearLayout collapsibleContentContainer;
    private CustomCollapsibleLayout collapsibleLayoutContainer;
    private FrameLayout collapsibleWindowOverlay;
    private RecyclerView collapsibleRecyclerView;
    /**
     * Public so callers can reach the title view directly; setCollapsibleTitle is the null-checked
     * route.
     */
    public TextView collapsibleTitle;

    public CollapsibleRecyclerViewLayout(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleRecyclerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleRecyclerViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * If the inflater is missing it returns before any lookup and leaves the fields null; the null
     * checks in the public methods rely on this.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater == null) {
            return;
        }
        inflater.inflate(R.layout.customview_collapsible_recyclerview, this);
        findViewById(R.id.collapsibleCancelButton).setOnClickListener(this);
        collapsibleContentContainer = findViewById(R.id.collapsibleContentContainer);
        collapsibleLayoutContainer = findViewById(R.id.collapsibleLayoutContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);
        collapsibleContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);
        collapsibleRecyclerView = findViewById(R.id.collapsibleRecyclerView);
        // The inner layout starts expanded. Collapsing without animation passes a duration of 0,
        // so it snaps to height 0 and reports collapsed once the zero-length animation ends.
        collapsibleLayoutContainer.collapse(false);
        collapsibleTitle = findViewById(R.id.collapsibleTitle);
        resizeCollapsibleLayout();
    }

    @Override
    public void onClick(View view) {
        // Cancel and overlay share the collapse branch. Taps on the content container also reach
        // here but match no case, so they are consumed without closing the popup.
        switch (view.getId()) {
            case R.id.collapsibleCancelButton:
            case R.id.collapsibleWindowOverlay: {
                collapse();
                break;
            }
        }
    }

    /**
     * Does nothing if inflation was skipped and the title view was never found.
     */
    public void setCollapsibleTitle(String titleTxt){
        if(collapsibleTitle != null){
            collapsibleTitle.setText(titleTxt);
        }
    }

    /**
     * Sets the content to six tenths of the screen height, with the integer division done first:
     * 1920 / 10 = 192, times 6 = 1152 pixels.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) collapsibleContentContainer.getLayoutParams();
        layoutParams.height = (screenHeight) / 10 * 6;
        collapsibleContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * The adapter's constructor takes a RecyclerView, and this getter supplies the one inside the
     * popup.
     */
    public RecyclerView getCollapsibleRecyclerView() {
        return collapsibleRecyclerView;
    }

    public boolean isExpanded() {
        if(collapsibleLayoutContainer != null) {
            return collapsibleLayoutContainer.isExpanded();
        }
        return false;
    }

    /**
     * Posting runs the overlay change and the animation from the container's queue after this call
     * returns. The inner layout drops a repeat call while it is already expanded.
     */
    public void expand() {
        if(collapsibleLayoutContainer != null) {
            collapsibleLayoutContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleLayoutContainer.expand(true);
            });
        }
    }

    public void collapse() {
        if(collapsibleLayoutContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleLayoutContainer.collapse(true);
        }
    }

    /**
     * Raw-typed base adapter with one row type, clicks ignored unless a subclass overrides
     * onItemClick, and nested scrolling off. Every row is built from the bank-card layout.
     */
    public static abstract class CollapsibleRecyclerViewAdapter extends PeasyRecyclerView.VerticalList {

        public CollapsibleRecyclerViewAdapter(Context context, RecyclerView view, ArrayList totalItemList) {
            super(context, view, totalItemList);
        }

        @Override
        protected int getItemViewType(int position, Object model) {
            return 0;
        }
        
        @Override
        public void onItemClick(View view, int position, int itemPosition, Object model, PeasyViewHolder viewHolder) {
            
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PlayerBankCardViewHolder(inflater.inflate(R.layout.viewholder_player_bank_card_list, parent, false));
        }

        /**
         * The cast holds because onCreateViewHolder creates only PlayerBankCardViewHolder.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, Object model) {
            onBindView(context, (PlayerBankCardViewHolder) viewHolder, position, model);
        }

        protected abstract void onBindView(Context context, PlayerBankCardViewHolder viewHolder, int position, Object model);

        /**
         * The fields are public so onBindView in a subclass can fill them; the private constructor
         * leaves creation to onCreateViewHolder.
         */
        protected class PlayerBankCardViewHolder extends PeasyViewHolder {

            public ImageView bankCardImageView;
            public TextView bankCardTextView;
            public ImageView bankCardStatusImageView;

            private PlayerBankCardViewHolder(View itemView) {
                super(itemView);
                bankCardTextView = itemView.findViewById(R.id.bankCardTextView);
                bankCardImageView = itemView.findViewById(R.id.bankCardImageView);
                bankCardStatusImageView = itemView.findViewById(R.id.bankCardStatusImageView);
            }
        }
    }
}
