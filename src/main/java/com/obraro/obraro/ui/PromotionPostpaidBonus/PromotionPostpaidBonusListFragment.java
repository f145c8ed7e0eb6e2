/*
 * Shows the host activity's postpaid bonus records as a vertical card list, or an empty-state
 * container when there are none. The host activity owns the list, and this fragment reads it once
 * when the view is created and again whenever refreshPromoList is called. Each card shows title,
 * description, bonus, wager progress, expiry and last-update time. Its action button offers redeem
 * or cancel, or a disabled expired or cancelled state, chosen from the record's status and
 * amounts. Button taps are sent back to the host activity, which performs the redeem, cancel or
 * detail navigation.
 */
package com.obraro.obraro.ui.PromotionPostpaidBonus;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.util.Util;
import com.renvara.entity.PostpaidBonus;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The fragment must be hosted by PromotionPostpaidBonusActivity, because every data read and every
 * button action goes through that activity.
 */
public class PromotionPostpaidBonusListFragment extends AbsFragment {

    /**
     * Created in onViewCreated only when the host list is non-empty, so it stays null while the
     * empty container is shown.
     */
    private PromotionPostpaidBonusListAdapter postpaidBonusListAdapter;
    /**
     * Assigned in findViewById, which runs before onViewCreated reads these views.
     */
    private ViewBindings binding;

    public PromotionPostpaidBonusListFragment() {
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout and looks up the list and empty-state views in one step, then hands
        // back the root view for the fragment to display.
        binding = new ViewBindings(this, container, R.layout.fragment_promotion_postpaid_bonus_list);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Decides visibility from the host list. A null or zero-size list shows only the empty
        // container, and any other list shows the RecyclerView and builds the adapter over it.
        if(getHostActivity().getPostpaidBonusesList() != null && getHostActivity().getPostpaidBonusesList().size() > 0 ){
            binding.promotionPostpaidBonusListEmptyContainer.setVisibility(View.GONE);
            binding.promotionPostpaidBonusListRv.setVisibility(View.VISIBLE);
            // The adapter is given the RecyclerView directly, so building it is what connects the
            // list to the view.
            postpaidBonusListAdapter = new PromotionPostpaidBonusListAdapter(getContext(), binding.promotionPostpaidBonusListRv, filterPokerPromo(getHostActivity().getPostpaidBonusesList()));
        }else{
            binding.promotionPostpaidBonusListEmptyContainer.setVisibility(View.VISIBLE);
            binding.promotionPostpaidBonusListRv.setVisibility(View.GONE);
        }

    }

    /**
     * Arguments are an empty Bundle, so the fragment carries no per-instance parameters and takes
     * all data from its host.
     */
    public static PromotionPostpaidBonusListFragment newInstance() {
        Bundle args = new Bundle();
        PromotionPostpaidBonusListFragment fragment = new PromotionPostpaidBonusListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts on every call, so a fragment attached to any other activity type throws
     * ClassCastException on first use.
     */
    private PromotionPostpaidBonusActivity getHostActivity() {
        return (PromotionPostpaidBonusActivity) getActivity();
    }

    /**
     * Swaps the adapter's content for the host's current list and redraws every row. It requires
     * onViewCreated to have built the adapter, which happens only if the list was non-empty then.
     */
    public void refreshPromoList() {
        postpaidBonusListAdapter.setContent(getHostActivity().getPostpaidBonusesList());
        postpaidBonusListAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the two views that onViewCreated toggles between, found once against the inflated
     * fragment layout.
     */
    private class ViewBindings extends AbsViewBindings<PromotionPostpaidBonusActivity> {

        RecyclerView promotionPostpaidBonusListRv;
        LinearLayout promotionPostpaidBonusListEmptyContainer;

        public ViewBindings(Fragment fragment, ViewGroup container, int contentViewResId) {
            super(fragment, container, contentViewResId);

            promotionPostpaidBonusListRv = findViewById(R.id.promotionPostpaidBonusListRv);
            promotionPostpaidBonusListEmptyContainer = findViewById(R.id.promotionPostpaidBonusListEmptyContainer);

        }
    }

    private ArrayList<PostpaidBonus> filterPokerPromo(ArrayList<PostpaidBonus> list) {
        return list;
    }

    /**
     * Binds one PostpaidBonus per row using a single row layout, and wires each row's buttons to
     * the host activity.
     */
    private class PromotionPostpaidBonusListAdapter extends PeasyRecyclerView.VerticalList<PostpaidBonus> {

        public PromotionPostpaidBonusListAdapter(Context context, @NonNull RecyclerView recyclerView,
                                      @NonNull ArrayList<PostpaidBonus> arrayList) {
            super(context, recyclerView, arrayList);
        }

            /**
             * Looks up each row view once when the holder is created, so rebinding a recycled row
             * reuses these references instead of searching again.
             */
            class PromotionPostpaidItemViewHolder extends PeasyViewHolder {

                TextView promotionPostpaidBonusItemTitle;
                TextView promotionPostpaidBonusItemDesc;
                TextView promotionPostpaidBonusItemBonus;
                TextView promotionPostpaidBonusItemProgressBarText;
                TextView promotionPostpaidBonusItemTextValidBet;
                TextView promotionPostpaidBonusItemTextExpireDate;
                TextView promotionPostpaidBonusItemTextLastUpdate;
                TextView promotionPostpaidBonusItemCancelBtnText;
                TextView promotionPostpaidBonusItemMOreDetailsBtnText;
                LinearLayout promotionPostpaidBonusItemCancelBtn;
                LinearLayout promotionPostpaidBonusItemMoreDetailsBtn;
                RelativeLayout promotionPostpaidBonusItemProgressBarContainer;
                ProgressBar promotionPostpaidBonusItemProgressBar;

                PromotionPostpaidItemViewHolder(View itemView) {
                    super(itemView);

                    promotionPostpaidBonusItemTitle = itemView.findViewById(R.id.promotionPostpaidBonusItemTitle);
                    promotionPostpaidBonusItemDesc = itemView.findViewById(R.id.promotionPostpaidBonusItemDesc);
                    promotionPostpaidBonusItemBonus = itemView.findViewById(R.id.promotionPostpaidBonusItemBonus);
                    promotionPostpaidBonusItemProgressBarText = itemView.findViewById(R.id.promotionPostpaidBonusItemProgressBarText);
                    promotionPostpaidBonusItemTextValidBet = itemView.findViewById(R.id.promotionPostpaidBonusItemTextValidBet);
                    promotionPostpaidBonusItemTextExpireDate = itemView.findViewById(R.id.promotionPostpaidBonusItemTextExpireDate);
                    promotionPostpaidBonusItemTextLastUpdate = itemView.findViewById(R.id.promotionPostpaidBonusItemTextLastUpdate);
                    promotionPostpaidBonusItemCancelBtnText = itemView.findViewById(R.id.promotionPostpaidBonusItemCancelBtnText);
                    promotionPostpaidBonusItemMOreDetailsBtnText = itemView.findViewById(R.id.promotionPostpaidBonusItemMOreDetailsBtnText);

                    promotionPostpaidBonusItemCancelBtn = itemView.findViewById(R.id.promotionPostpaidBonusItemCancelBtn);
                    promotionPostpaidBonusItemMoreDetailsBtn = itemView.findViewById(R.id.promotionPostpaidBonusItemMoreDetailsBtn);

                    promotionPostpaidBonusItemProgressBarContainer = itemView.findViewById(R.id.promotionPostpaidBonusItemProgressBarContainer);
                    promotionPostpaidBonusItemProgressBar = itemView.findViewById(R.id.promotionPostpaidBonusItemProgressBar);
                }
            }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = layoutInflater.inflate(R.layout.viewholder_promotion_postpaid_bonus_item, viewGroup, false);
            return new PromotionPostpaidItemViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int i, PostpaidBonus postpaidBonus) {
            // One Calendar serves both timestamps below. It is reset with setTimeInMillis before
            // each format, so the two values cannot mix.
            Calendar calendar = Calendar.getInstance();
            if (peasyViewHolder instanceof PromotionPostpaidItemViewHolder) {
                PromotionPostpaidItemViewHolder promotionPostpaidItemViewHolder = (PromotionPostpaidItemViewHolder) peasyViewHolder;

                // Sets the progress bar container to 60% of the screen width on every bind.
                // Multiplication comes before division, so a 1080-pixel-wide screen gives 1080 * 6
                // = 6480, then / 10 = 648 pixels.
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemProgressBarContainer.getLayoutParams().width = Util.getScreenWidth(getHostActivity()) * 6 / 10;

                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemTitle.setText(postpaidBonus.getActName());
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemDesc.setText(postpaidBonus.getActDesc());
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemBonus.setText(getString(R.string.promotion_postpaid_bonus_bonus_text, postpaidBonus.getBonus()));

                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemTextValidBet.setText(getString(R.string.promotion_postpaid_bonus_valid_bet_text, postpaidBonus.getNextStageAmt()));

                // The expiry line appears only for a record that is not flagged expired and has a
                // positive timestamp. Otherwise it is hidden, so a recycled row never shows a
                // stale date.
                if (!postpaidBonus.getExpired() && postpaidBonus.getExpiredOn() > 0) {
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemTextExpireDate.setVisibility(View.VISIBLE);
                    // The timestamp is in seconds and Calendar needs milliseconds. The long
                    // literal 1000L makes the multiplication run in long arithmetic.
                    calendar.setTimeInMillis(postpaidBonus.getExpiredOn() * 1000L);
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemTextExpireDate.setText(getString(R.string.promotion_postpaid_bonus_expire_date_text, (postpaidBonus.getExpiredOn() > 0 ? DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString() : getString(R.string.promotion_postpaid_bonus_invalid_date_text))));

                } else {
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemTextExpireDate.setVisibility(View.GONE);
                }

                // The last-update time is always shown and is converted from seconds in the same
                // way as the expiry time.
                calendar.setTimeInMillis(postpaidBonus.getUpdated() * 1000L);
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemTextLastUpdate.setText(getString(R.string.promotion_postpaid_bonus_last_update_text, DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString()));

                // The ratio of available to required deposit amount, both parsed from strings. A
                // non-numeric amount makes parseDouble throw, and that exception escapes from the
                // bind. For example, 300 / 500 gives 0.6.
                Double useProgress = (Double.parseDouble(postpaidBonus.getAvailableDptAmt())
                        / Double.parseDouble(postpaidBonus.getDepositAmount()));
                // At 60% or more the label turns white, and below that it uses the progress text
                // color. So 0.6 * 100 = 60 gives white, while 0.59 gives the other color.
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemProgressBarText.setTextColor(getResources().getColor(((useProgress * 100 >= 60) ? R.color.white_text : R.color.post_wager_progress_bar_text_color)));

                // The label shows the two amount strings as received, not the parsed values.
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemProgressBarText.setText(getString(R.string.promotion_postpaid_bonus_progress_bar_text, postpaidBonus.getAvailableDptAmt(), postpaidBonus.getDepositAmount()));
                // max first, otherwise the progress gets clamped to the previous max
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemProgressBar.setMax((int) Double.parseDouble(postpaidBonus.getDepositAmount()));
                // The cast drops the fraction, so an available amount of 300.75 becomes progress
                // 300 against a max of 500.
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemProgressBar.setProgress((int) Double.parseDouble(postpaidBonus.getAvailableDptAmt()));

                // Restores the blue, white-text button on every bind. The expired and cancelled
                // branches turn it gray, and a recycled holder would otherwise keep that gray look
                // on a row that needs an active button.
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtn.setBackground(getResources().getDrawable(R.drawable.app_clickable_bg_rounded_default_blue));
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setTextColor(getResources().getColor(R.color.white));

                // Redeem needs both conditions: the available amount has reached the deposit
                // amount, and the status is "22". A record at 500 of 500 with status "22" redeems.
                // One at 300 of 500 with status "22" matches none of the later statuses and falls
                // to Cancel. Because this check comes first, a status "3" or "2" record never
                // reaches it.
                if (Double.parseDouble(postpaidBonus.getAvailableDptAmt()) >= Double.parseDouble(postpaidBonus.getDepositAmount()) && postpaidBonus.getStatus().equals("22")) { //  Redeem
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setText(getString(R.string.promotion_postpaid_bonus_redeem_btn_text));
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setEnabled(true);
                    // The lambda captures this row's record, so the tap sends that record's number
                    // to the host activity even if the list changes later.
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtn.setOnClickListener((view) -> {
                        getHostActivity().redeemPostpaidBonusRx(postpaidBonus.getDno());
                    });

                } else if (postpaidBonus.getStatus().equals("3")) {
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setText(getString(R.string.promotion_postpaid_bonus_expired_btn_text));
                    // Removing the listener matters because a recycled holder may still carry the
                    // redeem or cancel listener from the record it showed before.
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtn.setOnClickListener(null);
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setEnabled(false);
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtn.setBackground(getResources().getDrawable(R.drawable.app_clickable_bg_rounded_default_gray));
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setTextColor(getResources().getColor(R.color.post_wager_progress_bar_text_color));
                } else if (postpaidBonus.getStatus().equals("2")) {
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setText(getString(R.string.promotion_postpaid_bonus_cancelled_btn_text));
                    // The cancelled state uses the same inert gray styling as the expired state,
                    // but with its own label.
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtn.setOnClickListener(null);
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setEnabled(false);
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtn.setBackground(getResources().getDrawable(R.drawable.app_clickable_bg_rounded_default_gray));
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setTextColor(getResources().getColor(R.color.post_wager_progress_bar_text_color));
                } else { // Cancel
                    // Any other status gets the Cancel action, which keeps the blue styling set
                    // above. The tap asks the host activity to cancel this record.
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtnText.setText(getString(R.string.util_cancel));
                    promotionPostpaidItemViewHolder.promotionPostpaidBonusItemCancelBtn.setOnClickListener((view) -> {
                        getHostActivity().cancelPostpaidBonusRx(postpaidBonus.getDno());
                    });
                }

                // The details button is bound for every status and passes the whole record to the
                // host activity, not just its number.
                promotionPostpaidItemViewHolder.promotionPostpaidBonusItemMoreDetailsBtn.setOnClickListener((view) -> {
                    getHostActivity().redirectToPostpaidDetailPage(postpaidBonus);
                });

            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Called after the base configuration so it acts on the list as the base class set it
            // up.
            resetItemDecorations();
        }

        @Override
        protected int getItemViewType(int i, PostpaidBonus postpaidBonus) {
            // Every row reports type 0, so onCreateViewHolder always builds
            // PromotionPostpaidItemViewHolder and the instanceof check in onBindViewHolder passes
            // for rows built here.
            return 0;
        }
    }
}
