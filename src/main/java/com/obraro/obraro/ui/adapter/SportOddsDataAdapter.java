/*
 * Shows a horizontal list of match-odds cards and can advance through them on a timer. Each bound
 * card shows the competition, both team names and odds, a sport icon chosen from the item's sport
 * id, and the match time in a fixed +05:30 offset. A tap records its position and passes the item
 * to an optional listener. A Timer task posts to the RecyclerView each interval, moves
 * selectedPosition forward and smooth-scrolls to it. Because taps and timer ticks share
 * selectedPosition, a tap changes where the next tick continues from.
 */
package com.obraro.obraro.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.renvara.entity.SportOddsData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class SportOddsDataAdapter  extends PeasyRecyclerView.HorizontalList<SportOddsData> {
    /**
     * Index the timer advances from; -1 means no card has been reached yet, so the first tick goes
     * to 0.
     */
    private int selectedPosition = -1;
    private Timer timer;
    /**
     * Item count, set only here in the constructor; auto-paging uses it to decide when to wrap
     * back to the first card.
     */
    private int totalItem = 0;
    /**
     * Tick period in seconds; switchItem multiplies it by 1000, so the default 5 gives a 5000 ms
     * period.
     */
    private int intervalSecond = 5;
    private boolean isAutoPaging = true;
    private OnGameMatchClickListener onGameMatchClickListener;
    /**
     * Set when the index wraps to 0; the next scroll clears it and turns isAutoPaging off.
     */
    private boolean resetRotation = false;
    private Context context;

    public SportOddsDataAdapter(Context context, RecyclerView recyclerView, ArrayList<SportOddsData> items) {
        super(context, recyclerView, items);
        totalItem = items.size();
        this.context = context;
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SportOddsDataViewHolder(inflater.inflate(R.layout.viewholder_sport_odds_data_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, SportOddsData item) {
        if ( holder instanceof SportOddsDataViewHolder) {
            // A null item leaves the recycled holder showing whatever it was last bound with.
            if (item == null) return;
            SportOddsDataViewHolder sportOddsDataViewHolder = (SportOddsDataViewHolder) holder;
            sportOddsDataViewHolder.sportOddsGameImageLeft.setImageResource(getSportOddsImage(item.getSportId()));
            sportOddsDataViewHolder.sportOddsGameImageRight.setImageResource(getSportOddsImage(item.getSportId()));
            sportOddsDataViewHolder.sportOddsGameTitleTv.setText(item.getCompetitionName());
            sportOddsDataViewHolder.sportOddsGameDataTeamNameLeftTv.setText(item.getHomeName());
            sportOddsDataViewHolder.sportOddsGameDataBetsOddLeftTv.setText(item.getHomeOdd());

            // Both formatters get an explicit zone, so the displayed date and time do not depend
            // on the device's zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM | EEE");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm ZZZZ");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
            Calendar calendar = Calendar.getInstance();
            // matchDate is parsed as a whole number of seconds and scaled to milliseconds, e.g.
            // "90" becomes 90000 ms; a non-numeric string makes Long.parseLong throw.
            calendar.setTimeInMillis(Long.parseLong(item.getMatchDate()) * (long) 1000);

            simpleDateFormat.format(calendar.getTime());
            simpleDateFormat2.format(calendar.getTime());

            sportOddsDataViewHolder.sportOddsGameMatchDateTv.setText(simpleDateFormat.format(calendar.getTime()));
            // The replace swaps any "GMT" in the formatted offset text for "UTC".
            sportOddsDataViewHolder.sportOddsGameMatchDayTv.setText(simpleDateFormat2.format(calendar.getTime()).replace("GMT","UTC"));
            sportOddsDataViewHolder.sportOddsGameDataTeamNameRightTv.setText(item.getAwayName());
            sportOddsDataViewHolder.sportOddsGameDataBetsOddRightTv.setText(item.getAwayOdd());
        }
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Runs after the base configuration, so the decoration reset applies to the list as the
        // base class set it up.
        resetItemDecorations();
    }

    @Override
    protected int getItemViewType(int position, SportOddsData item) {
        // Every row uses the same layout, so one view type covers the list.
        return 0;
    }

    @Override
    public void onItemClick(View v, int viewType, int position, SportOddsData item, PeasyViewHolder holder) {
        super.onItemClick(v, viewType, position, item, holder);
        // Storing the tapped index lets the next timer tick continue from the card after it.
        selectedPosition = position;
        if(onGameMatchClickListener != null) {
            onGameMatchClickListener.onGameMatchClicked(item);
        }
    }

    private class SportOddsDataViewHolder extends PeasyViewHolder {
        private LinearLayout sportOddsGameMatchContainer;
        private TextView sportOddsGameTitleTv;
        private TextView sportOddsGameDataTeamNameLeftTv;
        private TextView sportOddsGameDataBetsOddLeftTv;
        private TextView sportOddsGameMatchDateTv;
        private TextView sportOddsGameMatchDayTv;
        private TextView sportOddsGameDataTeamNameRightTv;
        private TextView sportOddsGameDataBetsOddRightTv;
        private ImageView sportOddsGameImageLeft;
        private ImageView sportOddsGameImageRight;
        private SportOddsDataViewHolder(View view) {
            super(view);
            sportOddsGameMatchContainer = view.findViewById(R.id.sportOddsGameMatchContainer);
            sportOddsGameTitleTv = view.findViewById(R.id.sportOddsGameTitleTv);
            sportOddsGameDataTeamNameLeftTv = view.findViewById(R.id.sportOddsGameDataTeamNameLeftTv);
            sportOddsGameDataBetsOddLeftTv = view.findViewById(R.id.sportOddsGameDataBetsOddLeftTv);
            sportOddsGameMatchDateTv = view.findViewById(R.id.sportOddsGameMatchDateTv);
            sportOddsGameMatchDayTv = view.findViewById(R.id.sportOddsGameMatchDayTv);
            sportOddsGameDataTeamNameRightTv = view.findViewById(R.id.sportOddsGameDataTeamNameRightTv);
            sportOddsGameDataBetsOddRightTv = view.findViewById(R.id.sportOddsGameDataBetsOddRightTv);
            sportOddsGameImageLeft = view.findViewById(R.id.sportOddsGameImageLeft);
            sportOddsGameImageRight = view.findViewById(R.id.sportOddsGameImageRight);
            // The card is sized to the background drawable's intrinsic size, and each sport icon
            // is a square one tenth of that width; a 600 px wide drawable gives 60 x 60 icons.
            Drawable d = context.getResources().getDrawable(R.drawable.sport_odds_bg);
            int width = d.getIntrinsicWidth();
            int height = d.getIntrinsicHeight();
            int imgWidth = width/10;
            sportOddsGameMatchContainer.setBackground(d);
            sportOddsGameMatchContainer.getLayoutParams().height = height;
            sportOddsGameMatchContainer.getLayoutParams().width = width;
            sportOddsGameImageLeft.getLayoutParams().height = imgWidth;
            sportOddsGameImageLeft.getLayoutParams().width = imgWidth;
            sportOddsGameImageRight.getLayoutParams().height = imgWidth;
            sportOddsGameImageRight.getLayoutParams().width = imgWidth;
        }
    }

    /**
     * A null or empty id, or any id not listed below, falls back to the soccer icon.
     */
    private int getSportOddsImage(String sportId) {
        if (TextUtils.isEmpty(sportId)) {return R.drawable.sport_odds_icon_soccer;}
        switch (sportId) {
            case "1":
                return R.drawable.sport_odds_icon_soccer;
            case "2":
                return R.drawable.sport_odds_icon_basketball;
            case "6":
                return R.drawable.sport_odds_icon_tennis;
            case "26":
                return R.drawable.sport_odds_icon_table_tennis;
            case "19":
                return R.drawable.sport_odds_icon_volleyball;
            case "59":
                return R.drawable.sport_odds_icon_cricket;
        }
        return R.drawable.sport_odds_icon_soccer;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnGameMatchClickListener {
        void onGameMatchClicked(SportOddsData sportOddsData);
    }

    public void setOnGameMatchClickListener(OnGameMatchClickListener onGameMatchClickListener) {
        this.onGameMatchClickListener = onGameMatchClickListener;
    }

    public void setAutoPaging(boolean defaultIsAutoPaging) {
        this.isAutoPaging = defaultIsAutoPaging;
    }

    /**
     * Auto-paging starts only when there are at least two items, since a single card has nowhere
     * to scroll.
     */
    public void startAutoPaging() {
        if (totalItem > 1)
            switchItem();
    }

    /**
     * Runs on the Timer's background thread; the work itself is posted to the RecyclerView.
     */
    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // The list and the position it shares with clicks belong to the UI thread
            getRecyclerView().post(() -> {
                // With 3 items, successive ticks give -1→0, 0→1, 1→2, then 2→0 with resetRotation
                // set.
                if (selectedPosition == -1)
                    selectedPosition = 0;
                else
                if (selectedPosition >= (totalItem)-1) {
                    selectedPosition = 0;
                    resetRotation = true;
                } else
                    selectedPosition ++;

                // The index still advances while paging is off; only the scroll is skipped.
                if (isAutoPaging && totalItem>0) {
                    // After the scroll back to the first card, paging is switched off, so later
                    // ticks do not scroll until switchItem turns it back on.
                    if (resetRotation) {
                        resetRotation = false;
                        isAutoPaging = false;
                    }
                    getRecyclerView().smoothScrollToPosition(selectedPosition);
                }
            });
        }
    }

    /**
     * Cancels any running timer before creating a new one, so repeated calls leave only the newest
     * timer scheduling ticks.
     */
    public void switchItem() {
        try {
            isAutoPaging = false;
            if(timer != null){
                timer.cancel();
            }
        } catch (Exception e){

        } finally {
            timer = null;
        }
        isAutoPaging = true;
        AutoScrollTask autoScrollTask = new AutoScrollTask();
        timer = new Timer();
        // A zero delay makes the first tick fire at once, then every intervalSecond seconds at a
        // fixed rate.
        timer.scheduleAtFixedRate(autoScrollTask, 0, (intervalSecond * 1000));
    }

    /**
     * The cancelled timer stays referenced; a later switchItem cancels it again and replaces it.
     */
    public void stopAutoPaging() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
