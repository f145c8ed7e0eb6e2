/*
 * Lets a member move balance between a central wallet and game-platform accounts. The source
 * account is picked in the collapsible dialog through onClick, and the destination is picked in a
 * three-column grid whose position 0 is a synthetic wallet entry. findViewById builds the views,
 * seeds a default balance map (every platform "0.00", the wallet from main page info) and wires
 * the submit, transfer-all and label taps. Submit validates against the fetched balance map, then
 * asks the presenter for a wallet-to-game or game-to-game transfer. A successful transfer
 * refreshes member info, which then triggers the all-platform balance fetch;
 * updateAccountBalanceList stores the result and redraws the label, dialog and grid.
 */
package com.obraro.obraro.ui.fragment.ManualAccountTransferFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.AccountTransferActivity;
import com.obraro.obraro.ui.custom.GamePlatformDialog;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.LocaleUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Receives the dialog's selection through onClick. Presenter results arrive through the paired
 * get...Response and get...Throwable methods; each of them ends the loading view, and the failure
 * ones also stop the grid spinners.
 */
public class ManualAccountTransferFragment extends AbsFragment<ManualAccountTransferFragmentPresenter>
                                                        implements GamePlatformDialog.GamePlatformDialogInterface,
                                                                        ManualAccountTransferFragmentContract.View {

    private ViewBindings binding;
    /**
     * Id of the synthetic wallet account. It is a key in both balance maps and is also looked up
     * as a string resource name for the wallet's display name.
     */
    private static final String ZHONGXIN_PINGTAI = "account_transfer_wallet_center";
    private ManualGamePlatformTransferAdapter manualGamePlatformTransferAdapter;
    /**
     * Cached accounts sorted by GamePlatformAccountComparator, used only to seed the default
     * balance map; the grid gets its own list from loadStoredGpAccountList.
     */
    private ArrayList<GamePlatformAccount> gamePlatformAccountList;
    /**
     * Raw screen width, used for the grid height and each cell's minimum height; density below is
     * truncated to an int.
     */
    private int screenWidth;
    private int density;

    private String balanceString = "";
    /**
     * 0 when the source is the wallet at dialog index 0, -1 when index 0 holds some other account,
     * otherwise the dialog index. The adapter uses the 0 case to lock grid cell 0 and to ignore
     * taps on it.
     */
    private int default_index = 0;
    /**
     * Grid position chosen as the destination, or -1 for none; onClick resets it whenever the
     * source changes.
     */
    private int row_index = -1;

    /**
     * Balances from the last successful all-platform fetch, empty until then. Readers fall back to
     * defaultGpBalanceList when it is empty, but checkTransferData requires the source id here, so
     * submitting before the first fetch returns false with no toast.
     */
    private LinkedHashMap<String, String> updatedGpBalanceList = new LinkedHashMap<>();

    /**
     * 记录用户选中的游戏
     */
    private int gamePlatformDialogSelectionItem = 0;

    /**
     * Grid column count, and the account count up to which the grid gets its shortest height.
     */
    private static final int COLUMN_SIZE = 3;

    @Override
    public ManualAccountTransferFragmentPresenter createPresenter() {
        return new ManualAccountTransferFragmentPresenter();
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // binding and screenWidth must be set before init(), which sizes the grid from screenWidth
        // and fills binding's views.
        binding = new ViewBindings(this, container, R.layout.fragment_manual_account_transfer);

        screenWidth = Util.getScreenWidth(getContext());
        density = (int) getResources().getDisplayMetrics().density;
        // With a null account, the label shows the main balance only; the adapter does not exist
        // yet, and this call never touches it in the null case.
        updateAcquiredInfo(null);

        init();

        binding.collapsibleLayoutGamePlatformDialog.setGamePlatformDialogListener(this);
        binding.collapsibleLayoutGamePlatformDialog.collapse();
        // Reopens the dialog with the last chosen source highlighted, so the user can change the
        // source.
        binding.mainAccountBalance.setOnClickListener(v -> {
            binding.collapsibleLayoutGamePlatformDialog.setSelectedItem(getGamePlatformDialogSelectionItem());
            binding.collapsibleLayoutGamePlatformDialog.expand();
        });
        // Fills the amount box with the whole balance of the current source taken from the fetched
        // map. For example, a stored "12.5" becomes "12.50". A balance under 1, or a source not
        // yet fetched (treated as "0.00"), shows the insufficient-balance toast instead.
        binding.transferAllAmount.setOnClickListener(view -> {
            String transferAmount ;
            if (getUpdatedGpBalanceList().containsKey(getGamePlatformAccountFromDialog().getGpAccountId())) {
                transferAmount = safeParseGameAmount(getUpdatedGpBalanceList().get(getGamePlatformAccountFromDialog().getGpAccountId()));
            } else {
                transferAmount = "0.00";
            }
            if (safeParseForAllGpAmount(transferAmount) < 1.00) {
                setToast(getString(R.string.transfer_account_transfer_main_balance_insufficient), false);
            } else {
                binding.transferAmountEditText.setText(transferAmount);
            }
        });

        return binding.getRootView();
    }


    public void setUpdatedGpBalanceList(LinkedHashMap<String, String> updatedGpBalanceList) {
        this.updatedGpBalanceList = updatedGpBalanceList;
    }

    public LinkedHashMap<String, String> getUpdatedGpBalanceList() {
        return updatedGpBalanceList;
    }

    /**
     * Used when the all-platform fetch fails, so the dialog still lists every account with its
     * default balance.
     */
    private void defaultGamePlatformDialog(){
        binding.collapsibleLayoutGamePlatformDialog.setGpAllBalance(getDefaultGpBalanceList());
    }


    /**
     * Puts each platform id at "0.00" first and then the wallet id last with the main balance
     * string unformatted; LinkedHashMap keeps that insertion order for the dialog.
     */
    private LinkedHashMap<String, String> loadDefaultGpAccBalance(ArrayList<GamePlatformAccount> gamePlatformAccountList) {
        LinkedHashMap<String, String> defaultList = new LinkedHashMap<>();
        for (GamePlatformAccount gamePlatformAccount : gamePlatformAccountList) {
            defaultList.put(gamePlatformAccount.getGpAccountId(), "0.00");
        }
        defaultList.put(ZHONGXIN_PINGTAI, KZApplication.getMainPageInfo().getBalance());
        return defaultList;
    }

    private LinkedHashMap<String, String> defaultGpBalanceList = new LinkedHashMap<>();

    public void setDefaultGpBalanceList(LinkedHashMap<String, String> defaultGpBalanceList) {
        this.defaultGpBalanceList = defaultGpBalanceList;
    }

    public LinkedHashMap<String, String> getDefaultGpBalanceList() {
        return defaultGpBalanceList;
    }

    /**
     * Reads the cache again on each call and puts the wallet at index 0. The adapter's rules for
     * default_index and position 0 rely on the wallet being at grid position 0.
     */
    private ArrayList<GamePlatformAccount> loadStoredGpAccountList(Context context) {
        ArrayList<GamePlatformAccount> gamePlatformAccounts = KZGameCache.Client.getStoredGamePlatformAccounts(context);
        gamePlatformAccounts = filterPokerGame(gamePlatformAccounts);
        gamePlatformAccounts.add(0, ZHONGXIN_PINGTAI());
        return gamePlatformAccounts;
    }

    private ArrayList<GamePlatformAccount> filterPokerGame(ArrayList<GamePlatformAccount> gamePlatformAccounts) {
        ArrayList<GamePlatformAccount> newGamePlatformAccounts = new ArrayList<>();
        return gamePlatformAccounts;
    }

    /**
     * Builds a new wallet account on each call, so callers compare it by id, never by identity.
     */
    private GamePlatformAccount ZHONGXIN_PINGTAI() {
        GamePlatformAccount gamePlatformAccount = new GamePlatformAccount();
        gamePlatformAccount.setGpAccountId(ZHONGXIN_PINGTAI);
        gamePlatformAccount.setGpName(getResources().getString(Util.getStringResId(getContext(), ZHONGXIN_PINGTAI)));
        return gamePlatformAccount;
    }



    private void init() {
        // Sorting happens before any wallet entry is added, so the comparator only sees platform
        // accounts with numeric ids.
        gamePlatformAccountList = KZGameCache.Client.getStoredGamePlatformAccounts(getContext());
        Collections.sort(gamePlatformAccountList, new GamePlatformAccountComparator());
        setDefaultGpBalanceList(loadDefaultGpAccBalance(gamePlatformAccountList));
        manualGamePlatformTransferAdapter = new ManualGamePlatformTransferAdapter(getContext(), binding.manualAccountTransferRv, loadStoredGpAccountList(getContext()));


        // The height steps with the grid list size, which includes the wallet. For example, with
        // screenWidth 1080 and 5 entries, 1080*14/100 = 151 is passed to dpToPx.
        if (loadStoredGpAccountList(getContext()).size() <= COLUMN_SIZE){
            binding.manualAccountTransferRv.getLayoutParams().height = Util.dpToPx(screenWidth * 8 / 100);
        }else if (loadStoredGpAccountList(getContext()).size() <= 6){
            binding.manualAccountTransferRv.getLayoutParams().height = Util.dpToPx(screenWidth * 14 / 100);
        }else {
            binding.manualAccountTransferRv.getLayoutParams().height = Util.dpToPx(screenWidth * 20 / 100);
        }

        setGamePlatformAccountFromDialog(ZHONGXIN_PINGTAI()); //手动转账界面底部默认显示主钱包余额

        // The source comes from the dialog and the destination from the grid. A wallet source uses
        // the wallet-to-game call. Any other source uses the game-to-game call, which maps a
        // wallet destination itself. An empty source id does nothing.
        binding.btnSubmit.setOnClickListener(v -> {
            if (!getGamePlatformAccountFromDialog().getGpAccountId().isEmpty()) {
                if (getGamePlatformAccountFromDialog().getGpAccountId().equals(ZHONGXIN_PINGTAI)) {
                    if (checkTransferData()) {
                        transferToGamePlatformRx();
                    }
                } else { // 游戏 转 游戏
                    if (getGamePlatformAccountFromManualAdapter().getGpAccountId().equals(ZHONGXIN_PINGTAI)) {
                        if (checkTransferData()) {
                            transferGameToGameRx();
                        }
                    } else {
                        //游戏到 游戏
                        if (checkTransferData()) {
                            transferGameToGameRx();
                        }
                    }
                }
            }
        });
    }

    /**
     * Dialog callback. It records the source and its index, recomputes default_index, mirrors the
     * index into the adapter as the locked cell, clears the destination highlight, redraws the
     * label and collapses the dialog. A null account is ignored.
     */
    @Override
    public void onClick(final GamePlatformAccount gamePlatformAccount, final int index) {
        if (gamePlatformAccount != null)  {
            setGamePlatformAccountFromDialog(gamePlatformAccount);
            setGamePlatformDialogSelectionItem(index);
            if (index == 0) { // click 中心账户
                if (ZHONGXIN_PINGTAI().getGpAccountId().equals(gamePlatformAccount.getGpAccountId())){
                    default_index = 0;
                }else {
                    default_index = -1;
                }
            }else {
                default_index = index;
            }
            row_index = -1; // reset back
            manualGamePlatformTransferAdapter.setSelectedItemPosition(index);
            manualGamePlatformTransferAdapter.notifyDataSetChanged();
            updateAcquiredInfo(gamePlatformAccount);
            binding.collapsibleLayoutGamePlatformDialog.collapse();
        }
    }

    /**
     * Does nothing in guest mode. The text is built on the UI handler, and the binding check skips
     * the work if the view is gone before the post runs.
     */
    private void updateAcquiredInfo(final GamePlatformAccount gamePlatformAccount)
    {
        if (KZApplication.inGuestMode())
            return;

        DecimalFormat df = new DecimalFormat("0.00");

        postHandlerUi(() -> {
            if (binding == null)
                return;

            try {
                // The null case formats the main balance with two decimals into a resource
                // template; an unparseable balance lands in the NumberFormatException fallback
                // below.
                if (gamePlatformAccount == null)
                {
                    balanceString = String.format(getString(R.string.account_transfer_main_balance_title), df.format(Double.parseDouble(KZApplication.getMainPageInfo().getBalance())));
                }
                else
                {
                    LinkedHashMap<String, String> tempGpBalanceList;
                    if (getUpdatedGpBalanceList().size() == 0) {
                        tempGpBalanceList = getDefaultGpBalanceList();
                    } else {
                        tempGpBalanceList = getUpdatedGpBalanceList();
                    }
                    // Builds "name (balance)". A currency marker is added only when the stored
                    // text matches digits-dot-digits: "12.50" gives "Name (₹12.50)" in English and
                    // "Name (12.50元)" otherwise, while "12" or a status message is shown bare.
                    if (LocaleUtil.getLocale(getContext()).equals("en")){
                        balanceString = gamePlatformAccount.getGpName()+" ("+
                                (tempGpBalanceList.containsKey(gamePlatformAccount.getGpAccountId()) && tempGpBalanceList.get(gamePlatformAccount.getGpAccountId()).matches("\\d*[\\.]\\d*") ? "₹"+tempGpBalanceList.get(gamePlatformAccount.getGpAccountId()) : tempGpBalanceList.get(gamePlatformAccount.getGpAccountId()))
                                +")";
                    }else {
                        balanceString = gamePlatformAccount.getGpName()+" ("+
                                (tempGpBalanceList.containsKey(gamePlatformAccount.getGpAccountId()) && tempGpBalanceList.get(gamePlatformAccount.getGpAccountId()).matches("\\d*[\\.]\\d*") ? tempGpBalanceList.get(gamePlatformAccount.getGpAccountId())+"元" : tempGpBalanceList.get(gamePlatformAccount.getGpAccountId()))
                                +")";
                    }
                }
                Spannable wordSpan = new SpannableString(balanceString);
                // In English, colouring starts right after the name and covers " (balance)".
                // Otherwise it starts after the name plus " (" and stops before the closing ")".
                // With no account, fixed offsets into the template are used.
                if (LocaleUtil.getLocale(getContext()).equals("en")){
                    wordSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)),
                            gamePlatformAccount == null ? 11 : gamePlatformAccount.getGpName().length(), balanceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    wordSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.one_click_recycling_btn_border)),
                            gamePlatformAccount == null ? 6 : gamePlatformAccount.getGpName().length() + 2, balanceString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.mainAccountBalance.setText(wordSpan);
            }
            catch (NumberFormatException ne) {
                balanceString = String.format(getString(R.string.account_transfer_main_balance_title), KZApplication.getMainPageInfo().getBalance());
                binding.mainAccountBalance.setText(balanceString);
            }
            binding.mainAccountBalance.setTypeface(null,Typeface.BOLD);
        });

        // Runs at once, not inside the posted block. Every non-null call, including those from
        // onClick and member-info responses, clears the grid spinners.
        if (gamePlatformAccount != null)
            manualGamePlatformTransferAdapter.setLoading(false);
    }

    /**
     * Grid cells show spinners until getKZSdkAllGpBalanceApiResponse or its Throwable counterpart
     * clears them.
     */
    public void getAllGpBalanceRx() {
        onLoading();
        manualGamePlatformTransferAdapter.setLoading(true);
        getmPresenter().getKZSdkAllGpBalanceApi(getContext());
    }


    /**
     * Rebuilds the fetched map with the wallet first and each returned balance formatted to two
     * decimals. Ids not in the default map are dropped; for example, {A:"3", X:"5"} with only A
     * known gives {wallet, A:"3.00"}. Platforms missing from the response then show "0.00" in the
     * grid and fail checkTransferData.
     */
    private void updateAccountBalanceList(Map<String, String> gpAccountBalanceMap) {
        LinkedHashMap<String, String> updatedList = new LinkedHashMap<>();
        updatedList.put(ZHONGXIN_PINGTAI, KZApplication.getMainPageInfo().getBalance());
        for (Map.Entry<String, String> gpAccount : gpAccountBalanceMap.entrySet()) {
            String gpBalanceSafeParse = safeParseGameAmount(gpAccount.getValue());
            if (getDefaultGpBalanceList().containsKey(gpAccount.getKey())) {
                updatedList.put(gpAccount.getKey(), gpBalanceSafeParse);
            }
        }

        setUpdatedGpBalanceList(updatedList);
        updateAcquiredInfo(getGamePlatformAccountFromDialog());
        binding.collapsibleLayoutGamePlatformDialog.setGpAllBalance(getUpdatedGpBalanceList());
        if (manualGamePlatformTransferAdapter != null)
            manualGamePlatformTransferAdapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 for null, empty or non-numeric text, so callers can compare the result against
     * 1.00 without their own checks.
     */
    private static Double safeParseForAllGpAmount(String amount){
        double safeParseAmount = 0;
        try {
            safeParseAmount = Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return safeParseAmount;
    }

    /**
     * Formats a numeric string with the "0.00" pattern ("5" gives "5.00") and returns anything
     * unparseable unchanged, so status text and null pass straight through.
     */
    private static String safeParseGameAmount(String strNumber) {
        String safeAmount = "";
        try {
            double convertNum = Double.parseDouble(strNumber);
            DecimalFormat df = new DecimalFormat("0.00");
            safeAmount = df.format(convertNum);
        } catch (Exception e) {
            e.printStackTrace();
            safeAmount = strNumber;
        }
        return safeAmount;
    }

    /**
     * Two specific account ids get a notice whose first 19 characters are coloured; for every
     * other id the notice is hidden and cleared.
     */
    private void updateGamePlatformAccountHint(final GamePlatformAccount gamePlatformAccount)
    {
        switch (gamePlatformAccount.getGpAccountId())
        {
            case "201907290000":
                Spannable wordSpanFun88= new SpannableString(getResources().getText(R.string.account_transfer_manual_notification_msg_fun88_poker));
                wordSpanFun88.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.manualAccountTransferTv.setText(wordSpanFun88);
                binding.manualAccountTransferTv.setVisibility(View.VISIBLE);
                break;
            case "11964220589608970": // Microgaming
                Spannable wordSpanMicrogaming = new SpannableString(getResources().getText(R.string.account_transfer_manual_notification_msg_microgaming));
                wordSpanMicrogaming.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.manualAccountTransferTv.setText(wordSpanMicrogaming);
                binding.manualAccountTransferTv.setVisibility(View.VISIBLE);
                break;
            default:
                binding.manualAccountTransferTv.setVisibility(View.GONE);
                binding.manualAccountTransferTv.setText("");
                break;
        }
    }


    /**
     * Skipped while loading. It sends the raw, untrimmed text from the amount box;
     * checkTransferData has already confirmed that text is numeric.
     */
    private void transferToGamePlatformRx() {
        if (!isLoading() && binding != null && getGamePlatformAccountFromManualAdapter() != null) {
            onLoading();
            manualGamePlatformTransferAdapter.setLoading(true);
            String gpAccountId = getGamePlatformAccountFromManualAdapter().getGpAccountId();
            String transferAmount = binding.transferAmountEditText.getText().toString();

            getmPresenter().getKZSdkTransferToGameApi(getContext(), gpAccountId, transferAmount);
        }
    }

    /**
     * Does nothing in guest mode. On success, getKZSdkMemberInfoApiResponse stores the member info
     * and starts the balance fetch.
     */
    public void requestGetMemberInfoRx() {
        if (KZApplication.inGuestMode())
            return;
        onLoading();
        getmPresenter().getKZSdkMemberInfoApi(getContext());
    }

    private ArrayList<String> getRequiredUpdateGpAccountId() {
        ArrayList<String> accId = new ArrayList<>();
        for(Map.Entry<String, String> entry : getUpdatedGpBalanceList().entrySet()) {
            String gpBalance = safeParseGameAmount(entry.getValue());
            if (!gpBalance.equals("0.00")) {
                accId.add(entry.getKey());
            }
        }
        return accId;
    }

    /**
     * Checks run in this order: source present, source fetched, source id non-empty, amount
     * non-empty, amount at least 1, source balance at least 1, amount not above balance. For
     * example, with a balance of "50.00", "60" fails the last check, "0.5" fails the minimum,
     * "abc" is treated as 0 and fails the minimum, and "" fails as empty.
     */
    private boolean checkTransferData() {
        GamePlatformAccount gamePlatformAccount = getGamePlatformAccountFromDialog();
        if (gamePlatformAccount == null) {
            return false;
        }
        if (!getUpdatedGpBalanceList().containsKey(getGamePlatformAccountFromDialog().getGpAccountId())) {

            return false;
        }

        String transferFrom = getGamePlatformAccountFromDialog().getGpAccountId();
        String transferAmount = safeParseGameAmount(binding.transferAmountEditText.getText().toString().trim());
        // A balance that is status text stays non-empty after formatting but parses to 0, so
        // availableAmount is 0 in that case.
        double availableAmount = TextUtils.isEmpty(safeParseGameAmount(getUpdatedGpBalanceList().get(getGamePlatformAccountFromDialog().getGpAccountId()))) ? 0 : safeParseForAllGpAmount(safeParseGameAmount(getUpdatedGpBalanceList().get(getGamePlatformAccountFromDialog().getGpAccountId())));

        if (TextUtils.isEmpty(transferFrom)) {
            this.setToast(getString(R.string.transfer_account_gameplatform_not_selected), false);
            return false;
        }
        if (TextUtils.isEmpty(transferAmount)) {
            setToast(getString(R.string.transfer_account_transfer_amount_fail), false);
            return false;
        }

        if (safeParseForAllGpAmount(transferAmount) < 1.00) {
            setToast(getString(R.string.transfer_account_transfer_amount_length_fail), false);
            return false;
        } else if (safeParseForAllGpAmount(safeParseGameAmount(getUpdatedGpBalanceList().get(getGamePlatformAccountFromDialog().getGpAccountId()))) < 1.00) {
            setToast(getString(R.string.transfer_account_transfer_main_balance_insufficient), false);
            return false;
        }

        // Safe to parse here because reaching this line means safeParseForAllGpAmount already
        // parsed transferAmount to at least 1.
        if (Double.parseDouble(transferAmount)  > availableAmount)
        {
            setToast(getString(R.string.transfer_account_amount_error_message_1), false);
            return false;
        }

        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setGamePlatformDialogSelectionItem(int gamePlatformDialogSelectionItem) {
        this.gamePlatformDialogSelectionItem = gamePlatformDialogSelectionItem;
    }

    public int getGamePlatformDialogSelectionItem() {
        return gamePlatformDialogSelectionItem;
    }

    /**
     * Source account. It starts as a blank account and is replaced with the wallet in init, then
     * by each dialog pick.
     */
    private GamePlatformAccount gamePlatformAccountFromDialog = new GamePlatformAccount();

    public void setGamePlatformAccountFromDialog(GamePlatformAccount gamePlatformAccountFromDialog) {
        this.gamePlatformAccountFromDialog = gamePlatformAccountFromDialog;
    }

    public GamePlatformAccount getGamePlatformAccountFromDialog() {
        return gamePlatformAccountFromDialog;
    }

    /**
     * Destination account, set only by grid taps.
     */
    private GamePlatformAccount gamePlatformAccountFromManualAdapter = new GamePlatformAccount();

    public void setGamePlatformAccountFromManualAdapter(GamePlatformAccount gamePlatformAccountFromManualAdapter) {
        this.gamePlatformAccountFromManualAdapter = gamePlatformAccountFromManualAdapter;
    }

    public GamePlatformAccount getGamePlatformAccountFromManualAdapter() {
        return gamePlatformAccountFromManualAdapter;
    }

    /**
     * Handles both game-to-game and game-to-wallet transfers. When the destination is the wallet,
     * the fixed id "10000" is sent instead of the wallet constant; the amount is parsed from the
     * trimmed text checkTransferData already accepted.
     */
    private void transferGameToGameRx() {
        if (!isLoading()) {
            onLoading();
            manualGamePlatformTransferAdapter.setLoading(true);

            String fromGpId = getGamePlatformAccountFromDialog().getGpAccountId();
            String toGpId = "";

            if (getGamePlatformAccountFromManualAdapter().getGpAccountId().equals(ZHONGXIN_PINGTAI)) {
                toGpId = "10000";
            }
             else {
                toGpId = getGamePlatformAccountFromManualAdapter().getGpAccountId();
             }

            double transferAmount = Double.parseDouble(binding.transferAmountEditText.getText().toString().trim());
            GetKZSdkTransferGameToGameApi getKZSdkTransferGameToGameApi = new GetKZSdkTransferGameToGameApi(getContext())
                    .setFromGpAccountId(fromGpId)
                    .setToGpAccountId(toGpId)
                    .setTransferAmount(transferAmount);

            getmPresenter().getKZSdkTransferGameToGameApi(getContext(), getKZSdkTransferGameToGameApi);

        }
    }

    private void resetAccountTransferEditText() {
        binding.transferAmountEditText.setText("");
    }


    @Override // 中心钱包 -> 游戏
    public void getKZSdkTransferToGameApiResponse(boolean response) {
        // The amount box is kept here, unlike after a game-to-game success. The refresh chain that
        // follows reloads the balances and clears the grid spinners.
        onFinishLoading();

        requestGetMemberInfoRx();
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_success), false);
    }

    @Override // 中心钱包 -> 游戏
    public void getKZSdkTransferToGameApiThrowable(String TAG, Throwable throwable) {
        onFinishLoading();
        manualGamePlatformTransferAdapter.setLoading(false);
        Timber.d(TAG + "::" + throwable.getMessage());
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_fail), false);
    }

    /**
     * Member info is stored first so that the rebuilt balance map, created after the balance
     * fetch, takes the wallet entry from the new main balance.
     */
    @Override
    public void getKZSdkMemberInfoApiResponse(MemberInfo response) {
        onFinishLoading();
        KZApplication.getMainPageInfo().setMemberInfo(response);
        updateAcquiredInfo(getGamePlatformAccountFromDialog());
        getAllGpBalanceRx();
    }

    /**
     * Leaves the current balances in place; only the spinners stop.
     */
    @Override
    public void getKZSdkMemberInfoApiThrowable(String TAG, Throwable throwable) {
        onFinishLoading();
        Timber.d(TAG + "::" + throwable.getMessage());
        manualGamePlatformTransferAdapter.setLoading(false);
    }

    @Override
    public void getKZSdkTransferGameToGameApiResponse(String response) {
        // Clears the amount box before refreshing, so an old amount cannot be resubmitted against
        // the new balances.
        onFinishLoading();
        resetAccountTransferEditText();
        requestGetMemberInfoRx();
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_success), false);
    }

    @Override
    public void getKZSdkTransferGameToGameApiThrowable(String TAG, Throwable throwable) { // 游戏 -> 游戏
        onFinishLoading();
        Timber.d(TAG + "::" + throwable.getMessage());
        manualGamePlatformTransferAdapter.setLoading(false);
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_fail), false);
    }

    @Override
    public void getKZSdkAllGpBalanceApiResponse(Map<String, String> response) {
        onFinishLoading();
        updateAccountBalanceList(response);
    }

    /**
     * The dialog falls back to the default zero balances, while the grid keeps whatever map it
     * last drew.
     */
    @Override
    public void getKZSdkAllGpBalanceApiThrowable(String TAG, Throwable throwable) {
        onFinishLoading();
        defaultGamePlatformDialog();
        manualGamePlatformTransferAdapter.setLoading(false);
        Timber.d(TAG + "::" + throwable.getMessage());
    }

    /**
     * Draws one grid cell per account with COLUMN_SIZE columns. It reads the fragment's
     * default_index, row_index and balance maps, so every state change must be followed by a
     * redraw.
     */
    private class ManualGamePlatformTransferAdapter extends PeasyRecyclerView.BasicGrid<GamePlatformAccount> {

        /**
         * Starts true, so cells show spinners until the first setLoading(false); each change
         * redraws the whole grid.
         */
        private boolean isBalanceLoading = true;

        /**
         * Mirrors the dialog index set in onClick; a non-zero value marks the cell drawn as the
         * locked source.
         */
        private int selectedItemPosition;

        ManualGamePlatformTransferAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> list) {
            super(context, recyclerView, list, COLUMN_SIZE);
        }

        public void setLoading(boolean b) {
            isBalanceLoading = b;
            notifyDataSetChanged();
        }

        public boolean isLoading() {
            return isBalanceLoading;
        }

        void setSelectedItemPosition(int position) {
            selectedItemPosition = position;
        }

        int getSelectedItemPosition() {
            return selectedItemPosition;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout attributes on the item's root view are not
            // applied.
            return new ItemListViewHolder(inflater.inflate(R.layout.viewholder_ac_manual_gameplatform_item, null));
        }

        class ItemListViewHolder extends PeasyContentViewHolder {

            private LinearLayout gameplatformContainer;
            private TextView gamePlatformName, gamePlatformBalance;
            private ProgressBar gamePlatformLoadingBar;

            ItemListViewHolder(View itemView) {
                super(itemView);
                gameplatformContainer = itemView.findViewById(R.id.gameplatformContainer);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gamePlatformBalance = itemView.findViewById(R.id.gamePlatformBalance);
                gamePlatformLoadingBar = itemView.findViewById(R.id.gamePlatformLoadingBar);
            }
        }

        @Override
        protected int getItemViewType(int position, GamePlatformAccount item) {
            return 0;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, GamePlatformAccount item) {
            if (holder instanceof ItemListViewHolder) {

                ItemListViewHolder genericHolder = (ItemListViewHolder) holder;

                // Minimum cell height is 20% of screen width less five density units. For example,
                // 1080 and density 3 give 216 - 15 = 201 px.
                int mlp = (screenWidth * 2 / 10) - (5*((int)getResources().getDisplayMetrics().density));
                genericHolder.gameplatformContainer.setMinimumHeight(mlp);

                // There are three looks. A source cell uses the locked look: cell 0 when the
                // wallet is the source, or the mirrored dialog index when it is non-zero. The
                // chosen destination is highlighted with white text. Every other cell uses the
                // plain gradient look.
                if (default_index == 0 && default_index == position) {
                    genericHolder.gameplatformContainer.setEnabled(false);
                    genericHolder.gameplatformContainer.setBackground(getResources().getDrawable(R.drawable.transfer_default_selected_item));
                    genericHolder.gamePlatformBalance.setTextColor(getResources().getColor(R.color.primary_color));
                    genericHolder.gamePlatformName.setTextColor(getResources().getColor(R.color.manual_transfer_selected_item_text));
                } else if (getSelectedItemPosition() != 0 && getSelectedItemPosition() == position) {
                    genericHolder.gameplatformContainer.setEnabled(false);
                    genericHolder.gameplatformContainer.setBackground(getResources().getDrawable(R.drawable.transfer_default_selected_item));
                    genericHolder.gamePlatformBalance.setTextColor(getResources().getColor(R.color.primary_color));
                    genericHolder.gamePlatformName.setTextColor(getResources().getColor(R.color.manual_transfer_selected_item_text));
                } else {
                    if (row_index == position){ //选中的item时候，背景变色
                        genericHolder.gameplatformContainer.setEnabled(true);
                        genericHolder.gameplatformContainer.setBackground(getResources().getDrawable(R.drawable.transfer_selected_item_bg));
                        genericHolder.gamePlatformBalance.setTextColor(getResources().getColor(R.color.white));
                        genericHolder.gamePlatformName.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        genericHolder.gameplatformContainer.setEnabled(true);
                        genericHolder.gameplatformContainer.setBackground(getResources().getDrawable(R.drawable.quick_transfer_wallet_bg_rounded_gradient));
                        genericHolder.gamePlatformBalance.setTextColor(getResources().getColor(R.color.primary_color));
                        genericHolder.gamePlatformName.setTextColor(getResources().getColor(R.color.manual_transfer_selected_item_text));
                    }
                }

                genericHolder.gamePlatformName.setText(item.getGpName());
                genericHolder.gamePlatformLoadingBar.setVisibility(isLoading() ? View.VISIBLE : View.GONE);
                genericHolder.gamePlatformBalance.setVisibility(isLoading() ? View.GONE : View.VISIBLE);

                LinkedHashMap<String, String> tempGpBalanceList;
                if (getUpdatedGpBalanceList().size() == 0) {
                    tempGpBalanceList = getDefaultGpBalanceList();
                } else {
                    tempGpBalanceList = getUpdatedGpBalanceList();
                }
                genericHolder.gameplatformContainer.setEnabled(true);
                // Numeric balances go into a two-decimal template. A load-failure or maintenance
                // message is replaced by a localized string, and maintenance also disables the
                // cell and gives it the locked background. Any other text is shown raw, and ids
                // absent from the map show "0.00".
                if (tempGpBalanceList.containsKey(item.getGpAccountId())) {
                        String gpBalance = safeParseGameAmount(tempGpBalanceList.get(item.getGpAccountId()));
                        String balanceText;
                        try {
                            double parseGpBalance = Double.parseDouble(gpBalance);
                            DecimalFormat df = new DecimalFormat("0.00");
                            balanceText = getString(R.string.account_transfer_main_balance_text, df.format(parseGpBalance));
                        } catch (Exception e) {
                            if (gpBalance.contains("获取失败")){
                                balanceText = getString(R.string.account_transfer_main_balance_load_fail);
                            }else if (gpBalance.contains("维护中") || gpBalance.contains("In maintenance")){
                                balanceText = getString(R.string.account_transfer_main_balance_under_maintainance);
                                genericHolder.gameplatformContainer.setEnabled(false);
                                genericHolder.gameplatformContainer.setBackground(getResources().getDrawable(R.drawable.transfer_default_selected_item));
                            }else {
                                balanceText = gpBalance;
                            }
                        }
                        genericHolder.gamePlatformBalance.setText(balanceText);

                } else {
                    genericHolder.gamePlatformBalance.setText(getString(R.string.account_transfer_main_balance_text, "0.00"));
                }

                // When the wallet is the source, taps on position 0 (the wallet itself) are
                // ignored, so the wallet cannot be both ends. Otherwise any tapped cell becomes
                // the destination, shows its notice and is highlighted.
                genericHolder.gameplatformContainer.setOnClickListener(v -> {

                    if (default_index == 0 ) {
                        if (position > default_index) {
                            setGamePlatformAccountFromManualAdapter(item);
                            updateGamePlatformAccountHint(item);
                            row_index = position; //选中的item
                            notifyDataSetChanged();
                        }
                    }else {
                        setGamePlatformAccountFromManualAdapter(item);
                        row_index = position; //选中的item
                        updateGamePlatformAccountHint(item);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Sorts by display order ascending and breaks ties by numeric account id. Ids must parse as
     * long, or a tie throws NumberFormatException.
     */
    public class GamePlatformAccountComparator implements Comparator<GamePlatformAccount> {
        @Override
        public int compare(GamePlatformAccount k1, GamePlatformAccount k2) {
            if (k1.getDisplayorder() == k2.getDisplayorder()) {
                return Long.compare(Long.parseLong(k1.getGpAccountId()),
                        Long.parseLong(k2.getGpAccountId()));
            } else {
                return Integer.compare(k1.getDisplayorder(),
                        k2.getDisplayorder());
            }
        }
    }

    /**
     * Field initializers run after the AbsViewBindings constructor returns and before
     * setLoadingView, so these lookups see the views that constructor set up.
     */
    private class ViewBindings extends AbsViewBindings<AccountTransferActivity> {

        private RecyclerView manualAccountTransferRv = findViewById(R.id.manualAccountTransferRv);
        private TextView mainAccountBalance = findViewById(R.id.mainAccountBalance);
        private GamePlatformDialog collapsibleLayoutGamePlatformDialog = findViewById(R.id.collapsibleLayoutGamePlatformDialog);
        private AppCompatEditText transferAmountEditText = findViewById(R.id.transferAmountEditText);
        private Button btnSubmit = findViewById(R.id.btnSubmit);
        private TextView transferAllAmount = findViewById(R.id.transferAllAmount);
        private TextView manualAccountTransferTv = findViewById(R.id.manualAccountTransferTv);

        ViewBindings(Fragment fragment, ViewGroup container, int layoutId) {
            super(fragment, container, layoutId);
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }
}
