/*
 * Shows a paged list of deposit, withdrawal, transfer or bonus records for a chosen date range,
 * fetched through a presenter and rendered in one recycler view. Two tab rows set the shared
 * state, selectedType and the start and end calendars, and each selection triggers a refresh that
 * resets the paging offset to 0. Scrolling near the end requests the next page of 20 at a growing
 * offset. The presenter answers through the matching response or throwable method, which replaces
 * or merges the per-type list, switches between the record container and the empty-result view,
 * and hands the list to the adapter with footer flags. The adapter picks row layout and binding
 * from the current selectedType, treats a trailing null item as the load-more footer, and offers a
 * confirm dialog for cancellable withdrawals whose yes button cancels and then refreshes the
 * withdrawal list.
 */
package com.obraro.obraro.ui.TransactionRecord;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkBonusApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositRecordsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferRecordsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawRecordsApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.BonusReturnInfo;
import com.obraro.obraro.object.TrxDeposit;
import com.obraro.obraro.object.TrxTransfer;
import com.obraro.obraro.object.TrxWithdraw;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.Util;
import com.renvara.entity.CancelWithdrawalResult;
import com.renvara.entity.WithdrawRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Implements the contract's view callbacks. The presenter built in createPresenter is reached
 * through getmPresenter() by every request method, and it answers through the response and
 * throwable methods below.
 */
public class TransactionRecordActivity extends AbsActivity<TransactionRecordPresenter> implements TransactionRecordContract.View {
    /**
     * Page size sent with every request and also the end-of-data test: a response with fewer than
     * 20 rows means no further page is requested.
     */
    final int pagingRequest = 20;
    private ViewBinding binding;
    /**
     * Bounds of the query range, filled by initCalendar and onDateSelected and passed to every
     * request builder, so all four record types use the same range.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();
    /**
     * Both defaults match the first tab of their row, index 0, which is the tab shown as selected
     * before the user touches anything.
     */
    private TransactionType selectedType = TransactionType.DEPOSIT;
    private TransactionDate selectedDate = TransactionDate.TODAY;
    /**
     * Adapter whose rows depend on selectedType; it is created once in findViewByID and reused for
     * every type and range.
     */
    private TransactionRecordAdapter transactionRecordAdapter;
    private int screenWidth;

    /**
     * Accumulated records per type across pages: a refresh replaces the list with the response,
     * and a load-more merges the new page into it.
     */
    private ArrayList<TrxDeposit> depositList = new ArrayList<>();
    private ArrayList<TrxWithdraw> withdrawList = new ArrayList<>();
    private ArrayList<TrxTransfer> transferList = new ArrayList<>();
    private ArrayList<BonusReturnInfo> mBonusReturnList = new ArrayList<>();

    /**
     * Offset of the last page requested: 0 on refresh, then 20, 40 and so on for each further
     * page, and stepped back by 20 by onLoadMoreFailed.
     */
    private int pagingCount = 0;
    /**
     * Formats every amount with exactly two decimals, for example 5 becomes 5.00 and 1234.5
     * becomes 1234.50.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Supplies the presenter that getmPresenter() returns to the request methods and to
     * cancelWithdrawalRx.
     */
    @Override
    public TransactionRecordPresenter createPresenter() {
        return new TransactionRecordPresenter();
    }

    /**
     * Builds the screen in a fixed order: content view before the binding, whose fields look up
     * views, binding before the adapter, which needs its recycler view, calendars before any
     * request reads them, and tabs before the first refresh, which loads today's deposits.
     */
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_transaction_record);
        binding = new ViewBinding(this);

        transactionRecordAdapter = new TransactionRecordAdapter(this, binding.transactionRecordRecyclerView, new ArrayList<>());

        screenWidth = Util.getScreenWidth(this);

        initCalendar();

        setupTransactionTypeTabLayout();
        setupDateSelector();

        requestGetRecordsRx(true);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.transaction_record_activity_title).toUpperCase();
    }

    /**
     * Adds one custom tab per TransactionType in enum order, so a tab's position equals its enum
     * ordinal, then draws thin dividers between tabs and finally attaches the selection listener.
     */
    private void setupTransactionTypeTabLayout() {
        for (TransactionType transactionType : TransactionType.values()) {
            TabLayout.Tab tab = binding.transactionRecordTabLayout.newTab();
            View tabView = getLayoutInflater().inflate(R.layout.customview_record_list_tab, null, false);
            TextView title = tabView.findViewById(R.id.recordTabTitle);
            tabView.findViewById(R.id.recordDivider);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            tabView.setLayoutParams(layoutParams);

            // Text size is set in code for this row only; the date row keeps the layout's size.
            title.setTextSize(13);
            title.setText(transactionType.resId);
            tab.setCustomView(tabView);
            binding.transactionRecordTabLayout.addTab(tab);
        }

        // TabLayout's first child is the strip holding the tab views; the instanceof check skips
        // the divider setup if that child is not a LinearLayout.
        View slidingTabStrip = binding.transactionRecordTabLayout.getChildAt(0);
        if (slidingTabStrip instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) slidingTabStrip;
            ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            // A 1 by 1 shape in the divider colour, drawn by the strip between neighbouring tabs
            // because of SHOW_DIVIDER_MIDDLE.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.record_list_divider));
            drawable.setSize(1, 1);
            ll.setDividerDrawable(drawable);
        }

        // Registered only after all tabs exist, so adding them does not trigger a request; the
        // first load comes from findViewByID instead.
        binding.transactionRecordTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = 0;
                // getSelectedTabPosition returns -1 when no tab is selected, and that case falls
                // back to the first type.
                if (binding.transactionRecordTabLayout.getSelectedTabPosition() == -1) {
                    pos = 0;
                } else {
                    pos = binding.transactionRecordTabLayout.getSelectedTabPosition();
                }

                // Indexes the enum by tab position, which relies on the tabs having been added in
                // values() order.
                selectedType = TransactionType.values()[pos];
                // Clears the rows before the new request so rows of the previous type are not
                // bound with the new type's layout and casts; an empty list gets no footer.
                transactionRecordAdapter.setDepositList(new ArrayList<>(), false, true);

                // For a tab that is neither the first nor the last, the indicator drawable is set
                // to null.
                if (pos != 0 && pos != binding.transactionRecordTabLayout.getTabCount() - 1) {
                    binding.transactionRecordTabLayout.setSelectedTabIndicator(null);
                }
                // Refreshes the newly chosen type from offset 0 with the current date range.
                requestGetRecordsRx(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets the range to today from 00:00:00 to 23:59:59, matching the default TODAY date tab.
     */
    private void initCalendar() {
        Calendar calendar = Calendar.getInstance();
        startDateCalendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        endDateCalendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                23, 59, 59);
    }

    /**
     * Adds one tab per TransactionDate in enum order, stretched to full width with its divider
     * hidden, then attaches the listener that recomputes the range.
     */
    private void setupDateSelector() {
        for (TransactionDate transactionDate : TransactionDate.values()) {
            TabLayout.Tab tab = binding.transactionRecordDateSelector.newTab();
            View tabView = getLayoutInflater().inflate(R.layout.customview_record_list_tab, null, true);
            TextView title = tabView.findViewById(R.id.recordTabTitle);
            View divider = tabView.findViewById(R.id.recordDivider);
            tabView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            title.setText(transactionDate.resId);
            divider.setVisibility(View.GONE);
            tab.setCustomView(tabView);
            binding.transactionRecordDateSelector.addTab(tab);
        }

        binding.transactionRecordDateSelector.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = 0;
                // -1 means no tab is selected; the first preset, TODAY, is used then.
                if (binding.transactionRecordDateSelector.getSelectedTabPosition() == -1) {
                    pos = 0;
                } else {
                    pos = binding.transactionRecordDateSelector.getSelectedTabPosition();
                }
                // Index into values() relies on the date tabs having been added in enum order.
                selectedDate = TransactionDate.values()[pos];

                onDateSelected(selectedDate);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Recomputes both calendars from the current time for the chosen preset, then refreshes the
     * current type from offset 0, so a date change keeps the selected record type.
     */
    private void onDateSelected(TransactionDate date) {
        Calendar calendar = Calendar.getInstance();
        switch (date) {
            case TODAY:
                startDateCalendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        0, 0, 0);
                endDateCalendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        23, 59, 59);
                break;
            // Day minus one relies on Calendar being lenient by default: on the 1st, day 0 rolls
            // back to the last day of the previous month, and on 1 January also to the previous
            // year.
            case YESTERDAY:
                startDateCalendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH) - 1,
                        0, 0, 0);
                endDateCalendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH) - 1,
                        23, 59, 59);
                break;
            // The end is taken from calendar before it is stepped back, because the same object
            // then supplies the start. Going back 7 days spans eight calendar days, for example on
            // the 15th the range is the 8th 00:00:00 to the 15th 23:59:59.
            case THIS_WEEK:
                endDateCalendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        23, 59, 59);
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                startDateCalendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        0, 0, 0);
                break;
            // Same pattern with 30 days: on the 31st of a month the range starts on the 1st of
            // that month at 00:00:00.
            case THIS_MONTH:
                endDateCalendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        23, 59, 59);
                calendar.add(Calendar.DAY_OF_YEAR, -30);
                startDateCalendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        0, 0, 0);
                break;
        }

        requestGetRecordsRx(true);
    }

    /**
     * Dispatches to the request for selectedType; the loading view is shown only for refreshes,
     * because a load-more shows the footer spinner instead.
     */
    private void requestGetRecordsRx(boolean isRefreshList) {
        switch (selectedType) {
            case DEPOSIT:
                if (isRefreshList) {
                    onLoading();
                }
                requestGetDepositRecordRx(isRefreshList);
                break;
            case WITHDRAW:
                if (isRefreshList) {
                    onLoading();
                }
                requestGetWithdrawRecordRx(isRefreshList);
                break;
            case TRANSFER:
                if (isRefreshList) {
                    onLoading();
                }
                requestGetTransferRecordRx(isRefreshList);
                break;
            case BONUS:
                if (isRefreshList) {
                    onLoading();
                }
                requestGetBonusListRx(isRefreshList);
                break;
        }
    }

    /**
     * Builds the deposit query from page size, offset and the shared date range and hands it to
     * the presenter, which answers through getKZSdkDepositRecordsApiResponse or
     * getKZSdkDepositRecordsApiThrowable with the same isRefreshList.
     */
    private void requestGetDepositRecordRx(boolean isRefreshList) {
        Timber.d("REQUEST GET DEPOSIT : %s", isRefreshList);

        // The offset is advanced before the request is sent, so a failed load-more must undo it,
        // which onLoadMoreFailed does. Example: after the first page at offset 0, the next call
        // sends 20.
        pagingCount = isRefreshList ? 0 : pagingCount + pagingRequest;

        GetKZSdkDepositRecordsApi getKZSdkDepositRecordsApi = new GetKZSdkDepositRecordsApi(this)
                .setParamPageCount(pagingRequest)
                .setParamOffSet(pagingCount)
                .setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar);

        getmPresenter().getKZSdkDepositRecordsApi(this, getKZSdkDepositRecordsApi, isRefreshList);
    }

    /**
     * Same flow as the deposit request for withdrawals; it is also the refresh run after a
     * successful cancel.
     */
    private void requestGetWithdrawRecordRx(boolean isRefreshList) {
        Timber.d("REQUEST GET WITHDRAW : %s", isRefreshList);

        // Shares pagingCount with the other types; switching tabs always refreshes, which resets
        // it to 0 first.
        pagingCount = isRefreshList ? 0 : pagingCount + pagingRequest;

        GetKZSdkWithdrawRecordsApi getKZSdkWithdrawRecordsApi = new GetKZSdkWithdrawRecordsApi(this);
        getKZSdkWithdrawRecordsApi.setParamPageCount(pagingRequest)
                .setParamOffSet(pagingCount)
                .setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar);

        getmPresenter().getKZSdkWithdrawRecordsApi(this, getKZSdkWithdrawRecordsApi, isRefreshList);
    }

    /**
     * Same flow for transfers, answered through getKZSdkTransferRecordsApiResponse or its
     * throwable counterpart.
     */
    private void requestGetTransferRecordRx(boolean isRefreshList) {
        Timber.d("REQUEST GET TRANSFER : %s", isRefreshList);

        pagingCount = isRefreshList ? 0 : pagingCount + pagingRequest;

        GetKZSdkTransferRecordsApi getKZSdkTransferRecordsApi = new GetKZSdkTransferRecordsApi(this);
        getKZSdkTransferRecordsApi.setParamPageCount(pagingRequest)
                .setParamOffSet(pagingCount)
                .setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar);

        getmPresenter().getKZSdkTransferRecordsApi(this, getKZSdkTransferRecordsApi, isRefreshList);
    }

    /**
     * Same flow for bonus records, answered through getKZSdkBonusApiResponse or
     * getKZSdkBonusApiThrowable.
     */
    private void requestGetBonusListRx(boolean isRefreshList) {
        Timber.d("REQUEST GET BONUS : %s", isRefreshList);
        if (isRefreshList) {
            onLoading();
        }

        // Offset rule as for the other types: 0 on refresh, previous offset plus 20 for the next
        // page.
        pagingCount = isRefreshList ? 0 : pagingCount + pagingRequest;

        GetKZSdkBonusApi getKZSdkBonusApi = new GetKZSdkBonusApi(this);
        getKZSdkBonusApi.setParamPageCount(pagingRequest);
        getKZSdkBonusApi.setParamOffSet(pagingCount);
        getKZSdkBonusApi.setParamStartDateCalendar(startDateCalendar);
        getKZSdkBonusApi.setParamEndDateCalendar(endDateCalendar);
        getmPresenter().getKZSdkBonusApi(this, getKZSdkBonusApi, isRefreshList);
    }

    // Appends only records whose dno and creation time are not already in the current list
    private void filterResponseList(ArrayList<TrxDeposit> depositListResp,
                                    ArrayList<TrxWithdraw> withdrawListResp,
                                    ArrayList<TrxTransfer> transferTrxList) {
        // isAdd ends true when the response record matches any held record, and such a record is
        // skipped. Matching uses String.contains on both dno and created, so a response value that
        // contains the held value counts as a match.
        boolean isAdd;
        // Only the branch for selectedType runs; callers pass null for the other two lists, so
        // each branch reads only its own non-null argument. Bonus records never pass through here.
        switch (selectedType) {
            case DEPOSIT:
                for (TrxDeposit depositResp : depositListResp) {
                    isAdd = false;
                    // Each new record is checked against every held one, so merging 20 new rows
                    // into 40 held rows makes 800 comparisons; records appended in this loop are
                    // also compared with later ones in the same page.
                    for (TrxDeposit mDepositTrx : depositList) {
                        if (depositResp.getDno().contains(mDepositTrx.getDno()) &&
                                depositResp.getCreated().contains(mDepositTrx.getCreated())) {
                            isAdd = true;
                        }
                    }
                    if (!isAdd) {
                        depositList.add(depositResp);
                    }
                }
                break;
            case WITHDRAW:
                for (TrxWithdraw withdrawResp : withdrawListResp) {
                    isAdd = false;
                    for (TrxWithdraw mWithdrawTrx : withdrawList) {
                        if (withdrawResp.getDno().contains(mWithdrawTrx.getDno()) &&
                                withdrawResp.getCreated().contains(mWithdrawTrx.getCreated())) {
                            isAdd = true;
                        }
                    }
                    if (!isAdd) {
                        withdrawList.add(withdrawResp);
                    }
                }
                break;
            case TRANSFER:
                for (TrxTransfer trxTransfer : transferTrxList) {
                    isAdd = false;
                    for (TrxTransfer transfer : transferList) {
                        if (trxTransfer.getDno().contains(transfer.getDno()) &&
                                trxTransfer.getCreated().contains(transfer.getCreated())) {
                            isAdd = true;
                        }
                    }
                    if (!isAdd) {
                        transferList.add(trxTransfer);
                    }
                }
                break;
        }
    }



    /**
     * Called from the cancel dialog's yes button. The loading view stays up until either the
     * cancel error callback hides it or the withdrawal refresh started by the success callback
     * finishes.
     */
    public void cancelWithdrawalRx(String withdrawDno) {
        onLoading();
        getmPresenter().getKZSdkCancelWithdrawalApi(this, withdrawDno);
    }

    /**
     * Replaces transferList with a copy of the given list, so the field no longer refers to the
     * list object delivered by the presenter.
     */
    private void filterGameList(ArrayList<TrxTransfer> transferList) {
        this.transferList = new ArrayList<>(transferList);
    }

    /**
     * Handles one page of deposits. A page shorter than pagingRequest ends paging, so 13 rows set
     * the end flag while exactly 20 leave more to load. A refresh takes the response list itself
     * as depositList; a load-more merges it without duplicates.
     */
    @Override
    public void getKZSdkDepositRecordsApiResponse(ArrayList<TrxDeposit> depositRecordsApiResponse,
                                                  boolean isRefreshList) {
        boolean showEndBar = false;
        boolean loadEndBar;

        // isEmpty is covered by the size test as well, since 0 is less than 20.
        if (depositRecordsApiResponse.isEmpty() || depositRecordsApiResponse.size() < pagingRequest) {
            showEndBar = true;
        }
        loadEndBar = showEndBar;

        if (isRefreshList) {
            Timber.d("FIRST TIME CALL");
            depositList = depositRecordsApiResponse;
        } else {
            Timber.d("FILTER MORE LIST");
            filterResponseList(depositRecordsApiResponse, null, null);
        }

        // Container and empty-result view are always opposite, both decided by the list after the
        // merge.
        binding.transactionRecordContainer.setVisibility(!depositList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.transactionRecordEmptyResult.setVisibility(depositList.isEmpty() ? View.VISIBLE : View.GONE);

        // Passing false for showLoadMore clears the footer spinner and lets scrolling request
        // again; loadEndBar shows the no-more text and blocks further loads.
        transactionRecordAdapter.setDepositList(depositList, false, loadEndBar);
        onFinishLoading();
    }

    /**
     * Rolls back the paging offset only if a load-more was in flight, then hides the loading view;
     * rows already shown stay as they were.
     */
    @Override
    public void getKZSdkDepositRecordsApiThrowable(String tag, Throwable e) {
        Timber.d(tag + "::" + e.getMessage());
        transactionRecordAdapter.onLoadMoreFailed();
        onFinishLoading();
    }

    /**
     * Same handling as deposits for a page of withdrawals, including the refresh that follows a
     * cancel.
     */
    @Override
    public void getKZSdkWithdrawRecordsApiResponse(ArrayList<TrxWithdraw> withdrawRecordsApiResponse,
                                                   boolean isRefreshList) {
        boolean showEndBar = false;
        boolean loadEndBar;

        // Fewer than 20 rows, including none, marks the last page.
        if (withdrawRecordsApiResponse.isEmpty() || withdrawRecordsApiResponse.size() < pagingRequest) {
            showEndBar = true;
        }
        loadEndBar = showEndBar;

        if (isRefreshList) {
            Timber.d("FIRST TIME CALL");
            // A refresh replaces the held list; load-more merges through filterResponseList.
            withdrawList = withdrawRecordsApiResponse;
        } else {
            Timber.d("FILTER MORE LIST");
            filterResponseList(null, withdrawRecordsApiResponse, null);
        }

        binding.transactionRecordContainer.setVisibility(!withdrawList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.transactionRecordEmptyResult.setVisibility(withdrawList.isEmpty() ? View.VISIBLE : View.GONE);

        // Hands the merged list to the adapter with the spinner off and the end flag from this
        // page.
        transactionRecordAdapter.setWithdrawList(withdrawList, false, loadEndBar);
        onFinishLoading();
    }

    /**
     * Undoes the offset step of a failed load-more and hides the loading view.
     */
    @Override
    public void getKZSdkWithdrawRecordsApiThrowable(String tag, Throwable e) {
        Timber.d(tag + "::" + e.getMessage());
        transactionRecordAdapter.onLoadMoreFailed();
        onFinishLoading();
    }

    /**
     * Same handling for a page of transfers, with the extra step of copying the merged list before
     * giving it to the adapter.
     */
    @Override
    public void getKZSdkTransferRecordsApiResponse(ArrayList<TrxTransfer> transferRecordsApiResponse,
                                                   boolean isRefreshList) {
        boolean showEndBar = false;
        boolean loadEndBar;

        // Fewer than 20 rows, including none, marks the last page.
        if (transferRecordsApiResponse.isEmpty() || transferRecordsApiResponse.size() < pagingRequest) {
            showEndBar = true;
        }
        loadEndBar = showEndBar;

        if (isRefreshList) {
            Timber.d("FIRST TIME CALL");
            transferList = transferRecordsApiResponse;
        } else {
            Timber.d("FILTER MORE LIST");
            filterResponseList(null, null, transferRecordsApiResponse);
        }

        binding.transactionRecordContainer.setVisibility(!transferList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.transactionRecordEmptyResult.setVisibility(transferList.isEmpty() ? View.VISIBLE : View.GONE);
        // After this call transferList is a fresh copy, so later merges add to that copy rather
        // than to the presenter's list.
        filterGameList(transferList);

        transactionRecordAdapter.setTransferList(transferList, false, loadEndBar);

        onFinishLoading();
    }

    /**
     * Undoes the offset step of a failed load-more and hides the loading view.
     */
    @Override
    public void getKZSdkTransferRecordsApiThrowable(String tag, Throwable e) {
        Timber.d(tag + "::" + e.getMessage());
        transactionRecordAdapter.onLoadMoreFailed();
        onFinishLoading();
    }

    /**
     * Handles a page of bonus records. The response is copied first, and a load-more appends all
     * its rows without the duplicate check the other types get, so a repeated record would appear
     * twice.
     */
    @Override
    public void getKZSdkBonusApiResponse(ArrayList<BonusReturnInfo> bonusReturnListItemList, boolean isRefresh) {
        ArrayList<BonusReturnInfo> tempList = new ArrayList<>(bonusReturnListItemList);
        // Same end test as the other types: 0 to 19 rows means the last page.
        boolean showEndBar = tempList.isEmpty() || tempList.size() < pagingRequest;

        if (isRefresh) {
            Timber.d("FIRST TIME CALL");
            mBonusReturnList = tempList;
        } else {
            Timber.d("FILTER MORE LIST");
            mBonusReturnList.addAll(tempList);
        }

        // Container and empty-result view are shown exclusively, based on the accumulated bonus
        // list.
        binding.transactionRecordContainer.setVisibility(!mBonusReturnList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.transactionRecordEmptyResult.setVisibility(mBonusReturnList.isEmpty() ? View.VISIBLE : View.GONE);
        transactionRecordAdapter.setBonusList(mBonusReturnList, false, showEndBar);
        onFinishLoading();
    }

    /**
     * Undoes the offset step of a failed load-more and hides the loading view.
     */
    @Override
    public void getKZSdkBonusApiThrowable(String tag, Throwable e) {
        Timber.d(tag + "::" + e.getMessage());
        transactionRecordAdapter.onLoadMoreFailed();
        onFinishLoading();
    }

    /**
     * After a successful cancel, reloads withdrawals from offset 0 so the changed status is shown;
     * the loading view started in cancelWithdrawalRx is hidden by that refresh's response.
     */
    @Override
    public void getKZSdkCancelWithdrawalApiResponse(CancelWithdrawalResult cancelWithdrawalApiResponse) {
        requestGetWithdrawRecordRx(true);
    }

    /**
     * Only hides the loading view; the withdrawal rows keep their previous state.
     */
    @Override
    public void getKZSdkCancelWithdrawalApiThrowable(String tag, Throwable e) {
        Timber.d(tag + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * Looks up the screen's views when it is constructed, so it must be built after
     * setContentView; the constructor also hands the progress bar to the activity as its loading
     * view.
     */
    private class ViewBinding extends AbsViewBindings<TransactionRecordActivity> {
        private RecyclerView transactionRecordRecyclerView = findViewById(R.id.transactionRecordRecyclerView);
        private LinearLayout transactionRecordEmptyResult = findViewById(R.id.transactionRecordEmptyResult);
        private TabLayout transactionRecordDateSelector = findViewById(R.id.transactionRecordDateSelector);
        private TabLayout transactionRecordTabLayout = findViewById(R.id.transactionRecordTabLayout);
        private LinearLayout transactionRecordContainer = findViewById(R.id.transactionRecordContainer);

        private ViewBinding(TransactionRecordActivity activity) {
            super(activity);
            TransactionRecordActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    /**
     * Holds one row list of KZSerializable items whose last element is a null footer. The class of
     * the non-null rows is decided by the activity's selectedType, which getItemViewType,
     * onCreateViewHolder and onBindViewHolder all read. showLoadMore marks a page request in
     * flight; showNoMore marks that the last page has arrived.
     */
    private class TransactionRecordAdapter extends PeasyRecyclerView.VerticalList<KZSerializable> {
        private boolean showLoadMore = false;
        private boolean showNoMore = false;

        /**
         * Per-type copies including the trailing null, separate from the activity's lists of the
         * same names.
         */
        private ArrayList<TrxDeposit> depositList = new ArrayList<>();
        private ArrayList<TrxWithdraw> withdrawList = new ArrayList<>();
        private ArrayList<TrxTransfer> transferList = new ArrayList<>();
        private ArrayList<BonusReturnInfo> mBonusReturnList = new ArrayList<>();



        private TransactionRecordAdapter(Context context, RecyclerView recyclerView, ArrayList<KZSerializable> data) {
            super(context, recyclerView, data);
        }

        // A trailing null item is rendered as the load-more footer
        private void setDepositList(ArrayList<TrxDeposit> depositList, boolean showLoadMore, boolean showNoMore) {
            // Copies twice, into the field and into setContent, so later merges in the activity's
            // list do not change the shown rows. Example: 20 records become 21 items with index 20
            // as the footer; an empty list stays empty and gets no footer.
            this.depositList = new ArrayList<>(depositList);
            if (!this.depositList.isEmpty()) {
                this.depositList.add(null);
            }
            super.setContent(new ArrayList<>(this.depositList));
            // The flags are read later, when the footer holder is bound.
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        /**
         * Same as setDepositList for withdrawals: copy, append the null footer if non-empty, set
         * content and flags.
         */
        private void setWithdrawList(ArrayList<TrxWithdraw> withdrawList, boolean showLoadMore, boolean showNoMore) {
            this.withdrawList = new ArrayList<>(withdrawList);
            if (!this.withdrawList.isEmpty()) {
                this.withdrawList.add(null);
            }
            super.setContent(new ArrayList<>(this.withdrawList));
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        /**
         * Same pattern for transfers.
         */
        private void setTransferList(ArrayList<TrxTransfer> transferList, boolean showLoadMore, boolean showNoMore) {
            this.transferList = new ArrayList<>(transferList);
            if (!this.transferList.isEmpty()) {
                this.transferList.add(null);
            }
            super.setContent(new ArrayList<>(this.transferList));
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        /**
         * Same pattern for bonus records.
         */
        private void setBonusList(ArrayList<BonusReturnInfo> bonusList, boolean showLoadMore, boolean showNoMore) {
            this.mBonusReturnList = new ArrayList<>(bonusList);
            if (!this.mBonusReturnList.isEmpty()) {
                this.mBonusReturnList.add(null);
            }
            super.setContent(new ArrayList<>(this.mBonusReturnList));
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        /**
         * The view type is the ordinal of selectedType, 0 to 3, for records and the footer
         * constant for the null item, so these must differ. Separate types per record kind keep
         * recycled holders, such as a withdrawal row with its cancel button, out of deposit or
         * transfer rows.
         */
        @Override
        protected int getItemViewType(int position, KZSerializable data) {
            if (getItem(position) == null) {
                return ProgressViewHolder.VIEWTYPE_FOOTER;
            } else {
                switch (selectedType) {
                    case DEPOSIT:
                        return TransactionType.DEPOSIT.ordinal();
                    case WITHDRAW:
                        return TransactionType.WITHDRAW.ordinal();
                    case TRANSFER:
                        return TransactionType.TRANSFER.ordinal();
                    case BONUS:
                        return TransactionType.BONUS.ordinal();
                    default:
                        return 0;
                }
            }
        }

        /**
         * Deposit, withdrawal and transfer share one row layout and holder class; bonus has its
         * own. The footer type, or a type no case matches, falls through to the footer layout.
         */
        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            View content;
            if (viewType != ProgressViewHolder.VIEWTYPE_FOOTER) {
                switch (selectedType) {
                    case DEPOSIT:
                        content = layoutInflater.inflate(R.layout.viewholder_transaction_record_item_list, viewGroup, false);
                        return new TransactionRecordViewHolder(content);
                    case WITHDRAW:
                        content = layoutInflater.inflate(R.layout.viewholder_transaction_record_item_list, viewGroup, false);
                        return new TransactionRecordViewHolder(content);
                    case TRANSFER:
                        content = layoutInflater.inflate(R.layout.viewholder_transaction_record_item_list, viewGroup, false);
                        return new TransactionRecordViewHolder(content);
                    case BONUS:
                        content = layoutInflater.inflate(R.layout.viewholder_transaction_bonus_record_item_list, viewGroup, false);
                        return new TransactionRecordBonusViewHolder(content);
                }
            }

            content = layoutInflater.inflate(R.layout.viewholder_load_more_footer, viewGroup, false);
            return new ProgressViewHolder(content);
        }

        /**
         * Casts data to the class for selectedType, so it relies on the content matching the
         * current tab. Amounts arrive as strings and are parsed with Double.parseDouble, which
         * throws NumberFormatException for text that is not a number.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, KZSerializable data) {
            if (peasyViewHolder instanceof TransactionRecordViewHolder) {
                TransactionRecordViewHolder viewHolder = (TransactionRecordViewHolder) peasyViewHolder;
                switch (selectedType) {
                    case DEPOSIT:
                        TrxDeposit depositItem = (TrxDeposit) data;

                        Double.parseDouble(depositItem.getActualDepositAmount());

                        // Title is the payment name; requested and actual amounts are both shown
                        // with two decimals.
                        viewHolder.transactionType.setText(depositItem.getPayName());
                        viewHolder.transactionDate.setText(depositItem.getCreated());
                        viewHolder.transactionDno.setText(depositItem.getDno());
                        viewHolder.transactionRequestAmount.setText(decimalFormat.format(Double.parseDouble(depositItem.getRequestAmount())));
                        viewHolder.transactionAmount.setText(decimalFormat.format(Double.parseDouble(depositItem.getActualDepositAmount())));
                        viewHolder.transactionTypeText.setGravity(Gravity.CENTER);

                        // The status code picks the badge background, gray for awaiting, green for
                        // processing, red for failed and blue for success, while the icon stays
                        // hidden and the text is the record's own status string.
                        switch (depositItem.getStatusCode()) {
                            case DEPOSIT_AWAIT:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_gray));
                                viewHolder.transactionTypeText.setText(depositItem.getStatus());
                                break;
                            case DEPOSIT_PROCESS:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_green));
                                viewHolder.transactionTypeText.setText(depositItem.getStatus());
                                break;
                            case DEPOSIT_FAIL:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_x_white));
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_red));
                                viewHolder.transactionTypeText.setText(depositItem.getStatus());
                                break;
                            case DEPOSIT_SUCCESS:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_tick_white));
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_blue));
                                viewHolder.transactionTypeText.setText(depositItem.getStatus());
                                break;
                        }

                        break;
                    case WITHDRAW:
                        TrxWithdraw withdrawItem = (TrxWithdraw) data;
                        Double.parseDouble(withdrawItem.getRequestAmount());

                        // Title is the bank name; requested and actual withdrawal amounts are
                        // shown with two decimals.
                        viewHolder.transactionType.setText(withdrawItem.getBankName());
                        viewHolder.transactionDate.setText(withdrawItem.getCreated());
                        viewHolder.transactionDno.setText(withdrawItem.getDno());
                        viewHolder.transactionRequestAmount.setText(decimalFormat.format(Double.parseDouble(withdrawItem.getRequestAmount())));
                        viewHolder.transactionAmount.setText(decimalFormat.format(Double.parseDouble(withdrawItem.getActualWithdrawAmount())));

                        // The cancel button appears only for awaiting or processing withdrawals,
                        // and only when both the client setting and the record allow it. Every
                        // other path sets it to GONE, which matters because holders are reused
                        // between rows.
                        if (withdrawItem.getStatusCode() == WithdrawRecord.StatusCode.WITHDRAW_AWAIT ||
                                withdrawItem.getStatusCode() == WithdrawRecord.StatusCode.WITHDRAW_PROCESS) {
                            if (KZApplication.getClientInfo().canCancelWithdrawal() && withdrawItem.canCancel()) {
                                viewHolder.canWithdrawBtn.setVisibility(View.VISIBLE);
                                viewHolder.canWithdrawText.setText(getString(R.string.history_record_cancel_withdraw_text_cancel));
                                viewHolder.canWithdrawBtn.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_lightblue));
                                // Opens a confirm dialog: the positive button, labelled no, gets
                                // no action, and the neutral button, labelled yes, cancels this
                                // record by its dno.
                                viewHolder.canWithdrawBtn.setOnClickListener(view -> {
                                    CustomGeneralDialogFragment customGeneralDialogFragment = CustomGeneralDialogFragment.getInstance();
                                    customGeneralDialogFragment.setDialogTitle(getString(R.string.history_record_cancel_withdraw_dialog_title));
                                    customGeneralDialogFragment.setDialogMessage(getString(R.string.history_record_cancel_withdraw_dialog_content));
                                    customGeneralDialogFragment.setPositiveButton(getString(R.string.history_record_cancel_withdraw_dialog_btn_no), null);
                                    customGeneralDialogFragment.setNeutralButton(getString(R.string.history_record_cancel_withdraw_dialog_btn_yes), () -> cancelWithdrawalRx(withdrawItem.getDno()));

                                    customGeneralDialogFragment.show(getSupportFragmentManager());
                                });
                            } else {
                                viewHolder.canWithdrawBtn.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.canWithdrawBtn.setVisibility(View.GONE);
                        }

                        // Same badge colours as deposits; canceled shows a local success-cancel
                        // string instead of the record's status and hides the button again, and
                        // success and complete share the blue style.
                        switch (withdrawItem.getStatusCode()) {
                            case WITHDRAW_AWAIT:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_gray));
                                viewHolder.transactionTypeText.setText(withdrawItem.getStatus());
                                break;
                            case WITHDRAW_PROCESS:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_green));
                                viewHolder.transactionTypeText.setText(withdrawItem.getStatus());
                                break;
                            case WITHDRAW_CANCELED:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_red));
                                viewHolder.transactionTypeText.setText(getString(R.string.history_record_cancel_withdraw_text_success_cancel));
                                viewHolder.canWithdrawBtn.setVisibility(View.GONE);
                                break;
                            case WITHDRAW_FAIL:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_x_white));
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_red));
                                viewHolder.transactionTypeText.setText(withdrawItem.getStatus());
                                break;
                            case WITHDRAW_SUCCESS:
                            case WITHDRAW_COMPLETE:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_tick_white));
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_blue));
                                viewHolder.transactionTypeText.setText(withdrawItem.getStatus());
                                break;
                        }
                        break;
                    case TRANSFER:
                        TrxTransfer transferItem = (TrxTransfer) data;
                        Double.parseDouble(transferItem.getTransAmount());

                        // Title joins the source and destination names with the transfer-to
                        // string; the single transAmount fills both amount fields.
                        String gameName = transferItem.getOutGpName() + getString(R.string.history_record_transfer_to) + transferItem.getInGpName();
                        viewHolder.transactionType.setText(gameName);
                        viewHolder.transactionDate.setText(transferItem.getCreated());
                        viewHolder.transactionDno.setText(transferItem.getDno());
                        viewHolder.transactionRequestAmount.setText(decimalFormat.format(Double.parseDouble(transferItem.getTransAmount())));
                        viewHolder.transactionAmount.setText(decimalFormat.format(Double.parseDouble(transferItem.getTransAmount())));

                        // Pending is green, success blue and fail red, and the badge text is the
                        // final result rather than a status string.
                        switch (transferItem.getStatusCode()) {
                            case STATUS_PENDING:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_green));
                                viewHolder.transactionTypeText.setText(transferItem.getFinalResult());
                                break;
                            case STATUS_SUCCESS:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_tick_white));
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_blue));
                                viewHolder.transactionTypeText.setText(transferItem.getFinalResult());
                                break;
                            case STATUS_FAIL:
                                viewHolder.transactionTypeIcon.setVisibility(View.GONE);
                                viewHolder.transactionTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_x_white));
                                viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_red));
                                viewHolder.transactionTypeText.setText(transferItem.getFinalResult());
                                break;
                        }
                        break;
                }
            } else if (peasyViewHolder instanceof TransactionRecordBonusViewHolder){
                TransactionRecordBonusViewHolder viewHolder = (TransactionRecordBonusViewHolder) peasyViewHolder;
                double creditAmountDouble = 0.0;
                switch (selectedType) {
                    case BONUS:
                        BonusReturnInfo bonusReturnListItem = (BonusReturnInfo) data;
                        // Parsed once and reused for the formatted amount, for example 12.5 is
                        // shown as 12.50.
                        creditAmountDouble = Double.parseDouble(bonusReturnListItem.getAmount());

                        viewHolder.transactionTypeTv.setText(bonusReturnListItem.getType());
                        viewHolder.transactionDate.setText(bonusReturnListItem.getCreated());
                        viewHolder.transactionID.setText(bonusReturnListItem.getDno());
                        viewHolder.transactionAmount.setText(decimalFormat.format(creditAmountDouble));
                        viewHolder.transactionFrom.setText("Main Wallet");
                        viewHolder.transactionTypeText.setText(R.string.history_record_success);
                        viewHolder.transactionPromoNameTv.setText(bonusReturnListItem.getActName());
                        viewHolder.transactionTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_tick_white));
                        viewHolder.transactionTypeContainer.setBackground(getResources().getDrawable(R.drawable.transaction_bg_rounded_green));
                        break;
                }
            }

            // Footer holder: the spinner is visible while a page request is in flight and the
            // no-more text once the last page arrived; both are hidden after a full page loads.
            if (peasyViewHolder.isInstance(ProgressViewHolder.class)) {
                final ProgressViewHolder progressViewHolder = (ProgressViewHolder) peasyViewHolder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                progressViewHolder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                progressViewHolder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Rows ignore taps; the withdrawal cancel button has its own listener set while binding.
         */
        @Override
        public void onItemClick(View view, int index, int viewType, KZSerializable data, PeasyViewHolder peasyViewHolder) {

        }

        /**
         * Runs the base class's default setup first, then resetItemDecorations from the same base
         * class.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Requests the next page when the last visible item is within 5 of the end and no request
         * is in flight. Example: 21 items with last visible index 16 gives 21 <= 21, so loading
         * starts.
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
         * Does nothing once showNoMore is set. Otherwise it flips showLoadMore, which the caller
         * only allows when false, so it becomes true; the redraw is posted to the recycler view
         * instead of running inside the scroll callback, and the next page is requested at
         * pagingCount plus 20.
         */
        private void loadData() {
            Timber.d("LOAD DATA %s", showNoMore);
            if (!showNoMore) {
                showLoadMore = !showLoadMore;
                getRecyclerView().post(() -> notifyDataSetChanged());
                requestGetRecordsRx(false);
            }
        }

        /**
         * Undoes the offset step of a failed load-more, clamped at 0, for example 40 back to 20,
         * so the next scroll asks for the same page again. It hides the spinner and does nothing
         * if no load-more was running.
         */
        private void onLoadMoreFailed() {
            if (showLoadMore) {
                showLoadMore = false;
                pagingCount = Math.max(0, pagingCount - pagingRequest);
                getRecyclerView().post(() -> notifyDataSetChanged());
            }
        }




        /**
         * Views of the shared record row; the cancel button starts hidden and only withdrawal
         * binding may show it.
         */
        private class TransactionRecordViewHolder extends PeasyViewHolder {
            private TextView transactionType, transactionDate, transactionDno, transactionRequestAmount, transactionAmount, transactionTypeText;
            private LinearLayout transactionTypeContainer;
            private ImageView transactionTypeIcon;
            private TextView canWithdrawText;
            private LinearLayout canWithdrawBtn;

            private TransactionRecordViewHolder(View itemView) {
                super(itemView);
                transactionType = itemView.findViewById(R.id.transactionType);
                transactionAmount = itemView.findViewById(R.id.transactionAmount);
                transactionDate = itemView.findViewById(R.id.transactionDate);
                transactionDno = itemView.findViewById(R.id.transactionDno);
                transactionRequestAmount = itemView.findViewById(R.id.transactionRequestAmount);
                transactionTypeContainer = itemView.findViewById(R.id.transactionTypeContainer);
                transactionTypeIcon = itemView.findViewById(R.id.transactionTypeIcon);
                transactionTypeText = itemView.findViewById(R.id.transactionTypeText);
                canWithdrawText = itemView.findViewById(R.id.canWithdrawText);
                canWithdrawBtn = itemView.findViewById(R.id.canWithdrawBtn);
                canWithdrawBtn.setVisibility(View.GONE);
            }
        }

        /**
         * Views of the bonus row; it holds a cancel button too, which is hidden here and never
         * shown by binding.
         */
        private class TransactionRecordBonusViewHolder extends PeasyViewHolder {
            TextView transactionDate, transactionID, transactionAmount, transactionFrom, transactionTypeText, transactionPromoNameTv, transactionTypeTv;
            private LinearLayout transactionTypeContainer;
            private ImageView transactionTypeIcon;
            private TextView canWithdrawText;
            private LinearLayout canWithdrawBtn;

            public TransactionRecordBonusViewHolder(View itemView) {
                super(itemView);
                transactionDate = itemView.findViewById(R.id.transactionDate);
                transactionPromoNameTv = itemView.findViewById(R.id.transactionPromoNameTv);
                transactionTypeTv = itemView.findViewById(R.id.transactionTypeTv);

                transactionID = itemView.findViewById(R.id.transactionID);
                transactionAmount = itemView.findViewById(R.id.transactionAmount);
                transactionFrom = itemView.findViewById(R.id.transactionFrom);

                transactionTypeContainer = itemView.findViewById(R.id.transactionTypeContainer);
                transactionTypeIcon = itemView.findViewById(R.id.transactionTypeIcon);
                transactionTypeText = itemView.findViewById(R.id.transactionTypeText);
                canWithdrawText = itemView.findViewById(R.id.canWithdrawText);
                canWithdrawBtn = itemView.findViewById(R.id.canWithdrawBtn);
                canWithdrawBtn.setVisibility(View.GONE);
            }
        }

        /**
         * Footer row with a spinner and a fixed no-more-records text; onBindViewHolder decides
         * which of them is visible.
         */
        private class ProgressViewHolder extends PeasyFooterViewHolder {
            private ProgressBar pbLoadMore;
            private TextView tvLoadMore;

            private ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                tvLoadMore.setText(R.string.util_no_more_record);
            }
        }
    }

    /**
     * Declaration order fixes the tab order, the position index used in onTabSelected and the row
     * view type through ordinal; resId is the tab title string.
     */
    public enum TransactionType {
        DEPOSIT(R.string.history_type_deposit),
        WITHDRAW(R.string.history_type_withdraw),
        TRANSFER(R.string.history_type_transfer),
        BONUS(R.string.history_type_bonus);

        public int resId;

        TransactionType(int resId) {
            this.resId = resId;
        }

    }

    /**
     * Declaration order fixes the date tab order and the position index used in the date listener;
     * resId is the tab label.
     */
    public enum TransactionDate {
        TODAY(R.string.history_date_today),
        YESTERDAY(R.string.history_date_yesterday),
        THIS_WEEK(R.string.history_date_this_week),
        THIS_MONTH(R.string.history_date_this_month);

        public int resId;

        TransactionDate(int resId) {
            this.resId = resId;
        }
    }
}
