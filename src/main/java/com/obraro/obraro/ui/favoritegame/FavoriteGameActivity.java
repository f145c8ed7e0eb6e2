/*
 * Shows game platforms grouped by type in stacked sections and keeps an ordered in-memory set of
 * favorites above them in a separate list. Setup first computes the pool of items that can be
 * starred. It then inflates one section per type and registers each section's adapter by type id.
 * onResume reloads the favorites from the user cache and drops ids that no longer resolve. Taps in
 * either list edit the favorites and refresh the other list, and onPause writes the current ids
 * back to the cache. Platforms that have sub-entries open the detail screen instead of toggling a
 * star.
 */
package com.obraro.obraro.ui.favoritegame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.ui.FavoriteGameDetail.FavoriteGameDetailActivity;
import com.obraro.obraro.ui.FavoriteGameDetail.FavoriteGameDetailContract;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Hosts both adapters as inner classes, so they can edit favoriteGameList directly and call
 * isFavorite while binding rows.
 */
public class FavoriteGameActivity extends AbsActivity<FavoriteGamePresenter> implements FavoriteGameDetailContract.View {

    /*
    <<< FavoriteGameActivity >>>
    1. Filter game type or game site that have child
     */
    public static final int MAXIMUM_ITEM = 3;
    private ViewBindings binding;
    /**
     * Built once in createGamePlatformTypeRecyclerView; onResume skips its reload while this is
     * still null.
     */
    private FavoriteGameRecyclerViewAdapter favoriteGameRecyclerViewAdapter; //display collected favorite games

    /**
     * Current favorites keyed by gpid or gpChildId; insertion order is the order shown in the
     * favorites list and the order of the ids saved in onPause.
     */
    private LinkedHashMap<String, Playable> favoriteGameList = new LinkedHashMap<>();
    /**
     * Every item that may be starred, keyed by id; loadFavoriteGameList passes it with the stored
     * ids to filterInvalidExpiredGames.
     */
    private HashMap<String, Playable> displayedPlayable =  new HashMap<>();
    /**
     * Section adapters keyed by the string form of their type id, so a removal in the favorites
     * list can refresh the section whose star icon changed.
     */
    private HashMap<String, GamePlatformTypeRecyclerViewAdapter> RVAdapterHashMap = new HashMap<>();

    @Override
    public FavoriteGamePresenter createPresenter() {
        return new FavoriteGamePresenter();
    }

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_favorite_game);
        // ViewBindings looks views up in the inflated layout, so it has to come after
        // setContentView; displayedPlayable must be filled before any favorites are loaded against
        // it.
        binding = new ViewBindings(this);
        displayedPlayable = KZGameUtil.filterFavoriteGames(loadGamePlatformContainerList());
        // The favorites adapter is created here with whatever favoriteGameList holds at this
        // point; onResume then fills it from the cache.
        createGamePlatformTypeRecyclerView();
    }

    @Override
    protected void onResume() {
        // Reloads from the cache on each resume and replaces the favorites list content; the
        // section adapters are not notified here.
        if (favoriteGameRecyclerViewAdapter != null) {
            favoriteGameList = loadFavoriteGameList();
            favoriteGameRecyclerViewAdapter.setContent(getPlayable());
        }
        super.onResume();
    }

    @Override
    protected void onPause() { // save the favorite game list
        // Taps in either list change only favoriteGameList, so this is where edits reach the
        // cache; every current id is passed in favorite order.
        addFavoriteGame(getPlayableIds());
        super.onPause();
    }


    public void createGamePlatformTypeRecyclerView() {
        // Keys keep container order, so sections appear in the order the container list yields
        // them.
        LinkedHashMap<KZGamePlatformType, ArrayList<KZGamePlatform>> gamePlatformTypeArrayListLinkedHashMap = getFilterGamePlatformTypeGames();
        favoriteGameRecyclerViewAdapter = new FavoriteGameRecyclerViewAdapter(this, binding.favoriteGameRecyclerView, getPlayable());

        for (KZGamePlatformType gamePlatformType : gamePlatformTypeArrayListLinkedHashMap.keySet()) {
            // Inflated with a null root, so the view normally has no parent yet; the check below
            // detaches it if it does, because addView throws IllegalStateException for a view that
            // already has one.
            View custom_view = getLayoutInflater().inflate(R.layout.favorite_game_activity_recyclerview, null, true);
            TextView gamePlatformTypeName = custom_view.findViewById(R.id.gamePlatformTypeName);
            RecyclerView gamePlatformTypeRecyclerView = custom_view.findViewById(R.id.gamePlatformTypeRecyclerView);
            gamePlatformTypeName.setText(gamePlatformType.getName());

            // Each section gets its own adapter over its type's filtered platforms and is
            // registered so FavoriteGameRecyclerViewAdapter can find it by a platform's type id.
            GamePlatformTypeRecyclerViewAdapter gamePlatformTypeRecyclerViewAdapter = new GamePlatformTypeRecyclerViewAdapter(this, gamePlatformTypeRecyclerView, gamePlatformTypeArrayListLinkedHashMap.get(gamePlatformType));
            RVAdapterHashMap.put(String.valueOf(gamePlatformType.getId()), gamePlatformTypeRecyclerViewAdapter);
            if (custom_view.getParent() != null) {
                ((ViewGroup) custom_view.getParent()).removeView(custom_view);
            }
            binding.favoriteGameLinearLayout.addView(custom_view);
        }
    }


    /*
    Set filter :  1. Skip game types with no game site
                  2. Lottery: only game sites which have child
                  3. Fishing: only the game site with gpid "1"
     */
    public LinkedHashMap<KZGamePlatformType, ArrayList<KZGamePlatform>> getFilterGamePlatformTypeGames() {
        LinkedHashMap<KZGamePlatformType, ArrayList<KZGamePlatform>> gamePlatformTypeArrayListLinkedHashMap = new LinkedHashMap<>(); //(<KZGamePlatformType>, <arraylist<KZGamePlatform>)
        for (KZGamePlatformContainer gamePlatformTypeContainer : loadGamePlatformContainerList()) {
            // Containers with no platforms get no section, but a type whose filter rejects every
            // platform, such as a lottery type with no children, still gets an empty section.
            if (!gamePlatformTypeContainer.getGamePlatformList().isEmpty()) {
                ArrayList<KZGamePlatform> gamePlatformArrayList = new ArrayList<>();
                for (KZGamePlatform gamePlatform : KZGamePlatform.asList(gamePlatformTypeContainer.getGamePlatformList())) {
                    // Lottery keeps only platforms with children, so every lottery row binds as
                    // the clickable type that opens the detail screen.
                    if (gamePlatformTypeContainer.getGpType().getId() == KZGamePlatformType.LOTTERY.getId()) { //Lottery Game Type
                        if (!gamePlatform.getChildArrayList().isEmpty())
                            gamePlatformArrayList.add(gamePlatform);
                    } else if (gamePlatformTypeContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId()) {

                        // Fishing keeps only the platform whose gpid equals "1"; for example,
                        // platforms "1" and "5" give a one-item list.
                        if (gamePlatform.getGpid().equals("1"))
                            gamePlatformArrayList.add(gamePlatform);

                    } else { //other game type
                        gamePlatformArrayList.add(gamePlatform);
                    }
                }
                // A container whose type equals an earlier key replaces that list but keeps the
                // earlier position.
                gamePlatformTypeArrayListLinkedHashMap.put(gamePlatformTypeContainer.getGpType(), gamePlatformArrayList);
            }
        }
        return gamePlatformTypeArrayListLinkedHashMap;
    }

    public LinkedHashMap<String, Playable> loadFavoriteGameList() {
        LinkedHashMap<String, Playable> favoriteGame = new LinkedHashMap<>();

        // Stored ids are matched against displayedPlayable, so this must run after findViewByID
        // has filled it.
        ArrayList<String> favoriteGamesIds = KZGameCache.User.getFavoriteGames(this);
        LinkedHashMap<String, Playable> playable = KZGameUtil.filterInvalidExpiredGames(displayedPlayable, favoriteGamesIds);

        //remove expired game ids after filtering
        if (!playable.isEmpty()) {
            // Rewrites the cache only when some stored id did not survive. For example, stored [a,
            // b, c] with b gone gives a map of a and c, and the cache is cleared and refilled with
            // those keys. If nothing survives, the map is empty and the stored ids are left
            // untouched.
            if (!playable.keySet().containsAll(favoriteGamesIds)) {
                clearFavoriteGame();
                addFavoriteGame(new ArrayList<>(playable.keySet()));
            }
            favoriteGame.putAll(playable);
        }
        return favoriteGame;
    }

    /**
     * Returns a new list on each call, so changes to it never touch favoriteGameList.
     */
    public ArrayList<String> getPlayableIds() {
        ArrayList<String> playableIds = new ArrayList<>();
        playableIds.addAll(favoriteGameList.keySet());
        return playableIds;
    }

    public ArrayList<Playable> getPlayable() {
        ArrayList<Playable> playables = new ArrayList<>();
        playables.addAll(favoriteGameList.values());
        return playables;
    }

    /**
     * Linear scan of the keys; returns false when the map is empty or no key equals gpid.
     */
    public boolean isFavorite(String gpid) {
        boolean favorite = false;
        if (favoriteGameList.isEmpty())
            return false;
        for (String playableId : favoriteGameList.keySet()) {
            if (playableId.equals(gpid)) {
                favorite = true;
                break;
            }
        }
        return favorite;
    }

    /**
     * Together with clearFavoriteGame, the only writers to the user cache here; called from
     * onPause and loadFavoriteGameList.
     */
    private void addFavoriteGame(ArrayList<String> favoriteGamesId) {
        KZGameCache.User.addFavoriteGames(this, favoriteGamesId);
    }

    private void clearFavoriteGame() {
        KZGameCache.User.clearStoredFavoriteGames(this);
    }

    /**
     * Adapter for one type section; each platform is either a leaf that toggles its star or a
     * parent that opens FavoriteGameDetailActivity.
     */
    public class GamePlatformTypeRecyclerViewAdapter extends PeasyRecyclerView.VerticalList<KZGamePlatform> {

        GamePlatformTypeRecyclerViewAdapter(@NonNull Context context, @NonNull RecyclerView recyclerView, @NonNull ArrayList<KZGamePlatform> data) {
            super(context, recyclerView, data);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            // View type 0 gets the layout with a favorite icon; any other value gets the list
            // layout without one.
            if (viewType == ItemViewHolder.VIEWTYPE_CONTENT) {
                View view = layoutInflater.inflate(R.layout.viewholder_favorite_game_item, viewGroup, false);
                return new ItemViewHolder(view);
            } else {
                View view = layoutInflater.inflate(R.layout.viewholder_favorite_game_item_list, viewGroup, false);
                return new ClickableViewHolder(view);
            }
        }

        @Override
        protected int getItemViewType(int position, KZGamePlatform data) {
            // A platform with no children, groups or playables is a leaf that can be starred here;
            // any sub-entry makes it type 1, which opens the detail screen.
            if (data.getChildArrayList().isEmpty() && data.getGroupArrayList().isEmpty() && data.getPlayableArrayList().isEmpty()) {
                return ItemViewHolder.VIEWTYPE_CONTENT;
            }
            return ClickableViewHolder.VIEWTYPE_CONTENT;
        }

        @Override
        protected void onBindViewHolder(@NonNull Context context, @NonNull PeasyViewHolder viewHolder,
                                        int position, KZGamePlatform data) {
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder vh = ItemViewHolder.class.cast(viewHolder);
                ImageLoader.getInstance().displayImage(data.getImage(), vh.gameSiteGridIcon, ImageLoaderOptions.forGamePlatform());
                vh.gameSiteGridName.setText(data.getGpname().isEmpty() ? "" : data.getGpname());

                // The star reflects favoriteGameList at bind time, which is why the click handlers
                // call notifyDataSetChanged after editing it.
                if (isFavorite(data.getGpid())) {
                    vh.favoriteIcon.setImageResource(R.drawable.helper_icon_top_games);
                } else {
                    vh.favoriteIcon.setImageResource(R.drawable.helper_icon_top_games_grey);
                }
            }
            if (viewHolder instanceof ClickableViewHolder) {
                ClickableViewHolder vh = ClickableViewHolder.class.cast(viewHolder);
                ImageLoader.getInstance().displayImage(data.getImage(), vh.gameSiteGridIcon, ImageLoaderOptions.forGamePlatform());
                vh.gameSiteGridName.setText(data.getGpname().isEmpty() ? "" : data.getGpname());
            }
        }

        @Override
        public void onItemClick(View view, int viewType, int position, KZGamePlatform data, PeasyViewHolder holder) {
            /*
            ViewType =  0 --> Game site with no child (Favorite Icon)
            ViewType =  1 --> Game site with child (Move to FavoriteGameDetail)
             */
            if (viewType == 1) { //to FavoriteGameDetail
                // With no gpid there is nothing to pass under "gamePlatformId", so the tap does
                // nothing.
                if (TextUtils.isEmpty(data.getGpid())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("gamePlatformId", data.getGpid());
                Intent intent;
                intent = new Intent(FavoriteGameActivity.this, FavoriteGameDetailActivity.class);
                intent.putExtras(bundle);
                FavoriteGameActivity.this.startActivity(intent);
            } else if (viewType == 0) { //set favorite game
                // An already starred item is removed. A new one is added only while fewer than
                // MAXIMUM_ITEM are held, so with three favorites a fourth tap shows the full
                // message and changes nothing.
                if (isFavorite(data.getGpid())) {
                    favoriteGameList.remove(data.getGpid());
                } else {
                    if (favoriteGameList.size() < MAXIMUM_ITEM) { //can add more game
                        // Stored under its gpid, the same key that isFavorite and the favorites
                        // list's removal look up.
                        favoriteGameList.put(data.getGpid(), data);
                    } else { //exceed the maximum favorite game number
                        FavoriteGameActivity.this.setToast(getString(R.string.favorite_game_activity_full_message),false);
                    }
                }
                // Both lists are refreshed: the favorites list gets a fresh copy of the items, and
                // this section rebinds to update its star icons.
                if (favoriteGameRecyclerViewAdapter != null) {
                    favoriteGameRecyclerViewAdapter.setContent(getPlayable());
                }
                super.notifyDataSetChanged();
            }
        }

        @Override
        protected void configureRecyclerView(@NonNull RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Nested scrolling is turned off for each section list, which sits inside
            // favoriteGameLinearLayout with the other sections.
            recyclerView.setNestedScrollingEnabled(false);
        }

         class ItemViewHolder extends PeasyContentViewHolder {
            /**
             * Must match the 0 returned by getItemViewType and the literal 0 tested in
             * onItemClick.
             */
            private static final int VIEWTYPE_CONTENT = 0;
            private ImageView gameSiteGridIcon;
            private ImageView favoriteIcon;
            private TextView gameSiteGridName;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                gameSiteGridIcon = itemView.findViewById(R.id.gameSiteGridIcon);
                favoriteIcon = itemView.findViewById(R.id.favoriteIcon);
                gameSiteGridName = itemView.findViewById(R.id.gameSiteGridName);

            }
        }

        class ClickableViewHolder extends PeasyContentViewHolder {
            /**
             * Must match the 1 returned by getItemViewType and the literal 1 tested in
             * onItemClick.
             */
            private static final int VIEWTYPE_CONTENT = 1;
            private ImageView gameSiteGridIcon;
            private TextView gameSiteGridName;

            ClickableViewHolder(@NonNull View itemView) {
                super(itemView);
                gameSiteGridIcon = itemView.findViewById(R.id.gameSiteGridIcon);
                gameSiteGridName = itemView.findViewById(R.id.gameSiteGridName);
            }

        }
    }

    /**
     * Adapter for the favorites themselves; items may be whole platforms or platform children, and
     * a tap on a listed item removes it.
     */
    public class FavoriteGameRecyclerViewAdapter extends PeasyRecyclerView.VerticalList<Playable> {

        public FavoriteGameRecyclerViewAdapter(@NonNull Context context, @NonNull RecyclerView recyclerView, @NonNull ArrayList<Playable> data) {
            super(context, recyclerView, data);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            View view = layoutInflater.inflate(R.layout.viewholder_favorite_game_item, viewGroup, false);
            return new FavoriteGamesViewHolder(view);
        }

        @Override
        protected int getItemViewType(int position, Playable data) {
            // There is a single view type, so every row uses FavoriteGamesViewHolder.
            return 0;
        }

        @Override
        protected void onBindViewHolder(@NonNull Context context, @NonNull PeasyViewHolder viewHolder, int position, Playable data) {
            if (viewHolder instanceof FavoriteGamesViewHolder) {
                FavoriteGamesViewHolder vh = FavoriteGamesViewHolder.class.cast((FavoriteGamesViewHolder) viewHolder);
                // GamePlatform rows use gpname and gpid, and GamePlatformChild rows use childName
                // and gpChildId, as the id checked against favoriteGameList.
                if (data instanceof GamePlatform) {
                    GamePlatform gamePlatform = GamePlatform.class.cast(data);
                    ImageLoader.getInstance().displayImage(gamePlatform.getImage(), vh.gameSiteGridIcon, ImageLoaderOptions.forGamePlatform());
                    vh.gameSiteGridName.setText(gamePlatform.getGpname().isEmpty() ? "" : gamePlatform.getGpname());
                    if (isFavorite(gamePlatform.getGpid())) {
                        vh.favoriteIcon.setImageResource(R.drawable.helper_icon_top_games);
                    } else {
                        vh.favoriteIcon.setImageResource(R.drawable.helper_icon_top_games_grey);
                    }
                } else if (data instanceof GamePlatformChild) {
                    GamePlatformChild gamePlatformChild = GamePlatformChild.class.cast(data);
                    ImageLoader.getInstance().displayImage(gamePlatformChild.getImage(), vh.gameSiteGridIcon, ImageLoaderOptions.forGamePlatform());
                    vh.gameSiteGridName.setText(gamePlatformChild.getChildName().isEmpty() ? "" : gamePlatformChild.getChildName());

                    if (isFavorite(gamePlatformChild.getGpChildId())) {
                        vh.favoriteIcon.setImageResource(R.drawable.helper_icon_top_games);
                    } else {
                        vh.favoriteIcon.setImageResource(R.drawable.helper_icon_top_games_grey);
                    }
                }
            }
        }

        @Override
        public void onItemClick(View view, int viewType, int position, @NonNull Playable data, PeasyViewHolder holder) {
            if (holder.isInstance(FavoriteGamesViewHolder.class)) {
                if (data instanceof GamePlatform) { //remove favorite game from FavoriteGameActivity
                    // Wrapped in KZGamePlatform to reach its type id, which selects the section
                    // adapter to refresh.
                    KZGamePlatform gamePlatform = new KZGamePlatform(GamePlatform.class.cast(data));
                    if (isFavorite(gamePlatform.getGpid())) {
                        favoriteGameList.remove(gamePlatform.getGpid());
                        // setContent replaces this list's items with a fresh copy of the remaining
                        // favorites.
                        setContent(getPlayable());
                        int gamePlatformTypeId = gamePlatform.getGamePlatformType().getId();
                        GamePlatformTypeRecyclerViewAdapter rvAdapter = RVAdapterHashMap.get(String.valueOf(gamePlatformTypeId));
                        // A type with no registered section gives null, and its refresh is
                        // skipped.
                        if (rvAdapter != null) {
                            rvAdapter.notifyDataSetChanged(); //update the icon in GamePlatformRecyclerView
                        }
                    }
                }
                if (data instanceof GamePlatformChild) {
                    KZGamePlatformChild gamePlatformChild = new KZGamePlatformChild(GamePlatformChild.class.cast(data));
                    if (isFavorite(gamePlatformChild.getGpChildId())) {
                        favoriteGameList.remove(gamePlatformChild.getGpChildId());
                        setContent(getPlayable());
                        // A child is refreshed through its parent platform's type, because
                        // sections are registered per platform type.
                        int gamePlatformTypeId = gamePlatformChild.getGamePlatform().getGamePlatformType().getId();
                        GamePlatformTypeRecyclerViewAdapter rvAdapter = RVAdapterHashMap.get(String.valueOf(gamePlatformTypeId));
                        if (rvAdapter != null) {
                            rvAdapter.notifyDataSetChanged(); //update the icon in GamePlatformRecyclerView
                        }
                    }
                }
            }

        }

        /**
         * Uses the same layout as ItemViewHolder, so it finds the same three views.
         */
        public class FavoriteGamesViewHolder extends PeasyContentViewHolder {
            private ImageView gameSiteGridIcon;
            private ImageView favoriteIcon;
            private TextView gameSiteGridName;

            FavoriteGamesViewHolder(@NonNull View itemView) {
                super(itemView);
                gameSiteGridIcon = itemView.findViewById(R.id.gameSiteGridIcon);
                favoriteIcon = itemView.findViewById(R.id.favoriteIcon);
                gameSiteGridName = itemView.findViewById(R.id.gameSiteGridName);
            }
        }

        @Override
        protected void configureRecyclerView(@NonNull RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Holds the favorites RecyclerView and the LinearLayout that receives one inflated section per
     * type.
     */
    public class ViewBindings extends AbsViewBindings<FavoriteGameActivity> {
        private RecyclerView favoriteGameRecyclerView;
        private LinearLayout favoriteGameLinearLayout;

        public ViewBindings(FavoriteGameActivity screen) {
            super(screen);
            favoriteGameRecyclerView = findViewById(R.id.favoriteGameRecyclerView);
            favoriteGameLinearLayout = findViewById(R.id.favoriteGameLinearLayout);
        }
    }
}
