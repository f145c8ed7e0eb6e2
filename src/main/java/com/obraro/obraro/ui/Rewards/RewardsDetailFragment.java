/*
 * Lists each activity-point entry from the host activity's bonus-point data, one row per entry
 * with an icon for its game type, its name and type, and its points with the bet amount.
 * onViewCreated pulls the list from RewardsActivity and hands it to an inner PeasyRecyclerView
 * vertical list adapter, which binds the rows. getRewardsDetailsImageId picks each row's icon from
 * the entry's type string.
 */
package com.obraro.obraro.ui.Rewards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.databinding.FragmentRewardsDetailBinding;
import com.renvara.entity.ActivityPoint;

import java.util.ArrayList;

public class RewardsDetailFragment extends AbsFragment {


    FragmentRewardsDetailBinding fragmentRewardsDetailsBinding;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        fragmentRewardsDetailsBinding = FragmentRewardsDetailBinding.inflate(inflater, container, false);
        return fragmentRewardsDetailsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to an empty list when the data has not loaded yet, so the list shows no rows
        // instead of failing.
        ArrayList<ActivityPoint> activityPoints = getHostActivity().getLatestActivityBonusPoint() != null
                ? getHostActivity().getLatestActivityBonusPoint().getActivityPointList()
                : new ArrayList<ActivityPoint>();
        // No reference to the adapter is kept; it receives the RecyclerView and the items through
        // its constructor.
        new RewardsDetailsAdapter(
                getHostActivity(),
                fragmentRewardsDetailsBinding.rewardsDetailFragmentRv,
                activityPoints
        );
    }

    private class RewardsDetailsAdapter extends PeasyRecyclerView.VerticalList<ActivityPoint> {

        public RewardsDetailsAdapter(Context context, RecyclerView recyclerView, ArrayList<ActivityPoint> items) {
            super(context, recyclerView, items);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutViewType) {
            return new RewardsDetailsItemHolder(inflater.inflate(R.layout.viewholder_rewards_details_item_list, parent, false));
        }

        @Override
        protected int getItemViewType(int position, ActivityPoint activityPoint) {
            // One row layout serves every entry, so every position reports view type 0.
            return 0;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, ActivityPoint data) {
            if (holder instanceof RewardsDetailsItemHolder) {
                RewardsDetailsItemHolder rewardsDetailsItemHolder = (RewardsDetailsItemHolder) holder;

                // The icon follows the entry's type, and any type not matched gets the casino
                // icon.
                rewardsDetailsItemHolder.rewardsDetailsItemImageView.setImageDrawable(getResources().getDrawable(getRewardsDetailsImageId(data)));
                rewardsDetailsItemHolder.rewardsDetailsItemGamesTextView.setText(getString(R.string.rewards_details_games,
                        data.getEName(), data.getType()));
                rewardsDetailsItemHolder.rewardsDetailsItemPointsTextView.setText(getString(R.string.rewards_details_points,
                        data.getPoint(), data.getBet()));
                rewardsDetailsItemHolder.rewardsDetailsItemOddsTextView.setText(getString(R.string.rewards_details_odds,
                        data.getUbet()));
                // The odds text is filled but then hidden, so it takes no space in the row.
                rewardsDetailsItemHolder.rewardsDetailsItemOddsTextView.setVisibility(View.GONE);

            }
        }

        /**
         * Finds the row's views once per holder so binding does not search the view tree again.
         */
        private class RewardsDetailsItemHolder extends PeasyViewHolder {
            private LinearLayout rewardsDetailsItemImageViewContainer;
            private ImageView rewardsDetailsItemImageView;
            private RelativeLayout rewardsDetailsItemTextViewContainer;
            private TextView rewardsDetailsItemGamesTextView;
            private TextView rewardsDetailsItemPointsTextView;
            private TextView rewardsDetailsItemOddsTextView;


            public RewardsDetailsItemHolder(View itemView) {
                super(itemView);
                rewardsDetailsItemImageViewContainer = itemView.findViewById(R.id.rewardsDetailsItemImageViewContainer);
                rewardsDetailsItemImageView = itemView.findViewById(R.id.rewardsDetailsItemImageView);
                rewardsDetailsItemTextViewContainer = itemView.findViewById(R.id.rewardsDetailsItemTextViewContainer);
                rewardsDetailsItemGamesTextView = itemView.findViewById(R.id.rewardsDetailsItemGamesTextView);
                rewardsDetailsItemPointsTextView = itemView.findViewById(R.id.rewardsDetailsItemPointsTextView);
                rewardsDetailsItemOddsTextView = itemView.findViewById(R.id.rewardsDetailsItemOddsTextView);

            }
        }

    }

    /**
     * Maps the type in two steps, string to index and index to drawable. Example: "slot" gives 1
     * and the slot icon, while "lottery" leaves -1 and falls through to the casino icon. Matching
     * is exact and case-sensitive, and a null type throws NullPointerException from the string
     * switch.
     */
    private int getRewardsDetailsImageId(ActivityPoint detailsData) {

        String type = detailsData.getType();
        int statusNumber = -1;

        switch (type) {
            case "casino":
                statusNumber = 0;
                break;
            case "slot":
                statusNumber = 1;
                break;
            case "sports":
                statusNumber = 2;
                break;
            case "sportsbook":
                statusNumber = 3;
                break;
        }

        switch (statusNumber) {
            case 0:
                return R.drawable.rewards_details_icon_casino;
            case 1:
                return R.drawable.rewards_details_icon_slot;
            case 2:
                return R.drawable.rewards_details_icon_sports;
            case 3:
                return R.drawable.rewards_details_icon_sportsbook;
        }
        // Default for any type not matched above.
        return R.drawable.rewards_details_icon_casino;

    }

    /**
     * The fragment must be hosted by RewardsActivity, since the cast throws ClassCastException
     * otherwise; getActivity() returns null once the fragment is detached.
     */
    public RewardsActivity getHostActivity() {
        return (RewardsActivity) getActivity();
    }
}
