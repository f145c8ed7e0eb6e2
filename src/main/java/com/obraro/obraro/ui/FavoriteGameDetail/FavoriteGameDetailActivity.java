/*
 * Shows the playable games of one game platform, chosen by an ID in the launch intent, in a
 * three-column searchable grid, and lets the user pick one as a favorite. Setup finds the platform
 * among the loaded containers and builds the action bar; onResume flattens the platform's
 * children, custom playables and group children into the playables field and hands them to the
 * adapter. The search box filters that field by name, and the adapter pads every list with dummy
 * cells to fill the last row. A tap adds the item's ID to favoriteGameList, which onPause writes
 * back to the game cache.
 */
package com.obraro.obraro.ui.FavoriteGameDetail;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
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
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.GamePlatformGroup;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FavoriteGameDetailActivity extends AbsActivity<FavoriteGameDetailPresenter> implements FavoriteGameDetailContract.View {
    public static final String EXTRA_GP_ID = "gamePlatformId";
    private ViewBindings binding;
    private FavoriteGameDetailAdapter favoriteGameDetailAdapter;
    /**
     * Stays null when the intent has no ID or no loaded platform matches it; the action bar setup
     * and the playable list both check for that.
     */
    private KZGamePlatform gamePlatform;
    /**
     * Holds the list most recently loaded in onResume, including dummy padding; the search filter
     * reads this field, not the adapter's current content.
     */
    private ArrayList<Playable> playables = new ArrayList<>();
    /**
     * In-memory copy of the cached favorite IDs; taps add to it and onPause saves it.
     */
    private ArrayList<String> favoriteGameList = new ArrayList<>();

    @Override
    protected void findViewByID() {
        // The layout must be set before ViewBindings looks up the grid, and the platform must be
        // found before setupActionBar, which returns early while it is null.
        setContentView(R.layout.activity_favorite_game_detail);
        this.binding = new ViewBindings(this);
        getGamePlatformFromIntent();
        setupActionBar();
        favoriteGameList = getFavoriteGamesList();
        // The adapter starts with the empty list; onResume loads the real content.
        favoriteGameDetailAdapter = new FavoriteGameDetailAdapter(this, binding.favoriteGameDetailRecyclerView, playables);
    }

    @Override
    protected void onResume() {
        if (favoriteGameDetailAdapter != null) {
            // Rebuilt on each resume and stored in the field so later filtering works on the fresh
            // list.
            playables = getGamePlatformPlayable();
            favoriteGameDetailAdapter.setContentList(playables);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Also runs after addGamePlatformChild calls finish, so a newly added favorite is saved.
        KZGameCache.User.addFavoriteGames(this, favoriteGameList);
        super.onPause();
    }

    @Override
    public FavoriteGameDetailPresenter createPresenter() {
        return null;
    }

    /**
     * Method to get gamePlatform object
     */
    public void getGamePlatformFromIntent() {
        // Every non-empty container is scanned with no early exit on a match, so if two platforms
        // share the ID the later one wins.
        ArrayList<KZGamePlatformContainer> gamePlatformContainers = loadGamePlatformContainerList();
        for (KZGamePlatformContainer gamePlatformContainer : gamePlatformContainers) {

            if (gamePlatformContainer.getGamePlatformList().isEmpty()) {
                continue;
            }
            List<KZGamePlatform> existingGamePlatformList = KZGamePlatform.asList(gamePlatformContainer.getGamePlatformList());

            for (KZGamePlatform existingGamePlatform : existingGamePlatformList) {
                // Checked inside the loop, so an empty ID returns only once a non-empty container
                // is reached; either way gamePlatform stays null.
                if (TextUtils.isEmpty(getExtraGPId())) {
                    return;
                }
                if (existingGamePlatform.getGpid().equals(getExtraGPId())) {
                    gamePlatform = existingGamePlatform;
                }
            }
        }
    }

    /**
     * Returns a new list in a fixed order: the platform's direct children, then its custom
     * playables, then each group's children; the list is empty when no platform was found.
     */
    public ArrayList<Playable> getGamePlatformPlayable() {
        ArrayList<Playable> playables = new ArrayList<>();
        if (gamePlatform == null) return playables;

        /* combined child and group */
        if (!gamePlatform.getChildArrayList().isEmpty()) {
            List<KZGamePlatformChild> childArrayList = KZGamePlatformChild.asList(gamePlatform.getChildArrayList());
            playables.addAll(childArrayList);
        }

        if (gamePlatform.isCustom() && !gamePlatform.getPlayableArrayList().isEmpty()) {
            for (Playable playable : gamePlatform.getPlayableArrayList()) {
                // Children are wrapped as KZGamePlatformChild; anything else is cast to
                // GamePlatform, so any other Playable type here throws ClassCastException.
                if (playable instanceof GamePlatformChild) {
                    GamePlatformChild child = GamePlatformChild.class.cast(playable);
                    playables.add(new KZGamePlatformChild(child));
                } else {
                    GamePlatform gp = GamePlatform.class.cast(playable);
                    playables.add(new KZGamePlatform(gp));
                }
            }
        }

        if (!gamePlatform.getGroupArrayList().isEmpty()) {
            for (GamePlatformGroup group : gamePlatform.getGroupArrayList()) {
                if (!group.getChildArrayList().isEmpty()) {
                    List<KZGamePlatformChild> list = KZGamePlatformChild.asList(group.getChildArrayList());
                    playables.addAll(list);
                }
            }
        }
        return playables;
    }

    public void setupActionBar() {
        if (gamePlatform == null) {
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The search field, icon and title live in this custom action bar view, so those
            // binding fields stay null when there is no platform or no action bar.
            View menuView = getLayoutInflater().inflate(R.layout.menu_favorite_game_detail_activity, null);
            binding.mainPageIcon = (ImageView) menuView.findViewById(R.id.mainPageIcon);
            binding.mainPageTitle = (TextView) menuView.findViewById(R.id.mainPageTitle);
            binding.favoriteGameDetailSearchEditText = menuView.findViewById(R.id.favoriteGameDetailSearchEditText);
            binding.favoriteGameDetailSearchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (favoriteGameDetailAdapter != null) {
                        // Each edit runs the filter again over the full playables field with the
                        // whole text, not over the previous result.
                        favoriteGameDetailAdapter.getFilter().filter(editable.toString());
                    }
                }
            });

            ImageLoader.getInstance().displayImage(gamePlatform.getImage(), binding.mainPageIcon, ImageLoaderOptions.forGamePlatform());
            binding.mainPageTitle.setText(gamePlatform.getGpname());

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setCustomView(menuView);
        }
    }

    private void addGamePlatformChild(final Playable gamePlatform) {
        // Stays empty for a Playable that is neither a KZGamePlatform nor a KZGamePlatformChild,
        // so such an item is stored as an empty ID.
        String gpId = "";
        if (gamePlatform instanceof KZGamePlatform) {
            KZGamePlatform gp = KZGamePlatform.class.cast(gamePlatform);
            gpId = gp.getGpid();
        } else if (gamePlatform instanceof KZGamePlatformChild) {
            KZGamePlatformChild child = KZGamePlatformChild.class.cast(gamePlatform);
            gpId = child.getGpChildId();
        }

        // A duplicate only shows a toast and keeps the screen open; a new ID is added and the
        // screen closes, which leads to onPause saving the list.
        if (favoriteGameList.contains(gpId)) {
            setToast(getString(R.string.favorite_game_activity_full_duplicate), false);
        } else {
            favoriteGameList.add(gpId);
            finish();
        }
    }

    public String getExtraGPId() {
        // Returns an empty string when there are no extras and null when the key is absent;
        // callers test it with TextUtils.isEmpty, which treats both as empty.
        if (this.getIntent().getExtras() == null) {
            return "";
        }
        return this.getIntent().getExtras().getString(EXTRA_GP_ID);
    }

    public class ViewBindings extends AbsViewBindings<FavoriteGameDetailActivity> {
        private ImageView mainPageIcon;
        private TextView mainPageTitle;
        private RecyclerView favoriteGameDetailRecyclerView;
        private EditText favoriteGameDetailSearchEditText;

        public ViewBindings(FavoriteGameDetailActivity activity) {
            super(activity);
            // Only the grid is bound here; the action bar views are filled in by setupActionBar.
            this.favoriteGameDetailRecyclerView = findViewById(R.id.favoriteGameDetailRecyclerView);
        }
    }

    public ArrayList<String> getFavoriteGamesList() {
        return KZGameCache.User.getFavoriteGames(this);
    }

    /**
     * Pads the given list in place with dummy children until its size is a multiple of
     * halfRowSpan: with 7 items and a span of 3, 7 % 3 is 1, so 2 dummies make 9. A null or empty
     * list is left alone, and a span of zero throws ArithmeticException.
     */
    public static void addDummyInstance(ArrayList<Playable> playables, final int halfRowSpan) {

        if (playables == null || playables.isEmpty()) {
            return; // Do not bother to add dummy
        }

        if ((playables.size() % halfRowSpan) != 0) {
            int dummyCount = (halfRowSpan - (playables.size() % halfRowSpan));
            for (int i = 0; i < dummyCount; i++) {
                playables.add(KZGamePlatformChild.createDummyInstance());
            }
        }
    }

    /**
     * Grid adapter for the platform's playables that routes dummy cells to a hidden holder and
     * supports name search through its filter.
     */
    public class FavoriteGameDetailAdapter extends PeasyRecyclerView.BasicGrid<Playable> implements Filterable {

        private static final int COLUMN_SIZE = 3;

        FavoriteGameDetailAdapter(Context context, @NonNull RecyclerView recyclerView, @NonNull ArrayList<Playable> contentList) {
            super(context, recyclerView, contentList, COLUMN_SIZE);
        }

        public void setContentList(ArrayList<Playable> playables) {
            // Padding happens before setContent so the last row is always full; the list passed in
            // is changed as well.
            addDummyInstance(playables, COLUMN_SIZE);
            super.setContent(playables);
        }

        // region PeasyRecyclerView Function

        @Override
        protected PeasyViewHolder onCreateViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int viewType) {

            // Both holders use the same layout; the dummy one hides its views, so padded cells
            // take space but show nothing.
            if (viewType == DummyViewHolder.VIEWTYPE_CONTENT) {
                View rootView = inflater.inflate(R.layout.viewholder_game_platform_child_grid_item, parent, false);
                return new DummyViewHolder(rootView);
            } else {
                View rootView = inflater.inflate(R.layout.viewholder_game_platform_child_grid_item, parent, false);
                return new ItemViewHolder(rootView);
            }
        }

        @Override
        protected int getItemViewType(int position, Playable content) {
            // Dummies of either type map to view type 1 and all other content to 0, which
            // onCreateViewHolder uses to choose the holder.
            if (content instanceof KZGamePlatform) {
                KZGamePlatform gamePlatform = KZGamePlatform.class.cast(content);
                if (gamePlatform.isDummy()) {
                    return DummyViewHolder.VIEWTYPE_CONTENT;
                }
            } else if (content instanceof KZGamePlatformChild) {
                KZGamePlatformChild child = KZGamePlatformChild.class.cast(content);
                if (child.isDummy()) {
                    return DummyViewHolder.VIEWTYPE_CONTENT;
                }
            }

            return ItemViewHolder.VIEWTYPE_CONTENT;
        }

        @Override
        protected void onBindViewHolder(final Context context, final PeasyViewHolder viewHolder, final int viewType, Playable content) {
            // DummyViewHolder extends ItemViewHolder and passes this check too, but its views are
            // already hidden. A null or empty name is shown as an empty string.
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder holder = ItemViewHolder.class.cast(viewHolder);
                String imageUrl = "";
                String name = "";
                if (content instanceof KZGamePlatform) {
                    KZGamePlatform platform = KZGamePlatform.class.cast(content);
                    imageUrl = platform.getImage();
                    name = platform.getDisplayName();
                    ImageLoader.getInstance().displayImage(imageUrl, holder.gameSiteListIcon, ImageLoaderOptions.forGamePlatform());
                    holder.gameSiteListName.setText(TextUtils.isEmpty(name) ? "" : name);
                } else if (content instanceof KZGamePlatformChild) {
                    KZGamePlatformChild child = KZGamePlatformChild.class.cast(content);
                    imageUrl = child.getImage();
                    name = child.getChildName();
                    ImageLoader.getInstance().displayImage(imageUrl, holder.gameSiteListIcon, ImageLoaderOptions.forGamePlatform());
                    holder.gameSiteListName.setText(TextUtils.isEmpty(name) ? "" : name);
                }
            }
        }


        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            this.resetItemDecorations();
        }

        @Override
        public void onItemClick(View parent, int itemViewType, int position, Playable content, PeasyViewHolder viewHolder) {
            // Tapping is refused once the list holds three favorites.
            if (favoriteGameList.size() == 3) {
                setToast(getString(R.string.favorite_game_activity_full_message), false);
            } else {
                addGamePlatformChild(content);
            }
        }

        class ItemViewHolder extends PeasyContentViewHolder {
            private static final int VIEWTYPE_CONTENT = 0;
            RelativeLayout gameSiteBg;
            ImageView gameSiteListIcon;
            TextView gameSiteListName;

            ItemViewHolder(View itemView) {
                super(itemView);
                this.gameSiteBg = itemView.findViewById(R.id.gameSiteBg);
                this.gameSiteListIcon = (ImageView) itemView.findViewById(R.id.gameSiteListIcon);
                this.gameSiteListName = (TextView) itemView.findViewById(R.id.gameSiteListName);
            }
        }

        /**
         * Disables the item view and hides all three child views so a padding cell stays blank.
         */
        class DummyViewHolder extends ItemViewHolder {
            private static final int VIEWTYPE_CONTENT = 1;

            DummyViewHolder(View itemView) {
                super(itemView);
                gameSiteBg.setVisibility(View.GONE);
                gameSiteListIcon.setVisibility(View.GONE);
                gameSiteListName.setVisibility(View.GONE);
                itemView.setEnabled(false);
            }
        }


        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Android runs performFiltering on a worker thread and publishResults on the
                    // main thread, so setContentList runs on the UI thread.
                    ArrayList<Playable> filteredList = new ArrayList<>();
                    String key = charSequence.toString();
                    // An empty key returns the playables list itself; otherwise names are matched
                    // as case-insensitive substrings, for example "ace" matches "Space Race".
                    if (TextUtils.isEmpty(key)) {
                        filteredList = playables;
                    } else {
                        for (Playable playable : playables) {
                            if (playable instanceof KZGamePlatform) {
                                KZGamePlatform gamePlatform = KZGamePlatform.class.cast(playable);
                                if (gamePlatform.getDisplayName().toLowerCase().contains(key.toLowerCase())) {
                                    filteredList.add(gamePlatform);
                                }
                            } else if (playable instanceof KZGamePlatformChild) {
                                KZGamePlatformChild child = KZGamePlatformChild.class.cast(playable);
                                if (child.getChildName().toLowerCase().contains(key.toLowerCase())) {
                                    filteredList.add(child);
                                }
                            }
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The result goes through setContentList, so filtered lists are padded to full
                    // rows as well.
                    setContentList((ArrayList<Playable>) filterResults.values);
                }
            };
        }
    }
}
