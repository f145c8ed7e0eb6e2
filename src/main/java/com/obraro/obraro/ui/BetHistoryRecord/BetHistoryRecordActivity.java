/*
 * Shows a paged list of bet history records with totals, filtered by a date range and by a game
 * platform type and platform chosen from two spinners. The date range comes from preset tabs or a
 * start/end date picker and is kept in two shared Calendar fields. Each request reads those fields
 * and the spinner selections through getSelectionHistoryList, then sends them with a page number
 * through the presenter. Results arrive in getKZSdkBetHistoriesApiResponse, which replaces the
 * list on a refresh or appends records with unseen bet numbers on a page load, then updates the
 * totals and the adapter. Scrolling near the end asks for the next page, the load-more flag blocks
 * overlapping requests, and a failed page load rolls the page number back.
 */
package com.obraro.obraro.ui.BetHistoryRecord;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.BetHistoriesInfo;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.TrxBetHistories;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.object.game.MultiLangGamePlatformType;
import com.obraro.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.obraro.ui.custom.CollapsibleDatePickerSelector;
import com.obraro.obraro.ui.custom.CustomSpinner;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.DateUtil;
import com.obraro.obraro.util.LocaleUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Acts as the presenter's view. findViewByID wires the views, results come back through
 * getKZSdkBetHistoriesApiResponse or getKZSdkBetHistoriesApiThrowable, and the date-picker
 * listener keeps the custom range in the two Calendar fields.
 */
public class BetHistoryRecordActivity extends AbsActivity<BetHistoryRecordPresenter> implements CollapsibleDatePickerSelector.TraceOnDateSelectedListener, BetHistoryRecordContract.View {

    private int screenWidth;

    private ViewBinding binding;
    private BetHistoryRecordAdapter betHistoryRecordAdapter;
    /**
     * Start and end of the requested range. Presets and the date picker change these objects in
     * place, and each request passes them to the API builder as they stand at that moment.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();
    /**
     * Preset last picked in the date tabs. It stays TODAY until a tab is selected.
     */
    private TransactionDate selectedDate = TransactionDate.TODAY;

    private GamePlatformTypeSpinnerAdapter gameTypeSpinnerAdapter;
    /**
     * Holds the filtered platform-type list after findViewByID runs. The type spinner adapter is
     * built on this same list, so a spinner position is also an index into it.
     */
    private ArrayList<KZGamePlatformContainer> gamePlatformContainer = new ArrayList<>();
    private GamePlatformSpinnerAdapter gamePlatformSpinnerAdapter;

    /**
     * Records shown so far. A refresh replaces the list, page loads extend it, and the adapter
     * gets a copy of it.
     */
    private ArrayList<TrxBetHistories> historyListItemList = new ArrayList<>();
    /**
     * Last handled type-spinner position. Starting at -1 lets the first selection event through,
     * since no real position can equal it.
     */
    private int lastGpTypePosition = -1;

    /**
     * Page number of the request in flight or last sent. A refresh resets it to pagingRequest and
     * each page load raises it by one.
     */
    private int pagingCount = 1;
    final int pagingRequest = 1;
    /**
     * Two-decimal formatter used when binding each row; for example, 7.5 becomes 7.50.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public BetHistoryRecordPresenter createPresenter() {
        return new BetHistoryRecordPresenter();
    }

    /**
     * Builds the screen in an order the code depends on. The Calendar fields are set to today
     * before anything can request. ViewBinding is created after setContentView because its fields
     * look up views in that layout, and the tabs need the binding. Listeners are attached before
     * setAdapter, so any selection the spinners report after getting their adapters reaches them.
     */
    @Override
    protected void findViewByID() {
        InitCalendar();

        setContentView(R.layout.activity_bet_history_record);
        binding = new ViewBinding(this);
        screenWidth = Util.getScreenWidth(this);
        setupTransactionDateLayout();
        betHistoryRecordAdapter = new BetHistoryRecordAdapter(this, binding.betHistoryRecordRecyclerView, new ArrayList<>());

        // Platform types are loaded and passed through KZGameUtil.filterGamePlatformContainer. The
        // platform spinner starts empty and is filled when a type is selected.
        gamePlatformContainer = KZGameUtil.filterGamePlatformContainer(loadGamePlatformContainerList());
        gamePlatformSpinnerAdapter = new GamePlatformSpinnerAdapter(this, R.layout.viewholder_game_platform_spinner, new ArrayList<>());
        gameTypeSpinnerAdapter = new GamePlatformTypeSpinnerAdapter(this, R.layout.viewholder_game_platform_type_spinner, gamePlatformContainer);

        binding.betHistoryGamePlatformTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a repeat of the same position, so re-selecting a type neither reloads
                // the platform list nor requests again.
                if (lastGpTypePosition == position) return;
                lastGpTypePosition = position;
                KZGamePlatformContainer selectedGpType = gamePlatformContainer.get(position);
                // The selected position only changes how the type dropdown highlights its rows.
                gameTypeSpinnerAdapter.setSelectedPosition(position);

                // The ALL type requests right away, because getSelectionHistoryList ignores the
                // platform spinner for it and sends the fixed gpid "10000".
                if (selectedGpType.getGpType().getId() == KZGamePlatformType.ALL.getId()) {
                    gamePlatformSpinnerAdapter.setContentList(filteredGamePlatformList(new ArrayList<>(KZGamePlatform.asList(selectedGpType.getGamePlatformList()))));
                    getSelectionHistoryList(true);
                } else if (selectedGpType.getGpType().getId() == KZGamePlatformType.FISHING.getId()) {
                    // For FISHING, the platform list becomes the playable list of the custom
                    // platform whose gpid is "1". If several platforms match, the last one wins.
                    // If none matches, the platform spinner keeps its previous contents.
                    for (final KZGamePlatform gamePlatform : KZGamePlatform.asList(selectedGpType.getGamePlatformList())) {
                        if (gamePlatform.isCustom() && gamePlatform.getGpid().equals("1")) {
                            gamePlatformSpinnerAdapter.setContentList(new ArrayList<>(gamePlatform.getPlayableArrayList()));
                            // setSelection is posted so it runs after the adapter change has been
                            // handled. The request itself is left to the platform spinner's
                            // listener below.
                            binding.betHistoryGamePlatformSpinner.post(() -> binding.betHistoryGamePlatformSpinner.setSelection(0));
                        }
                    }
                } else {
                    // Other types list their own platforms, each wrapped by
                    // filteredGamePlatformList.
                    gamePlatformSpinnerAdapter.setContentList(filteredGamePlatformList(new ArrayList<>(KZGamePlatform.asList(selectedGpType.getGamePlatformList()))));
                    binding.betHistoryGamePlatformSpinner.post(() -> binding.betHistoryGamePlatformSpinner.setSelection(0));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.betHistoryGamePlatformSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position for dropdown highlighting, then starts a fresh request from
                // page one with the current type, platform and dates.
                gamePlatformSpinnerAdapter.setSelectedPosition(position);
                getSelectionHistoryList(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The adapters are set only after both listeners above exist.
        binding.betHistoryGamePlatformTypeSpinner.setAdapter(gameTypeSpinnerAdapter);
        binding.betHistoryGamePlatformSpinner.setAdapter(gamePlatformSpinnerAdapter);

        resetSpinnerDropDownHeight(binding.betHistoryGamePlatformTypeSpinner);
        resetSpinnerDropDownHeight(binding.betHistoryGamePlatformSpinner);

        setupDatePicker();
        binding.startEndDatePicker.setTraceOnDateSelectedListener(this);
        // Dates chosen in the date picker are only stored, so the search button is how they reach
        // a request.
        binding.searchBtn.setOnClickListener(v -> getSelectionHistoryList(true));
    }

    /**
     * Wraps each element, which must be a GamePlatform, in a new KZGamePlatform and keeps the same
     * order. An element of any other type throws ClassCastException at the cast. An empty list
     * gives an empty list.
     */
    public ArrayList filteredGamePlatformList(ArrayList list) {
        ArrayList<KZGamePlatform> kzGPList = new ArrayList<>();
        for (int index=0; index<list.size(); index++) {
            kzGPList.add(new KZGamePlatform((GamePlatform) list.get(index)));
        }
        return kzGPList;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.history_list_title).toUpperCase();
    }

    /**
     * Called by the date picker. It copies the picked time into the start or end Calendar and
     * keeps the same Calendar objects. Any other type value changes nothing, and no request is
     * made here.
     */
    @Override
    public void onDateSelected(Calendar date, CollapsibleDatePickerSelector.DatePickerType type) {
        if (type.equals(CollapsibleDatePickerSelector.DatePickerType.START_DATE)) { //user select the START date
            startDateCalendar.setTime(date.getTime());
        } else if (type.equals(CollapsibleDatePickerSelector.DatePickerType.END_DATE)) { //user select the END date
            endDateCalendar.setTime(date.getTime());
        }
    }

    /**
     * Connects the start/end selector to the collapsible picker layout. Picked dates come back
     * through onDateSelected(Calendar, ...), whose listener findViewByID registers next.
     */
    private void setupDatePicker() {
        binding.startEndDatePicker.attachWithCollapsibleLayout(this, binding.collapsibleDatePicker);
    }

    /**
     * Sets the range to today, from 00:00:00 to 23:59:59, matching the TODAY preset in
     * onDateSelected(TransactionDate).
     */
    private void InitCalendar() {
        Calendar today = Calendar.getInstance();
        startDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
    }

    /**
     * Reaches Spinner's private mPopup field by reflection and fixes the dropdown list height at
     * 600 pixels. The cast succeeds only when the spinner's popup is a ListPopupWindow. If the
     * field is missing, inaccessible or of another type, the listed errors are caught and the
     * dropdown keeps its default height.
     */
    private void resetSpinnerDropDownHeight(Spinner spinner) {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ListPopupWindow spinnerPopup = (ListPopupWindow) popup.get(spinner);
            spinnerPopup.setHeight(600);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * Adds one tab per TransactionDate in declaration order, so a tab's index matches its enum
     * ordinal. Each tab gets a custom view with the label and a hidden divider. The listener is
     * added after the loop, so tabs added here do not reach it.
     */
    private void setupTransactionDateLayout() {
        for (TransactionDate dateLabel : TransactionDate.values()) {
            TabLayout.Tab tab = binding.betHistoryDateSelector.newTab();
            tab.setText(dateLabel.resId);

            // With a null root the attach flag has no effect, and the inflated view comes back
            // unattached, ready for setCustomView.
            final View customView = getLayoutInflater().inflate(R.layout.customview_record_list_tab, null, true);
            final TextView recordTabTitle = customView.findViewById(R.id.recordTabTitle);
            final View recordDivider = customView.findViewById(R.id.recordDivider);

            recordTabTitle.setText(dateLabel.resId);
            recordDivider.setVisibility(View.GONE);
            tab.setCustomView(customView);
            binding.betHistoryDateSelector.addTab(tab);
        }
        binding.betHistoryDateSelector.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Falls back to index 0 when no tab reports as selected, then maps the index to
                // the preset by ordinal. This mapping holds only while tabs are added in values()
                // order.
                int selectedTabPosition = binding.betHistoryDateSelector.getSelectedTabPosition() == -1 ? 0 : binding.betHistoryDateSelector.getSelectedTabPosition();
                selectedDate = TransactionDate.values()[selectedTabPosition];
                onDateSelected(selectedDate);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            // Re-tapping the current tab does nothing; another tab or the search button is needed
            // to reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets the range for a preset relative to the current time, then requests page one. The day
     * arithmetic uses a lenient Calendar, so out-of-range days roll into the adjacent month.
     */
    private void onDateSelected(TransactionDate selectedDate) {
        Calendar currentDate = Calendar.getInstance();

        switch (selectedDate) {
            case TODAY: {
                startDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                endDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            }
            case YESTERDAY: {
                // On the 1st, DAY_OF_MONTH - 1 is 0, and the lenient Calendar resolves that to the
                // last day of the previous month. For example, 1 March gives the last day of
                // February.
                startDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
                endDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59);
                break;
            }
            case THIS_WEEK: {
                // The end is set before currentDate is moved back, because add changes currentDate
                // in place. The start is seven days earlier at 00:00:00, so the range covers eight
                // calendar dates; on the 15th it runs from the 8th to the 15th.
                endDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                currentDate.add(Calendar.DATE,-7);
                startDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                break;
            }
            case THIS_MONTH: {

                endDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                // Same pattern with 30 days: on 31 March the start is 1 March, and on 30 April it
                // is 31 March.
                currentDate.add(Calendar.DATE,-30);
                startDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

                break;
            }
            case LAST_MONTH: {
                // Year, month and day come from separate calls to the DateUtil helpers, and the
                // times are forced to 00:00:00 and 23:59:59.
                startDateCalendar.set(DateUtil.getBeginDayOfLastMonth().get(Calendar.YEAR), DateUtil.getBeginDayOfLastMonth().get(Calendar.MONTH), DateUtil.getBeginDayOfLastMonth().get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                endDateCalendar.set(DateUtil.getEndDayOfLastMonth().get(Calendar.YEAR), DateUtil.getEndDayOfLastMonth().get(Calendar.MONTH), DateUtil.getEndDayOfLastMonth().get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            }
            default:
                break;
        }
        // Every preset, including one picked again, reloads from page one.
        getSelectionHistoryList(true);
    }

    /**
     * Chooses the gpid for the request. It is the fixed "10000" when the selected type is ALL.
     * Otherwise it is the gpid of the selected platform item, read through KZGamePlatform for a
     * GamePlatform, or through KZGamePlatformChild for anything else, which must then be a
     * GamePlatformChild. refresh is passed through unchanged.
     */
    private void getSelectionHistoryList(final boolean refresh) {
        int selectedGameIndex = binding.betHistoryGamePlatformTypeSpinner.getSelectedItemPosition();
        // The type position indexes gamePlatformContainer directly, relying on the type adapter
        // sharing that list.
        if (gamePlatformContainer.get(selectedGameIndex).getGpType().getId() == KZGamePlatformType.ALL.getId())
            requestGetHistoryListRx("10000", refresh);
        else {
            Playable playable = (Playable) binding.betHistoryGamePlatformSpinner.getSelectedItem();
            if (playable instanceof GamePlatform) {
                KZGamePlatform gamePlatform = new KZGamePlatform((GamePlatform) playable);
                requestGetHistoryListRx(gamePlatform.getGpid(), refresh);
            } else {
                KZGamePlatformChild gamePlatformChild = new KZGamePlatformChild((GamePlatformChild) playable);
                requestGetHistoryListRx(gamePlatformChild.getGpid(), refresh);
            }
        }
    }

    /**
     * Sets the page number, shows the loading view only for a refresh, and builds the API request
     * from the shared Calendar fields, the gpid and the page. For example, after pages 1 and 2 a
     * load-more sends page 3, while a refresh sends page 1 again. The refresh flag goes to the
     * presenter along with the request.
     */
    private void requestGetHistoryListRx(String gpid, final boolean refreshPage) {
        Timber.d("REQUEST GET HISTORY : %s", refreshPage);
        if (refreshPage) {
            pagingCount = pagingRequest;
        } else {
            pagingCount += 1;
        }
        if (refreshPage) {
            onLoading();
        }

        final GetKZSdkBetHistoriesApi api = new GetKZSdkBetHistoriesApi(BetHistoryRecordActivity.this);
        api.setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar)
                .setParamGpId(gpid)
                .setParamPage(pagingCount);

        getmPresenter().getKZSdkBetHistoriesApi(BetHistoryRecordActivity.this, api, refreshPage);
    }

    /**
     * Lists the platforms or child platforms of the selected type. Items are either GamePlatform
     * or GamePlatformChild and are wrapped in KZGamePlatform or KZGamePlatformChild for display.
     * selectedPosition only drives dropdown highlighting.
     */
    public class GamePlatformSpinnerAdapter extends ArrayAdapter<Playable>{

        private int selectedPosition = 0;

        GamePlatformSpinnerAdapter(Context context, int textViewResourceId, List<Playable> objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * Replaces the contents. ArrayAdapter's clear and addAll each notify the spinner by
         * default.
         */
        public void setContentList(ArrayList<Playable> list){
            clear();
            addAll(list);
        }

        /**
         * Builds the closed-spinner view, reusing the holder stored in convertView's tag. English
         * names are shown, and dummy items skip image and text binding.
         */
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            GamePlatformViewHolder viewHolder;
            if (convertView != null){
                viewHolder = (GamePlatformViewHolder) convertView.getTag();
            }
            else
                viewHolder = new GamePlatformViewHolder(getContext(), parent);
            if (getItem(position) instanceof GamePlatform) {
                KZGamePlatform gamePlatform = new KZGamePlatform((GamePlatform) getItem(position));
                if (!gamePlatform.isDummy()) {
                    ImageLoader.getInstance().displayImage(gamePlatform.getImage(), viewHolder.gamePlatformImageView);
                    viewHolder.gamePlatformTextView.setText(gamePlatform.getDisplayName(Locale.ENGLISH));
                }
            } else {
                KZGamePlatformChild gamePlatformChild = new KZGamePlatformChild((GamePlatformChild) getItem(position));
                if (!gamePlatformChild.isDummy()) {
                    ImageLoader.getInstance().displayImage(gamePlatformChild.getImage(), viewHolder.gamePlatformImageView);
                    viewHolder.gamePlatformTextView.setText(gamePlatformChild.getChildEnName());
                }
            }
            return viewHolder.getItemView();
        }

        /**
         * Same binding as getView, plus highlighting. The row at selectedPosition gets the
         * primary-colour background and white text; other rows get a transparent background and
         * black text. Every non-dummy row sets both colours, so a recycled row does not carry an
         * earlier highlight.
         */
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            GamePlatformViewHolder viewHolder;
            if (convertView != null)
                viewHolder = (GamePlatformViewHolder) convertView.getTag();
            else
                viewHolder = new GamePlatformViewHolder(getContext(), parent);

            if (getItem(position) instanceof GamePlatform) {
                KZGamePlatform gamePlatform = new KZGamePlatform((GamePlatform) getItem(position));
                if (!gamePlatform.isDummy()) {
                    ImageLoader.getInstance().displayImage(gamePlatform.getImage(), viewHolder.gamePlatformImageView);
                    viewHolder.gamePlatformContainer.setBackgroundColor(getResources().getColor(selectedPosition != position ? android.R.color.transparent : R.color.primary_color));
                    viewHolder.gamePlatformTextView.setTextColor(getResources().getColor(selectedPosition != position ? R.color.black_text : android.R.color.white));
                    viewHolder.gamePlatformTextView.setText(gamePlatform.getDisplayName(Locale.ENGLISH));
                }
            } else {
                KZGamePlatformChild gamePlatformChild = new KZGamePlatformChild((GamePlatformChild) getItem(position));
                if (!gamePlatformChild.isDummy()) {
                    ImageLoader.getInstance().displayImage(gamePlatformChild.getImage(), viewHolder.gamePlatformImageView);
                    viewHolder.gamePlatformContainer.setBackgroundColor(getResources().getColor(selectedPosition != position ? android.R.color.transparent : R.color.primary_color));
                    viewHolder.gamePlatformTextView.setTextColor(getResources().getColor(selectedPosition != position ? R.color.black_text : android.R.color.white));
                    viewHolder.gamePlatformTextView.setText(gamePlatformChild.getChildEnName());
                }
            }
            return viewHolder.getItemView();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        private class GamePlatformViewHolder {
            private View itemView;
            private LinearLayout gamePlatformContainer;
            private ImageView gamePlatformImageView;
            private TextView gamePlatformTextView;

            /**
             * Inflates one row and stores itself as the row's tag, so getView and getDropDownView
             * can reuse it from convertView. It also zeroes the parent's padding.
             */
            private GamePlatformViewHolder(Context context, ViewGroup parent) {
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_game_platform_spinner, parent, false);
                gamePlatformTextView = itemView.findViewById(R.id.gamePlatformTextView);
                gamePlatformImageView = itemView.findViewById(R.id.gamePlatformImageView);
                gamePlatformContainer = itemView.findViewById(R.id.gamePlatformContainer);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }

    /**
     * Lists platform types by their multi-language name. ArrayAdapter keeps the list it is given,
     * so this adapter's backing list is gamePlatformContainer itself and its positions match that
     * field.
     */
    public class GamePlatformTypeSpinnerAdapter extends ArrayAdapter<KZGamePlatformContainer> {

        private int selectedPosition = 0;

        public GamePlatformTypeSpinnerAdapter(Context context, int textViewResourceId, List<KZGamePlatformContainer> objects) {
            super(context, textViewResourceId, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            GamePlatformTypeViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (GamePlatformTypeViewHolder) convertView.getTag();
            } else {
                viewHolder = new GamePlatformTypeViewHolder(getContext(), parent);
            }
            // A null item leaves the recycled row's text as it was.
            KZGamePlatformContainer itemContainer = getItem(position);
            if (itemContainer != null) {
                viewHolder.gamePlatformTypeTextView.setText(MultiLangGamePlatformType.valueOfTypeId(itemContainer.getGpType().getId()).getName());
            }
            return viewHolder.getItemView();
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            GamePlatformTypeViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (GamePlatformTypeViewHolder) convertView.getTag();
            } else {
                viewHolder = new GamePlatformTypeViewHolder(getContext(), parent);
            }

            KZGamePlatformContainer itemContainer = getItem(position);
            if (itemContainer != null) {
                viewHolder.gamePlatformTypeTextView.setText(MultiLangGamePlatformType.valueOfTypeId(itemContainer.getGpType().getId()).getName());
                // The selected row gets white text on the primary colour; other rows get black
                // text on transparent.
                viewHolder.gamePlatformTypeTextView.setTextColor(getResources().getColor(selectedPosition == position ? android.R.color.white : R.color.black_text));
                viewHolder.gamePlatformTypeContainer.setBackgroundColor(getResources().getColor(selectedPosition == position ? R.color.primary_color : android.R.color.transparent));
            }
            return viewHolder.getItemView();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        private class GamePlatformTypeViewHolder {
            private View itemView;
            private LinearLayout gamePlatformTypeContainer;
            private TextView gamePlatformTypeTextView;

            /**
             * Inflates the type row, zeroes the parent's padding and tags the row with this holder
             * for reuse.
             */
            private GamePlatformTypeViewHolder(Context context, ViewGroup parent) {
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_game_platform_type_spinner, parent, false);
                gamePlatformTypeTextView = itemView.findViewById(R.id.gamePlatformTypeTextView);
                gamePlatformTypeContainer = itemView.findViewById(R.id.gamePlatformTypeContainer);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }

    /**
     * Handles one page of results. On a refresh the server list becomes historyListItemList; on a
     * page load each incoming record is appended unless a kept record has the same bet number. The
     * list is then copied into the adapter with the load-more flag cleared. The no-more footer
     * shows when this page was null or empty. Totals arrive as strings with thousands separators,
     * which are stripped before parsing; for example, "1,234.5" becomes 1234.5 and is shown as
     * 1234.50.
     */
    @Override
    public void getKZSdkBetHistoriesApiResponse(BetHistoriesInfo betHistoriesInfo, boolean refreshPage) {
        boolean isLastItem = betHistoriesInfo.getBetItems() == null || betHistoriesInfo.getBetItems().isEmpty();
        if (refreshPage) {
            Timber.d("FIRST TIME CALL");
            // The list object from the response is kept as it is, so later pages are added to it.
            historyListItemList = betHistoriesInfo.getBetItems();
        } else {
            Timber.d("FILTER LIST");
            //skip bet records already in the list (same bet number)
            for (TrxBetHistories item: betHistoriesInfo.getBetItems()) {
                boolean isDuplicate = false;
                // Records added earlier in this loop are already in the list, so a bet number
                // repeated within one page is also kept only once.
                for (TrxBetHistories old: historyListItemList) {
                    if (item.getBetNo().equals(old.getBetNo()))
                        isDuplicate = true;
                }
                if (!isDuplicate)
                    historyListItemList.add(item);
            }
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.betHistoryRecordContainer.getLayoutParams();
        // The empty state shows only when a refresh returns no records. An empty later page keeps
        // the list and totals visible and only turns on the no-more footer.
        if (betHistoriesInfo.getBetItems().isEmpty() && refreshPage) {
            binding.betHistoryEmptyResultContainer.setVisibility(View.VISIBLE);
            binding.resultTv.setVisibility(View.GONE);
            binding.resultLabelTv.setVisibility(View.GONE);
            // make Linear layout height to wrap content
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            binding.betHistoryEmptyResultContainer.setVisibility(View.GONE);
            binding.resultTv.setVisibility(View.VISIBLE);
            binding.resultLabelTv.setVisibility(View.VISIBLE);
            // make Linear layout height to match parent
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        binding.betHistoryRecordContainer.setLayoutParams(params);

        // Passing false hides the footer spinner that loadData turned on, and isLastItem becomes
        // showNoMore.
        betHistoryRecordAdapter.setContentList(false, historyListItemList, isLastItem);

        double totalWinVal = Double.parseDouble(betHistoriesInfo.getTotalWin().replaceAll(",",""));
        double totalBetAmount = Double.parseDouble(betHistoriesInfo.getTotalBetAmt().replaceAll(",",""));
        double totalValidBet = Double.parseDouble(betHistoriesInfo.getTotalValidBetAmt().replaceAll(",",""));

        // A local formatter with the same pattern as the decimalFormat field.
        DecimalFormat df = new DecimalFormat("0.00");
        String formatTotalWin = df.format(totalWinVal);
        String formatTotalBetAmount = df.format(totalBetAmount);
        String formatTotalValidBetAmount = df.format(totalValidBet);

        //parse total text here
        String text = getString(R.string.bethistory_for_optional_status, betHistoriesInfo.getTotalBet(), formatTotalValidBetAmount, formatTotalWin);
        Spannable spannable = new SpannableString(text);
        ForegroundColorSpan span = null;
        // Colour of the win figure in the summary: red below zero, green above zero, dark black at
        // zero.
        if (totalWinVal < 0) {
            span = new ForegroundColorSpan(getResources().getColor(R.color.red));
        } else if (totalWinVal > 0) {
            span = new ForegroundColorSpan(getResources().getColor(R.color.green));
        } else if (totalWinVal == 0) {
            span = new ForegroundColorSpan(getResources().getColor(R.color.dark_black));
        }
        // Places the colour on the win figure in the summary. For the "en" locale the span covers
        // the last formatTotalWin.length() characters; elsewhere it ends one character earlier.
        // For example, a text of length 40 with "12.50" gives [35, 40) for en and [34, 39)
        // otherwise.
        if (LocaleUtil.getLocale(this).equals("en")) {
            spannable.setSpan(span, text.length() - formatTotalWin.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(span, text.length() - (formatTotalWin.length() + 1), text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.resultTv.setText(spannable);

        // The "+" is added only after the summary string and span are built. It therefore appears
        // only in the total-win view and stays out of the span arithmetic above.
        if (totalWinVal > 0) {
            formatTotalWin = "+" + formatTotalWin;
            binding.historyPageTotalWinTextView.setTextColor(Util.getResColor(this, R.color.green));
        } else if (totalWinVal == 0) {
            binding.historyPageTotalWinTextView.setTextColor(Util.getAttrsColor(this, R.attr.textAppearanceColor, android.R.color.black));
        } else {
            binding.historyPageTotalWinTextView.setTextColor(Util.getResColor(this, R.color.red));
        }

        binding.historyPageTotalWinTextView.setText(formatTotalWin);
        binding.historyPageTotalBetTextView.setText(formatTotalBetAmount);
        binding.historyPageTotalValidBetTextView.setText(formatTotalValidBetAmount);
        onFinishLoading();
    }

    /**
     * On a failure during a page load, clears the load-more flag and steps the page back by one,
     * never below pagingRequest, so the next scroll asks for the same page again. For example, a
     * failed page 3 leaves pagingCount at 2, and the retry sends 3. The redraw is posted to hide
     * the footer spinner. A failed refresh only ends the loading view.
     */
    @Override
    public void getKZSdkBetHistoriesApiThrowable(String context, Throwable tr) {
        Timber.d(context + "::" + tr.getMessage());
        if (betHistoryRecordAdapter.showLoadMore) {
            betHistoryRecordAdapter.showLoadMore = false;
            pagingCount = Math.max(pagingRequest, pagingCount - 1);
            binding.betHistoryRecordRecyclerView.post(betHistoryRecordAdapter::notifyDataSetChanged);
        }
        onFinishLoading();
    }

    /**
     * Vertical list of bet records with a footer row. The footer is a null entry appended to a
     * copy of the content. showLoadMore marks a page request in progress and shows the footer
     * spinner; showNoMore shows the end-of-records text and stops further page loads.
     */
    private class BetHistoryRecordAdapter extends PeasyRecyclerView.VerticalList<TrxBetHistories>{

        private boolean showLoadMore = false;
        private boolean showNoMore = false;

        private BetHistoryRecordAdapter(Context context, RecyclerView recyclerView, ArrayList<TrxBetHistories> contentList) {
            super(context, recyclerView, contentList);
        }

        /**
         * Copies the list, so later changes to historyListItemList reach the adapter only on the
         * next call. An empty list gets no null entry and so shows no footer row.
         */
        private void setContentList(boolean showLoading, ArrayList<TrxBetHistories> contentList, boolean showNoMore) {
            final ArrayList<TrxBetHistories> clone = new ArrayList<>(contentList);
            if (!clone.isEmpty()) {
                clone.add(null); // this is a dummy item for trigger footer
            }
            super.setContent(clone);

            this.showLoadMore = showLoading;
            this.showNoMore = showNoMore;
        }

        @NonNull
        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            // Any view type other than content gets the load-more footer layout.
            if (viewType == ItemViewHolder.VIEWTYPE_CONTENT) {
                return new ItemViewHolder(inflater.inflate(R.layout.viewholder_bet_history_list_item, parent, false));
            } else {
                return new ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, parent, false));
            }
        }

        /**
         * A null entry is the footer; every other item is a content row.
         */
        @Override
        protected int getItemViewType(int position, @NonNull TrxBetHistories item) {
            return item != null ? ItemViewHolder.VIEWTYPE_CONTENT : ProgressViewHolder.VIEWTYPE_FOOTER;
        }

        @Override
        protected void onBindViewHolder(@NonNull Context context, @NonNull PeasyViewHolder holder, int position, @NonNull TrxBetHistories item) {
            // The null check keeps content binding off footer rows.
            if (holder.isInstance(ItemViewHolder.class) && item != null) {
                ItemViewHolder betHistoryRecordItemViewHolder = (ItemViewHolder) holder;

                betHistoryRecordItemViewHolder.historyListNumber.setText((item.getBetNo()));
                betHistoryRecordItemViewHolder.historyListName.setText((item.getGpType()));
                // Shows only the text before the first whitespace run of the bet time; for
                // example, "a b" shows "a".
                betHistoryRecordItemViewHolder.historyListDateTimeView.setText(item.getBetTime().split("\\s+")[0]);

                betHistoryRecordItemViewHolder.historyListTypeText.setText(item.getSettleName());

                Drawable bacgroundRes = null;
                Drawable drawableIcon = null;
                // The settle id picks the badge. "1" gets green with a tick icon, "2" gets gray
                // with no icon, and "3" gets red with an x icon. Any other id leaves no background
                // and hides the icon.
                switch (item.getSettleId()){
                    case "1":
                        bacgroundRes = Util.getResDrawable(context, R.drawable.transaction_bg_rounded_green);
                        drawableIcon = Util.getResDrawable(context, R.drawable.app_icon_tick_white);
                        break;
                    case "2":
                        bacgroundRes = Util.getResDrawable(context,R.drawable.transaction_bg_rounded_gray);
                        break;
                    case "3":
                        bacgroundRes = Util.getResDrawable(context,R.drawable.transaction_bg_rounded_red);
                        drawableIcon = Util.getResDrawable(context, R.drawable.app_icon_x_white);
                        break;
                }
                betHistoryRecordItemViewHolder.historyListTypeContainer.setBackground(bacgroundRes);
                betHistoryRecordItemViewHolder.historyListTypeIcon.setImageDrawable(drawableIcon);
                // The icon is visible exactly when one of the cases above assigned a drawable.
                betHistoryRecordItemViewHolder.historyListTypeIcon.setVisibility(drawableIcon == null ? View.GONE : View.VISIBLE);

                // Amounts are strings with thousands separators, so commas are stripped before
                // parsing.
                double betAmt = Double.parseDouble(item.getBetAmt().replaceAll(",", ""));
                double winAmt = Double.parseDouble(item.getWin().replaceAll(",", ""));
                betHistoryRecordItemViewHolder.historyListAmount.setText(decimalFormat.format(betAmt));
                // A positive win gets a "+" and green, zero gets the theme text colour, and a
                // negative win gets red with the minus sign from formatting; for example, -5 shows
                // -5.00.
                if (winAmt > 0) {
                    betHistoryRecordItemViewHolder.historyListWin.setText("+" + decimalFormat.format(winAmt));
                    betHistoryRecordItemViewHolder.historyListWin.setTextColor(Util.getResColor(context, R.color.green));
                } else if (winAmt == 0) {
                    betHistoryRecordItemViewHolder.historyListWin.setText(decimalFormat.format(winAmt));
                    betHistoryRecordItemViewHolder.historyListWin.setTextColor(Util.getAttrsColor(context, R.attr.textAppearanceColor, android.R.color.black));
                } else {
                    betHistoryRecordItemViewHolder.historyListWin.setText(decimalFormat.format(winAmt));
                    betHistoryRecordItemViewHolder.historyListWin.setTextColor(Util.getResColor(context, R.color.red));
                }

                // Every "normal" in the image URL is replaced by "smallest". A null or empty URL
                // loads nothing.
                if (!TextUtils.isEmpty(item.getGpImage())) {
                    String replace = item.getGpImage().replace("normal", "smallest");
                    ImageLoader.getInstance().displayImage(replace, betHistoryRecordItemViewHolder.historyListImage, ImageLoaderOptions.forGamePlatform());
                }
            }

            // The footer shows the spinner while a page is loading and the end-of-records text
            // once a page came back empty.
            if (holder.isInstance(ProgressViewHolder.class)){
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                progressViewHolder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                progressViewHolder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Runs after the base setup, so resetItemDecorations acts on the RecyclerView as the
            // base class configured it.
            resetItemDecorations();
        }

        /**
         * Requests the next page when the last visible position is within five of the item count.
         * For example, 20 items with position 15 visible gives 20 <= 20, so loadData runs.
         * showLoadMore then blocks repeats until the response or the error handler clears it.
         */
        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
            Timber.d("ON SCROLL");
            if (getItemCount() <= getLastVisibleItemPosition() + 5) {
                if (!showLoadMore) {
                    loadData();
                }
            }
        }

        /**
         * Does nothing once showNoMore is set. The flag flips to true here, since onViewScrolled
         * calls this only while it is false. The redraw is posted because RecyclerView rejects
         * adapter notifications made while it is scrolling or computing a layout.
         */
        private void loadData() {
            Timber.d("LOAD DATA %s", showNoMore);
            if (!showNoMore) {
                showLoadMore = !showLoadMore;
                getRecyclerView().post(this::notifyDataSetChanged);
                try {
                    getSelectionHistoryList(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private class ProgressViewHolder extends PeasyFooterViewHolder {

            ProgressBar pbLoadMore;
            TextView tvLoadMore;

            /**
             * The end-of-records text is set once per footer holder; binding only changes its
             * visibility.
             */
            ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                tvLoadMore.setText(getString(R.string.history_list_no_more_record));

            }
        }

        private class ItemViewHolder extends PeasyContentViewHolder {

            private TextView historyListNumber; // ORDER NUMBER TEXT VIEW
            private ImageView historyListImage; // GAME PLATFORM THUMBNAIL IMAGE VIEW
            private TextView historyListName; // GAME PLATFORM NAME text view
            private TextView historyListDateTimeView; // DATE TIME text view
            private View historyListTypeContainer; // ORDER TYPE CONTAINER VIEW
            private ImageView historyListTypeIcon; // ORDER TYPE ICON VIEW
            private TextView historyListTypeText; // ORDER TYPE TEXT VIEW
            private TextView historyListAmount; // ORDER BET AMOUNT
            private TextView historyListWin; // ORDER WIN AMOUNT

            public ItemViewHolder(View itemView) {
                super(itemView);

                historyListNumber = itemView.findViewById(R.id.historyListNumber);
                historyListImage = itemView.findViewById(R.id.historyListImage);
                historyListName = itemView.findViewById(R.id.historyListName);
                historyListDateTimeView = itemView.findViewById(R.id.historyListDateTextView);
                historyListTypeContainer = itemView.findViewById(R.id.historyListTypeContainer);
                historyListTypeIcon = itemView.findViewById(R.id.historyListTypeIcon);
                historyListTypeText = itemView.findViewById(R.id.historyListTypeText);
                historyListAmount = itemView.findViewById(R.id.historyListAmount);
                historyListWin = itemView.findViewById(R.id.historyListWin);
            }
        }
    }

    /**
     * Looks up every view once. Java runs field initializers after super(target) returns, so each
     * lookup happens after the base class has the activity. findViewByID creates this binding only
     * after setContentView.
     */
    private class ViewBinding extends AbsViewBindings<BetHistoryRecordActivity> {
        private RecyclerView            betHistoryRecordRecyclerView        = findViewById(R.id.betHistoryRecordRecyclerView);
        private LinearLayout            betHistoryRecordDateSelector        = findViewById(R.id.betHistoryRecordDateSelector);
        private CustomSpinner           betHistoryGamePlatformTypeSpinner   = findViewById(R.id.betHistoryGamePlatformTypeSpinner);
        private CustomSpinner           betHistoryGamePlatformSpinner       = findViewById(R.id.betHistoryGamePlatformSpinner);
        private LinearLayout            betHistoryEmptyResultContainer      = findViewById(R.id.betHistoryEmptyResultContainer);
        private LinearLayout            betHistoryRecordContainer           = findViewById(R.id.betHistoryRecordContainer);
        private TextView                historyPageTotalWinTextView         = findViewById(R.id.historyPageTotalWinTextView);
        private TextView                historyPageTotalBetTextView         = findViewById(R.id.historyPageTotalBetTextView);
        private TextView                historyPageTotalValidBetTextView    = findViewById(R.id.historyPageTotalValidBetTextView);

        private CustomCollapsibleDatePicker collapsibleDatePicker = findViewById(R.id.collapsibleDatePicker);
        private CollapsibleDatePickerSelector startEndDatePicker = findViewById(R.id.startEndDatePicker);
        private LinearLayout startEndDatePickerContainer = findViewById(R.id.startEndDatePickerContainer);

        private TextView resultTv = findViewById(R.id.resultTv);
        private TextView resultLabelTv = findViewById(R.id.resultLabelTv);

        private LinearLayout searchBtn = findViewById(R.id.searchBtn);
        private TabLayout betHistoryDateSelector = findViewById(R.id.betHistoryDateSelector);
        private ViewBinding(@NonNull BetHistoryRecordActivity target) {
            super(target);
            setLoadingView( (LoadingView) findViewById(R.id.progressBar));
        }
    }


    /**
     * Date presets in tab order, with resId as the label's string resource. Reordering the
     * constants reorders the tabs and the index-to-preset mapping together.
     */
    public enum TransactionDate {

        TODAY(R.string.history_date_today),
        YESTERDAY(R.string.history_date_yesterday),
        THIS_WEEK(R.string.history_date_this_week),
        THIS_MONTH(R.string.history_date_this_month),
        LAST_MONTH(R.string.history_date_last_month);

        public int resId;

        TransactionDate(int resId) {
            this.resId = resId;
        }
    }

}
