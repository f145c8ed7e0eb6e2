/*
 * Shows a collapsible panel that lists game-platform accounts as radio buttons, each labelled with
 * its balance, and reports row taps to a registered listener. Construction inflates the layout,
 * wires the overlay and back icon to collapse, and builds the adapter from the cached accounts
 * with a center-wallet entry put first. Row balances come from the map given to setGpAllBalance,
 * or from a default map while that map is empty. Callers register the listener, set the balances
 * and the selected row, then call expand, which rebinds the rows. Tapping a row does not change
 * the selection by itself.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.util.Util;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GamePlatformDialog extends RelativeLayout {
    private CustomCollapsibleLayout collapsibleLayoutContainer;
    private FrameLayout collapsibleLayoutOverlay;
    private ImageView dialogBackPress;
    private GamePlatformDialogInterface gamePlatformDialogInterface;
    private LinkedHashMap<String,String> gamePlatformAccountBalance = new LinkedHashMap<>();
    private ArrayList<GamePlatformAccount> gamePlatformAccountList = new ArrayList<>();
    private GameplatformDialogAdapter gameplatformDialogAdapter;
    /**
     * Live balances keyed by account id; while this map is empty, rows fall back to
     * defaultGpBalanceList.
     */
    private LinkedHashMap<String,String> gpAllBalance = new LinkedHashMap<>();
    private RecyclerView gameplatformRv;
    /**
     * Used both as the center wallet's account id and as the name of the string resource for its
     * label.
     */
    private static final String ZHONGXIN_PINGTAI = "account_transfer_wallet_center";
    private GamePlatformAccount gpMainAccount = new GamePlatformAccount();
    private GamePlatformAccount gpGamePlatformAccount = new GamePlatformAccount();
    private ArrayList<GamePlatformAccount> mainGamePlatformAccountList = new ArrayList<>();

    /**
     * Position of the checked row; the default 0 is the center wallet, because
     * loadStoredGpAccountList always inserts it at index 0.
     */
    private int selectedItem = 0;

    private LinkedHashMap<String,String> defaultGpBalanceList = new LinkedHashMap<>();


    public GamePlatformDialog(Context context) {
        super(context);
        onCreate(context);
    }

    public GamePlatformDialog(Context context, AttributeSet attr) {
        super(context, attr);
        onCreate(context);
    }

    public GamePlatformDialog(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        onCreate(context);
    }


    private void onCreate(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the view stays empty: the child view fields and the adapter are
        // never assigned.
        if (layoutInflater == null) {
            return;
        }

        layoutInflater.inflate(R.layout.customview_collapsible_gameplatform, this);

        collapsibleLayoutContainer = (CustomCollapsibleLayout) findViewById(R.id.collapsibleLayoutContainer);
        collapsibleLayoutOverlay = (FrameLayout) findViewById(R.id.collapsibleLayoutOverlay);
        dialogBackPress = (ImageView) findViewById(R.id.dialogBackPress);
        gameplatformRv = findViewById(R.id.gameplatformRv);

        // Runs after the lookups above, since the listeners and the adapter both read these view
        // fields.
        setupLayoutListener();
        setupGamePlatformAdapter();

    }


    private void setupGamePlatformAdapter(){
        // Builds the fallback balances before the adapter exists, so the first bind has a map to
        // read.
        loadDefaultGpAccBalance(gamePlatformAccountList);
        gameplatformDialogAdapter = new GameplatformDialogAdapter(getContext(),gameplatformRv,loadStoredGpAccountList(getContext()));
    }

    /**
     * Maps each given account id to "0.00" and the center wallet id to the main page balance, then
     * stores the result as the fallback; e.g. accounts A and B give {A=0.00, B=0.00, center=main
     * balance}.
     */
    private LinkedHashMap<String,String> loadDefaultGpAccBalance(ArrayList<GamePlatformAccount> gamePlatformAccountList){
        LinkedHashMap<String,String> defaultBalance = new LinkedHashMap<>();
        for (GamePlatformAccount gamePlatformAccount : gamePlatformAccountList){
            defaultBalance.put(gamePlatformAccount.getGpAccountId(),"0.00");
        }

        defaultBalance.put(ZHONGXIN_PINGTAI, KZApplication.getMainPageInfo().getBalance());

        setDefaultGpBalanceList(defaultBalance);
        return defaultBalance;
    }

    public void setDefaultGpBalanceList(LinkedHashMap<String,String> defaultGpBalanceList){
        this.defaultGpBalanceList = defaultGpBalanceList;
    }

    public LinkedHashMap<String,String> getDefaultGpBalanceList(){
        return defaultGpBalanceList;
    }

    private ArrayList<GamePlatformAccount> loadStoredGpAccountList(Context context){
        ArrayList<GamePlatformAccount> result;

        ArrayList<GamePlatformAccount> storedGameAccountList = KZGameCache.Client.getStoredGamePlatformAccounts(context);
        result = filterPokerGame(storedGameAccountList);

        // Putting the center wallet at row 0 is what makes the initial selectedItem of 0 point at
        // it.
        result.add(0,ZHONGXIN_PINGTAI());

        return result;
    }

    // Currently returns the list unfiltered.
    private ArrayList<GamePlatformAccount> filterPokerGame(ArrayList<GamePlatformAccount> storedGameAccountList) {
        ArrayList<GamePlatformAccount> result = new ArrayList<>();
        return storedGameAccountList;
    }

    private GamePlatformAccount ZHONGXIN_PINGTAI(){
        GamePlatformAccount gamePlatformAccount = new GamePlatformAccount();
        gamePlatformAccount.setGpAccountId(ZHONGXIN_PINGTAI);
        // The label is found by resource name through Util, so it relies on a string resource
        // named like the id.
        gamePlatformAccount.setGpName(getResources().getString(Util.getStringResId(getContext(),ZHONGXIN_PINGTAI)));
        return gamePlatformAccount;
    }

    public void setGpAllBalance(LinkedHashMap<String,String> gpAllBalance){
        this.gpAllBalance = gpAllBalance;
    }
    public LinkedHashMap<String,String> getGPAllBalance(){
        return gpAllBalance;
    }

    private void setupLayoutListener(){

        // A tap on the overlay closes the panel only when it is open; the back icon closes it in
        // every case.
        collapsibleLayoutOverlay.setOnClickListener(v -> {
            if (collapsibleLayoutContainer.isExpanded()) {
                collapse();
            }
        });

        dialogBackPress.setOnClickListener(v -> collapse());
    }

    public void expand(){
        requestLayout();

        // Posting runs the overlay change and the expand animation on a later pass of the UI
        // thread, after the layout requested above.
        collapsibleLayoutContainer.post(() -> {
            collapsibleLayoutOverlay.setVisibility(VISIBLE);
            collapsibleLayoutContainer.expand(true);
        });
        // Rebinding every row picks up any balances or selection set since the panel was last
        // shown.
        gameplatformDialogAdapter.notifyDataSetChanged();
    }

    public void collapse(){
        collapsibleLayoutOverlay.setVisibility(GONE);
        collapsibleLayoutContainer.collapse(true);
    }


    /**
     * Formats a numeric string to two decimals, e.g. "12.3" gives "12.30" and "5" gives "5.00";
     * text that does not parse is returned unchanged, so the status markers checked in
     * onBindViewHolder can still be matched.
     */
    private static String safeParseGameAmount(String value) {
        try {
            double parsedValue = Double.parseDouble(value);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String formattedValue = decimalFormat.format(parsedValue);

            return formattedValue;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public void setGamePlatformDialogListener(GamePlatformDialogInterface gamePlatformDialogInterface){
        this.gamePlatformDialogInterface = gamePlatformDialogInterface;
    }

    private class GameplatformDialogAdapter extends PeasyRecyclerView.VerticalList<GamePlatformAccount> {

        public GameplatformDialogAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> gamePlatformAccountList) {
            super(context, recyclerView, gamePlatformAccountList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            return new ItemListViewHolder(layoutInflater.inflate(R.layout.viewholder_gameplatform_dialog_item,null));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, GamePlatformAccount gamePlatformAccount) {
            if( viewHolder instanceof  ItemListViewHolder){
                ItemListViewHolder itemListViewHolder = ItemListViewHolder.class.cast(viewHolder);
                LinkedHashMap<String,String> gamePlatFormAllBalance;

                // An empty live map means no balances have been supplied yet, so the defaults are
                // shown instead.
                if (GamePlatformDialog.this.getGPAllBalance().size() == 0){
                    gamePlatFormAllBalance = GamePlatformDialog.this.getDefaultGpBalanceList();
                } else {
                    gamePlatFormAllBalance = GamePlatformDialog.this.getGPAllBalance();
                }

                // Re-enabled on every bind because a recycled holder may still carry the disabled
                // state of a maintenance row.
                itemListViewHolder.gamePlatformRadioBtn.setEnabled(true);

                if (gamePlatFormAllBalance.containsKey(gamePlatformAccount.getGpAccountId())) {
                    String value = gamePlatFormAllBalance.get(gamePlatformAccount.getGpAccountId());

                    String amount = safeParseGameAmount(value);
                    // Status markers in the value replace the amount with a localized message; a
                    // maintenance marker also disables the button so that row cannot be picked.
                    if (amount.contains("获取失败")){
                        amount =  GamePlatformDialog.this.getResources().getString(R.string.account_transfer_main_balance_load_fail);

                    }else if (amount.contains("维护中") || amount.contains("In maintenance")){//游戏线维护中，取消checkbox
                        amount = GamePlatformDialog.this.getResources().getString(R.string.account_transfer_main_balance_under_maintainance);
                        itemListViewHolder.gamePlatformRadioBtn.setEnabled(false);
                    }

                    // E.g. a name "X" with value "3" is shown as "X(3.00)".
                    itemListViewHolder.gamePlatformRadioBtn.setText(gamePlatformAccount.getGpName() + "(" + amount + ")");
                }else{
                    // Accounts with no entry in the chosen map show only their name.
                    itemListViewHolder.gamePlatformRadioBtn.setText(gamePlatformAccount.getGpName());
                }
                // The checked state comes only from selectedItem; for the check to move, the
                // listener has to call setSelectedItem and the rows must be rebound.
                itemListViewHolder.gamePlatformRadioBtn.setChecked((GamePlatformDialog.this.getSelectedItem() == position));

                itemListViewHolder.gamePlatformRadioBtn.setOnClickListener(view -> {
                    // Requires setGamePlatformDialogListener to have been called before any row is
                    // tapped.
                    gamePlatformDialogInterface.onClick(gamePlatformAccount,position);
                });

            }
        }

        @Override
        protected int getItemViewType(int i, GamePlatformAccount gamePlatformAccount) {
            // Every row uses the same layout, so there is a single view type.
            return 0;
        }

        public class ItemListViewHolder extends PeasyContentViewHolder{
            private RadioButton gamePlatformRadioBtn;
            public ItemListViewHolder(View view) {
                super(view);
                gamePlatformRadioBtn = view.findViewById(R.id.gamePlatformRadioBtn);
            }
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }
    public interface GamePlatformDialogInterface{
        void onClick(GamePlatformAccount gamePlatformAccount, int position);
    }
}
