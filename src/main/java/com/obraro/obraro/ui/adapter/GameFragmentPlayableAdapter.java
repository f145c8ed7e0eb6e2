/*
 * Grid adapter for Playable game entries, showing each entry's localized name and icon in a set
 * number of columns. setGameList, setCustomGameList and setHistoricalGameList each record the
 * platform (null for history) and route into setContent. setContent hands the new list to the
 * subclass hook onGameListChanged before the base grid stores it. Dummy GamePlatform entries get
 * their own view type, render hidden and disabled, and are filtered out of taps before
 * onGameGridClicked.
 */
package com.obraro.obraro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public abstract class GameFragmentPlayableAdapter extends PeasyRecyclerView.BasicGrid<Playable> {

    /**
     * Platform whose games are shown; null means the historical list, which isHistorical reports
     * and which makes isCustom and isBig false.
     */
    private KZGamePlatform gamePlatform = null;

    public GameFragmentPlayableAdapter(Context context, RecyclerView recyclerView, int targetColumnCount) {
        super(context, recyclerView, new ArrayList<>(), targetColumnCount);
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        super.resetItemDecorations();
    }

    public KZGamePlatform getGamePlatform() {
        return gamePlatform;
    }

    public boolean isCustom() {
        return getGamePlatform() != null && getGamePlatform().isCustom();
    }

    public boolean isBig() {
        return getGamePlatform() != null && getGamePlatform().isBig();
    }

    public boolean isHistorical() {
        return getGamePlatform() == null;
    }

    public void setGameList(KZGamePlatform gamePlatform, ArrayList<GamePlatformChild> gameList) {
        this.gamePlatform = gamePlatform;
        // Copies into a new list, so later structural changes to the caller's list do not reach
        // the adapter.
        setContent(new ArrayList<Playable>(gameList));
    }

    public void setCustomGameList(KZGamePlatform gamePlatform, ArrayList<Playable> gameList) {
        this.gamePlatform = gamePlatform;
        setContent(new ArrayList<Playable>(gameList));
    }

    public void setHistoricalGameList(ArrayList<Playable> gameList) {
        this.gamePlatform = null;
        // Reverses the caller's list in place before copying, so the caller sees it reversed too
        // and the last entry is shown first.
        Collections.reverse(gameList);
        setContent(new ArrayList<Playable>(gameList));
    }

    @Override
    public void setContent(ArrayList<Playable> contentList) {
        // The hook runs before the base stores the list, so a subclass may still change it, for
        // example by adding dummies.
        onGameListChanged(contentList);
        super.setContent(contentList);
    }

    /**
     * Pads the list with dummies until its size is a multiple of the column count: with 7 items
     * and 3 columns, 7 % 3 is 1, so 2 are added, giving 9. Null, empty or already full lists are
     * left alone; a column count of 0 throws on the modulo.
     */
    protected void addDummyInstance(ArrayList<Playable> contentList, int targetColumnCount) {
        if (contentList == null || contentList.isEmpty() || contentList.size() % targetColumnCount == 0) {
            return;
        }

        int numberOfDummy = targetColumnCount - contentList.size() % targetColumnCount;
        for (int i = 0; i < numberOfDummy; i++) {
            contentList.add(GamePlatform.createDummyInstance());
        }
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case GameGridViewHolder.VIEWTYPE_CONTENT:
                return new GameGridViewHolder(inflater.inflate(R.layout.viewholder_game_platform_child_grid_item, parent, false));
            default:
                return new DummyGridViewHolder(inflater.inflate(R.layout.viewholder_game_platform_child_grid_item, parent, false));
        }
    }

    @Override
    protected int getItemViewType(int position, Playable playable) {
        // Only dummy GamePlatform entries get type 0; everything else, including null, gets type
        // 1.
        if (playable != null && playable instanceof GamePlatform && ((GamePlatform)playable).isDummy()) {
            return DummyGridViewHolder.VIEWTYPE_CONTENT;
        }
        return GameGridViewHolder.VIEWTYPE_CONTENT;
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, Playable playable) {
        if (viewHolder.isInstance(GameGridViewHolder.class)) {
            GameGridViewHolder holder = (GameGridViewHolder) viewHolder;

            if (playable == null) {
                return;
            }

            if (playable instanceof GamePlatformChild) {
                KZGamePlatformChild gamePlatformChild = new KZGamePlatformChild((GamePlatformChild)playable);
                // Uses the English name only when the stored language preference is exactly "en";
                // any other value shows the default name.
                holder.gameSiteListName.setText(KZGameCache.AppPreference.getLanguagePref(context).equals("en") ? gamePlatformChild.getChildEnName() : gamePlatformChild.getChildName());
                // The child icon is always requested for Locale.ENGLISH, whatever the language
                // preference.
                ImageLoader.getInstance().displayImage(gamePlatformChild.getImage(Locale.ENGLISH), holder.gameSiteListIcon);
            } else if (playable instanceof GamePlatform) {
                KZGamePlatform gamePlatform = new KZGamePlatform((GamePlatform) playable);
                // Platforms pick the display name by locale instead, English for "en" and Chinese
                // otherwise.
                holder.gameSiteListName.setText(gamePlatform.getDisplayName(KZGameCache.AppPreference.getLanguagePref(context).equals("en") ? Locale.ENGLISH : Locale.CHINESE));
                ImageLoader.getInstance().displayImage(gamePlatform.getImage(), holder.gameSiteListIcon);
            }

        } else if (viewHolder.isInstance(DummyGridViewHolder.class)) {
            DummyGridViewHolder holder = (DummyGridViewHolder) viewHolder;

        }
    }

    /**
     * Must use {@link #onGameGridClicked(int, Playable)}, DO NOT DIRECTLY USE THIS.
     */
    @Override
    public void onItemClick(View view, int section, int row, Playable playable, PeasyViewHolder viewHolder) {
        // Null and dummy entries stop here, so onGameGridClicked only sees real entries; row is
        // passed on as the position.
        if (playable == null) {
            return;
        }
        if (playable instanceof GamePlatform && ((GamePlatform)playable).isDummy()) {
            return;
        }
        onGameGridClicked(row, playable);
    }

    /**
     * Called with each new list before it is stored; changes made to contentList are what the grid
     * shows.
     */
    protected abstract void onGameListChanged(ArrayList<Playable> contentList);

    protected abstract void onGameGridClicked(int position, Playable playable);

    /**
     * Reuses the content cell layout but hides the background and name and disables the item view,
     * leaving an empty slot that keeps the grid aligned; nothing is bound to it later.
     */
    private class DummyGridViewHolder extends GameGridViewHolder {
        /**
         * Hides the parent's constant 1, giving dummies a separate view type.
         */
        public static final int VIEWTYPE_CONTENT = 0;

        public DummyGridViewHolder(View itemView) {
            super(itemView);
            gameSiteBg.setVisibility(View.INVISIBLE);
            gameSiteListName.setVisibility(View.INVISIBLE);
            disableClick();
        }

        private void disableClick() {
            itemView.setEnabled(false);
        }
    }

    private class GameGridViewHolder extends PeasyContentViewHolder {
        public static final int VIEWTYPE_CONTENT = 1;

        protected View gameSiteBg;
        protected RoundedImageView gameSiteListIcon;
        protected TextView gameSiteListName;

        public GameGridViewHolder(View itemView) {
            super(itemView);
            gameSiteBg = itemView.findViewById(R.id.gameSiteBg);
            gameSiteListIcon = itemView.findViewById(R.id.gameSiteListIcon);
            gameSiteListName = itemView.findViewById(R.id.gameSiteListName);
        }
    }
}
