/*
 * Shows the reward levels from the host activity's bonus-point data as a vertical timeline of
 * rows, marking each as locked or unlocked and highlighting at most one level the user is close to
 * reaching. onViewCreated reads the levels, computes that almost-there index with
 * isShowAlmostThere, and sets it on the adapter before loading the content, so every bind sees it.
 * onBindViewHolder styles each row from its redeemed count, its position and the almost-there
 * index. The connector lines are sized after layout from the row's measured height.
 */
package com.obraro.obraro.ui.Rewards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.databinding.FragmentRewardsLevelBinding;
import com.renvara.entity.ActivityBonus;

import java.util.ArrayList;

public class RewardsLevelFragment extends AbsFragment {

    // LAYOUT
    FragmentRewardsLevelBinding fragmentRewardsLevelBinding;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {

        fragmentRewardsLevelBinding = FragmentRewardsLevelBinding.inflate(inflater, container, false);
        return fragmentRewardsLevelBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the data has not arrived nothing is loaded and the list stays empty.
        if (getHostActivity().getLatestActivityBonusPoint() == null) return;

        ArrayList<ActivityBonus> activityBonusList = getHostActivity().getLatestActivityBonusPoint().getActivityBonusList();

        // Created empty and filled by setContent below, after the almost-there index is set.
        RewardsLevelAdapter rewardsListAdapter = new RewardsLevelAdapter(
                getHostActivity(),
                fragmentRewardsLevelBinding.rewardsLevelFragmentRv,
                new ArrayList<>());

        // Set before setContent and notifyDataSetChanged so the first binding pass already knows
        // which row to highlight.
        rewardsListAdapter.setAlmostTherePosition(isShowAlmostThere(activityBonusList));
        rewardsListAdapter.setContent(activityBonusList);
        rewardsListAdapter.notifyDataSetChanged();

    }

    /**
     * Treats the levels as running thresholds: each item's points are added to a sum, and the
     * first index whose sum is 1 to 15 points above the user's total is returned, otherwise -1,
     * which is also the result whenever the total is 0 or less. Example: a total of 40 with levels
     * of 10, 20 and 25 points gives sums 10, 30 and 55; 55 is 15 over, so 2 is returned. With 10,
     * 20 and 30 the sums are 10, 30 and 60; 60 is 20 over, so -1 is returned.
     */
    private int isShowAlmostThere(ArrayList<ActivityBonus> activityBonusList) {

        // Points are truncated to int, e.g. 39.8 counts as 39.
        int totalPoint = getHostActivity().getLatestActivityBonusPoint().getTotal().intValue();
        int currentPoint = 0;
        int listPosition = 0;
        for (ActivityBonus item : activityBonusList) {
            currentPoint += item.getPoint().intValue();

            // Only sums strictly above a positive total are tested against the 15-point window.
            if (totalPoint > 0 && totalPoint < currentPoint) {
                int pointDiff = (currentPoint - totalPoint);
                // treat almost there range of point is 0 to 15
                if (pointDiff >= 0 && pointDiff <= 15)
                    return listPosition;

            }

            listPosition++;
        }

        return -1;
    }


    private class RewardsLevelAdapter extends PeasyRecyclerView.VerticalList<ActivityBonus> {

        /**
         * -1 means no row is highlighted.
         */
        int almostTherePosition = -1;

        public void setAlmostTherePosition(int almostTherePosition) {
            this.almostTherePosition = almostTherePosition;
        }

        public RewardsLevelAdapter(Context context, RecyclerView recyclerView, ArrayList<ActivityBonus> items) {
            super(context, recyclerView, items);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutViewType) {
            return new RewardsLevelItemHolder(inflater.inflate(R.layout.viewholder_rewards_level_item_list, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);

            resetItemDecorations();
        }

        /**
         * Every styled view is set on every bind, including the status text visibility and line
         * colours, because holders are recycled and would otherwise keep an earlier row's look.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, ActivityBonus data) {
            if (holder instanceof RewardsLevelItemHolder) {
                RewardsLevelItemHolder rewardsLevelItemHolder = (RewardsLevelItemHolder) holder;

                rewardsLevelItemHolder.rewardsLevelItemLevelTextView.setText(data.getLevel());
                // A redeemed count above 0 marks the level unlocked and 0 or less marks it locked;
                // the same test chooses gray or highlight colours below.
                rewardsLevelItemHolder.rewardsLevelItemStatusTextView.setText(getString((data.getRedeemed().intValue() > 0) ? R.string.rewards_points_level_status_unlock : R.string.rewards_points_level_status_lock));

                rewardsLevelItemHolder.rewardsLevelItemAmountTextView.setText(getString(R.string.rewards_points_level_label_reward, String.valueOf(data.getAmount().intValue())));

                rewardsLevelItemHolder.rewardsLevelItemPointsTextView.setText(getString(R.string.rewards_points_level_label_require_points,data.getPoint()));
                rewardsLevelItemHolder.rewardsLevelItemLevelTextView.setText(getString(R.string.rewards_points_level_tag, data.getLevel()));

                // Hidden by default and shown again only on the almost-there row.
                rewardsLevelItemHolder.rewardsLevelItemAmountStatusTextView.setVisibility(View.GONE);

                rewardsLevelItemHolder.rewardsLevelItemLevelTextView.setTextColor((data.getRedeemed().intValue() <= 0) ? getResources().getColor(R.color.verify_phoneno_divider) : getResources().getColor(R.color.white_text));
                rewardsLevelItemHolder.rewardsLevelItemAmountTextView.setTextColor((data.getRedeemed().intValue() <= 0) ? getResources().getColor(R.color.verify_phoneno_divider) : getResources().getColor(R.color.primary_color));
                rewardsLevelItemHolder.rewardsLevelItemPointsTextView.setTextColor((data.getRedeemed().intValue() <= 0) ?getResources().getColor(R.color.rewards_light_gray_text_color) : getResources().getColor(R.color.black_text));
                rewardsLevelItemHolder.rewardsLevelItemStatusTextView.setTextColor((data.getRedeemed().intValue() <= 0) ? getResources().getColor(R.color.rewards_gray_text_color) : getResources().getColor(R.color.primary_color));

                rewardsLevelItemHolder.rewardsLevelItemLevelTagContainer.setBackground((data.getRedeemed().intValue() <= 0) ? getResources().getDrawable(R.drawable.reward_level_tag_bg_rounded_gray) : getResources().getDrawable(R.drawable.reward_level_tag_bg_rounded_lightblue));

                rewardsLevelItemHolder.rewardsLevelItemTopLine.setBackgroundColor((data.getRedeemed().intValue() <= 0) ? getResources().getColor(R.color.rewards_light_gray_text_color) : getResources().getColor(R.color.primary_color));
                rewardsLevelItemHolder.rewardsLevelItemBottomLine.setBackgroundColor((data.getRedeemed().intValue() <= 0) ? getResources().getColor(R.color.rewards_light_gray_text_color) : getResources().getColor(R.color.primary_color));

                // The almost-there row replaces the locked/unlocked styling with an orange tag, an
                // orange top line and a gray bottom line. The row above it gets an orange bottom
                // line, so the orange connector leads into the highlighted row. Example: with
                // index 2, row 1's bottom line and row 2's top line are orange.
                if (almostTherePosition > -1) {

                    if (position == almostTherePosition) {
                        rewardsLevelItemHolder.rewardsLevelItemAmountStatusTextView.setVisibility(View.VISIBLE);
                        rewardsLevelItemHolder.rewardsLevelItemLevelTagContainer.setBackground(getResources().getDrawable(R.drawable.reward_level_tag_bg_rounded_orange));
                        rewardsLevelItemHolder.rewardsLevelItemTopLine.setBackgroundColor(getResources().getColor(R.color.rewards_light_orange_text_color));
                        rewardsLevelItemHolder.rewardsLevelItemBottomLine.setBackgroundColor(getResources().getColor(R.color.rewards_light_gray_text_color));

                    } else if (almostTherePosition == (position + 1)){
                        rewardsLevelItemHolder.rewardsLevelItemBottomLine.setBackgroundColor(getResources().getColor(R.color.rewards_light_orange_text_color));
                    }

                }

                // The last row drops its divider and the first row hides its top line, so the
                // timeline starts at the first tag and has no trailing divider.
                rewardsLevelItemHolder.rewardsLevelItemContainerDivider.setVisibility(getLastItemIndex() == position ? View.GONE : View.VISIBLE);
                rewardsLevelItemHolder.rewardsLevelItemTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

                // size the connector lines to half of the measured row height
                rewardsLevelItemHolder.rewardsLevelItemRightContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // Done in a posted runnable because the container may not be measured yet
                        // at bind time. Example: a 101 px container gives 50 px to the top line
                        // and 51 px to the bottom, so the two halves still cover an odd height.
                        rewardsLevelItemHolder.rewardsLevelItemTopLine.setMinimumHeight(rewardsLevelItemHolder.rewardsLevelItemRightContainer.getMeasuredHeight() / 2);
                        rewardsLevelItemHolder.rewardsLevelItemBottomLine.setMinimumHeight(rewardsLevelItemHolder.rewardsLevelItemRightContainer.getMeasuredHeight() / 2 + 1);
                    }
                });

            }
        }

        @Override
        protected int getItemViewType(int position, ActivityBonus activityBonus) {
            // One row layout serves every level, so every position reports view type 0.
            return 0;
        }


        /**
         * Holds each row's views, found once, including the two connector lines and the right
         * container whose height sizes them.
         */
        private class RewardsLevelItemHolder extends PeasyViewHolder {
            private RelativeLayout rewardsLevelItemLeftContainer;
            private LinearLayout rewardsLevelItemRightContainer;
            private LinearLayout rewardsLevelItemLevelTagContainer;
            private LinearLayout rewardsLevelItemTopLine;
            private LinearLayout rewardsLevelItemBottomLine;
            private TextView rewardsLevelItemLevelTextView;
            private TextView rewardsLevelItemAmountTextView;
            private TextView rewardsLevelItemAmountStatusTextView;
            private TextView rewardsLevelItemPointsTextView;
            private TextView rewardsLevelItemStatusTextView;

            private LinearLayout rewardsLevelItemContainerDivider;

            public RewardsLevelItemHolder(View itemView) {
                super(itemView);

                rewardsLevelItemLeftContainer = itemView.findViewById(R.id.rewardsLevelItemLeftContainer);
                rewardsLevelItemRightContainer = itemView.findViewById(R.id.rewardsLevelItemRightContainer);
                rewardsLevelItemLevelTagContainer = itemView.findViewById(R.id.rewardsLevelItemLevelTagContainer);
                rewardsLevelItemTopLine = itemView.findViewById(R.id.rewardsLevelItemTopLine);
                rewardsLevelItemBottomLine = itemView.findViewById(R.id.rewardsLevelItemBottomLine);
                rewardsLevelItemLevelTextView = itemView.findViewById(R.id.rewardsLevelItemLevelTextView);
                rewardsLevelItemAmountTextView = itemView.findViewById(R.id.rewardsLevelItemAmountTextView);
                rewardsLevelItemAmountStatusTextView = itemView.findViewById(R.id.rewardsLevelItemAmountStatusTextView);
                rewardsLevelItemPointsTextView = itemView.findViewById(R.id.rewardsLevelItemPointsTextView);
                rewardsLevelItemStatusTextView = itemView.findViewById(R.id.rewardsLevelItemStatusTextView);
                rewardsLevelItemContainerDivider = itemView.findViewById(R.id.rewardsLevelItemContainerDivider);
            }
        }

    }


    /**
     * The fragment must be hosted by RewardsActivity, since the cast throws ClassCastException
     * otherwise; getActivity() returns null once the fragment is detached.
     */
    public RewardsActivity getHostActivity() {
        return (RewardsActivity) getActivity();
    }
}
