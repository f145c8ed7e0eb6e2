/*
 * Shows the user's main balance and a list of game-platform accounts with their balances. It lets
 * the user sweep platform balances back to the main account, or push the whole main balance into
 * one platform. On view creation, accounts are read from the local cache, sorted, and seeded into
 * gamePlatformAccountBalance, which the inner adapter reads whenever it binds a row. Network calls
 * go through the presenter, whose callbacks refresh the main balance, merge the returned
 * per-account balances into that map and clear the loading indicators. Three loading indicators
 * are toggled together: the base loading view, the adapter flag and the main-balance progress bar.
 */
package com.obraro.obraro.ui.fragment.OneClickAccountTransferFragment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAllGpBalanceApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGpsBalanceApi;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.AccountTransferActivity;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.custom.TransferTutorialDialog;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class OneClickAccountTransferFragment extends AbsFragment<OneClickAccountTransferFragmentPresenter> implements OneClickAccountTransferFragmentContract.View {
    /**
     * Assigned in findViewById. The task posted by updateAcquiredInfo returns early while this is
     * still null.
     */
    private ViewBindings binding;
    /**
     * Maps each game-platform account id to the raw balance string returned by the balance calls.
     * Iteration follows the sorted account order because the map is linked.
     * updateAccountBalanceList only overwrites keys seeded in init, so ids arriving from the
     * server that are not listed here are dropped.
     */
    private LinkedHashMap<String, String> gamePlatformAccountBalance = new LinkedHashMap<>();
    private OneClickGamePlatformTransferAdapter oneClickGamePlatformTransferAdapter;
    /**
     * Makes the first posted main-balance refresh switch to the progress bar; the posted task
     * clears it after that one use.
     */
    private boolean firstTimeLoad = false;

    @Override
    public OneClickAccountTransferFragmentPresenter createPresenter() {
        return new OneClickAccountTransferFragmentPresenter();
    }

    @Override
    public android.view.View findViewById(LayoutInflater inflater, ViewGroup container) {
        // The bindings must exist before init, because the adapter and mainBalanceLoading read
        // these views. firstTimeLoad is set before updateAcquiredInfo so the posted task sees it
        // as true.
        binding = new ViewBindings(this, container, R.layout.fragment_one_click_account_transfer);
        firstTimeLoad = true;
        updateAcquiredInfo();
        init();

        binding.oneClickRecyclingButton.setOnClickListener(v -> oneClickRecycling());

        return binding.getRootView();
    }

    private void init() {
        ArrayList<GamePlatformAccount> allGamePlatformAccount = KZGameCache.Client.getStoredGamePlatformAccounts(getContext());
        allGamePlatformAccount = filterPokerGame(allGamePlatformAccount);
        // The comparator parses account ids as longs, so a non-numeric id makes this sort throw
        // NumberFormatException.
        Collections.sort(allGamePlatformAccount, new GamePlatformAccountComparator());

        for(GamePlatformAccount mData : allGamePlatformAccount) {
            // Every listed account starts at "0.00" until a balance response overwrites it.
            gamePlatformAccountBalance.put(mData.getGpAccountId(), "0.00");
        }

        // The adapter must be created before requestAllPlatformBalance, which calls setLoading on
        // it.
        oneClickGamePlatformTransferAdapter = new OneClickGamePlatformTransferAdapter(getContext(), binding.oneClickGamePlatformRv, allGamePlatformAccount);

        requestAllPlatformBalance();

        // The tutorial appears on every view creation until the cached hide flag is set, and it
        // cannot be dismissed by cancelling.
        boolean hasShownDialog = KZGameCache.User.getTransferTutorialHide(getContext());
        if (!hasShownDialog) {
            TransferTutorialDialog dialog = TransferTutorialDialog.getInstance();
            dialog.setIsCancelable(false);
            dialog.show(getFragmentManager());
        }
    }

    private ArrayList<GamePlatformAccount> filterPokerGame(ArrayList<GamePlatformAccount> allGamePlatformAccount) {
        ArrayList<GamePlatformAccount> tempGamePlatformAccount = new ArrayList();

        return allGamePlatformAccount;
    }

    /**
     * Passing a null account and false asks the presenter for a plain sweep. The result arrives in
     * oneClickRecyclingApiResponse or oneClickRecyclingApiThrowable.
     */
    private void oneClickRecycling(){
        onLoading();
        oneClickGamePlatformTransferAdapter.setLoading(true);
        mainBalanceLoading(true);
        getmPresenter().oneClickRecyclingApi(getContext(), getRequiredUpdateGpAccountId(), null, false);
    }

    /**
     * In guest mode no request is made and no loading indicator is changed.
     */
    public void requestAllPlatformBalance() {
        if(KZApplication.inGuestMode()) return;

        onLoading();
        oneClickGamePlatformTransferAdapter.setLoading(true);
        mainBalanceLoading(true);
        getmPresenter().requestAllPlatformBalanceApi(getContext());
    }

    /**
     * Formats the cached main balance to two decimals inside the main-balance string, so "1234.5"
     * becomes "1234.50". If the value is not numeric, the raw text is inserted instead. The work
     * is posted, so it runs after this method returns.
     */
    public void updateAcquiredInfo(){
        if(KZApplication.inGuestMode()) return;

        postHandlerUi(() -> {
            if (binding == null) return;

            if(firstTimeLoad) {
                mainBalanceLoading(true);
                firstTimeLoad = false;
            }

            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            try {
                String msg = String.format(getString(R.string.account_transfer_main_balance_text), decimalFormat.format(Double.parseDouble(KZApplication.getMainPageInfo().getBalance())));
                binding.mainAccountBalance.setText(msg);
            }
            catch (NumberFormatException e) {
                String msg = String.format(getString(R.string.account_transfer_main_balance_text), KZApplication.getMainPageInfo().getBalance());
                binding.mainAccountBalance.setText(msg);
            }
        });
    }

    /**
     * An empty id list returns without a request. On success the balances are merged and
     * completion clears the base loading view. An error shows a toast and clears the same view.
     */
    private void getGpsBalanceRx(ArrayList<String> accountId, boolean isLoading) {
        if(accountId.isEmpty()) return;

        if(isLoading) onLoading();
        GetKZSdkGpsBalanceApi getKZSdkGpsBalanceApi = new GetKZSdkGpsBalanceApi(getContext());
        for(String id : accountId) getKZSdkGpsBalanceApi.addGpAccountId(id);
        addDisposable(getKZSdkGpsBalanceApi.execute()
                .subscribe(this::updateAccountBalanceList,
                        throwable -> {
                            setToast(getString(R.string.transfer_account_retrieve_specific_gameplatform_balance_fail), false);
                            throwable.printStackTrace();
                            onFinishLoading();
                        },
                        this::onFinishLoading)
        );
    }

    /**
     * Collects the ids whose stored value, after passing through safeParseGameAmount, is not
     * exactly the string "0.00". The list is handed to the presenter's sweep call.
     */
    private ArrayList<String> getRequiredUpdateGpAccountId() {
        ArrayList<String> requiredUpdate = new ArrayList<>();
        for(Map.Entry<String, String> mEntry : gamePlatformAccountBalance.entrySet()){
            String balance = safeParseGameAmount(mEntry.getValue());
            if(!balance.equals("0.00")){
                requiredUpdate.add(mEntry.getKey());
            }
        }

        return requiredUpdate;
    }

    /**
     * Parses the amount and returns it formatted to two decimals inside the main-balance string
     * resource. Any failure, including null or non-numeric text, returns the input unchanged. That
     * lets status text stored in the balance map reach onBindViewHolder's marker checks.
     */
    private String safeParseGameAmount(String gameAmount){
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        try {
            double amount = Double.parseDouble(gameAmount);
            return getString(R.string.account_transfer_main_balance_text, decimalFormat.format(amount));
        }
        catch (Exception e){
            e.printStackTrace();
            return gameAmount;
        }
    }

    /**
     * Entries whose key is not already in the map are ignored. The indicators are cleared only
     * once the adapter exists. The final notify rebinds every row, so the new balances appear.
     */
    private void updateAccountBalanceList(Map<String, String> response) {
        for(Map.Entry<String, String> entry : response.entrySet()) {
            String accountBalance = entry.getValue();
            if (gamePlatformAccountBalance.containsKey(entry.getKey())) {
                gamePlatformAccountBalance.put(entry.getKey(), accountBalance);
            }
        }
        if (oneClickGamePlatformTransferAdapter != null) {
            mainBalanceLoading(false);
            oneClickGamePlatformTransferAdapter.setLoading(false);
            oneClickGamePlatformTransferAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passing the account and true makes the presenter run the sweep first. Its transfer-platform
     * callback, oneClickRecyclingApiTransferPlatformResponse, then starts the actual transfer into
     * this account.
     */
    private void oneClickTransferMainBalanceToGamePlatform(GamePlatformAccount gamePlatformAccount){
        onLoading();
        oneClickGamePlatformTransferAdapter.setLoading(true);
        mainBalanceLoading(true);
        getmPresenter().oneClickRecyclingApi(getContext(), getRequiredUpdateGpAccountId(), gamePlatformAccount, true);
    }

    /**
     * Requests balances for all platforms with error suppression enabled on the call. The base
     * loading view is shown on subscribe and cleared on completion or error.
     */
    public void getAllGpBalanceRx(){
        addDisposable(new GetKZSdkAllGpBalanceApi(getContext())
                .suppressError(true)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(this::updateAccountBalanceList,
                                throwable -> {
                                    throwable.printStackTrace();
                                    setToast(getString(R.string.transfer_account_retrieve_gameplatform_balance_fail), false);
                                    onFinishLoading();
                                },
                        this::onFinishLoading)
                );
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Refreshes the main balance text, then merges the per-account balances; the merge also clears
     * the row and main-balance indicators.
     */
    @Override
    public void requestAllPlatformBalanceApiResponse(Map<String, String> response) {
        onFinishLoading();
        updateAcquiredInfo();
        updateAccountBalanceList(response);
    }

    /**
     * Clears all three loading indicators so the list and main balance stop showing progress, then
     * shows the balance-retrieval failure toast.
     */
    @Override
    public void requestAllPlatformBalanceApiThrowable(String tag, Throwable throwable) {
        onFinishLoading();
        Timber.d(tag + "::" + throwable.getMessage());
        oneClickGamePlatformTransferAdapter.setLoading(false);
        mainBalanceLoading(false);
        setToast(getString(R.string.transfer_account_retrieve_gameplatform_balance_fail), false);
    }

    /**
     * Called after the transfer into a platform succeeds; refreshes both balances before showing
     * the success toast.
     */
    @Override
    public void oneClickTransferMainBalanceToGamePlatformApiResponse(Map<String, String> response) {
        onFinishLoading();
        updateAcquiredInfo();
        updateAccountBalanceList(response);
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_success), false);
    }

    /**
     * Shows the balance-retrieval failure text and clears the row and main-balance indicators.
     */
    @Override
    public void oneClickTransferMainBalanceToGamePlatformApiFirstThrowable(String tag, Throwable throwable) {
        setToast(getString(R.string.transfer_account_retrieve_gameplatform_balance_fail), false);
        oneClickGamePlatformTransferAdapter.setLoading(false);
        mainBalanceLoading(false);
        Timber.d(tag + "::" + throwable.getMessage());
    }

    /**
     * Shows the transfer-failure toast and clears all three loading indicators.
     */
    @Override
    public void oneClickTransferMainBalanceToGamePlatformApiSecondThrowable(String tag, Throwable throwable) {
        onFinishLoading();
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_fail), false);
        oneClickGamePlatformTransferAdapter.setLoading(false);
        mainBalanceLoading(false);
        Timber.d(tag + "::" + throwable.getMessage());
    }

    /**
     * Called when a plain sweep succeeds; refreshes both balances and shows a centred success
     * toast.
     */
    @Override
    public void oneClickRecyclingApiResponse(Map<String, String> response) {
        onFinishLoading();
        updateAcquiredInfo();
        updateAccountBalanceList(response);
        setToast(getString(R.string.account_fragment_retrieve_success2), false, Gravity.CENTER);
    }

    @Override
    public void oneClickRecyclingApiThrowable(String tag, Throwable throwable) {
        onFinishLoading();
        setToast(getString(R.string.account_fragment_retrieve_fail), false, Gravity.CENTER);
        oneClickGamePlatformTransferAdapter.setLoading(false);
        mainBalanceLoading(false);
        Timber.d(tag + "::" + throwable.getMessage());
    }

    /**
     * Called when the sweep before a platform transfer succeeds. Balances are refreshed, then the
     * indicators are turned back on because the transfer call follows. maxAmount is read directly
     * from the cached main balance, not from the posted refresh.
     */
    @Override
    public void oneClickRecyclingApiTransferPlatformResponse(Map<String, String> response, GamePlatformAccount gamePlatformAccount) {
        updateAcquiredInfo();
        updateAccountBalanceList(response);
        mainBalanceLoading(true);
        oneClickGamePlatformTransferAdapter.setLoading(true);

        DecimalFormat balDcmFrmt = new DecimalFormat("0.00");

        // Example: a cached balance of "250.456" becomes "250.46", and "0" becomes "0.00", which
        // takes the insufficient-balance branch.
        String maxAmount = balDcmFrmt.format(Double.parseDouble(KZApplication.getMainPageInfo().getBalance()));
        String gpAccountId = gamePlatformAccount.getGpAccountId();
        if(maxAmount != null && !maxAmount.equals("0.00")){
            getmPresenter().oneClickTransferMainBalanceToGamePlatformApi(getContext(),
                    gpAccountId,
                    maxAmount);
        }
        else {
            onFinishLoading();
            mainBalanceLoading(false);
            oneClickGamePlatformTransferAdapter.setLoading(false);
            setToast(getString(R.string.account_transfer_insufficient_balance_msg), false);
        }
    }

    /**
     * Shows a centred failure toast and clears all three loading indicators.
     */
    @Override
    public void oneClickRecyclingApiTransferPlatformThrowable(String tag, Throwable throwable) {
        onFinishLoading();
        setToast(getString(R.string.account_fragment_retrieve_fail), false, Gravity.CENTER);
        oneClickGamePlatformTransferAdapter.setLoading(false);
        mainBalanceLoading(false);
        Timber.d(tag + "::" + throwable.getMessage());
    }

    /**
     * Field initialisers run after the super constructor, so the root view already exists when
     * each findViewById runs.
     */
    private class ViewBindings extends AbsViewBindings<AccountTransferActivity> {
        private RecyclerView oneClickGamePlatformRv = findViewById(R.id.oneClickGamePlatformRv);
        private TextView mainAccountBalance = findViewById(R.id.mainAccountBalance);
        private Button oneClickRecyclingButton = findViewById(R.id.oneClickRecyclingButton);
        private ProgressBar mainAccountLoadingBar = findViewById(R.id.mainAccountLoadingBar);

        ViewBindings(Fragment parent, ViewGroup container, int layoutResourceID) {
            super(parent, container, layoutResourceID);
            // Registers the layout's progressBar as the fragment's loading view.
            OneClickAccountTransferFragment.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    private class OneClickGamePlatformTransferAdapter extends PeasyRecyclerView.VerticalList<GamePlatformAccount> {
        /**
         * Starts true, so rows show their progress bar until the first balance result or error
         * clears it.
         */
        private boolean isBalanceLoading = true;

        OneClickGamePlatformTransferAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> allGamePlatformAccounts) {
            super(context, recyclerView, allGamePlatformAccounts);
        }

        /**
         * Notifies the whole list, so every row switches between its progress bar and its balance.
         */
        public void setLoading(boolean value){
            isBalanceLoading = value;
            notifyDataSetChanged();
        }

        public boolean isLoading(){
            return isBalanceLoading;
        }

        @Override
        protected int getItemViewType(int position, GamePlatformAccount item) {
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Inflated with a null parent.
            final android.view.View itemView = inflater.inflate(R.layout.viewholder_one_click_gameplatform_item, null);

            return new ItemListViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, GamePlatformAccount item) {
            if (holder instanceof ItemListViewHolder) {
                ItemListViewHolder vh = (ItemListViewHolder) holder;

                // Rows whose account id is in this list show a notice. One specific id gets the
                // one-line integer message, and the others get the two-line multiple-of-ten
                // message.
                List<String> notificationAlertGPList = new ArrayList<>(Arrays.asList(
                        "11964220589608970",
                        "201907290000"));
                if (notificationAlertGPList.contains(item.getGpAccountId())) {
                    vh.gamePlatformNotificationMsg.setVisibility(android.view.View.VISIBLE);

                    if(item.getGpAccountId().equals("11964220589608970") || item.getGpAccountId().equals("202003201000")){
                        vh.gamePlatformNotificationMsg. setText(getString(R.string.account_transfer_one_click_notification_msg_integer));
                        vh.gamePlatformNotificationMsg.setMaxLines(1);
                    }
                    else {
                        vh.gamePlatformNotificationMsg.setText(getString(R.string.account_transfer_one_click_notification_msg_multiple10));
                        vh.gamePlatformNotificationMsg.setMaxLines(2);
                    }
                }
                else {
                    vh.gamePlatformNotificationMsg.setVisibility(android.view.View.GONE);
                }

                vh.gamePlatformName.setText(item.getGpName());
                // The enabled state and background are reset on every bind because holders are
                // recycled. Without the reset, a row bound under maintenance would keep its
                // disabled button.
                vh.oneClickRecyclingButton.setEnabled(true);
                vh.oneClickRecyclingButton.setBackground(getResources().getDrawable(R.drawable.one_click_recycling_btn_clickable_selector));
                if(gamePlatformAccountBalance.containsKey(item.getGpAccountId())) {
                    String gpBalance = safeParseGameAmount(gamePlatformAccountBalance.get(item.getGpAccountId()));

                    // Marker text passed through unchanged by safeParseGameAmount is replaced with
                    // a localized message. The maintenance markers also disable the row's button
                    // and switch its background.
                    if (gpBalance.contains("获取失败")) {
                        gpBalance = getString(R.string.account_transfer_main_balance_load_fail);
                    } else if (gpBalance.contains("维护中") || gpBalance.contains("In maintenance")) {
                        gpBalance = getString(R.string.account_transfer_main_balance_under_maintainance);
                        vh.oneClickRecyclingButton.setEnabled(false);
                        vh.oneClickRecyclingButton.setBackground(getResources().getDrawable(R.drawable.transfer_under_maintenance_bg_btn));
                    }

                    vh.gamePlatformBalance.setText(gpBalance);
                }

                // Each row's button starts the sweep-then-transfer flow for that row's account.
                vh.oneClickRecyclingButton.setOnClickListener(v -> oneClickTransferMainBalanceToGamePlatform(item));

                // While loading, the balance text is hidden and the progress bar is shown;
                // otherwise the reverse.
                vh.gamePlatformLoadingBar.setVisibility(isLoading() ? android.view.View.VISIBLE : android.view.View.GONE);
                vh.gamePlatformBalance.setVisibility(isLoading() ? android.view.View.GONE : android.view.View.VISIBLE);

                // Only the last row hides its divider and gets the rounded shadow background. The
                // else branch restores recycled holders.
                if (position == getLastItemIndex()) {
                    vh.quickTransferDivider.setVisibility(android.view.View.GONE);
                    vh.quickTransferContainer.setBackground(getResources().getDrawable(R.drawable.quick_transfer_item_bg_rounded_shadow));
                } else {
                    vh.quickTransferDivider.setVisibility(android.view.View.VISIBLE);
                    vh.quickTransferContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        class ItemListViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName, gamePlatformBalance, oneClickRecyclingButton, gamePlatformNotificationMsg;
            private LinearLayout quickTransferDivider, quickTransferContainer;
            private ProgressBar gamePlatformLoadingBar;

            ItemListViewHolder(android.view.View itemView) {
                super(itemView);

                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gamePlatformBalance = itemView.findViewById(R.id.gamePlatformBalance);
                oneClickRecyclingButton = itemView.findViewById(R.id.oneClickRecyclingButton);
                quickTransferDivider = itemView.findViewById(R.id.quickTransferDivider);
                quickTransferContainer = itemView.findViewById(R.id.quickTransferContainer);
                gamePlatformLoadingBar = itemView.findViewById(R.id.gamePlatformLoadingBar);
                gamePlatformNotificationMsg = itemView.findViewById(R.id.gamePlatformNotificationMsg);
            }
        }
    }

    /**
     * Sorts by ascending display order, then by account id compared as a number. For example, with
     * equal order, ids "3" and "20" put "3" first, whereas a string comparison would put "20"
     * first.
     */
    public class GamePlatformAccountComparator implements Comparator<GamePlatformAccount>{
        @Override
        public int compare(GamePlatformAccount o1, GamePlatformAccount o2) {
            if(o1.getDisplayorder() == o2.getDisplayorder()){
                return Long.compare(Long.parseLong(o1.getGpAccountId()), Long.parseLong(o2.getGpAccountId()));
            }


            return Integer.compare(o1.getDisplayorder(), o2.getDisplayorder());
        }
    }

    /**
     * Shows either the main balance text or its progress bar, never both.
     */
    public void mainBalanceLoading(boolean isLoading){
        if(isLoading){
            binding.mainAccountBalance.setVisibility(android.view.View.GONE);
            binding.mainAccountLoadingBar.setVisibility(android.view.View.VISIBLE);
        }
        else {
            binding.mainAccountBalance.setVisibility(android.view.View.VISIBLE);
            binding.mainAccountLoadingBar.setVisibility(android.view.View.GONE);
        }
    }
}
