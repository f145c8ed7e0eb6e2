/*
 * Shows a grid of games the user played before, limited to games of the type id passed in the
 * fragment arguments. When the view is built, loadGameContainer walks the type-filtered platform
 * containers and indexes every playable by id in displayedPlayable. loadHistoricalGames then maps
 * the stored user game ids through that index, and the result feeds the three-column grid adapter.
 * Clearing history removes from the store only the ids this page indexed, then reloads the grid.
 * The index must be filled before history is loaded, or the grid comes up empty.
 */
package com.obraro.obraro.ui.fragment.GameHistoryFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.object.game.MultiLangGamePlatformType;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.adapter.GameFragmentPlayableAdapter;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.GamePlatformGroup;
import com.renvara.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class GameHistoryFragment extends AbsFragment<GameHistoryPresenter> implements GameHistoryContract.View {

    private ViewBindings binding;

    /**
     * Index from playable id to playable for every game of the selected type; it both resolves
     * stored history ids and decides which stored ids a clear removes.
     */
    private HashMap<String, Playable> displayedPlayable = new HashMap<>();

    private GamePlatformGridAdapter gamePlatformGridAdapter;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup parent) {
        // Bindings come first because every later step writes to their views.
        binding = new ViewBindings(this, parent, R.layout.fragment_game_history);

        // Fills displayedPlayable before loadHistoricalGames reads it below.
        loadGameContainer();

        // The title is only set when arguments exist; with a bad type id it is set to the empty
        // string returned by getExtraGamePageTitle.
        if (getArguments() != null)
            binding.mainPageTitle.setText(getExtraGamePageTitle());

        // The adapter lays playables out in COLUMN_SIZE columns on gpContainerRv and reports list
        // changes back through onGameListChanged.
        gamePlatformGridAdapter = new GamePlatformGridAdapter(getContext(), binding.gpContainerRv);
        gamePlatformGridAdapter.setHistoricalGameList(loadHistoricalGames());

        binding.backPress.setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().onBackPressed();
        });

        // After clearing, every stored id is one this page does not index, so the reload yields an
        // empty list and the adapter shows the no-record container.
        binding.btnClearHistory.setOnClickListener(v -> {
            clearGameHistory();
            gamePlatformGridAdapter.setHistoricalGameList(loadHistoricalGames());
        });

        return binding.getRootView();
    }

    /**
     * Maps the type id to a MultiLangGamePlatformType and reads its name string resource; any
     * exception, such as an unknown id, yields the empty string.
     */
    public String getExtraGamePageTitle() {
        try {
            return getString(MultiLangGamePlatformType.valueOfTypeId(getExtraGameTypeId()).getName());
        } catch (Exception e) {
            // Game Type id not found, do nothing
            return "";
        }
    }

    /**
     * A null arguments bundle throws inside the try and yields 0; a bundle without the key also
     * yields 0, the getInt default.
     */
    public int getExtraGameTypeId() {
        try {
            return getArguments().getInt("game_type_id");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Example: stored ids [a, b, c] with only b indexed here leaves [a, c] to be written back. The
     * LinkedHashSet keeps that order and drops duplicates. The store is then emptied and refilled
     * with the kept ids.
     */
    private void clearGameHistory() {
        // Keep stored games that are not shown on this page
        LinkedHashSet<String> existingPlayableIds = new LinkedHashSet<>();
        for (String id : KZGameCache.User.getStoredUserGames(getContext())) {
            if (!displayedPlayable.containsKey(id)) {
                existingPlayableIds.add(id);
            }
        }

        KZGameCache.User.clearStoredUserGames(getContext());
        KZGameCache.User.addStoredUserGames(getContext(), existingPlayableIds);
    }

    /**
     * Requires the host activity to be a GameListActivity, since the cast is unchecked.
     */
    public void onGameSelected(Playable playable) {
        ((GameListActivity) getActivity()).doPlayGameProcess(playable);
    }

    /**
     * Custom platforms add their playables keyed by KZGameUtil.getPlayableId. Other platforms add
     * both their direct children and the children inside each group, keyed by the
     * KZGamePlatformChild wrapper's id. A repeated id keeps the last playable put.
     */
    private void loadGameContainer() {
        ArrayList<KZGamePlatformContainer> gamePlatformContainers;
        gamePlatformContainers = loadGamePlatformContainerList();
        for (KZGamePlatformContainer gamePlatformContainer : KZGameUtil.filterGameFragmentGamesType(gamePlatformContainers, getExtraGameTypeId())) {
            ArrayList<KZGamePlatform> gamePlatformList = KZGamePlatform.asList(gamePlatformContainer.getGamePlatformList());
            for (KZGamePlatform gamePlatform : gamePlatformList) {
                if (gamePlatform.isCustom()) {
                    for (Playable playable : gamePlatform.getPlayableArrayList()) {
                        displayedPlayable.put(KZGameUtil.getPlayableId(playable), playable);
                    }
                } else {
                    for (GamePlatformChild child : gamePlatform.getChildArrayList()) {
                        KZGamePlatformChild kzChild = new KZGamePlatformChild(child);
                        displayedPlayable.put(kzChild.getGpChildId(), child);
                    }
                    for (GamePlatformGroup group : gamePlatform.getGroupArrayList()) {
                        for (GamePlatformChild child : group.getChildArrayList()) {
                            KZGamePlatformChild kzChild = new KZGamePlatformChild(child);
                            displayedPlayable.put(kzChild.getGpChildId(), child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the store's order and skips ids not in displayedPlayable, such as games of other
     * types. Example: stored [x, y] with only y indexed gives [y].
     */
    public ArrayList<Playable> loadHistoricalGames() {
        ArrayList<Playable> historicalGames = new ArrayList<>();
        for (String id : KZGameCache.User.getStoredUserGames(getContext())) {
            if (displayedPlayable.get(id) != null) {
                historicalGames.add(displayedPlayable.get(id));
            }
        }
        return historicalGames;
    }

    /**
     * Grid adapter bound to this fragment's views, so list changes and clicks act on the enclosing
     * fragment.
     */
    public class GamePlatformGridAdapter extends GameFragmentPlayableAdapter {

        private static final int COLUMN_SIZE = 3;

        public GamePlatformGridAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, GamePlatformGridAdapter.COLUMN_SIZE);
        }

        @Override
        public boolean isHistorical() {
            return super.isHistorical();
        }

        @Override
        public void setHistoricalGameList(ArrayList<Playable> gameList) {
            super.setHistoricalGameList(gameList);
        }

        /**
         * A custom, big layout hides both the grid and the no-record view. Otherwise exactly one
         * of them is visible: the grid when the list has items, the no-record container when it is
         * empty.
         */
        @Override
        protected void onGameListChanged(ArrayList<Playable> gameList) {
            if (isCustom() && isBig()) {
                binding.gpContainerRv.setVisibility(View.GONE);
                binding.gameFragmentNoRecordContainer.setVisibility(View.GONE);
            } else {
                binding.gpContainerRv.setVisibility(gameList.isEmpty() ? View.GONE : View.VISIBLE);
                binding.gameFragmentNoRecordContainer.setVisibility(gameList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            addDummyInstance(gameList, COLUMN_SIZE);
        }

        /**
         * Clicks go to onGameSelected, which starts play through the host activity.
         */
        @Override
        protected void onGameGridClicked(int position, Playable callBackGamePlatform) {
            onGameSelected(callBackGamePlatform);
        }
    }

    /**
     * Field initializers run after the super constructor returns, so these lookups happen only
     * once the base class has received the layout id.
     */
    private class ViewBindings extends AbsViewBindings<GameListActivity> {

        RecyclerView gpContainerRv = findViewById(R.id.gpContainerRv);

        LinearLayout backPress = findViewById(R.id.backPress);
        TextView mainPageTitle = findViewById(R.id.mainPageTitle);
        TextView btnClearHistory = findViewById(R.id.btnClearHistory);

        LinearLayout gameFragmentNoRecordContainer = findViewById(R.id.gameFragmentNoRecordContainer);

        public ViewBindings(Fragment fragment, ViewGroup parent, int layoutId) {
            super(fragment, parent, layoutId);
        }
    }

}
