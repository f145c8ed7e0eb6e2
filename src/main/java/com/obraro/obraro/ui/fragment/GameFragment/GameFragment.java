/*
 * Builds a game-browsing screen inside GameListActivity. It shows a horizontal row of game
 * platforms for one game type, an optional row of group tabs, a row of category tabs, a
 * three-column game grid with a search box, and a banner. findViewById wires the views; when
 * arguments are present it fills mappingGPAtTabs from the game type id and selects the platform
 * whose gpid was passed, through moveToGameFragment. Selecting a platform shows its custom list,
 * or its children with their categories, or builds group tabs and selects a default group. Each
 * category-row rebuild selects the first category, which filters the grid and sets
 * selectedCategoryTab, the list that search filters. The selection fields are shared by these
 * handlers, and the grid adapter must exist before any non-empty category list is applied.
 */
package com.obraro.obraro.ui.fragment.GameFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.GameBanner;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformCategory;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformGroup;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.adapter.GameFragmentPlayableAdapter;
import com.obraro.obraro.ui.custom.CustomCollapsibleLayout;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformCategory;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.GamePlatformGroup;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class GameFragment extends AbsFragment<GamePresenter> implements GameContract.View {

    private ViewBindings binding;

    /**
     * Maps consecutive keys from 0 to each platform of the requested game type, in container
     * order; moveToGameFragment scans these keys and the main-tab handlers look platforms up by
     * them.
     */
    private SparseArray<KZGamePlatform> mappingGPAtTabs = new SparseArray<>();
    private HashMap<String, Playable> displayedPlayable = new HashMap<>();
    /**
     * Key in mappingGPAtTabs of the platform last selected; onGamePlatformSubItemSelected and the
     * delayed expand/collapse check read it.
     */
    private int lastMainTabPosition = 0;
    /**
     * Index of the selected group tab within the group tab adapter's list; it must be set before
     * onGamePlatformSubItemSelected runs, because the category filtering it triggers reads it.
     */
    private int groupGpTabSelectedPosition = 0;
    /**
     * Three-column grid adapter, created once in setupGamePlatformAndTabs and reused. The category
     * and group tab adapters, by contrast, are rebuilt on each selection.
     */
    public GamePlatformGridAdapter gameFragmentGridViewAdapter;
    /**
     * Rebuilt for each platform that has groups and null until the first such selection;
     * onCategorySelected reads it only when the grid's platform has groups.
     */
    private GameChildGroupTabAdapter gameChildGroupTabAdapter;
    /**
     * Categories currently shown in the category row; onCategorySelected and
     * currentCategorySelectionItem index into it by tab position.
     */
    ArrayList<KZGamePlatformCategory> categories = new ArrayList<>();

    private GamePlatformContainerAdapter gamePlatformContainerAdapter;
    /**
     * Replaced with a new instance by addGameTabContainer each time the category list changes.
     */
    private GamePlatformCategoryRvAdapter gamePlatformCategoryRvAdapter;

    private Typeface custom_font = null;

    /**
     * Games of the current category or group, and the source list the search filter matches
     * against; it is replaced whenever a category or group is selected.
     */
    private ArrayList<Playable> selectedCategoryTab = new ArrayList<>();
    /**
     * Position of the category tab last clicked; currentCategorySelectionItem reapplies it when
     * the search box is emptied.
     */
    private int categorySelected = 0;

    /**
     * Non-custom platform last shown in the grid, used to rebuild the grid when the search text is
     * cleared; it stays null until such a platform is selected.
     */
    private KZGamePlatform kzGamePlatformStatus;

    /**
     * Inflates the layout and wires the screen. setupCategoriesDropDown runs before
     * setupGamePlatformAndTabs but with an empty list, so it never reaches onCategorySelected,
     * which needs the grid adapter created later.
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBindings(this, container, R.layout.fragment_game);

        setupCategoriesDropDown();
        setupGameSearchView();
        setupGamePlatformAndTabs();

        // Created before the argument block because setGamePlatformContainerType fills this
        // adapter.
        gamePlatformContainerAdapter = new GamePlatformContainerAdapter(getContext(), binding.gameParentTabRv, new ArrayList<>());

        // Order matters here. mappingGPAtTabs is filled first, then the platform row gets its
        // content, then moveToGameFragment looks up the passed gpid in the map. A missing game_id
        // gives null, and moveToGameFragment then returns at its empty check.
        if (getArguments() != null) {
            addGamesAndMainTab(getExtraGameTypeId());
            setGamePlatformContainerType(getExtraGameTypeId());
            moveToGameFragment(getExtraGameId());


        }



        // Scrolls the category row so the item after the last fully visible one comes into view;
        // with items 0 to 3 fully visible it scrolls to position 4.
        binding.scrollToNextItem.setOnClickListener(view -> {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.binding.gameCategoriesTabRv.getLayoutManager();
            int nextFirstVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1;
            gamePlatformCategoryRvAdapter.getLinearLayoutManager().scrollToPosition(nextFirstVisibleItem);
        });

        // Steps the group tab row back one item, clamped at 0. If item 3 is the first fully
        // visible, position 2 is brought into view; if item 0 is, the row stays at 0.
        binding.groupGameScrollToLeft.setOnClickListener(view -> {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.binding.gameChildGroupTabRv.getLayoutManager();
            int nextFirstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 ? 0 : linearLayoutManager.findFirstCompletelyVisibleItemPosition() - 1;
            gameChildGroupTabAdapter.getLinearLayoutManager().scrollToPosition(nextFirstVisibleItem);
        });

        // Works like the category arrow but on the group tab row: the item after the last fully
        // visible one is brought into view.
        binding.groupGameScrollToRight.setOnClickListener(view -> {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.binding.gameChildGroupTabRv.getLayoutManager();
            int nextFirstVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1;
            gameChildGroupTabAdapter.getLinearLayoutManager().scrollToPosition(nextFirstVisibleItem);
        });

        binding.backPress.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        // The cast assumes the hosting activity is GameListActivity, as most activity calls in
        // this fragment do.
        binding.showMoreGameplatform.setOnClickListener(view -> {

            GameListActivity gameListActivity = (GameListActivity) getActivity();
            gameListActivity.viewMoreGameFragment();
        });
        binding.btnGameHistory.setOnClickListener(view -> {
            ((GameListActivity) getActivity()).loadGameHistoryFragment();
        });


        // Only afterTextChanged acts, and only while the activity reports the keyboard as showing.
        binding.gameFragmentSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // getActivity gives null once the fragment is detached, and the cast passes that
                // null through to this check.
                if (((GameListActivity)getActivity()) == null ) return;
                if(((GameListActivity)getActivity()).isKeyboardDisplay()){
                    // Non-empty text filters the grid over selectedCategoryTab. Empty text
                    // restores the grid: for a platform with groups, currentCategorySelectionItem
                    // reapplies the stored category. Otherwise the platform's full child list is
                    // shown and the category row is rebuilt, which reselects its first category.
                    if (!editable.toString().isEmpty()) {
                        gameFragmentGridViewAdapter.getFilter().filter(editable.toString());
                    } else {

                        if (getKzGamePlatformStatus() == null) return;
                        if(!getKzGamePlatformStatus().getGroupArrayList().isEmpty()){
                            currentCategorySelectionItem();

                        }else{
                            gameFragmentGridViewAdapter.setGameList(getKzGamePlatformStatus(), getKzGamePlatformStatus().getChildArrayList());
                            addGameTabContainer(getKzGamePlatformStatus().getCategoryArrayList());

                        }

                    }
                }



            }
        });

        // Html.fromHtml renders the markup in these string resources as styled text.
        binding.gameFragmentParagraphContent1.setText(Html.fromHtml(getString(R.string.slot_paragraph_content1)));
        binding.gameFragmentParagraphContent2.setText(Html.fromHtml(getString(R.string.slot_paragraph_content2)));

        adjustBannerHeight();

        return binding.getRootView();
    }


    /**
     * If the current game type has a banner URL, the image loads with a listener that sizes the
     * view to the bitmap's aspect ratio. An empty URL, meaning no GameBanner matched, shows the
     * default banner resource instead. Tapping the banner opens the promotion list in either case.
     */
    private void adjustBannerHeight(){
        if (!gameBanner().isEmpty()) {
            ImageLoader.getInstance().displayImage(gameBanner(), binding.gameBannerImg, ImageLoaderOptions.forBanner(context), new CustomImageLoadingListener());
        }else{
            binding.gameBannerImg.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
        }

        binding.gameBannerImg.setOnClickListener(view -> intentToNextClass(PromotionListActivity.class));
    }

    /**
     * Returns the playable items for a platform, or an empty list for null. For a custom platform
     * with playables, each item is wrapped as KZGamePlatformChild, or cast and wrapped as
     * KZGamePlatform if it is not a child. Otherwise it returns the selected group's items when
     * groups exist, else the platform's children, both filtered by KZGameUtil.
     */
    public ArrayList<Playable> getGamePlatformPlayable(KZGamePlatform kzGamePlatform) {
        ArrayList<Playable> playableArrayList = new ArrayList<>();
        if (kzGamePlatform == null) {
            return playableArrayList;
        }
        if (kzGamePlatform.isCustom() && !kzGamePlatform.getPlayableArrayList().isEmpty()) {
            for (Playable playable : kzGamePlatform.getPlayableArrayList()) {
                if (playable instanceof GamePlatformChild) {
                    playableArrayList.add(new KZGamePlatformChild((GamePlatformChild) playable));
                } else {
                    playableArrayList.add(new KZGamePlatform((GamePlatform) playable));
                }
            }
        } else {
            if (!kzGamePlatform.getGroupArrayList().isEmpty()) {
                KZGamePlatformGroup kzGamePlatformGroup = getSelectedGamePlatformGroup(kzGamePlatform.getGroupArrayList());
                playableArrayList.addAll(KZGameUtil.filterGamePlatformGroup(kzGamePlatformGroup));
            } else {
                playableArrayList.addAll(KZGameUtil.filterGamePlatformChild(kzGamePlatform));
            }
        }
        return playableArrayList;
    }

    /**
     * Picks the group at groupGpTabSelectedPosition from the wrapped list; an index at or past the
     * list size throws IndexOutOfBoundsException.
     */
    private KZGamePlatformGroup getSelectedGamePlatformGroup(ArrayList<GamePlatformGroup> gamePlatformGroups) {
        return KZGamePlatformGroup.asList(gamePlatformGroups).get(groupGpTabSelectedPosition);
    }

    /**
     * Any exception, such as null arguments, yields 0, and a missing key also gives 0 through
     * Bundle's default.
     */
    private int getExtraGameTypeId() {
        try {
            return getArguments().getInt("game_type_id");
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Any exception yields an empty string, while a missing key returns null from the Bundle; the
     * caller checks with TextUtils.isEmpty, which treats both alike.
     */
    private String getExtraGameId() {
        try {
            return getArguments().getString("game_id");
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Scans GameBanner values for the entry whose id equals the game type id. The first match
     * wins; no match gives an empty string, which adjustBannerHeight reads as no banner.
     */
    private String gameBanner() {
        for (GameBanner banner : GameBanner.values()) {
            if (banner.getId() == getExtraGameTypeId()) {
                return banner.getUrl();
            }
        }
        return "";
    }
    /**
     * Searches every container's platforms for the first one whose gpid equals the argument.
     * Containers with empty platform lists are skipped before wrapping, and an empty or null gpid,
     * or no match, gives null.
     */
    private KZGamePlatform getGamePlatformFromIntent(String gpid) {

        if (TextUtils.isEmpty(gpid)) {
            return null;
        }

        for (KZGamePlatformContainer container : loadGamePlatformContainerList()) {
            if (container.getGamePlatformList().isEmpty()) {
                continue;
            }

            for (KZGamePlatform platform : KZGamePlatform.asList(container.getGamePlatformList())) {
                if (platform.getGpid().equals(gpid)) {
                    return platform;
                }
            }
        }

        return null;
    }

    /**
     * Resets platform state: collapses the group tabs, empties both maps and creates the grid
     * adapter. Because mappingGPAtTabs was just cleared, get(0) is null here and the category row
     * is built empty.
     */
    private void setupGamePlatformAndTabs() {

        binding.gameFragmentGroupExpandableView.collapse();

        displayedPlayable.clear();
        mappingGPAtTabs.clear();

        gameFragmentGridViewAdapter = new GamePlatformGridAdapter(getContext(), binding.gameFragmentGridView);
        //if mappingGPAtTabs is null set defalult category
        addGameTabContainer(mappingGPAtTabs.get(0) == null ? new ArrayList<>() : mappingGPAtTabs.get(0).getCategoryArrayList());

    }

    // Hard Code
    private void setupCategoriesDropDown() {
        // Builds an empty category row. With no categories, addGameTabContainer skips
        // onCategorySelected, so this can run before the grid adapter exists.
        addGameTabContainer(new ArrayList<>());
    }

    private void setupGameSearchView() {
        // Hides the keyboard on the Done action; returning false leaves the event unconsumed, so
        // the editor's default handling still runs.
        binding.gameFragmentSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * Numbers the platforms of the filtered containers consecutively: two containers holding 3 and
     * 2 platforms give keys 0 to 4. The map is not cleared here, so this relies on
     * setupGamePlatformAndTabs having cleared it first.
     */
    private void addGamesAndMainTab(int selectedTabIdx) {

        int dummyIndex = 0;
        // KZGameUtil picks the containers for the type id, and each platform is wrapped before
        // being stored.
        for (KZGamePlatformContainer container : KZGameUtil.filterGameFragmentGamesType(loadGamePlatformContainerList(), selectedTabIdx)) {
            for (KZGamePlatform platform : KZGamePlatform.asList(container.getGamePlatformList())) {
                mappingGPAtTabs.put(dummyIndex, platform);
                dummyIndex++;
            }
        }
    }

    /**
     * Shows the group at position for the current main platform, and returns without change when
     * the platform is missing or has no groups. The grid's platform is set before the category row
     * is rebuilt, because onCategorySelected reads it for the first category. Afterwards
     * selectedCategoryTab is overwritten with all of the group's children, so search covers the
     * whole group.
     */
    private void onGamePlatformSubItemSelected(int position) {

        int gpMainTabSelectedPosition = lastMainTabPosition;
        KZGamePlatform currentSelectedGp = mappingGPAtTabs.get(gpMainTabSelectedPosition);
        if (currentSelectedGp == null) return;
        if (currentSelectedGp.getGroupArrayList().isEmpty()) return;


        // position indexes the group tab adapter's list, which holds only groups that have
        // children.
        GamePlatformGroup group = gameChildGroupTabAdapter.getItem(position);
        setKzGamePlatformStatus(currentSelectedGp);
        gameFragmentGridViewAdapter.setGameList(currentSelectedGp, new ArrayList<>());
        addGameTabContainer(group.getCategoryArrayList());
        setSelectedCategoryTab(new ArrayList<>(group.getChildArrayList()));


    }

    /**
     * Handles selection of the platform stored under position in mappingGPAtTabs.
     */
    private void onGamePlatformMainItemSelected(int position) {
        lastMainTabPosition = position;

        // Posted so the scroll runs after the platform row's pending layout pass.
        binding.gameParentTabRv.post(new Runnable() {
            @Override
            public void run() {
                gamePlatformContainerAdapter.getLinearLayoutManager().scrollToPosition(lastMainTabPosition);
            }
        });

        // Hidden here; onGameListChanged shows it again for a custom platform flagged big.
        binding.gameFragmentBigGameContainer.setVisibility(View.GONE);

        resetGameFragmentSearchEditText();

        // Null when position has no mapped platform; by then the scroll, the hidden big container
        // and the search reset have already been applied.
        KZGamePlatform selectedGamePlatform = mappingGPAtTabs.get(position);

        if (selectedGamePlatform == null) return;

        // Custom platforms show their own playable list and an empty category row, and leave
        // kzGamePlatformStatus unchanged; the big banner loads only when isBig holds.
        if (selectedGamePlatform.isCustom()) {
            if (selectedGamePlatform.isBig()) {
                ImageLoader.getInstance().displayImage(selectedGamePlatform.getBanner(), binding.gameFragmentBigGameImageView);
            }

            gameFragmentGridViewAdapter.setCustomGameList(selectedGamePlatform, selectedGamePlatform.getPlayableArrayList());
            addGameTabContainer(new ArrayList<>());
        } else {

            // Without groups, the platform's whole child list is shown and its categories rebuilt;
            // addGameTabContainer then narrows the grid to the first category.
            if (selectedGamePlatform.getGroupArrayList().isEmpty()) {
                setKzGamePlatformStatus(selectedGamePlatform);
                gameFragmentGridViewAdapter.setGameList(selectedGamePlatform, selectedGamePlatform.getChildArrayList());
                addGameTabContainer(selectedGamePlatform.getCategoryArrayList());
            } else {

                // Keeps only groups that have children and picks the default tab: the filtered
                // position of a group named "NT", else 0. For groups [A with no children, B, NT,
                // C], the filtered list is [B, NT, C] and the default index is 1. If several
                // groups match, the last one counts, since the loop does not stop.
                ArrayList<KZGamePlatformGroup> filteredGamePlatformGroup = new ArrayList<>();
                int pos = 0;
                int defaultIndex = 0;
                for (KZGamePlatformGroup kzGamePlatformGroup : KZGamePlatformGroup.asList(selectedGamePlatform.getGroupArrayList())) {
                    if (!kzGamePlatformGroup.getChildArrayList().isEmpty()) {


                        //find default gp index
                        if(kzGamePlatformGroup.getChildGroupName().equals("NT")){
                            defaultIndex = pos;
                        }

                        filteredGamePlatformGroup.add(kzGamePlatformGroup);
                        pos++;
                    }
                }


                // A new group tab adapter is built per selection. The position is stored before
                // onGamePlatformSubItemSelected because the category filtering it triggers reads
                // that position.
                gameChildGroupTabAdapter = new GameChildGroupTabAdapter(getContext(), binding.gameChildGroupTabRv, filteredGamePlatformGroup );
                setGroupGpTabSelectedPosition(defaultIndex);
                onGamePlatformSubItemSelected(defaultIndex);
            }
        }

    }


    /**
     * After 300 ms, collapses the group tab area when position is 0 or its platform has no groups,
     * and expands it otherwise, acting only if the state differs. The position check drops stale
     * calls: tapping tab 2 then tab 3 within 300 ms lets only the second runnable act.
     */
    private void resetGameFragmentGroupExpandableView(int position) {
        CustomCollapsibleLayout gameFragmentGroupExpandableView = binding.gameFragmentGroupExpandableView;
        if ( gameFragmentGroupExpandableView == null) return;
        gameFragmentGroupExpandableView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Only apply changes if this is the latest selected position
                if (position == lastMainTabPosition) {
                    KZGamePlatform kzGamePlatform = mappingGPAtTabs.get(position);
                    boolean isGroupEmpty = lastMainTabPosition == 0 || kzGamePlatform.getGroupArrayList().isEmpty() ? true : false;
                    boolean wasExpanded = gameFragmentGroupExpandableView.isExpanded();
                    if (isGroupEmpty)    {
                        if (wasExpanded) {
                            gameFragmentGroupExpandableView.collapse();
                        }
                    } else {
                        if (!wasExpanded) {
                            gameFragmentGroupExpandableView.expand();
                        }
                    }
                }

            }
        }, 300);
    }

    /**
     * Filters the grid by the category at position. Out-of-range positions, a null category or a
     * grid without a platform return early, and custom or historical lists are left unchanged.
     * Children come from the platform, or from the group at groupGpTabSelectedPosition when the
     * platform has groups. The result becomes both the search source and the grid content.
     */
    private void onCategorySelected(int position) {

        if (position >= categories.size()) return;
        KZGamePlatformCategory selectedCategory = categories.get(position);
        if ( selectedCategory == null) return;
        KZGamePlatform kzGamePlatform = gameFragmentGridViewAdapter.getGamePlatform();
        if ( kzGamePlatform == null) return;

        ArrayList<GamePlatformChild> filteredGameList = new ArrayList<>();
        if (gameFragmentGridViewAdapter.isCustom() || gameFragmentGridViewAdapter.isHistorical()) {
            return;
        } else {


            if(kzGamePlatform.getGroupArrayList().isEmpty() ){
                filteredGameList.addAll(kzGamePlatform.getChildListByCategory(selectedCategory));
            }else{
                int groupIndexTab = getGroupGpTabSelectedPosition();
                GamePlatformGroup gamePlatformGroup = gameChildGroupTabAdapter.getItem(groupIndexTab);
                filteredGameList.addAll(gamePlatformGroup.getChildListByCategory(selectedCategory));
            }

            //set cur selected category Tab
            setSelectedCategoryTab(new ArrayList<>(filteredGameList));

            gameFragmentGridViewAdapter.setGameList(kzGamePlatform, new ArrayList<>(filteredGameList));

        }

    }

    /**
     * Reapplies the stored category, with the same guards and lookup as onCategorySelected. Past
     * the guards it always updates the search source, but refreshes the grid only for platforms
     * with groups, the case the text watcher calls it for.
     */
    private void currentCategorySelectionItem(){
        if (getCategorySelected() >= categories.size()) return;
        KZGamePlatformCategory selectedCategory = categories.get(getCategorySelected());
        if ( selectedCategory == null) return;
        KZGamePlatform kzGamePlatform = gameFragmentGridViewAdapter.getGamePlatform();
        if ( kzGamePlatform == null) return;

        ArrayList<GamePlatformChild> filteredGameList = new ArrayList<>();
        if (gameFragmentGridViewAdapter.isCustom() || gameFragmentGridViewAdapter.isHistorical()) {
            return;
        } else {


            if(kzGamePlatform.getGroupArrayList().isEmpty() ){
                filteredGameList.addAll(kzGamePlatform.getChildListByCategory(selectedCategory));
            }else{
                int groupIndexTab = getGroupGpTabSelectedPosition();
                GamePlatformGroup gamePlatformGroup = gameChildGroupTabAdapter.getItem(groupIndexTab);
                filteredGameList.addAll(gamePlatformGroup.getChildListByCategory(selectedCategory));
            }

            //set cur selected category Tab
            setSelectedCategoryTab(new ArrayList<>(filteredGameList));

            if(!kzGamePlatform.getGroupArrayList().isEmpty()){
                gameFragmentGridViewAdapter.setGameList(kzGamePlatform, new ArrayList<>(filteredGameList));
            }




        }

    }

    /**
     * Stores the list reference as given; callers pass a freshly built list each time.
     */
    private void setSelectedCategoryTab(ArrayList<Playable> playableArrayList) {
        this.selectedCategoryTab = playableArrayList;
    }

    private ArrayList<Playable> getSelectedCategoryTab() {
        return selectedCategoryTab;
    }

    /**
     * Returns early when the views are not bound. The posted runnable hides the keyboard before
     * clearing the text, and the resulting empty-text change passes through the text watcher's
     * keyboard check.
     */
    private void resetGameFragmentSearchEditText() {
        if (binding == null) return;
        if (binding.gameFragmentSearchEditText == null) return;

        final AppCompatEditText gameFragmentSearchEditText = binding.gameFragmentSearchEditText;
        gameFragmentSearchEditText.post(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
                gameFragmentSearchEditText.setText("");
                gameFragmentSearchEditText.clearFocus();
            }
        });
    }

    /**
     * Sets the platform row to the platform list of each container whose type id matches. If two
     * containers match, the second replaces the first; with no match the row keeps its content.
     */
    private void setGamePlatformContainerType(int gpTypeId) {
        for (KZGamePlatformContainer kzGamePlatformContainer : loadGamePlatformContainerList()) {
            if(kzGamePlatformContainer.getGpType().getId() == gpTypeId){
                ArrayList<Playable> gameTypeTab = new ArrayList<>();
                gameTypeTab.addAll(kzGamePlatformContainer.getGamePlatformList());
                gamePlatformContainerAdapter.setContent(gameTypeTab);
            }
        }
    }

    /**
     * Selects the platform in mappingGPAtTabs whose gpid matches. It writes the localized display
     * name to the breadcrumb, runs onGamePlatformMainItemSelected and tells the activity the
     * parent gpid. Keys run from 0 to size minus one, so get(i) covers the whole map. The loop
     * does not stop at a match, and any exception, such as a host that is not GameListActivity, is
     * swallowed.
     */
    private void moveToGameFragment(String gpid){

        if(TextUtils.isEmpty(gpid)) return;

        try{
            for(int i = 0; i < mappingGPAtTabs.size(); i++){
                String mappingGpId = mappingGPAtTabs.get(i) == null ? null : mappingGPAtTabs.get(i).getGpid();
                if (gpid.equals(mappingGpId)) {

                    String displayName = mappingGPAtTabs.get(i).getDisplayName(((GameListActivity)getActivity()).isEnglish() ? Locale.ENGLISH : Locale.CHINESE);
                    binding.breadCrumbTxt.setText(displayName);

                    onGamePlatformMainItemSelected(i);
                    ((GameListActivity)getActivity()).setSelectedParentGpid(gpid);

                }
            }

        }catch (Exception ex){
        }
    }

    private void onGameSelected(final Playable playable) {
        ((GameListActivity)getActivity()).doPlayGameProcess(playable);

    }

    /**
     * Replaces the category list and builds a new adapter for it, so the adapter's highlight index
     * starts again at 0. A non-empty list immediately filters the grid by its first category; the
     * stored categorySelected is not changed here.
     */
    private void addGameTabContainer(ArrayList<GamePlatformCategory> categories) {

        this.categories = KZGamePlatformCategory.asList(categories);
        gamePlatformCategoryRvAdapter = new GamePlatformCategoryRvAdapter(getContext(), binding.gameCategoriesTabRv,
                this.categories );

        //set default select category
        if(this.categories.size() >= 1) {
            onCategorySelected(0);
        }
    }

    /**
     * Horizontal row of platforms for the current game type; tapping an item either starts play or
     * opens that platform in this fragment.
     */
    class GamePlatformContainerAdapter extends PeasyRecyclerView.HorizontalList<Playable> {



        GamePlatformContainerAdapter(Context context, RecyclerView recyclerView, ArrayList<Playable> playableArrayList) {
            super(context, recyclerView, playableArrayList);

        }

        /**
         * A platform with no children, playables or groups starts play straight away. Any other
         * platform updates the breadcrumb and is selected through moveToGameFragment, which does
         * nothing more if its gpid is not in mappingGPAtTabs. A child starts play directly.
         */
        @Override
        public void onItemClick(View item, int viewType, int position, Playable data, PeasyViewHolder viewHolder) {
            super.onItemClick(item, viewType, position, data, viewHolder);

            if (data instanceof GamePlatform) {
                KZGamePlatform kzGamePlatform = new KZGamePlatform((GamePlatform)data);

                if ( kzGamePlatform.getChildArrayList().isEmpty() && kzGamePlatform.getPlayableArrayList().isEmpty()  && kzGamePlatform.getGroupArrayList().isEmpty() ) {
                    ((GameListActivity)getActivity()).doPlayGameProcess(kzGamePlatform);
                } else {
                    String displayName = kzGamePlatform.getDisplayName(((GameListActivity)getActivity()).isEnglish() ? Locale.ENGLISH : Locale.CHINESE);
                    binding.breadCrumbTxt.setText(displayName);

                    moveToGameFragment(kzGamePlatform.getGpid());

                }

            } else if (data instanceof GamePlatformChild) {
                KZGamePlatformChild kzGamePlatformChild = new KZGamePlatformChild((GamePlatformChild)data);
                ((GameListActivity)getActivity()).doPlayGameProcess(kzGamePlatformChild);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);

            // Item decorations are reset, and nested scrolling is turned off for this row's
            // RecyclerView.
            resetItemDecorations();
            recyclerView.setNestedScrollingEnabled(false);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(layoutInflater.inflate(R.layout.viewholder_gamefragment_item, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, Playable data) {

            if (viewHolder instanceof ItemViewHolder) {

                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                // The name view is hidden, yet its text is still set below.
                itemViewHolder.gamePlatformName.setVisibility(View.GONE);
                if (data instanceof GamePlatform) {

                    GamePlatform kzGamePlatform = (GamePlatform) data;
                    itemViewHolder.gamePlatformName.setText(((GameListActivity)getActivity()).isEnglish() ? kzGamePlatform.getGpename() : kzGamePlatform.getGpname());


                    KZGamePlatform kZGamePlatform = new KZGamePlatform(kzGamePlatform);
                    // With open status, the badges follow frame icon codes "1", "2" and "3" for
                    // the new, promotion and hot views; without it, all badges are hidden and the
                    // maintenance overlay is shown.
                    if (kZGamePlatform.hasOpenStatus()) {
                        itemViewHolder.gameplatformNewFlat.setVisibility(kZGamePlatform.hasOpenStatus() && (kZGamePlatform.getFrameIcons().contains("1")) ? View.VISIBLE : View.GONE);
                        itemViewHolder.gameplatformPromotionFlat.setVisibility(kZGamePlatform.hasOpenStatus() && (kZGamePlatform.getFrameIcons().contains("2")) ? View.VISIBLE : View.GONE);
                        itemViewHolder.gameplatformHotFlat.setVisibility(kZGamePlatform.hasOpenStatus() && (kZGamePlatform.getFrameIcons().contains("3")) ? View.VISIBLE : View.GONE);
                    } else {
                        itemViewHolder.gameplatformNewFlat.setVisibility(View.GONE);
                        itemViewHolder.gameplatformPromotionFlat.setVisibility(View.GONE);
                        itemViewHolder.gameplatformHotFlat.setVisibility(View.GONE);
                        itemViewHolder.gameplatformMaintainFlat.setVisibility(View.VISIBLE);

                    }

                } else if(data instanceof KZGamePlatformChild){

                    KZGamePlatformChild kzGamePlatformChild = (KZGamePlatformChild) data;
                    itemViewHolder.gamePlatformName.setText(((GameListActivity)getActivity()).isEnglish() ? kzGamePlatformChild.getChildEnName() : kzGamePlatformChild.getChildName());

                }

                // Keeps this holder out of the recycled pool, so a holder showing the maintenance
                // overlay is not reused for another item.
                itemViewHolder.setIsRecyclable(false);
                int gameImgResId = KZGameUtil.getGameImg(data);
                itemViewHolder.gamePlatformImageView.setImageResource(gameImgResId);
            }

        }
        @Override
        protected int getItemViewType(int position, Playable data) {
            return 0;
        }



        class ItemViewHolder extends  PeasyViewHolder {
            private ImageView gamePlatformImageView;
            private TextView gamePlatformName;
            private LinearLayout gpContainer ;
            private LinearLayout gameplatformPromotionFlat;
            private LinearLayout gameplatformHotFlat;
            private LinearLayout gameplatformNewFlat ;
            private RelativeLayout gameplatformMaintainFlat ;

            ItemViewHolder(View itemView) {
                super(itemView);

                gamePlatformImageView = itemView.findViewById(R.id.gamePlatformImageView);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gpContainer = itemView.findViewById(R.id.gpContainer);
                gameplatformPromotionFlat =  itemView.findViewById(R.id.gameplatformPromotionFlat);
                gameplatformHotFlat = itemView.findViewById(R.id.gameplatformHotFlat);
                gameplatformNewFlat =  itemView.findViewById(R.id.gameplatformNewFlat);
                gameplatformMaintainFlat =  itemView.findViewById(R.id.gameplatformMaintainFlat);
            }

            /**
             * Toggles the three badges together and leaves the maintenance overlay as it is.
             */
            public void flatVisibile( boolean isOn){
                gameplatformPromotionFlat.setVisibility(isOn ? View.VISIBLE : View.GONE);
                gameplatformHotFlat.setVisibility(isOn ? View.VISIBLE : View.GONE);
                gameplatformNewFlat.setVisibility(isOn ? View.VISIBLE : View.GONE);
            }


        }
    }

    /**
     * Horizontal row of group tabs; buttonTag holds the highlighted position and starts at 0 in
     * each new adapter.
     */
    class GameChildGroupTabAdapter extends PeasyRecyclerView.HorizontalList<KZGamePlatformGroup> {
        private int buttonTag = 0;
         GameChildGroupTabAdapter(Context context, RecyclerView recyclerView, ArrayList<KZGamePlatformGroup> arrayList) {
            super(context, recyclerView, arrayList);

        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(true);
            resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(layoutInflater.inflate(R.layout.viewholder_fragment_group_game_tab_item, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, KZGamePlatformGroup data) {
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                int resId = KZGameUtil.getGroupGameImg(data);
                itemViewHolder.gameFragmentTabIcon.setImageResource(resId);
                // The position is stored in the tag and compared with buttonTag to choose the
                // selected or normal background.
                itemViewHolder.groupGameTabContainer.setTag(position);
                itemViewHolder.groupGameTabContainer.setBackground( buttonTag ==  Integer.parseInt(itemViewHolder.groupGameTabContainer.getTag().toString()) ?
                        getResources().getDrawable(R.drawable.group_game_bg_selected) :  getResources().getDrawable(R.drawable.group_game_bg_normal));
            }
        }

        @Override
        protected int getItemViewType(int position, KZGamePlatformGroup data) {
            return 0;
        }

        @Override
        public void onItemClick(View item, int viewType, int position, KZGamePlatformGroup data, PeasyViewHolder viewHolder) {
            super.onItemClick(item, viewType, position, data, viewHolder);
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

                // The old tab is only scheduled for rebinding, which happens on the next layout,
                // after buttonTag is updated below, so it then draws the normal background.
                // Example: with selection 0, a tap on tab 2 notifies item 0, draws item 2 selected
                // at once, and sets buttonTag to 2.
                if ( buttonTag !=  Integer.parseInt(itemViewHolder.groupGameTabContainer.getTag().toString())) notifyItemChanged(buttonTag);

                itemViewHolder.groupGameTabContainer.setBackground(getResources().getDrawable(R.drawable.group_game_bg_selected));
                // Stored before onGamePlatformSubItemSelected because the category filtering it
                // triggers reads this position.
                setGroupGpTabSelectedPosition(position);
                onGamePlatformSubItemSelected(position);
                buttonTag = Integer.parseInt(item.getTag().toString());
            }


        }

         class ItemViewHolder extends PeasyViewHolder {
            private ImageView gameFragmentTabIcon;
            private LinearLayout groupGameTabContainer ;

             ItemViewHolder(View itemView) {
                super(itemView);

                gameFragmentTabIcon = itemView.findViewById(R.id.gameFragmentTabIcon);
                groupGameTabContainer = itemView.findViewById(R.id.groupGameTabContainer);
            }
        }
    }

    /**
     * Resizes the banner view once its bitmap arrives; start, failure and cancel events are
     * ignored.
     */
    class CustomImageLoadingListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Scales the bitmap height by screen width over bitmap width, then adds one pixel for
            // the fraction the int cast drops. Example: a 1080-pixel screen and a 700 by 250
            // bitmap give 1.542857, then 385.71, 385 and a height of 386. A null bitmap exits
            // early.
            if(loadedImage == null) return;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int width = displayMetrics.widthPixels;

            double widthScale = (double)width / loadedImage.getWidth();
            double scaledHeight =  loadedImage.getHeight() * widthScale;
            int realHeight = (int) scaledHeight + 1 ;

            ViewGroup.LayoutParams layoutParams = binding.gameBannerImg.getLayoutParams();
            layoutParams.height = realHeight;
            binding.gameBannerImg.setLayoutParams(layoutParams);

        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    }

    /**
     * Three-column game grid with a search filter; each list change sets the visibility of the
     * grid, the empty-state view and the big-banner view.
     */
    public class GamePlatformGridAdapter extends GameFragmentPlayableAdapter implements Filterable {
        private static final int COLUMN_SIZE = 3;

        GamePlatformGridAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, COLUMN_SIZE);
        }

        @Override
        public Filter getFilter() {
            // Filter runs performFiltering on a worker thread and publishResults on the UI thread.
            // Matching is a case-insensitive substring test over selectedCategoryTab, against
            // getGpename or getChildEnName in English, else getGpname or getChildName. An empty
            // keyword matches nothing, and items that are neither platforms nor children are
            // dropped. Example: "dra" matches "Dragon" and "Great Dragon".
            return new Filter() {
                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {

                    ArrayList<Playable> sourceList = getSelectedCategoryTab();
                    ArrayList<Playable> filteredList = new ArrayList<>();
                    String keyword = constraint.toString();
                    for (Playable p : sourceList) {
                        if (p instanceof GamePlatform) {
                            GamePlatform gamePlatform = (GamePlatform) p;
                            if(((GameListActivity)getActivity()).isEnglish()){
                                if (gamePlatform.getGpename().toLowerCase().contains(keyword.toLowerCase())
                                        && !TextUtils.isEmpty(keyword)) {
                                    filteredList.add(p);
                                }
                            }else{
                                if (gamePlatform.getGpname().toLowerCase().contains(keyword.toLowerCase())
                                        && !TextUtils.isEmpty(keyword)) {
                                    filteredList.add(p);
                                }
                            }

                        } else if (p instanceof GamePlatformChild) {
                            GamePlatformChild gamePlatformChild = (GamePlatformChild) p;
                            if(((GameListActivity)getActivity()).isEnglish()){
                                if (gamePlatformChild.getChildEnName().toLowerCase().contains(keyword.toLowerCase())
                                        && !TextUtils.isEmpty(keyword)) {
                                    filteredList.add(p);
                                }
                            }else{
                                if (gamePlatformChild.getChildName().toLowerCase().contains(keyword.toLowerCase())
                                        && !TextUtils.isEmpty(keyword)) {
                                    filteredList.add(p);
                                }
                            }

                        }
                    }


                    FilterResults filteredResult = new FilterResults();
                    filteredResult.values = filteredList;
                    return filteredResult;
                }

                @Override
                protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                    ArrayList<Playable> filteredList = (ArrayList<Playable>) results.values;
                    GamePlatformGridAdapter.super.setContent(filteredList);
                }
            };
        }

        /**
         * The big container is shown only for a custom platform flagged big; otherwise the grid
         * and the empty-state view switch on whether the list is empty. The emptiness check runs
         * before the list is passed to addDummyInstance.
         */
        @Override
        protected void onGameListChanged(ArrayList<Playable> playableArrayList) {


            if (isCustom() && isBig()) {
                binding.gameFragmentBigGameContainer.setVisibility(View.VISIBLE);
                binding.gameFragmentGridView.setVisibility(View.GONE);
                binding.gameFragmentNoRecordContainer.setVisibility(View.GONE);
            } else {

                binding.gameFragmentBigGameContainer.setVisibility(View.GONE);
                binding.gameFragmentGridView.setVisibility(playableArrayList.isEmpty() ? View.GONE : View.VISIBLE);
                binding.gameFragmentNoRecordContainer.setVisibility(!playableArrayList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            addDummyInstance(playableArrayList, COLUMN_SIZE);
        }

        /**
         * Grid taps go to the activity's play flow through onGameSelected.
         */
        @Override
        protected void onGameGridClicked(int position, Playable data) {
            onGameSelected(data);
        }
    }

    /**
     * Category tab row; buttonTag holds the last clicked position and starts at 0 in each new
     * adapter built by addGameTabContainer.
     */
    private class GamePlatformCategoryRvAdapter extends PeasyRecyclerView.HorizontalList<KZGamePlatformCategory> {
        private int buttonTag = 0;
        GamePlatformCategoryRvAdapter(Context context, RecyclerView recyclerView, ArrayList<KZGamePlatformCategory> gamePlatformCategories) {
            super(context, recyclerView, gamePlatformCategories);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(true);
            resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(layoutInflater.inflate(R.layout.customview_game_type_button, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, KZGamePlatformCategory data) {

            if (viewHolder instanceof ItemViewHolder) {

                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                itemViewHolder.gameTypeBtn.setText(((GameListActivity)getActivity()).isEnglish() ? data.getCategoryEnName() : data.getCategoryName());
                // The position kept in the tag is read back into buttonTag on click.
                itemViewHolder.gameTypeBtn.setTag(position);

                itemViewHolder.gameTypeBtn.setTextColor( buttonTag ==  Integer.parseInt(itemViewHolder.gameTypeBtn.getTag().toString()) ?
                        getResources().getColor(R.color.white) :  getResources().getColor(R.color.white));


                // A click marks the tab, filters the grid, stores the position for restoring after
                // a search, and rebinds every tab so their text colors are recomputed from
                // buttonTag.
                itemViewHolder.gameTypeBtn.setOnClickListener(view -> {

                    buttonTag = Integer.parseInt(view.getTag().toString());
                    itemViewHolder.gameTypeBtn.setTextColor(getResources().getColor(R.color.game_tab_item_selected_text));

                    onCategorySelected(position);
                    setCategorySelected(position);
                    notifyDataSetChanged();

                });

                // custom_font is not assigned anywhere in this class, so it stays null and
                // setTypeface falls back to the default typeface.
                itemViewHolder.gameTypeBtn.setTypeface(custom_font);
            }

        }
        @Override
        protected int getItemViewType(int position, KZGamePlatformCategory data) {
            return 0;
        }
        class ItemViewHolder extends PeasyViewHolder {
            private Button gameTypeBtn;
            ItemViewHolder(View itemView) {
                super(itemView);
                gameTypeBtn = itemView.findViewById(R.id.gameTypeBtn);

            }
        }
    }

    private void setGroupGpTabSelectedPosition(int position){
        this.groupGpTabSelectedPosition = position;
    }

    private int getGroupGpTabSelectedPosition(){
        return this.groupGpTabSelectedPosition;
    }
    private void setCategorySelected(int position){
        this.categorySelected = position;
    }

    private int getCategorySelected(){
        return this.categorySelected;
    }

    /**
     * Set only for non-custom platforms, in the no-group branch of onGamePlatformMainItemSelected
     * and in onGamePlatformSubItemSelected.
     */
    private void setKzGamePlatformStatus(KZGamePlatform kzGamePlatform){
        this.kzGamePlatformStatus = kzGamePlatform;
    }

    private KZGamePlatform getKzGamePlatformStatus(){
        return this.kzGamePlatformStatus;
    }
    /**
     * Holds the fragment's views. Java runs these field initializers after the superclass
     * constructor returns, so each findViewById sees whatever that constructor set up; the
     * progress bar is registered as the loading view.
     */
    private class ViewBindings extends AbsViewBindings<GameListActivity> {
        protected final RecyclerView gameParentTabRv = findViewById(R.id.gameParentTabRv);
        protected final TextView breadCrumbTxt = findViewById(R.id.breadCrumbTxt);
        protected final RecyclerView gameFragmentGridView = findViewById(R.id.gameFragmentGridView);
        protected final CustomCollapsibleLayout gameFragmentGroupExpandableView = findViewById(R.id.gameFragmentGroupExpandableView);

        protected final AppCompatEditText gameFragmentSearchEditText = findViewById(R.id.gameFragmentSearchEditText);
        protected final ScrollView gameFragmentBigGameContainer = findViewById(R.id.gameFragmentBigGameContainer);
        protected final ImageView gameFragmentBigGameImageView = findViewById(R.id.gameFragmentBigGameImageView);
        protected final LinearLayout gameFragmentNoRecordContainer = findViewById(R.id.gameFragmentNoRecordContainer);

        protected final RecyclerView gameCategoriesTabRv = findViewById(R.id.gameCategoriesTabRv);

        protected final LinearLayout scrollToNextItem = findViewById(R.id.scrollToNextItem);
        protected final LinearLayout backPress = findViewById(R.id.backPress);
        protected final LinearLayout btnGameHistory = findViewById(R.id.btnGameHistory);
        protected final LinearLayout showMoreGameplatform = findViewById(R.id.showMoreGameplatform);

        protected final RecyclerView gameChildGroupTabRv = findViewById(R.id.gameChildGroupTabRv);
        protected final ImageView groupGameScrollToLeft = findViewById(R.id.groupGameScrollToLeft);
        protected final ImageView groupGameScrollToRight = findViewById(R.id.groupGameScrollToRight);

        protected final ImageView gameBannerImg = findViewById(R.id.gameBannerImg);
        protected final View gameBannerContainer = findViewById(R.id.gameBannerContainer);

        protected final TextView gameFragmentParagraphContent1 = findViewById(R.id.gameFragmentParagraphContent1);
        protected final TextView gameFragmentParagraphContent2 = findViewById(R.id.gameFragmentParagraphContent2);

        public ViewBindings(Fragment fragment, ViewGroup viewGroup, int layoutId) {
            super(fragment, viewGroup, layoutId);
            setLoadingView(findViewById(R.id.progressBar));
        }
    }
}
