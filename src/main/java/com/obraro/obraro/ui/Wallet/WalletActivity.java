/*
 * Shows the member's main wallet balance and a three-column grid of per-game-platform balances,
 * with top-up, withdraw and account-transfer tabs, a refresh icon and a one-click recycling
 * button. findViewByID binds the views and runs init, which seeds a balance map from cached
 * platform accounts and builds the grid adapter over them. Requests go through the presenter,
 * which answers on the matching *Response or *Throwable callback; several responses start the next
 * request, forming chains. The balance map, keyed by game-platform account id, is shared by the
 * activity and the adapter. Most entry points return early while isLoading() is set, so
 * overlapping requests are dropped.
 */
package com.obraro.obraro.ui.Wallet;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGpsBalanceApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.AccountTransferActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.Withdrawal.WithdrawActivity;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.Util;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public class WalletActivity extends AbsActivity<WalletActivityPresenter> implements WalletActivityContract.View {

  /**
   * Created in findViewByID right after setContentView and before init, so every later view access
   * can rely on it.
   */
  private ViewBindings binding;



  /**
   * Account id to display amount. Insertion order follows the sorted account list, and
   * updateAccountBalanceList only overwrites ids already present, so the key set is whatever
   * initGamePlatformAccountBalance seeded.
   */
  private LinkedHashMap<String, String> gamePlatformAccountBalance = new LinkedHashMap<>();

  /**
   * Replaced by the cached list in initGamePlatformAccountBalance, sorted in place there, and
   * handed to the adapter as its items.
   */
  private ArrayList<GamePlatformAccount> gamePlatformAccountList = new ArrayList<>();
  private TransferAccountListAdapter transferAccountListAdapter;
  private int screenWidth;



  @Override
  protected void findViewByID() {
    // The layout must be inflated before ViewBindings looks up its views.
    setContentView(R.layout.activity_wallet);
    binding = new ViewBindings(this);
    screenWidth = Util.getScreenWidth(this);
    init();

    binding.oneClickRecyclingButton.setOnClickListener(v ->{
      oneClickRecycling();
    });

    // Starts the refresh chain: account list, then platform balances, then member info.
    binding.refreshWalletBalance.setOnClickListener(v ->{
      getGamePlatformsAccounts();

    });

  }

  /**
   * Order matters: initGamePlatformAccountBalance creates the adapter, so onStartLoading can also
   * switch the grid cells to spinners. The start/end pair runs synchronously, so those spinners
   * clear as soon as this method returns.
   */
  private void init() {
    initGamePlatformAccountBalance();
    onStartLoading();
    updateAcquiredInfo();
    resetTopNavigationContainer();
    onEndLoading();


  }

  /**
   * The adapter is null until initGamePlatformAccountBalance runs, hence the null check;
   * onEndLoading mirrors every change made here.
   */
  private void onStartLoading(){
    onLoading();
    binding.mainAccountLoadingBar.setVisibility(View.VISIBLE);
    binding.mainAccountBalance.setVisibility(View.GONE);

    if(transferAccountListAdapter!=null) {
      transferAccountListAdapter.isLoading(true);
    }
  }

  private void onEndLoading(){
    onFinishLoading();
    binding.mainAccountLoadingBar.setVisibility(View.GONE);
    binding.mainAccountBalance.setVisibility(View.VISIBLE);

    if(transferAccountListAdapter!=null){
      transferAccountListAdapter.isLoading(false);
    }

  }

  /**
   * The guard stops a second tap from starting a parallel chain while the first is still running.
   */
  private void getGamePlatformsAccounts(){
    if(isLoading()) return;
    onStartLoading();
    GetKZSdkGameAccountListApi api = new GetKZSdkGameAccountListApi(this);
    getmPresenter().getGamePlatformsAccountsRx(getApplicationContext(),api);


  }

  /**
   * Second step of the refresh chain: stores a copy of the fetched accounts in the cache, then
   * asks for per-platform balances.
   */
  @Override
  public void getGamePlatformsAccountsRxResponse(ArrayList<GamePlatformAccount> items) {
    KZGameCache.Client.putStoredGamePlatformAccounts(this,new ArrayList<>(items));

    getmPresenter().getGamePlatformBalanceRx(getApplicationContext());

  }

  @Override
  public void getGamePlatformsAccountsRxThrowable(Throwable th) {
    // Every Throwable in the refresh chain calls onEndLoading, so the main and per-cell spinners
    // are not left showing after a failure.
    onEndLoading();
    th.printStackTrace();

  }

  /**
   * Third step: merges the balances into the grid, then fetches member info for the main balance.
   */
  @Override
  public void getGamePlatformBalanceRxResponse(Map<String, String> result) {
    updateAccountBalanceList(result);
    getmPresenter().getMemberInfoBalanceRx(getApplicationContext());
  }

  @Override
  public void getGamePlatformBalanceRxThrowable(Throwable th) {
    onEndLoading();
    th.printStackTrace();
  }

  @Override
  public void getMemberInfoBalanceRxResponse(MemberInfo memberInfoResult) {
    KZApplication.getMainPageInfo().setMemberInfo(memberInfoResult);
    updateAcquiredInfo();
    onEndLoading();
  }

  @Override
  public void getMemberInfoBalanceRxThrowable(Throwable th) {
    onEndLoading();
    th.printStackTrace();
  }

  @Override
  public String getActivityTitle() {
    return getString(R.string.account_wallet_title2).toUpperCase();

  }

  @Override
  public WalletActivityPresenter createPresenter() {
    return new WalletActivityPresenter();
  }

  /**
   * Builds one tab per WalletTabMenu value in declaration order. For each tab, the title string id
   * is stored as the view tag, and the click handler reads it back.
   */
  private void resetTopNavigationContainer(){
    binding.topNavigationContainer.removeAllViews();
    int position = 0;

    for(WalletTabMenu walletTabMenu:WalletTabMenu.values()) {

      int width = (screenWidth - 60) / 3;
      float density = getResources().getDisplayMetrics().density;

      LayoutInflater inflater = getLayoutInflater();

      View itemView = inflater.inflate(R.layout.customview_user_directory_tab, null, true);
      LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.setMargins(0, 0, 0, 0);
      // The height starts as WRAP_CONTENT (-2); integer halving makes it -1, the value of
      // MATCH_PARENT.
      lp.height/=2;
      itemView.setLayoutParams(lp);
      // the title resource id doubles as the tab's identifier in the click handler
      itemView.setTag(walletTabMenu.getTitleId());




      TextView tvTitle = (TextView) itemView.findViewById(R.id.userDirectoryTabTitle);

      View divider = itemView.findViewById(R.id.userDirectoryDivider);

      divider.setBackground(getResources().getDrawable(R.color.white));

      // Position 2 is the third and last tab (ACCOUNT_TRANSFER), so only that one loses its
      // trailing divider.
      if (position == 2) {
        divider.setVisibility(View.GONE);
      }


      tvTitle.setText(walletTabMenu.getTitleId());
      tvTitle.setTextColor(getResources().getColor(R.color.white));
      tvTitle.setTypeface(null, Typeface.BOLD);

      itemView.setOnClickListener(v -> {


        // The tag was set from an int and is read back through toString and parseInt, so it
        // matches getTitleId() exactly.
        if(WalletTabMenu.TOPUP.getTitleId()==Integer.parseInt(v.getTag().toString())){
          intentToDeposit();

        }else if(WalletTabMenu.ACCOUNT_TRANSFER.getTitleId()==Integer.parseInt(v.getTag().toString())){
          requestGamePlatformAccountListRx();

        }else if(WalletTabMenu.WITHDRAW.getTitleId()==Integer.parseInt(v.getTag().toString())){
          // The presenter's reply arrives in getBankCardListRxResponse or
          // getBankCardListRxThrowable.
          getmPresenter().callKZSdkWithdrawBankListAPI(this);
        }



      });


      position++;

      binding.topNavigationContainer.addView(itemView);

    }
  }


  @Override
  public void getBankCardListRxResponse(WithdrawEWalletInfo withdrawEWalletInfo) {
    String transferAccountInfoBean = new GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(withdrawEWalletInfo);
    intent.putExtra("EXTRA_EWALLET_INFO", transferAccountInfoBean);
    intentToNextClass(WithdrawActivity.class);

  }



  @Override
  public void getBankCardListRxThrowable(Throwable th) {
    onFinishLoading();
  }



  /**
   * In guest mode a login dialog is shown and no request is sent; it also returns while the UI is
   * blocked.
   */
  public void intentToDeposit() {
    if (isUIBlocking()) return;
    if (KZApplication.inGuestMode()) {
      Util.showRequestLoginDialog(getActivity());
      return;
    }
    requestGetDepositOptionRx();
  }

  private void requestGetDepositOptionRx() {
    getmPresenter().requestGetDepositOptionRx(getApplicationContext());
  }

  @Override
  public void requestGetDepositOptionRxResponse(DepositOption depositOptionResponse) {
    if (depositOptionResponse.getPaymentGroupList().isEmpty()) {
      setToast(getString(R.string.deposit_option_empty_message), false);
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOptionResponse);
    intent.putExtras(bundle);

    intentToNextClass(DepositPaymentActivity.class);
  }

  @Override
  public void requestGetDepositOptionRxThrowable(Throwable th) {
    onFinishLoading();
    th.printStackTrace();
  }

  @Override
  public void requestGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> items) {
    KZGameCache.Client.putStoredGamePlatformAccounts(this,new ArrayList<>(items));
    intentToNextClass(AccountTransferActivity.class);

  }

  @Override
  public void requestGamePlatformAccountListRxThrowable(Throwable th) {
    onFinishLoading();
    setToast(getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
  }

  @Override
  public void getAllGpBalanceRxResponse(Map<String, String> result) {

    updateAccountBalanceList(result);


  }

  @Override
  public void getAllGpBalanceRxThrowable(Throwable th) {
    th.printStackTrace();
    onFinishLoading();
    

  }















  @Override
  public void oneClickRecyclingResponse() {
    requestGetMemberInfoRx(true);
    setToast(getString(R.string.account_transfer_toast_success_msg), false);
  }

  @Override
  public void oneClickRecyclingThrowable(Throwable th) {
    th.printStackTrace();


    onFinishLoading();
  }

  @Override
  public void oneClickRecyclingOnComplete() {
    setToast(getString(R.string.account_fragment_retrieve_success), true, Gravity.CENTER);
    onFinishLoading();
  }

  @Override
  public void requestGetMemberInfoRxResponse(MemberInfo memberInfoResult, boolean showGakAmount) {
    KZApplication.getMainPageInfo().setMemberInfo(memberInfoResult);
    updateAcquiredInfo();

    if (showGakAmount) {
      getGpsBalanceRx(getRequiredUpdateGpAccountId(), false);
    }
  }

  @Override
  public void requestGetMemberInfoRxThrowable(Throwable th) {
    th.printStackTrace();
    onFinishLoading();
  }

  @Override
  public void getGpsBalanceRxResponse(Object result) {
    updateAccountBalanceList((Map<String, String>) result);
  }

  @Override
  public void getGpsBalanceRxThrowable(Throwable th) {
    setToast(getString(R.string.transfer_account_retrieve_specific_gameplatform_balance_fail), false);
    th.printStackTrace();
    onFinishLoading();
  }


  /**
   * Same loading guard as the refresh path; the response goes to
   * requestGamePlatformAccountListRxResponse.
   */
  public void requestGamePlatformAccountListRx() {
    if (isLoading()) return;
    onLoading();

    GetKZSdkGameAccountListApi api = new GetKZSdkGameAccountListApi(this);
    getmPresenter().requestGamePlatformAccountListRx(getApplicationContext(), api);

  }

  /**
   * Sorts the cached accounts by display order, seeds each id with "0.00" so the grid has a value
   * before any reply, builds the grid adapter, then requests every platform balance.
   */
  private void initGamePlatformAccountBalance() {

    gamePlatformAccountList = KZGameCache.Client.getStoredGamePlatformAccounts(this);
    ArrayList<GamePlatformAccount> tempGamePlatformAccountList = new ArrayList<>();

    Collections.sort(gamePlatformAccountList, new GamePlatformAccountComparator());

    for (GamePlatformAccount account : gamePlatformAccountList) {
      this.gamePlatformAccountBalance.put(account.getGpAccountId(), "0.00");
    }

    this.transferAccountListAdapter = new TransferAccountListAdapter(this, binding.gamePlatformRv, gamePlatformAccountList);
    getAllGpBalanceRx();




  }

  private void getAllGpBalanceRx() {
    if (isLoading()) return;

    onLoading();
    getmPresenter().getAllGpBalanceRx(getApplicationContext());
  }

  /**
   * Each value is formatted first, then stored only if its id is already a key. For example,
   * {"12":"5.5","99":"1"} with only "12" seeded sets "12" to "5.50" and ignores "99". The grid is
   * then rebound.
   */
  private void updateAccountBalanceList(Map<String, String> balanceMap) {

    for (Map.Entry<String, String> entry : balanceMap.entrySet()) {
      String amount = safeParseGameAmount(entry.getValue());

      if (this.gamePlatformAccountBalance.containsKey(entry.getKey()))
        this.gamePlatformAccountBalance.put(entry.getKey(), amount);
    }


    if (transferAccountListAdapter != null)
      transferAccountListAdapter.notifyDataSetChanged();
  }

  /**
   * Returns the amount rounded to two decimals with DecimalFormat's default HALF_EVEN rounding;
   * "3.456" gives "3.46". Unparseable input, including null, which makes parseDouble throw, is
   * returned unchanged.
   */
  private static String safeParseGameAmount(String amount){
    try {
      double dGameAmount = Double.parseDouble(amount);
      DecimalFormat df = new DecimalFormat("0.00");
      return df.format(dGameAmount);
    }catch (Exception e){
      e.printStackTrace();
      return amount;
    }
  }

  /**
   * The outcome arrives through oneClickRecyclingResponse, oneClickRecyclingThrowable and
   * oneClickRecyclingOnComplete.
   */
  private void oneClickRecycling() {
    if (isLoading()) return;
    onLoading();
    getmPresenter().oneClickRecycling(getApplicationContext());
  }

  private void requestGetMemberInfoRx(boolean showGameAmount) {

    // Guests have no member info to load, so no request is sent and loading is not started.
    if (KZApplication.inGuestMode()) return;
    getmPresenter().requestGetMemberInfoRx(getApplicationContext(), showGameAmount);
    onLoading();
  }

  public void updateAcquiredInfo() {
    // Guest mode has nothing to render; this only clears a pending loading state.
    if (KZApplication.inGuestMode()) {
      if (isLoading()) onFinishLoading();
      return;
    }


    // Posted to the UI handler, so the null check on binding is repeated inside the task.
    postHandlerUi(() -> {

      if(binding == null) return;


      DecimalFormat df = new DecimalFormat("0.00");
      try {
        // A numeric balance is shown with two decimals. If NumberFormatException is thrown, the
        // raw balance string is shown instead.
        String balance = String.format(getString(R.string.account_transfer_main_balance_text), df.format(Double.parseDouble(KZApplication.getMainPageInfo().getBalance())));
        binding.mainAccountBalance.setText(balance);
      } catch (NumberFormatException e) {
        String balance = String.format(getString(R.string.account_transfer_main_balance_text), KZApplication.getMainPageInfo().getBalance());
        binding.mainAccountBalance.setText(balance);
      }
    });

  }

  private void getGpsBalanceRx(ArrayList<String> gpAccountIds, boolean showLoading) {
    // An empty id list returns before the API object is built, so no empty request is sent.
    if (gpAccountIds.isEmpty()) return;
    if (showLoading) onLoading();

    GetKZSdkGpsBalanceApi api = new GetKZSdkGpsBalanceApi(this);
    for (String gpAccountId : gpAccountIds) {
      api.addGpAccountId(gpAccountId);
    }
    getmPresenter().getGpsBalanceRx(getApplicationContext(), api);
  }

  /**
   * Collects ids whose amount does not format to "0.00". Values that fail to parse come back
   * unchanged, are not equal to "0.00", and are therefore included.
   */
  private ArrayList<String> getRequiredUpdateGpAccountId() {
    ArrayList<String> gpAccountIds = new ArrayList<>();
    for (Map.Entry<String, String> entry : gamePlatformAccountBalance.entrySet()) {
      if (!safeParseGameAmount(entry.getValue()).equals("0.00")) {
          gpAccountIds.add(entry.getKey());
      }
    }
    return gpAccountIds;
  }




  /**
   * Grid of game platforms, three per row. The balance shown in each cell comes from the
   * activity's gamePlatformAccountBalance map, not from the item.
   */
  private class TransferAccountListAdapter extends PeasyRecyclerView.BasicGrid<GamePlatformAccount> {

    /**
     * When true, every cell shows its spinner instead of the balance.
     */
    private boolean isLoading = false;

    private TransferAccountListAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> items) {
      super(context, recyclerView, items, 3);
    }

    /**
     * Rebinds the whole grid so every cell switches between spinner and balance at once.
     */
    private void isLoading(boolean isLoading){
      this.isLoading = isLoading;
      notifyDataSetChanged();
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
      super.configureRecyclerView(recyclerView);


      recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      return new ItemListViewHolder(inflater.inflate(R.layout.viewholder_account_transfer_item_list,null));
    }

    @Override
    protected int getItemViewType(int position, GamePlatformAccount item) {
      // Only one cell layout is used, so every position reports type 0.
      return 0;
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, GamePlatformAccount item) {
      if (holder instanceof ItemListViewHolder) {
        ItemListViewHolder newHolder = (ItemListViewHolder) holder;


        newHolder.gamePlatformName.setText(item.getGpName());

        if (gamePlatformAccountBalance.containsKey(item.getGpAccountId())) {
          if (!gamePlatformAccountBalance.get(item.getGpAccountId()).equals("0.00")) {
            String balance = getString(R.string.balance, safeParseGameAmount(gamePlatformAccountBalance.get(item.getGpAccountId())));
            newHolder.gamePlatformBalance.setText(balance);
          }else {
            String balance = getString(R.string.balance, safeParseGameAmount(gamePlatformAccountBalance.get(item.getGpAccountId())));
            newHolder.gamePlatformBalance.setText(balance);
          }
        }



        // The loading flag decides which of the spinner and the balance text is visible; the text
        // is set above either way.
        if(isLoading){
          newHolder.accountTransferGamePlatformLoadingBar.setVisibility(View.VISIBLE);
          newHolder.gamePlatformBalance.setVisibility(View.GONE);

        }else {
          newHolder.accountTransferGamePlatformLoadingBar.setVisibility(View.GONE);
          newHolder.gamePlatformBalance.setVisibility(View.VISIBLE);
        }


      }


    }


    /**
     * Holds the three views of one grid cell, looked up once when the holder is created.
     */
    private class ItemListViewHolder extends PeasyContentViewHolder {
      private TextView gamePlatformName;
      private TextView gamePlatformBalance;
      private ProgressBar accountTransferGamePlatformLoadingBar;

      private ItemListViewHolder(View view) {
        super(view);

        this.gamePlatformName = view.findViewById(R.id.gamePlatformName);
        this.gamePlatformBalance = view.findViewById(R.id.gamePlatformBalance);
        this.accountTransferGamePlatformLoadingBar = view.findViewById(R.id.accountTransferGamePlatformLoadingBar);




      }
    }
  }




  /**
   * Looks up every view the activity touches once, and registers the layout's LoadingView with the
   * base class through setLoadingView.
   */
  private class ViewBindings extends AbsViewBindings<WalletActivity> {

    private final RecyclerView gamePlatformRv;

    private final TextView oneClickRecyclingButton;
    private final TextView mainAccountBalance;
    private final LinearLayout topNavigationContainer;
    private final ImageView refreshWalletBalance;
    private final ProgressBar mainAccountLoadingBar;
    


    private ViewBindings(WalletActivity activity) {
      super(activity);

      this.gamePlatformRv = findViewById(R.id.gamePlatformRv);
      this.oneClickRecyclingButton = findViewById(R.id.oneClickRecyclingButton);
      this.mainAccountBalance =findViewById(R.id.mainAccountBalance);
      this.topNavigationContainer =findViewById(R.id.topNavigationContainer);
      this.refreshWalletBalance = findViewById(R.id.refreshWalletBalance);
      this.mainAccountLoadingBar = findViewById(R.id.mainAccountLoadingBar);


      setLoadingView((LoadingView) findViewById(R.id.progressBar));


    }
  }

  /**
   * Declaration order sets the tab order built in resetTopNavigationContainer; the divider rule
   * there depends on ACCOUNT_TRANSFER being third.
   */
  public enum WalletTabMenu {
    TOPUP,
    WITHDRAW,
    ACCOUNT_TRANSFER;


    /**
     * Every constant has a case, so the -1 fallback only satisfies the compiler.
     */
    public int getTitleId() {
      switch (this) {
        case TOPUP:
          return R.string.wallet_topup_title;

        case WITHDRAW:
          return R.string.wallet_withdraw_title;

        case ACCOUNT_TRANSFER:
          return R.string.wallet_account_tranfer_title;

      }
      return -1;
    }


    public int getIconId(Context context) {
      switch (this) {
        case TOPUP:
          return R.drawable.mainfragment_icon_wallet;

        case WITHDRAW:
          return R.drawable.mainfragment_icon_cash_out;

        case ACCOUNT_TRANSFER:
          return R.drawable.mainfragment_icon_transfer;

      }
      return -1;
    }


  }

  /**
   * Sorts by display order ascending, and breaks ties by account id compared as a number. With
   * equal order, ids "3" and "20" sort as 3 then 20, where a string comparison would put "20"
   * first. An id that is not numeric makes Long.parseLong throw.
   */
  public class GamePlatformAccountComparator implements Comparator<GamePlatformAccount> {
    @Override
    public int compare(GamePlatformAccount item1, GamePlatformAccount item2)
    {

      if(item1.getDisplayorder() == item2.getDisplayorder()){
        return Long.compare(Long.parseLong( item1.getGpAccountId()), Long.parseLong(item2.getGpAccountId()));
      }

      return Integer.compare(item1.getDisplayorder(),item2.getDisplayorder());

    }
  }



}
