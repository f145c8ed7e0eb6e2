/*
 * Builds the main screen's vertical list, where each row is a section with a badge, a title, a
 * "view more" label and a nested RecyclerView. Rows holding a KZGamePlatformContainer get a
 * horizontal GamePlatformListAdapter of platform tiles. Rows holding a KZActivityContainer get a
 * VerticalActivityListAdapter that shows at most two activities. Taps leave through three listener
 * interfaces that the host sets with the setters: tile and activity taps go to
 * OnGamePlatformClickListener, and "view more" goes to OnGamePlatformClickViewMoreListener for
 * platform sections or to OnPromotionListClickListener for activity sections. All nested lists
 * draw views from one RecycledViewPool owned by this adapter.
 */
package com.obraro.obraro.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.KZActivityContainer;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.object.game.MultiLangGamePlatformType;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The listener fields are read inside click lambdas when a tap happens, not when a row is bound,
 * so a listener set after binding still receives later taps.
 */
public class MainFragmentRecyclerViewAdapter extends PeasyRecyclerView.VerticalList<KZSerializable> {
    private OnGamePlatformClickListener onGamePlatformClickListener;
    private OnPromotionListClickListener onPromotionListClickListener;
    private OnGamePlatformClickViewMoreListener onGamePlatformClickViewMoreListener;
    /**
     * One pool is handed to every row's nested RecyclerView, so nested holders of the same view
     * type can be reused across sections instead of each section keeping its own scrap.
     */
    private RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();

    public MainFragmentRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<KZSerializable> content) {
        super(context, recyclerView, content);
        // Raises the pool limit for view type 0, the tile type of the nested horizontal list, to 8
        // scrapped views; view type 1 keeps RecyclerView's default limit of 5.
        mSharedPool.setMaxRecycledViews(0, 8);
    }

    @Override
    protected int getItemViewType(int position, KZSerializable item) {
        // Only platform containers get type 0; every other item, including KZActivityContainer,
        // falls to type 1.
        if (item instanceof KZGamePlatformContainer) {
            return GamePlatformContainerViewHolder.VIEWTYPE_CONTENT;
        } else {
            return ActivityViewHolder.VIEWTYPE_CONTENT;
        }
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Both branches inflate the same row layout. ActivityViewHolder extends
        // GamePlatformContainerViewHolder, so one variable of the parent type can hold either
        // holder.
        GamePlatformContainerViewHolder viewHolderTmp;
        if (viewType == GamePlatformContainerViewHolder.VIEWTYPE_CONTENT) {
            viewHolderTmp = new GamePlatformContainerViewHolder(inflater.inflate(R.layout.viewholder_mainfragment_recyclerview, parent, false));
            viewHolderTmp.gamePlatformContainerRecyclerView.setRecycledViewPool(mSharedPool);
            return viewHolderTmp;
        } else {
            // The subclass constructor also wires the "view more" tap to
            // onPromotionListClickListener. Platform rows set their tap handler at bind time
            // instead, because they need the bound item.
            viewHolderTmp = new ActivityViewHolder(inflater.inflate(R.layout.viewholder_mainfragment_recyclerview, parent, false));
            // Through the parent-typed variable this reads the parent's field. The parent
            // constructor filled it from the same view id that the subclass's hiding field uses,
            // so both name one RecyclerView.
            viewHolderTmp.gamePlatformContainerRecyclerView.setRecycledViewPool(mSharedPool);
            return viewHolderTmp;
        }
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, KZSerializable item) {
        // Every holder from onCreateViewHolder passes this check because of the subclass relation,
        // so the item's type, not the holder's, picks the branch below.
        if (holder instanceof GamePlatformContainerViewHolder) {
            GamePlatformContainerViewHolder treeViewHolder = (GamePlatformContainerViewHolder) holder;
            if (item instanceof KZGamePlatformContainer) {
                treeViewHolder.itemView.setTag(((KZGamePlatformContainer) item).getGpType().getName());
                // Setup the recyclerview in the viewholder
                GamePlatformListAdapter activityItemListAdapter = new GamePlatformListAdapter(getContext(), treeViewHolder.gamePlatformContainerRecyclerView, new ArrayList<>());

                // A fresh nested adapter and list are built on every bind. The adapter starts
                // empty and is filled by setContent in whichever branch runs.
                ArrayList<KZSerializable> gamePlatformArrayList = new ArrayList<>();

                if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.FISHING.getId()) {
                    // The platforms are wrapped as KZGamePlatform so their gpid and playable lists
                    // can be read.
                    ArrayList<KZGamePlatform> kzGamePlatforms = KZGamePlatform.asList(((KZGamePlatformContainer) item).getGamePlatformList());

                    // Fishing entries are the playables of the platform with gpid "1"
                    for (int i = 0; i < kzGamePlatforms.size(); i++) {
                        KZGamePlatform kzGamePlatform = kzGamePlatforms.get(i);
                        if (kzGamePlatform.getGpid().equals("1")) {
                            // Each playable is wrapped according to its runtime type, and a
                            // playable that is neither GamePlatform nor GamePlatformChild is
                            // dropped. For example, a matching platform with playables
                            // [GamePlatform A, GamePlatformChild B] yields two tiles: a
                            // KZGamePlatform and a KZGamePlatformChild.
                            for (Playable kzGamePlatformChild : kzGamePlatform.getPlayableArrayList()) {
                                if (kzGamePlatformChild instanceof GamePlatform) {
                                    gamePlatformArrayList.add(new KZGamePlatform((GamePlatform) kzGamePlatformChild));
                                } else if (kzGamePlatformChild instanceof GamePlatformChild) {
                                    gamePlatformArrayList.add(new KZGamePlatformChild((GamePlatformChild) kzGamePlatformChild));
                                }
                            }
                        }
                    }
                    // If no platform in a fishing section has gpid "1", the nested list is set to
                    // an empty list.
                    activityItemListAdapter.setContent(gamePlatformArrayList);
                } else {
                    // Non-fishing sections show the container's own platforms, copied into a
                    // KZSerializable-typed list because setContent takes one.
                    ArrayList<KZSerializable> kzGamePlatforms = new ArrayList<>(KZGamePlatform.asList(((KZGamePlatformContainer) item).getGamePlatformList()));
                    activityItemListAdapter.setContent(kzGamePlatforms);
                }

                //Get game platform type icon badge
                int resId = 0;
                // The badge is chosen by comparing the section's type id with each known type in
                // turn. A type matching none leaves resId at 0, and setImageResource(0) clears the
                // image, so a reused row never keeps an earlier section's badge.
                if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.FISHING.getId()) {
                    resId = R.drawable.gameplatform_badge_fish;
                } else if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.SPORT.getId()) {
                    resId = R.drawable.gameplatform_badge_sport;
                } else if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.ESPORT.getId()) {
                    resId = R.drawable.gameplatform_badge_esport;
                } else if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.GAME.getId()) {
                    resId = R.drawable.gameplatform_badge_game;
                } else if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.CHESS.getId()) {
                    resId = R.drawable.gameplatform_badge_cardgame;
                } else if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.LIVE.getId()) {
                    resId = R.drawable.gameplatform_badge_live;
                } else if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.LOTTERY.getId()) {
                    resId = R.drawable.gameplatform_badge_lotto;
                } else if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.COCKFIGHTING.getId()) {
                    resId = R.drawable.gameplatform_badge_virtual;
                }
                treeViewHolder.gpBadgeImg.setImageResource(resId);
                // The title comes from MultiLangGamePlatformType, looked up by the id returned by
                // getType().
                treeViewHolder.gamePlatformName.setText(MultiLangGamePlatformType.valueOfTypeId(((KZGamePlatformContainer) item).getType().getId()).getName());

                String viewMoreString;
                // The count in the "view more" label depends on the section. A fishing section
                // counts the flattened playable tiles, for example 12 playables under the gpid "1"
                // platform gives "12". Other sections count the container's own platform list.
                if (((KZGamePlatformContainer) item).getGpType().getId() == KZGamePlatformType.FISHING.getId()) {
                    viewMoreString = String.format(getContext().getString(R.string.gameplatform_viewmore), String.valueOf(gamePlatformArrayList.size()));
                    treeViewHolder.gamePlatformClickForMore.setText(viewMoreString);
                    treeViewHolder.gamePlatformClickForMore.setVisibility(View.VISIBLE);
                } else {
                    viewMoreString = String.format(getContext().getString(R.string.gameplatform_viewmore), String.valueOf(((KZGamePlatformContainer) item).getGamePlatformList().size()));
                    treeViewHolder.gamePlatformClickForMore.setText(viewMoreString);
                    treeViewHolder.gamePlatformClickForMore.setVisibility(View.VISIBLE);
                }

                // The listener is read only when the label is tapped. It must be set by then,
                // because it is called without a null check.
                treeViewHolder.gamePlatformClickForMore.setOnClickListener(view -> onGamePlatformClickViewMoreListener.onGamePlatformClickViewMore((KZGamePlatformContainer) item));
            } else if (item instanceof KZActivityContainer) {
                // Activity sections always use the event badge, whatever their content.
                treeViewHolder.gpBadgeImg.setImageResource(R.drawable.gameplatform_badge_event);

                KZActivityContainer activityContainer = (KZActivityContainer) item;
                ArrayList<KZSerializable> activityList = new ArrayList<>();
                // Declared raw so the elements copied from getActivityList() can be passed to a
                // constructor that takes ArrayList<KZSerializable> without a cast.
                ArrayList activities = new ArrayList<>();
                treeViewHolder.itemView.setTag(activityContainer.getActivityName());
                // Copies at most the first two activities, and Math.min keeps shorter lists in
                // bounds. For example, 5 activities give 2 cards, 1 activity gives 1 card and an
                // empty list gives none.
                for (int i = 0; i < Math.min(2, activityContainer.getActivityList().size()); i++) {
                    activities.add(activityContainer.getActivityList().get(i));
                }
                // Built on each bind over the row's nested RecyclerView, with the capped list from
                // above.
                VerticalActivityListAdapter activityItemListAdapter = new VerticalActivityListAdapter(getContext(), treeViewHolder.gamePlatformContainerRecyclerView, activities);
                // The label counts the full activity list and not just the two cards shown, so 5
                // activities read as 5.
                String viewMoreString = String.format(getContext().getString(R.string.promo_viewmore), String.valueOf(((KZActivityContainer) item).getActivityList().size()));
                treeViewHolder.gamePlatformClickForMore.setText(viewMoreString);
                // Activity sections always take the PROMOTION type's name as their title, not a
                // name from the container.
                treeViewHolder.gamePlatformName.setText(MultiLangGamePlatformType.valueOfTypeId(MultiLangGamePlatformType.PROMOTION.getId()).getName());
            }
        }
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        // The two calls below run after the base configuration, so their settings apply on top of
        // it.
        super.configureRecyclerView(recyclerView);
        enableNestedScroll(false);
        resetItemDecorations();
    }

    /**
     * Each listener field stays null until its setter runs. Tile taps check
     * onGamePlatformClickListener for null, but activity taps and both "view more" taps call their
     * listeners directly, so those listeners must be set before the list can be tapped.
     */
    public void setOnGamePlatformClickListener(OnGamePlatformClickListener onGamePlatformClickListener) {
        this.onGamePlatformClickListener = onGamePlatformClickListener;
    }

    public void setOnPromotionListClickListener(OnPromotionListClickListener onPromotionListClickListener) {
        this.onPromotionListClickListener = onPromotionListClickListener;
    }

    public void setOnGamePlatformClickViewMoreListener(OnGamePlatformClickViewMoreListener onGamePlatformClickViewMoreListener) {
        this.onGamePlatformClickViewMoreListener = onGamePlatformClickViewMoreListener;
    }

    /**
     * Holder for outer rows of view type 0. Its fields are read directly by the outer adapter's
     * bind code.
     */
    private class GamePlatformContainerViewHolder extends PeasyViewHolder {
        public static final int VIEWTYPE_CONTENT = 0;

        private RecyclerView gamePlatformContainerRecyclerView;
        private TextView gamePlatformName;
        private TextView gamePlatformClickForMore;
        private LinearLayout gamePlatformViewMoreContainer;
        private ImageView gpBadgeImg;

        private GamePlatformContainerViewHolder(View itemView) {
            super(itemView);
            gamePlatformContainerRecyclerView = itemView.findViewById(R.id.gamePlatformContainerRecyclerView);
            gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
            gamePlatformClickForMore = itemView.findViewById(R.id.gamePlatformClickForMore);
            // The label is made visible at creation, and platform binds set it visible again.
            gamePlatformClickForMore.setVisibility(View.VISIBLE);
            gamePlatformViewMoreContainer = itemView.findViewById(R.id.gamePlatformViewMoreContainer);
            gpBadgeImg = itemView.findViewById(R.id.gpBadgeImg);
        }
    }

    /**
     * Holder for activity-section rows, view type 1. It reuses the parent's view lookups and adds
     * a fixed "view more" handler.
     */
    private class ActivityViewHolder extends GamePlatformContainerViewHolder {
        public static final int VIEWTYPE_CONTENT = 1;

        /**
         * These fields hide the parent's fields of the same names. Both are looked up from the
         * same ids, so they refer to the same views.
         */
        private TextView gamePlatformClickForMore;
        private RecyclerView gamePlatformContainerRecyclerView;

        private ActivityViewHolder(View itemView) {
            super(itemView);
            gamePlatformClickForMore = itemView.findViewById(R.id.gamePlatformClickForMore);
            gamePlatformContainerRecyclerView = itemView.findViewById(R.id.gamePlatformContainerRecyclerView);
            gamePlatformClickForMore.setVisibility(View.VISIBLE);
            // Set once at creation because the handler needs no item. onPromotionListClickListener
            // is read at tap time.
            gamePlatformClickForMore.setOnClickListener(view -> {
                onPromotionListClickListener.onPromotionViewMore();
            });
        }
    }

    /**
     * Horizontal nested adapter for one platform section. Its item taps are sent to the outer
     * adapter's onGamePlatformClickListener.
     */
    private class GamePlatformListAdapter extends PeasyRecyclerView.HorizontalList<KZSerializable> {
        private GamePlatformListAdapter(Context context, RecyclerView recyclerView, ArrayList<KZSerializable> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected int getItemViewType(int position, KZSerializable item) {
            // Inside this class, ActivityViewHolder resolves to the nested holder declared below,
            // which hides the outer one. Both use 1, so anything that is not a platform or a child
            // becomes a banner card.
            if (item instanceof KZGamePlatform || item instanceof KZGamePlatformChild) {
                return GamePlatformListViewHolder.VIEWTYPE_CONTENT;
            } else {
                return ActivityViewHolder.VIEWTYPE_CONTENT;
            }
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            if (viewType == GamePlatformListViewHolder.VIEWTYPE_CONTENT) {
                return new GamePlatformListViewHolder(inflater.inflate(R.layout.viewholder_gameplatform_horizontal_list, parent, false));
            } else {
                return new ActivityViewHolder(inflater.inflate(R.layout.viewholder_main_promotion_list, parent, false));
            }
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, KZSerializable item) {
            if (holder instanceof GamePlatformListViewHolder) {
                GamePlatformListViewHolder viewHolder = (GamePlatformListViewHolder) holder;
                // The name view is hidden for every tile, but its text is still set below.
                viewHolder.gamePlatformName.setVisibility(View.GONE);
                if (item instanceof KZGamePlatform) {
                    KZGamePlatform kzGamePlatform = (KZGamePlatform) item;
                    // The display name is English when the stored language preference equals "en"
                    // and Chinese for any other value.
                    viewHolder.gamePlatformName.setText(kzGamePlatform.getDisplayName(KZGameCache.AppPreference.getLanguagePref(context).equals("en") ? Locale.ENGLISH : Locale.CHINESE));
                    viewHolder.gpContainer.setBackgroundResource(0);
                    int resId = KZGameUtil.getGameImg(kzGamePlatform);
                    // For an open platform, each flag view is shown when the frame icons contain
                    // "1", "2" or "3". For a closed platform, those three flags are hidden and the
                    // maintenance view is shown, except for the one gpid compared here.
                    if (kzGamePlatform.hasOpenStatus()) {
                        viewHolder.gameplatformNewFlat.setVisibility(kzGamePlatform.getFrameIcons().contains("1") ? View.VISIBLE : View.GONE);
                        viewHolder.gameplatformPromotionFlat.setVisibility(kzGamePlatform.getFrameIcons().contains("2") ? View.VISIBLE : View.GONE);
                        viewHolder.gameplatformHotFlat.setVisibility(kzGamePlatform.getFrameIcons().contains("3") ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolder.gameplatformNewFlat.setVisibility(View.GONE);
                        viewHolder.gameplatformPromotionFlat.setVisibility(View.GONE);
                        viewHolder.gameplatformHotFlat.setVisibility(View.GONE);
                        viewHolder.gameplatformMaintainFlat.setVisibility(kzGamePlatform.getGpid().equals("202004100001") ? View.GONE : View.VISIBLE);
                    }
                    viewHolder.gamePlatformImageView.setImageResource(resId);
                } else if (item instanceof KZGamePlatformChild) {
                    KZGamePlatformChild kzGamePlatformChild = (KZGamePlatformChild) item;
                    viewHolder.gamePlatformName.setText(KZGameCache.AppPreference.getLanguagePref(context).equals("en") ? kzGamePlatformChild.getChildEnName() : kzGamePlatformChild.getChildName());
                    viewHolder.gpContainer.setBackgroundResource(0);
                    int resId = KZGameUtil.getGameImg(kzGamePlatformChild);
                    viewHolder.gamePlatformImageView.setImageResource(resId);
                    // A child tile takes its flags and open status from its parent platform,
                    // wrapped as KZGamePlatform.
                    KZGamePlatform kzGamePlatform = new KZGamePlatform(kzGamePlatformChild.getGamePlatform());
                    if (kzGamePlatform.hasOpenStatus()) {
                        viewHolder.gameplatformNewFlat.setVisibility(kzGamePlatform.getFrameIcons().contains("1") ? View.VISIBLE : View.GONE);
                        viewHolder.gameplatformPromotionFlat.setVisibility(kzGamePlatform.getFrameIcons().contains("2") ? View.VISIBLE : View.GONE);
                        viewHolder.gameplatformHotFlat.setVisibility(kzGamePlatform.getFrameIcons().contains("3") ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolder.gameplatformNewFlat.setVisibility(View.GONE);
                        viewHolder.gameplatformPromotionFlat.setVisibility(View.GONE);
                        viewHolder.gameplatformHotFlat.setVisibility(View.GONE);
                        // Unlike a platform, a closed child always shows the maintenance view,
                        // with no gpid exception.
                        viewHolder.gameplatformMaintainFlat.setVisibility(View.VISIBLE);
                    }
                }
                // These tiles are never returned to the shared pool, so a holder is bound once.
                // This is why flag states such as the maintenance view, which the open branch does
                // not reset, cannot carry over to another item.
                holder.setIsRecyclable(false);
            } else {
                // Only view type 1 reaches this branch, so the holder is always the nested
                // ActivityViewHolder.
                ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
                if (item instanceof ActivityInfo) {
                    ActivityInfo activityItem = (ActivityInfo) item;
                    // The cover loads asynchronously with the banner options. The listener below
                    // sets the banner's scale type at each stage of the load.
                    ImageLoader.getInstance().displayImage(activityItem.getCover(), viewHolder.activityItemListBanner, ImageLoaderOptions.forBanner(getContext()), new ActivityItemBannerImageLoadingClass());
                    viewHolder.activityItemListName.setText(activityItem.getActName());
                }
            }
        }

        @Override
        public void onItemClick(View view, int position, int viewType, KZSerializable item, PeasyViewHolder viewHolder) {
            if (item instanceof KZGamePlatform) {
                KZGamePlatform kzGamePlatform = (KZGamePlatform) item;
                if (onGamePlatformClickListener != null) {
                    onGamePlatformClickListener.onGameClicked(kzGamePlatform);
                }
            } else if (item instanceof KZGamePlatformChild) {
                KZGamePlatformChild kzGamePlatformChild = (KZGamePlatformChild) item;
                if (onGamePlatformClickListener != null) {
                    onGamePlatformClickListener.onGameClicked(kzGamePlatformChild);
                }
            } else if (item instanceof ActivityInfo) {
                onGamePlatformClickListener.onPromotionClicked(item);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Tile holder for view type 0, the type capped at 8 in the shared pool.
         */
        private class GamePlatformListViewHolder extends PeasyViewHolder {
            public static final int VIEWTYPE_CONTENT = 0;

            private TextView gamePlatformName;
            private ImageView gamePlatformImageView;
            private LinearLayout gameplatformNewFlat;
            private LinearLayout gameplatformHotFlat;
            private LinearLayout gameplatformPromotionFlat;
            private RelativeLayout gameplatformMaintainFlat;
            private RelativeLayout gameplatformComingSoonFlat;
            private LinearLayout gpContainer;

            private GamePlatformListViewHolder(View itemView) {
                super(itemView);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gamePlatformImageView = itemView.findViewById(R.id.gamePlatformImageView);
                gameplatformNewFlat = itemView.findViewById(R.id.gameplatformNewFlat);
                gameplatformHotFlat = itemView.findViewById(R.id.gameplatformHotFlat);
                gameplatformPromotionFlat = itemView.findViewById(R.id.gameplatformPromotionFlat);
                gameplatformMaintainFlat = itemView.findViewById(R.id.gameplatformMaintainFlat);
                gameplatformComingSoonFlat = itemView.findViewById(R.id.gameplatformComingSoonFlat);
                gpContainer = itemView.findViewById(R.id.gpContainer);
                // The name text auto-sizes uniformly between 10 sp and 12 sp in steps of 1 sp to
                // fit the tile.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(gamePlatformName, 10, 12, 1, TypedValue.COMPLEX_UNIT_SP);
            }
        }

        /**
         * Banner card holder for view type 1 in the horizontal list.
         */
        private class ActivityViewHolder extends PeasyViewHolder {
            public static final int VIEWTYPE_CONTENT = 1;

            private TextView activityItemListName;
            private ImageView activityItemListBanner;

            private ActivityViewHolder(View itemView) {
                super(itemView);
                activityItemListBanner = itemView.findViewById(R.id.activityItemListBanner);
                activityItemListName = itemView.findViewById(R.id.activityItemListName);
            }
        }

        /**
         * Uses FIT_CENTER while loading and after a load from a non-empty URI. Uses FIT_XY after a
         * failure or an empty URI, so the image shown then is stretched to fill the banner.
         */
        private class ActivityItemBannerImageLoadingClass implements ImageLoadingListener {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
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
                    ImageView imageView = (ImageView) view;
                    if (imageUri.isEmpty()) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }

            /**
             * A cancelled load keeps the FIT_CENTER set when loading started.
             */
            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        }
    }

    /**
     * Vertical nested list used for activity sections. It has a single card type, and taps are
     * sent to the outer adapter's onGamePlatformClickListener.
     */
    public class VerticalActivityListAdapter extends PeasyRecyclerView.VerticalList<KZSerializable> {
        private VerticalActivityListAdapter(Context context, RecyclerView recyclerView, ArrayList<KZSerializable> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected int getItemViewType(int position, KZSerializable item) {
            // Always type 1, since this list has only one kind of card.
            return VerticalActivityViewHolder.VIEWTYPE_CONTENT;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new VerticalActivityViewHolder(inflater.inflate(R.layout.viewholder_main_vertical_promotion_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, KZSerializable item) {
            VerticalActivityViewHolder viewHolder = (VerticalActivityViewHolder) holder;
            if (item instanceof ActivityInfo) {
                ActivityInfo activityItem = (ActivityInfo) item;
                ImageLoader.getInstance().displayImage(activityItem.getCover(), viewHolder.verticalActivityItemListBanner, ImageLoaderOptions.forBanner(getContext()), new VerticalActivityItemBannerImageLoadingClass());
                viewHolder.verticalActivityItemListName.setText(activityItem.getActName());
            }
        }

        @Override
        public void onItemClick(View view, int position, int viewType, KZSerializable item, PeasyViewHolder viewHolder) {
            // Only ActivityInfo items react to taps, and the listener is called without a null
            // check.
            if (item instanceof ActivityInfo) {
                onGamePlatformClickListener.onPromotionClicked(item);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Turns off nested scrolling after the base setup. The horizontal list's
            // configureRecyclerView does not make this call.
            enableNestedScroll(false);
            resetItemDecorations();
        }

        private class VerticalActivityViewHolder extends PeasyViewHolder {
            public static final int VIEWTYPE_CONTENT = 1;

            private TextView verticalActivityItemListName;
            private ImageView verticalActivityItemListBanner;

            private VerticalActivityViewHolder(View itemView) {
                super(itemView);
                verticalActivityItemListBanner = itemView.findViewById(R.id.verticalActivityItemListBanner);
                verticalActivityItemListName = itemView.findViewById(R.id.verticalActivityItemListName);
            }
        }

        /**
         * Applies the same scale-type rules as the horizontal list's banner listener: FIT_CENTER
         * while loading or after a non-empty URI, and FIT_XY after a failure or an empty URI.
         */
        private class VerticalActivityItemBannerImageLoadingClass implements ImageLoadingListener {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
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
                    ImageView imageView = (ImageView) view;
                    if (imageUri.isEmpty()) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        }
    }

    /**
     * Receives taps from both nested lists. onGameClicked gets a platform or child tile as a
     * Playable, and onPromotionClicked gets the tapped ActivityInfo as its KZSerializable item.
     */
    public interface OnGamePlatformClickListener {
        void onGameClicked(Playable playable);

        void onPromotionClicked(KZSerializable item);
    }

    /**
     * Called when "view more" is tapped on an activity section. The tap carries no item.
     */
    public interface OnPromotionListClickListener {
        void onPromotionViewMore();
    }

    /**
     * Called when "view more" is tapped on a platform section, passing that row's container.
     */
    public interface OnGamePlatformClickViewMoreListener {
        void onGamePlatformClickViewMore(KZGamePlatformContainer kzGamePlatformContainer);
    }
}
