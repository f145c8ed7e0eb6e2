/*
 * Shows the games of one game type in a grid, with a title, an optional HTML intro paragraph and a
 * banner image. The type id comes from the fragment arguments under "game_type_id" and is kept in
 * a static field that the loading, banner lookup and history button logic all read. findViewById
 * builds the bindings and the adapter, then calls loadGameContainer, which fills the grid and ends
 * in adjustBannerHeight. Grid taps go to the GameListListener set by the host, and the history and
 * back buttons call into the host activity.
 */
package com.obraro.obraro.ui.fragment.ViewMoreGameFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.GameBanner;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.object.game.MultiLangGamePlatformType;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.GamePlatformType;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class ViewMoreGameFragment extends AbsFragment<ViewMoreGamePresenter> implements ViewMoreGameContract.View {
    /**
     * Created in findViewById; every other method reads views through it, so none may run before
     * that call.
     */
    private ViewMoreGameFragment.ViewBindings binding;
    private GameListListener gameListListener;
    private GamePlatformContainerAdapter gamePlatformContainerAdapter;
    /**
     * Static, so it is shared by every instance and keeps the last id read; when a fragment has no
     * arguments it reuses that earlier value, or 0 if none was ever set.
     */
    private static int GAME_TYPE_ID;

    @Override
    public ViewMoreGamePresenter createPresenter() {
        return new ViewMoreGamePresenter();
    }

    @Override
    public android.view.View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewMoreGameFragment.ViewBindings(this, container,
                R.layout.fragment_viewmore_game);
        binding.backPress.setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().onBackPressed();
        });
        // The cast needs the host activity to be a GameListActivity.
        binding.btnGameHistory.setOnClickListener(v -> ((GameListActivity) getActivity()).loadGameHistoryFragment());

        // Starts empty; loadGameContainer supplies the items through setContent.
        gamePlatformContainerAdapter = new GamePlatformContainerAdapter(getContext(), binding.gpContainerRv,
                new ArrayList<>());

        // Shown up front; adjustBannerHeight hides it again when the type has no banner URL.
        binding.gameBannerContainer.setVisibility(android.view.View.VISIBLE);
        loadGameContainer();
        return binding.getRootView();
    }

    /**
     * Reads the type id, sets the title and paragraphs, fills the grid from the matching container
     * and then sets up the banner.
     */
    private void loadGameContainer() {
        Spanned paragraphTitle = null;
        Spanned paragraphContent = null;

        if (getArguments() != null) {
            GAME_TYPE_ID = getArguments().getInt("game_type_id");
            binding.mainPageTitle.setText(MultiLangGamePlatformType.valueOfTypeId(GAME_TYPE_ID).getName());

            // Only LIVE and CHESS have paragraph text; for any other type both values stay null
            // and both views are hidden below.
            if (GAME_TYPE_ID == KZGamePlatformType.LIVE.getId()) {
                paragraphTitle = Html.fromHtml(getString(R.string.casino_paragraph_title));
                paragraphContent = Html.fromHtml(getString(R.string.casino_paragraph_content));
            }
            if (GAME_TYPE_ID == KZGamePlatformType.CHESS.getId()) {
                paragraphTitle = Html.fromHtml(getString(R.string.poker_paragraph_title));
                paragraphContent = Html.fromHtml(getString(R.string.poker_paragraph_content));
            }

            binding.viewMoreGameFragmentParagraphTitle.setVisibility(paragraphTitle == null ? android.view.View.GONE : android.view.View.VISIBLE);
            binding.viewMoreGameFragmentParagraphContent.setVisibility(paragraphContent == null ? android.view.View.GONE : android.view.View.VISIBLE);
            // Runs after the visibility calls, so a hidden view just gets null text.
            binding.viewMoreGameFragmentParagraphTitle.setText(paragraphTitle);
            binding.viewMoreGameFragmentParagraphContent.setText(paragraphContent);
        } else {
            binding.viewMoreGameFragmentParagraphTitle.setVisibility(android.view.View.GONE);
            binding.viewMoreGameFragmentParagraphContent.setVisibility(android.view.View.GONE);
        }

        // Each container whose type id matches replaces the adapter content, so with several
        // matches the last one wins; with none the grid stays empty.
        for (KZGamePlatformContainer container : loadGamePlatformContainerList()) {
            if (container.getGpType().getId() == GAME_TYPE_ID) {
                // The history button shows only for the GAME, CHESS and LOTTERY types.
                binding.btnGameHistory.setVisibility(GAME_TYPE_ID == GamePlatformType.GAME.getId() || GAME_TYPE_ID == GamePlatformType.CHESS.getId() || GAME_TYPE_ID == GamePlatformType.LOTTERY.getId() ? android.view.View.VISIBLE : android.view.View.GONE);

                // For FISHING the grid shows the playables inside platforms with gpid "1", not the
                // platforms; each is wrapped again as a KZGamePlatform or KZGamePlatformChild by
                // its runtime type, and playables of neither type are dropped.
                if (GAME_TYPE_ID == GamePlatformType.FISHING.getId()) {
                    ArrayList<Playable> temp = new ArrayList<>();
                    for (KZGamePlatform gp : KZGamePlatform.asList(container.getGamePlatformList())) {
                        if (gp.getGpid().equals("1")) {
                            for (Playable playable : gp.getPlayableArrayList()) {
                                if (playable instanceof GamePlatform) {
                                    GamePlatform gamePlatform = (GamePlatform) playable;
                                    temp.add(new KZGamePlatform(gamePlatform));
                                } else if (playable instanceof GamePlatformChild) {
                                    GamePlatformChild sub = (GamePlatformChild) playable;
                                    temp.add(new KZGamePlatformChild(sub));
                                }
                            }
                        }
                    }
                    gamePlatformContainerAdapter.setContent(temp);
                } else {
                    // Copied into a new list before it goes to the adapter.
                    gamePlatformContainerAdapter.setContent(new ArrayList<>(container.getGamePlatformList()));
                }
            }
        }

        adjustBannerHeight();
    }

    /**
     * With no banner URL the container is hidden and the default image is set; otherwise the image
     * loads asynchronously and CustomImageLoadingListener resizes the view. The click listener
     * opening PromotionListActivity is set in both cases.
     */
    private void adjustBannerHeight() {
        if (gameBanner().isEmpty()) {
            binding.gameBannerContainer.setVisibility(android.view.View.GONE);
            binding.gameBannerImg.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
        } else {
            ImageLoader.getInstance().displayImage(gameBanner(), binding.gameBannerImg, ImageLoaderOptions.forBanner(context), new CustomImageLoadingListener());
        }
        binding.gameBannerImg.setOnClickListener(view -> intentToNextClass(PromotionListActivity.class));
    }

    /**
     * Returns the URL of the first GameBanner whose id equals the current type id, or "" if none
     * matches; an empty result is what makes adjustBannerHeight hide the banner.
     */
    private String gameBanner() {
        for (GameBanner g : GameBanner.values()) {
            if (g.getId() == GAME_TYPE_ID)
                return g.getUrl();
        }
        return "";
    }

    public void setGameListListener(GameListListener gameListListener) {
        this.gameListListener = gameListListener;
    }

    /**
     * Implemented by the host to react to a tapped grid item.
     */
    public interface GameListListener {
        void onClick(Playable playable);
    }

    /**
     * Grid adapter over Playable items; each bind works out the name, image and the badge set from
     * the item and its platform status.
     */
    class GamePlatformContainerAdapter extends PeasyRecyclerView.BasicGrid<Playable> {
        GamePlatformContainerAdapter(Context context, RecyclerView recyclerView, ArrayList<Playable> content) {
            super(context, recyclerView, content, 3);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Every item uses the same layout, in line with getItemViewType returning 0.
            return new GameViewHolder(inflater.inflate(R.layout.viewholder_gameplatform_vertical, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, Playable item) {
            if (holder instanceof GameViewHolder) {
                GameViewHolder vh = (GameViewHolder) holder;
                // The name is hidden here, so the text set below never shows in the grid.
                vh.gamePlatformName.setVisibility(android.view.View.GONE);
                // The image comes from KZGameUtil for both item kinds and is applied at the end of
                // the bind.
                final int image = KZGameUtil.getGameImg(item);

                if (item instanceof GamePlatform) {
                    GamePlatform gp = (GamePlatform) item;
                    vh.gamePlatformName.setText(((GameListActivity) getActivity()).isEnglish() ? gp.getGpename() : gp.getGpname());
                    KZGamePlatform kzGp = new KZGamePlatform(gp);
                    // Open platforms hide the maintenance badge and show the new, promotion and
                    // hot badges when their frame icon string has "1", "2" or "3"; for example
                    // "13" shows new and hot. Closed platforms hide those three and show
                    // maintenance, except for the one gpid tested below.
                    if (kzGp.hasOpenStatus()) {
                        vh.gameplatformMaintainFlat.setVisibility(android.view.View.GONE);
                        vh.gameplatformNewFlat.setVisibility(gp.getFrameIcons().contains("1") ? android.view.View.VISIBLE : android.view.View.GONE);
                        vh.gameplatformPromotionFlat.setVisibility(gp.getFrameIcons().contains("2") ? android.view.View.VISIBLE : android.view.View.GONE);
                        vh.gameplatformHotFlat.setVisibility(gp.getFrameIcons().contains("3") ? android.view.View.VISIBLE : android.view.View.GONE);
                    } else {
                        vh.gameplatformNewFlat.setVisibility(android.view.View.GONE);
                        vh.gameplatformPromotionFlat.setVisibility(android.view.View.GONE);
                        vh.gameplatformHotFlat.setVisibility(android.view.View.GONE);
                        // The platform with this exact gpid never shows the maintenance badge even
                        // when closed.
                        vh.gameplatformMaintainFlat.setVisibility(gp.getGpid().equals("202004100001") ? android.view.View.GONE : android.view.View.VISIBLE);
                    }
                } else if (item instanceof GamePlatformChild) {
                    GamePlatformChild sub = (GamePlatformChild) item;
                    vh.gamePlatformName.setText(((GameListActivity) getActivity()).isEnglish() ? sub.getChildEnName() : sub.getChildName());

                    // A child has no status of its own, so open state and frame icons come from
                    // its parent platform; unlike the platform branch, a closed child always shows
                    // maintenance.
                    KZGamePlatform gp = new KZGamePlatform(sub.getGamePlatform());

                    if (gp.hasOpenStatus()) {
                        vh.gameplatformMaintainFlat.setVisibility(android.view.View.GONE);
                        vh.gameplatformNewFlat.setVisibility(gp.getFrameIcons().contains("1") ? android.view.View.VISIBLE : android.view.View.GONE);
                        vh.gameplatformPromotionFlat.setVisibility(gp.getFrameIcons().contains("2") ? android.view.View.VISIBLE : android.view.View.GONE);
                        vh.gameplatformHotFlat.setVisibility(gp.getFrameIcons().contains("3") ? android.view.View.VISIBLE : android.view.View.GONE);
                    } else {
                        vh.gameplatformNewFlat.setVisibility(android.view.View.GONE);
                        vh.gameplatformPromotionFlat.setVisibility(android.view.View.GONE);
                        vh.gameplatformHotFlat.setVisibility(android.view.View.GONE);
                        vh.gameplatformMaintainFlat.setVisibility(android.view.View.VISIBLE);
                    }
                }

                // Applied after the type branches, so items that are neither kind still get their
                // image.
                vh.gamePlatformImageView.setImageResource(image);
            }
        }

        @Override
        protected int getItemViewType(int row, Playable item) {
            return 0;
        }

        @Override
        public void onItemClick(android.view.View view, int row, int column, Playable item, PeasyViewHolder vh) {
            super.onItemClick(view, row, column, item, vh);
            // Forwards the tap to the listener from setGameListListener, which must be set before
            // the user taps an item.
            gameListListener.onClick(item);
        }

        class GameViewHolder extends PeasyViewHolder {
            private ImageView gamePlatformImageView;
            private TextView gamePlatformName;
            private LinearLayout gpContainer;
            private LinearLayout gameplatformPromotionFlat;
            private LinearLayout gameplatformHotFlat;
            private LinearLayout gameplatformNewFlat;
            private RelativeLayout gameplatformComingSoonFlat;
            private RelativeLayout gameplatformMaintainFlat;

            GameViewHolder(android.view.View itemView) {
                super(itemView);

                gamePlatformImageView = itemView.findViewById(R.id.gamePlatformImageView);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gpContainer = itemView.findViewById(R.id.gpContainer);
                gameplatformPromotionFlat = itemView.findViewById(R.id.gameplatformPromotionFlat);
                gameplatformHotFlat = itemView.findViewById(R.id.gameplatformHotFlat);
                gameplatformNewFlat = itemView.findViewById(R.id.gameplatformNewFlat);
                gameplatformMaintainFlat = itemView.findViewById(R.id.gameplatformMaintainFlat);
                gameplatformComingSoonFlat = itemView.findViewById(R.id.gameplatformComingSoonFlat);
            }

            /**
             * Switches the new, promotion and hot badges together; the maintenance badge is left
             * alone.
             */
            public void flatVisibile(boolean isVisibility) {
                gameplatformPromotionFlat.setVisibility(isVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
                gameplatformHotFlat.setVisibility(isVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
                gameplatformNewFlat.setVisibility(isVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
    }

    /**
     * Only successful loads do anything; start, failure and cancel are left empty.
     */
    class CustomImageLoadingListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, android.view.View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, android.view.View view, FailReason failReason) {

        }

        /**
         * Scales the banner height so the image fills the screen width at its own aspect ratio.
         * For example, a 540x200 bitmap on a 1080 px wide screen gives ratio 2.0 and height
         * 200*2.0+1 = 401.
         */
        @Override
        public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
            if (loadedImage == null)
                return;

            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            double ratio = ((double) dm.widthPixels) / ((double) loadedImage.getWidth());
            // The int cast truncates, and the +1 keeps the view from ending a pixel shorter than
            // the scaled image.
            int height = (int) (loadedImage.getHeight() * ratio) + 1;

            // Only the height changes; the width is left to the layout.
            android.view.ViewGroup.LayoutParams params = binding.gameBannerImg.getLayoutParams();
            params.height = height;
            binding.gameBannerImg.setLayoutParams(params);
        }

        @Override
        public void onLoadingCancelled(String imageUri, android.view.View view) {

        }
    }

    /**
     * Field initializers run after the super constructor, so the layout from viewId is already
     * inflated when each findViewById lookup runs.
     */
    private class ViewBindings extends AbsViewBindings<GameListActivity> {
        RecyclerView gpContainerRv = findViewById(R.id.gpContainerRv);
        LinearLayout backPress = findViewById(R.id.backPress);
        protected TextView mainPageTitle = findViewById(R.id.mainPageTitle);
        LinearLayout btnGameHistory = findViewById(R.id.btnGameHistory);
        LinearLayout gameBannerContainer = findViewById(R.id.gameBannerContainer);
        ImageView gameBannerImg = findViewById(R.id.gameBannerImg);
        TextView viewMoreGameFragmentParagraphTitle = findViewById(R.id.viewMoreGameFragmentParagraphTitle);
        TextView viewMoreGameFragmentParagraphContent = findViewById(R.id.viewMoreGameFragmentParagraphContent);

        ViewBindings(Fragment fragment, ViewGroup container, int viewId) {
            super(fragment, container, viewId);
        }
    }

    /**
     * Adds nothing and returns whatever the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
}
