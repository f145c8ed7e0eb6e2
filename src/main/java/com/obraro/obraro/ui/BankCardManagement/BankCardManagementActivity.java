/*
 * Shows the player's saved bank cards from the cached withdraw info, lets them add, edit or delete
 * a card, and refreshes member info. Each onResume re-reads the cache and replaces the adapter
 * content, so changes made on the add or edit screens appear on return. Deleting goes through a
 * confirm dialog and then the presenter, which removes the card, fetches the new bank list and
 * caches it before calling back. The callback then re-reads that cache, shows a self-dismissing
 * success dialog and scrolls to the top. findViewByID must run first, since it builds the binding,
 * adapter and loading view the other methods use.
 */
package com.obraro.obraro.ui.BankCardManagement;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.obraro.ui.EditBankCard.EditBankCardActivity;
import com.obraro.obraro.ui.custom.BankCardModificationDialog;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.Util;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.PlayerBankCard;
import com.renvara.entity.WithdrawInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import timber.log.Timber;

public class BankCardManagementActivity extends AbsActivity<BankCardManagementActivityPresenter> implements BankCardManagementActivityContract.View {

    private ViewBinding binding;
    /**
     * Last withdraw info read from the cache; null when nothing is stored, in which case an empty
     * list is shown.
     */
    private WithdrawInfo withdrawInfo;
    private BankcardListAdapter bankcardListAdapter;

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_bankcard_management);
        binding = new ViewBinding(this);
        // Starts empty; the real cards are loaded from the cache in onResume.
        bankcardListAdapter = new BankcardListAdapter(this, binding.bankcardManagementRecyclerView, new ArrayList<>());
        binding.bankcardManagementAddBankButton.setOnClickListener(view -> intentToNextClass(AddBankCardActivity.class));
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.bank_card_management_activity_title);
    }

    @Override
    public BankCardManagementActivityPresenter createPresenter() {
        return new BankCardManagementActivityPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so member info and the card list are refreshed after
        // leaving for the add or edit screens.
        requestGetMemberInfoRx();
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        bankcardListAdapter.setContent(withdrawInfo != null ? withdrawInfo.getPlayerBankCardList() : new ArrayList<>());
    }

    private void requestGetMemberInfoRx() {
        // In guest mode no member info request is made, so requestGetMemberInfoRxResponse is never
        // reached.
        if (KZApplication.inGuestMode()) {
            return;
        }
        getmPresenter().requestGetMemberInfoRx(getApplicationContext());
    }

    @Override
    public void requestGetMemberInfoRxResponse(MemberInfo memberInfo) {
        // Puts the fresh member info on the application's shared main page info, where other
        // screens can read it.
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
    }

    /**
     * Masks all but the last four characters, e.g. "1234567890123456" gives "**** **** **** 3456".
     * A number shorter than four characters makes substring throw, and an empty string is shown
     * instead.
     */
    private String decodeBankCardNumber(String cardNumber) {
        String displayNumber = "";
        try {
            displayNumber = "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
        } catch (StringIndexOutOfBoundsException e) {
            //Do nothing.
        }
        return displayNumber;
    }

    private void intentToEditBankCard(PlayerBankCard playerBankCard) {
        Bundle bundle = new Bundle();
        // With special floating point values enabled, Gson writes NaN or Infinity in a card's
        // float fields instead of throwing.
        Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        String json = gson.toJson(playerBankCard);
        // The card travels as JSON under this key, so the receiving screen must read the same key.
        bundle.putString("EXTRA_SELECTED_PLAYER_BANK_CARD", json);
        // The extras go on the inherited intent field, which intentToNextClass then uses to start
        // the edit screen.
        intent.putExtras(bundle);
        intentToNextClass(EditBankCardActivity.class);
    }

    private void requestRemoveBankCardRx(String playerBankId) {
        // Checks first so a second removal while one is running doesn't show the loading view
        // twice.
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().getKZSdkRemoveBankCardApi(this, playerBankId);
    }

    @Override
    public void getKZSdkRemoveBankCardApiResponse(String code) {
        // Member info is fetched again after a removal, keeping the shared copy current.
        requestGetMemberInfoRx();

        // The success dialog closes itself after two seconds unless the user closes it first.
        Handler handler = new Handler();
        BankCardModificationDialog bankCardModificationDialog = BankCardModificationDialog.getInstance();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (bankCardModificationDialog.isVisible()) {
                    bankCardModificationDialog.dismiss();
                }
            }
        };

        bankCardModificationDialog.setDialogMessage(getString(R.string.delete_bankcard_label_success_delete))
                .setIsCancelable(true)
                .setButtonContainerShow(false)
                .setOnAutoDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // When the dialog is dismissed early, the pending auto-dismiss is
                        // cancelled so it doesn't run against a closed dialog.
                        handler.removeCallbacks(runnable);
                    }
                })
                .show(getSupportFragmentManager());
        handler.postDelayed(runnable, 2000);

        // The presenter has already stored the refreshed bank list before calling back, so this
        // read reflects the removal.
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        bankcardListAdapter.setContent(withdrawInfo != null ? withdrawInfo.getPlayerBankCardList() : new ArrayList<>());

        scrollToTop();
        onFinishLoading();
    }

    @Override
    public void getKZSdkRemoveBankCardApiThrowable(String methodName, Throwable throwable) {
        // Clears the loading view on failure as well, so the screen isn't left blocked; the error
        // is only logged.
        onFinishLoading();
        Timber.d(methodName + "::" + throwable.getMessage());
    }


    private class ViewBinding extends AbsViewBindings<BankCardManagementActivity> {

        private RecyclerView bankcardManagementRecyclerView;
        private LinearLayout bankcardManagementAddBankButton;
        private NestedScrollView bankcardManagementMainContainer;

        private ViewBinding(BankCardManagementActivity activity) {
            super(activity);
            bankcardManagementRecyclerView = (RecyclerView) findViewById(R.id.bankcardManagementRecyclerView);
            bankcardManagementAddBankButton = (LinearLayout) findViewById(R.id.bankcardManagementAddBankButton);
            bankcardManagementMainContainer = (NestedScrollView) findViewById(R.id.bankcardManagementMainContainer);

            // Registers the progress bar as the activity's loading view, which onLoading and
            // onFinishLoading depend on.
            BankCardManagementActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }

    }

    private class BankcardListAdapter extends PeasyRecyclerView.VerticalList<PlayerBankCard> {

        private static final int BACKGROUND_COUNT = 2;

        private BankcardListAdapter(Context context, RecyclerView recyclerView, ArrayList<PlayerBankCard> arrayList) {
            super(context, recyclerView, arrayList);
        }

        @Override
        protected int getItemViewType(int position, PlayerBankCard playerBankCard) {
            // Every card uses one layout, so there is a single view type.
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int itemType) {
            return new BankcardItemViewHolder(layoutInflater.inflate(R.layout.viewholder_bankcard_item_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int i, PlayerBankCard playerBankCard) {
            if (peasyViewHolder instanceof BankcardItemViewHolder) {
                BankcardItemViewHolder bankcardItemViewHolder = (BankcardItemViewHolder) peasyViewHolder;
                bankcardItemViewHolder.bankcardName.setText(playerBankCard.getBankName());
                // Only the masked form of the number is shown.
                bankcardItemViewHolder.bankcardNumber.setText(decodeBankCardNumber(playerBankCard.getCardNumber()));


                ImageLoader.getInstance().displayImage(playerBankCard.getBankImageUrl(), bankcardItemViewHolder.bankcardImageView, ImageLoaderOptions.forBankCard());

                // Delete asks for confirmation first; only Yes starts the removal, using this
                // card's playerBankId.
                bankcardItemViewHolder.bankcardDeleteBtn.setOnClickListener(view ->
                        BankCardModificationDialog.getInstance().setDialogMessage(getString(R.string.delete_bankcard_label_request_confirm))
                        .setIsCancelable(true)
                        .setOnYesClickListener(() -> requestRemoveBankCardRx(playerBankCard.getPlayerBankId()))
                        .show(getSupportFragmentManager())
                );

                bankcardItemViewHolder.bankcardEditBtn.setOnClickListener(view -> intentToEditBankCard(playerBankCard));

            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // The list sits inside a NestedScrollView, so the outer container does the scrolling,
            // which is why scrollToTop moves the container and not the list.
            recyclerView.setNestedScrollingEnabled(false);
            resetItemDecorations();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int space = Util.dpToPx(10);
                    int itemPosition = parent.getChildAdapterPosition(view);
                    // Only the first card gets top spacing; the others get bottom spacing only, so
                    // each gap between cards is 10dp rather than 20dp.
                    if (itemPosition == 0) {
                        outRect.set(space, space, space, space);
                    } else {
                        outRect.set(space, 0, space, space);
                    }
                }
            });
        }

        private class BankcardItemViewHolder extends PeasyViewHolder {

            private LinearLayout bankCardContainer;
            private ImageView bankcardImageView;
            private TextView bankcardName;
            private TextView bankcardNumber;
            private ImageView bankcardEditBtn;
            private ImageView bankcardDeleteBtn;

            BankcardItemViewHolder(View view) {
                super(view);
                bankCardContainer = view.findViewById(R.id.bankCardContainer);
                bankcardImageView = view.findViewById(R.id.bankcardImageView);
                bankcardName = view.findViewById(R.id.bankcardName);
                bankcardNumber = view.findViewById(R.id.bankcardNumber);
                bankcardEditBtn = view.findViewById(R.id.bankcardEditBtn);
                bankcardDeleteBtn = view.findViewById(R.id.bankcardDeleteBtn);
            }
        }
    }

    public void scrollToTop() {
        binding.bankcardManagementMainContainer.scrollTo(0, 0);
    }
}
