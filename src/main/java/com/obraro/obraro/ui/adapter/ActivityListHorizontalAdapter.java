/*
 * Shows a horizontal list of ActivityInfo items, each row displaying the activity name and a cover
 * banner loaded asynchronously through the shared ImageLoader. The base PeasyRecyclerView list
 * drives the cycle. It asks getItemViewType for a type, builds rows with onCreateViewHolder and
 * fills them in onBindViewHolder. It forwards taps to onItemClick, which passes the item to the
 * listener set through setOnActivityItemClickListener. setContentList swaps the whole data set
 * through the base setContent.
 */
package com.obraro.obraro.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class ActivityListHorizontalAdapter extends PeasyRecyclerView.HorizontalList<ActivityInfo> {

    /**
     * Receives taps; it must be set before the first tap on a non-null item, since onItemClick
     * calls it without checking.
     */
    private OnActivityItemClickListener onActivityItemClickListener;

    public ActivityListHorizontalAdapter(Context context, RecyclerView recyclerView, ArrayList<ActivityInfo> contentList) {
        super(context, recyclerView, contentList);
    }

    public void setContentList(ArrayList<ActivityInfo> contentList) {
        super.setContent(contentList);
    }

    @Override
    public void onItemClick(View view, int section, int row, ActivityInfo activityInfo, PeasyViewHolder viewHolder) {

        // Null rows are ignored, so the listener only ever receives a real item.
        if (activityInfo == null){
            return;
        }

        onActivityItemClickListener.onPromotionClicked(activityInfo);
    }

    public void setOnActivityItemClickListener(OnActivityItemClickListener onActivityItemClickListener) {
        this.onActivityItemClickListener = onActivityItemClickListener;
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Runs after the base configuration, so the reset applies to the recycler view the base
        // has just set up.
        super.resetItemDecorations();
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.viewholder_ipl_promotion_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, ActivityInfo activityInfo) {
        // Only rows built as ActivityViewHolder are filled; a null item leaves the recycled row
        // showing whatever it held before.
        if (viewHolder.isInstance(ActivityViewHolder.class)) {
            if (activityInfo == null){
                return;
            }
            ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
            holder.iplActivityItemListName.setText(activityInfo.getActName());
            // The banner loads asynchronously with banner options, and the listener sets the scale
            // type as loading progresses.
            ImageLoader.getInstance().displayImage(activityInfo.getCover(), holder.iplActivityItemListBanner, ImageLoaderOptions.forBanner(getContext()), new ActivityItemBannerImageLoadingClass());

            // Set on every bind so a recycled row always shows its know-more area.
            holder.iplActivityItemListKnowMore.setVisibility(View.VISIBLE);


        }
    }

    @Override
    protected int getItemViewType(int position, ActivityInfo activityInfo) {
        // Every row shares one view type, so onCreateViewHolder ignores viewType.
        return ActivityViewHolder.VIEWTYPE_CONTENT;
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    private class ActivityViewHolder extends PeasyContentViewHolder {

        private ImageView iplActivityItemListBanner;
        private TextView iplActivityItemListName;
        private LinearLayout iplActivityItemListKnowMore;

        private ActivityViewHolder(View itemView) {
            super(itemView);
            iplActivityItemListBanner = itemView.findViewById(R.id.iplActivityItemListBanner);
            iplActivityItemListName = itemView.findViewById(R.id.iplActivityItemListName);
            iplActivityItemListKnowMore = itemView.findViewById(R.id.iplActivityItemListKnowMore);
        }
    }

    /**
     * Stretches the banner to fill its ImageView with FIT_XY when loading starts, fails or
     * completes; cancellation leaves the scale type unchanged.
     */
    private class ActivityItemBannerImageLoadingClass implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            if (view instanceof ImageView) {
                ImageView i = (ImageView) view;
                if (imageUri.isEmpty()) {
                    i.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    i.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    }

    public interface OnActivityItemClickListener{
        void onPromotionClicked(ActivityInfo activityInfo);
    }
}
