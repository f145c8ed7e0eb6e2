/*
 * Shows the promotion list as banners filtered by type tabs. Both the tabs and the list are built
 * from the activities stored in KZGameCache, while the presenter's network request only triggers a
 * refresh: on success with a non-empty response, or on error, the list is re-filtered from the
 * cache and the tabs are rebuilt. Selecting a tab records its type id in clickedTypeId and
 * re-filters the cached activities into the adapter. Tapping an item serialises it to JSON and
 * opens the detail screen with it.
 */
package com.obraro.obraro.ui.fragment.PromotionFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.custom.LoadingView;
import com.renvara.entity.ActivityItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import timber.log.Timber;

public class PromotionFragment extends AbsFragment<PromotionFragmentPresenter> implements PromotionFragmentContract.View {

    private ViewBindings binding;

    private ActivityItemListAdapter activityItemListAdapter;

    private ArrayList<ActivityItem.ActivityType> activityTypeArrayList = new ArrayList<>();

    /**
     * Sentinel id for the synthetic all tab inserted at index 0; getFilterActivityList treats it
     * as no type filter.
     */
    private String ALL_TYPE_ID = "-1";

    /**
     * Type id of the selected tab; it starts as ALL_TYPE_ID and is reset to it whenever the tabs
     * are rebuilt.
     */
    private String clickedTypeId = ALL_TYPE_ID;

    @Override
    public PromotionFragmentPresenter createPresenter() {
        return new PromotionFragmentPresenter();
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // A dummy instance creates no bindings and no view; onViewCreated skips its setup for the
        // same case.
        if (isDummyInstance())
            return null;
        binding = new ViewBindings(this, container, R.layout.fragment_promotion);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isDummyInstance())
            return;

        // The adapter starts empty; content arrives only through setContentList after the
        // presenter answers.
        activityItemListAdapter = new ActivityItemListAdapter(getContext(), binding.activityListRecyclerView, new ArrayList<>());

        // Tabs are built from the cache before the request, so they show the stored types while
        // loading.
        updateActivityTypeButtons();

        requestGetActivityListRx();
    }

    private void updateActivityTypeButtons() {
        // Reset before rebuilding so that clickedTypeId matches the all tab, which sits first in
        // the new list.
        clickedTypeId = ALL_TYPE_ID;
        resetActivityTypesArrays();
        updateActivityTypesContainer();
    }

    private void resetActivityTypesArrays() {
        activityTypeArrayList.clear();

        // Total counts are subject to the number of unique "ActivityType" of each ActivityItem.
        LinkedHashSet<String> checkUniqueTypesId = new LinkedHashSet<>();
        // Type ids are deduplicated, keeping the first ActivityType seen for each id in cache
        // order. Example: cached items with type ids 3, 1, 3 yield types 3 and 1.
        ArrayList<ActivityInfo> sortedActivityInfoArr = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(getContext())));
        for (ActivityInfo item : sortedActivityInfoArr) {
            String actTypeId = item.getActivityType().getActTypeId();
            if (checkUniqueTypesId.contains(actTypeId))
                continue;

            checkUniqueTypesId.add(actTypeId);
            activityTypeArrayList.add(item.getActivityType());
        }

        // Sorted By Activity Type ID ASC
        if (!activityTypeArrayList.isEmpty())
            Collections.sort(activityTypeArrayList, (o1, o2) -> Integer.compare(Integer.parseInt(o1.getActTypeId()), Integer.parseInt(o2.getActTypeId())));

        // Add All [promotion list]
        ActivityItem.ActivityType allActivityType = new ActivityItem.ActivityType();
        allActivityType.setActTypeId(ALL_TYPE_ID);
        allActivityType.setActTypeName(getString(R.string.promotion_fragment_all_promotion));
        // After the numeric sort above (ids must parse as integers, or parseInt throws
        // NumberFormatException), the all entry is inserted at index 0. The example becomes -1, 1,
        // 3, and tab positions line up with list indices.
        this.activityTypeArrayList.add(0, allActivityType);
    }

    private void updateActivityTypesContainer() {
        // Tabs are removed and re-added in list order, so a tab's position is the index of its
        // type in activityTypeArrayList.
        binding.activityListTypeTabLayout.removeAllTabs();
        for (ActivityItem.ActivityType item : activityTypeArrayList) {
            TabLayout.Tab tab = binding.activityListTypeTabLayout.newTab();
            tab.setText(item.getActTypeName());
            binding.activityListTypeTabLayout.addTab(tab);
        }

        binding.activityListTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position indexes activityTypeArrayList directly, which relies on the tab
                // order set above. The list is then re-filtered from the cache, not from the last
                // response.
                clickedTypeId = activityTypeArrayList.get(position).getActTypeId();
                activityItemListAdapter.setContentList(getFilterActivityList(), binding.activityListEmptyView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private ArrayList<ActivityInfo> getFilterActivityList() {
        // Reads the cache afresh on every call, so the result reflects whatever is stored at that
        // moment.
        String matchTypeId = clickedTypeId;
        ArrayList<ActivityInfo> fullActivitiesList = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(getContext())));
        ArrayList<ActivityInfo> filteredActivitiesList = new ArrayList<>();

        if (matchTypeId.equals(ALL_TYPE_ID)) {
            // Everything except activity type "7".
            for (ActivityInfo activityInfo : fullActivitiesList) {
                // The all tab omits activities whose type id is "7"; those appear only under their
                // own tab.
                if (!activityInfo.getActivityType().getActTypeId().equals("7"))
                    filteredActivitiesList.add(activityInfo);
            }
        } else {
            for (ActivityInfo info : fullActivitiesList) {
                // Other tabs keep only activities whose type id string equals the selected one
                // exactly.
                if (info.getActivityType().getActTypeId().equals(matchTypeId))
                    filteredActivitiesList.add(info);
            }
        }
        return filteredActivitiesList;
    }

    private void requestGetActivityListRx() {
        // Guards against a second request while one is in flight; onLoading marks the start, and
        // each presenter callback calls onFinishLoading.
        if (isLoading())
            return;
        onLoading();

        getmPresenter().getKZSdkActivitiesApi(getContext());
    }

    @Override
    public void getKZSdkActivitiesApiResponse(ArrayList<ActivityItem> responseList) {
        // The response list only decides whether to refresh; the items shown come from the cache.
        // An empty response leaves the list and tabs as they were. The list is filtered with the
        // current clickedTypeId before updateActivityTypeButtons resets it to the all id.
        if (responseList.size() > 0) {
            activityItemListAdapter.setContentList(getFilterActivityList(), binding.activityListEmptyView);
            updateActivityTypeButtons();
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkActivitiesApiThrowable(String tag, Throwable throwable) {
        Timber.d(tag + "::" + throwable.getMessage());

        // If error, still need to load cache once.
        activityItemListAdapter.setContentList(getFilterActivityList(), binding.activityListEmptyView);
        // Same refresh order as the success path, but it runs even when nothing new arrived, so
        // the tabs reflect the cache and the selection returns to the all id.
        updateActivityTypeButtons();
        onFinishLoading();
    }

    /**
     * Binds the fragment_promotion views by id when constructed; the constructor also registers
     * the progress bar as the loading view.
     */
    private class ViewBindings extends AbsViewBindings<PromotionListActivity> {

        final RecyclerView activityListRecyclerView = findViewById(R.id.activityListRecyclerView);

        final TextView activityListEmptyView = findViewById(R.id.activityListEmptyView);

        final TabLayout activityListTypeTabLayout = findViewById(R.id.activityListTypeTabLayout);

        ViewBindings(Fragment fragment, ViewGroup containerView, int layoutRes) {
            super(fragment, containerView, layoutRes);
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    private class ActivityItemListAdapter extends PeasyRecyclerView.VerticalList<ActivityInfo> {

        ActivityItemListAdapter(Context context, RecyclerView recyclerView, ArrayList<ActivityInfo> items) {
            super(context, recyclerView, items);
        }

        /**
         * Replaces the adapter content, then shows either the recycler or the empty text depending
         * on whether the new list is empty. With a null emptyInfo, only the recycler is toggled.
         */
        void setContentList(ArrayList<ActivityInfo> newList, TextView emptyInfo) {
            super.setContent(newList);
            getRecyclerView().setVisibility(isEmpty() ? View.GONE : View.VISIBLE);
            if (emptyInfo != null)
                emptyInfo.setVisibility(isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(View view, int rootRvId, int position, ActivityInfo item, PeasyViewHolder holder) {
            if (item == null)
                return;

            Bundle activityItemBundle = new Bundle();
            // The item is put as JSON under EXTRA_ACTIVITY_ITEM into the inherited intent before
            // intentToNextClass is called with PromotionDetailActivity.
            activityItemBundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(item));
            intent.putExtras(activityItemBundle);
            intentToNextClass(PromotionDetailActivity.class);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ActivityViewHolder(inflater.inflate(R.layout.viewholder_promotion_list_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, ActivityInfo item) {
            if (holder.isInstance(ActivityViewHolder.class)) {
                if (item == null)
                    return;

                ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
                viewHolder.activityItemListName.setText(item.getActName());

                // The banner loads asynchronously with the banner options; the listener only sets
                // the scale type.
                ImageLoader.getInstance().displayImage(
                        item.getCover(),
                        viewHolder.activityItemListBanner,
                        ImageLoaderOptions.forBanner(getContext()),
                        new ActivityItemBannerImageLoadingClass()
                );
            }
        }

        @Override
        protected int getItemViewType(int position, ActivityInfo item) {
            // Every row uses the single content view type, matching the one holder created in
            // onCreateViewHolder.
            return ActivityViewHolder.VIEWTYPE_CONTENT;
        }

        private class ActivityViewHolder extends PeasyContentViewHolder {
            private ImageView activityItemListBanner;
            private TextView activityItemListName;

            private ActivityViewHolder(View itemView) {
                super(itemView);
                activityItemListBanner = itemView.findViewById(R.id.activityItemListBanner);
                activityItemListName = itemView.findViewById(R.id.activityItemListName);
            }
        }

        /**
         * Sets FIT_XY at start, on failure and on completion, whether or not the URI is empty, so
         * the banner is stretched to fill its view in each of these outcomes. Cancellation changes
         * nothing.
         */
        private class ActivityItemBannerImageLoadingClass implements ImageLoadingListener {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (view instanceof ImageView)
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (view instanceof ImageView)
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    if (imageUri.isEmpty())
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    else
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {}
        }
    }
}
