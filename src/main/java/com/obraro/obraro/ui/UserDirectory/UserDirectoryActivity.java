/*
 * Shows the signed-in user's account hub: a header with the player name and a formatted
 * registration date, a list of menu entries, and buttons for deposit, withdraw, transfer, rewards,
 * promotions, profile and logout. Actions that need server data first call the presenter. The
 * presenter answers through the contract callbacks, and those callbacks then open the next
 * activity. The shared loading state from AbsActivity blocks a second request while one is in
 * flight, and every response or error callback releases it. In guest mode, most list entries show
 * a login prompt instead of navigating.
 */
package com.obraro.obraro.ui.UserDirectory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.common.API;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.LocalListItemInfo;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.AccountTransferActivity;
import com.obraro.obraro.ui.BankCardManagement.BankCardManagementActivity;
import com.obraro.obraro.ui.BetHistoryRecord.BetHistoryRecordActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.MessageList.MessageListActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.PromotionPostpaidBonus.PromotionPostpaidBonusActivity;
import com.obraro.obraro.ui.Rewards.RewardsActivity;
import com.obraro.obraro.ui.SettingActivity;
import com.obraro.obraro.ui.TransactionRecord.TransactionRecordActivity;
import com.obraro.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.obraro.ui.Wallet.WalletActivity;
import com.obraro.obraro.ui.Withdrawal.WithdrawActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.setting.LocaleActivity;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.entity.deposit.DepositOption;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import timber.log.Timber;

public class UserDirectoryActivity extends AbsActivity<UserDirectoryPresenter> implements UserDirectoryContract.View{

    /**
     * Declared as the base binding type, so each access to a specific view casts it to the inner
     * ViewBinding.
     */
    private AbsViewBindings binding;

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_user_directory);
        // The binding must be built after setContentView, because its constructor looks up views
        // in the layout just inflated.
        binding = new ViewBinding(this);
        ((ViewBinding)binding).userDirectoryReward.setVisibility(View.VISIBLE);
        ((ViewBinding)binding).userDirectoryRewardDivider.setVisibility(View.VISIBLE);
        ((ViewBinding)binding).userDirectoryUsername.setText(KZApplication.getMainPageInfo().getPlayerName());
        ((ViewBinding)binding).userDirectoryListHeaderAccountName.setText(String.format(getString(R.string.user_directory_welcome),parseDatePattern(KZApplication.getMainPageInfo().getRegDate())));

        // The adapter instance is not kept in a field. It is built from the local menu list
        // returned by LocalListItemInfo for this context.
        new UserDirectoryListAdapter(this, ((ViewBinding)binding).userDirectoryRvPart1, LocalListItemInfo.getUserDirectoryFragmentList(this));
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.user_directory_title);
    }

    /**
     * Reformats a server timestamp in the form "yyyy-MM-dd HH:mm:ss" into "yyyy, MMM dd", using
     * the default locale for the month abbreviation. If parsing throws ParseException, the stack
     * trace is printed and the input string is returned unchanged, so the header still shows
     * something.
     */
    public String parseDatePattern(String dataStr) {

        // Pattern for input (server's pattern)
        SimpleDateFormat serverPattern = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat myPattern = new SimpleDateFormat("yyyy, MMM dd");

        try {
            dataStr = myPattern.format(serverPattern.parse(dataStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dataStr;
    }

    @Override
    public UserDirectoryPresenter createPresenter() {

        return new UserDirectoryPresenter();
    }

    @Override
    protected void onFloatingActionButtonClick(View view) {
        // The floating action button always opens the customer service web view, whatever the
        // guest or login state.
        intentToNextClass(CSWebViewActivity.class);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userDirectoryWithdrawal:
                // Withdraw and the "banks" list entry share one bank list request. The true flag
                // makes the response open WithdrawActivity rather than bank card management.
                requestGetBankCardListRx(true);
                break;
            case R.id.userDirectoryPromotion:
                intentToNextClass(PromotionListActivity.class);
                break;
            case R.id.userDirectoryReward:
                intentToNextClass(RewardsActivity.class);
                break;
            case R.id.userDirectoryTransfer:
                // Passing false routes the account list response to AccountTransferActivity. The
                // wallet list entry passes true to reach WalletActivity instead.
                requestGamePlatformAccountListRx(false);
                break;
            case R.id.userDirectoryDeposit:
                intentToDeposit();
                break;
            case R.id.userDirectoryLogoutButton:
                KZApplication.requestLogout(getActivity());
                break;
            case R.id.editUserProfile:
                intentToNextClass(UserProfileActivity.class);
                break;
        }
    }

    /**
     * Returns without action while the UI is blocked. Guests get the login dialog, and only
     * logged-in users trigger the deposit option request.
     */
    private void intentToDeposit() {
        if (isUIBlocking()) return;
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
        } else {
            requestGetDepositOptionRx();
        }
    }

    private void requestGetDepositOptionRx() {
        // The isLoading guard drops repeat taps while a request is pending. The matching
        // onFinishLoading in each callback is what makes the next request possible again.
        if (isLoading()) return;
        onLoading();
        getmPresenter().getKZSdkDepositOptionApi(this);
    }

    public void requestGamePlatformAccountListRx(boolean goToWallet) {
        if (isLoading()) return;
        onLoading();
        getmPresenter().getKZSdkGameAccountListApi(this, goToWallet);
    }

    private void requestGetBankCardListRx(boolean goToWithdraw) {
        if (isLoading()) return;
        onLoading();
        getmPresenter().getKZSdkWithdrawBankListAPI(this, goToWithdraw);
    }

    @Override
    public void getKZSdkDepositOptionApiResponse(DepositOption depositOption) {
        onFinishLoading();
        // An empty payment group list shows a toast and does not navigate. Otherwise the option is
        // passed as a Parcelable extra for the deposit screen.
        if (depositOption.getPaymentGroupList().isEmpty()) {
            setToast(getString(R.string.deposit_option_empty_message), false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
            // Extras are attached to the shared intent before intentToNextClass, so they must be
            // put there first to reach the started activity.
            intent.putExtras(bundle);
            intentToNextClass(DepositPaymentActivity.class);
        }
    }

    @Override
    public void getKZSdkDepositOptionApiThrowable(String tag, Throwable throwable) {
        // Errors are only logged and the spinner cleared. No navigation happens and no message is
        // shown to the user.
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void getKZSdkGameAccountListResponse(ArrayList list, boolean isForWallet) {
        onFinishLoading();
        Class doClass;
        if (isForWallet){
            doClass = WalletActivity.class;
        } else {
            doClass = AccountTransferActivity.class;
        }
        intentToNextClass(doClass);
    }

    @Override
    public void getKZSdkGameAccountListThrowable(String tag, Throwable throwable) {
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void getKZSdkWithdrawBankListApiResponse(WithdrawEWalletInfo info, boolean isToWithdraw) {
        onFinishLoading();
        Class doClass;
        if(isToWithdraw){
            doClass = WithdrawActivity.class;
            // serializeSpecialFloatingPointValues lets Gson write NaN or Infinity fields instead
            // of throwing. The info object is sent as a JSON string extra only on the withdraw
            // path.
            intent.putExtra("EXTRA_EWALLET_INFO", new GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(info));
        } else {
            doClass = BankCardManagementActivity.class;
        }
        intentToNextClass(doClass);
    }

    @Override
    public void getKZSdkWithdrawBankListApiThrowable(String tag, Throwable throwable) {
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }


    /**
     * Holds the views the activity changes after inflation, and registers the progress bar as the
     * loading view used by onLoading and onFinishLoading.
     */
    private class ViewBinding extends AbsViewBindings<UserDirectoryActivity> {

        TextView userDirectoryListHeaderAccountName, userDirectoryUsername, userDirectoryReward;
        RecyclerView userDirectoryRvPart1;
        ImageView container_top;
        View userDirectoryRewardDivider;

        ViewBinding(UserDirectoryActivity userDirectoryActivity) {
            super(userDirectoryActivity);
            userDirectoryListHeaderAccountName = findViewById(R.id.userDirectoryListHeaderAccountName);
            userDirectoryUsername = findViewById(R.id.userDirectoryUsername);
            userDirectoryRvPart1 = findViewById(R.id.userDirectoryRvPart1);
            userDirectoryReward = findViewById(R.id.userDirectoryReward);
            userDirectoryRewardDivider = findViewById(R.id.userDirectoryRewardDivider);
            container_top = findViewById(R.id.container_top);
            setLoadingView(findViewById(R.id.progressBar));
        }
    }

    /**
     * Vertical list of directory entries. A null entry is shown as the logout footer, and real
     * entries are shown as icon plus label rows.
     */
    private class UserDirectoryListAdapter extends PeasyRecyclerView.VerticalList<LocalListItemInfo> {

        private UserDirectoryListAdapter(Context context, RecyclerView recyclerView, ArrayList<LocalListItemInfo> arrayList) {
            super(context, recyclerView, arrayList);
        }

        @Override
        public void setContent(ArrayList<LocalListItemInfo> listInfos) {
            super.setContent(listInfos);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            if (viewType == FooterViewHolder.VIEWTYPE_FOOTER) {
                return new FooterViewHolder(inflater.inflate(R.layout.viewholder_user_profile_list_footer, parent, false));
            } else {
                return new ItemViewHolder(inflater.inflate(R.layout.viewholder_user_directory_item, parent, false));
            }
        }

        @Override
        protected int getItemViewType(int position, LocalListItemInfo accountListModelItem) {
            // A null item maps to the footer view type, which is how a footer row can be placed in
            // the list data.
            if (accountListModelItem == null) {
                return FooterViewHolder.VIEWTYPE_FOOTER;
            } else {
                return ItemViewHolder.VIEWTYPE_CONTENT;
            }
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, LocalListItemInfo localListItemInfo) {
            if (holder.isInstance(ItemViewHolder.class)) {
                // A content holder paired with a null item is left unbound.
                if (localListItemInfo == null) return;
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.accountListIcon.setVisibility(View.VISIBLE);
                // The item name is treated as a string resource name. A result of 0 means no such
                // resource, and the raw name is shown as-is.
                int resId = Util.getStringResId(getContext(), localListItemInfo.getName());
                if (resId != 0) {
                    itemViewHolder.accountListName.setText(getContext().getResources().getString(resId));
                } else {
                    itemViewHolder.accountListName.setText(localListItemInfo.getName());
                }
                // If no drawable resource matches the image name, the icon is hidden with GONE so
                // the label keeps its layout without an empty slot.
                int imageId = Util.getDrawableResId(getContext(), localListItemInfo.getImageName());
                if (imageId != 0) {
                    itemViewHolder.accountListIcon.setImageDrawable(Util.getResDrawable(context, imageId));
                } else {
                    itemViewHolder.accountListIcon.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onItemClick(View view, int viewType, int position, LocalListItemInfo listItemInfo, PeasyViewHolder peasyViewHolder) {
            // Null footer items, display-only rows and dividers are not clickable. Every other
            // entry is dispatched by the string resource id of its name.
            if (listItemInfo == null) return;
            if (listItemInfo.getType() == LocalListItemInfo.Type.ITEM_DISPLAY_ONLY) return;
            if (listItemInfo.getType() == LocalListItemInfo.Type.DIVIDER) return;
            // If the name has no string resource, this is 0. Guests then fall into the default
            // login prompt, and logged-in users match no case, so nothing happens.
            int name = Util.getStringResId(getContext(), listItemInfo.getName());
            if (KZApplication.inGuestMode()) {
                // For guests, only the login entry (which goes through requestLogout) and the
                // version-check entry (a no-op) are handled. Any other entry asks the user to log
                // in.
                switch (name) {
                    case R.string.util_login:
                        KZApplication.requestLogout(getActivity());
                        break;
                    case R.string.version_checking_title:
                        break;
                    default:
                        Util.showRequestLoginDialog(getActivity());
                        break;
                }
            } else {
                switch (name) {
                    case R.string.account_wallet_title:
                        requestGamePlatformAccountListRx(true);
                        break;
                    case R.string.bet_history_list_title:
                        intentToNextClass(BetHistoryRecordActivity.class);
                        break;
                    case R.string.account_detail_title:
                        intentToNextClass(UserProfileActivity.class);
                        break;
                    case R.string.message_list_title:
                        intentToNextClass(MessageListActivity.class);
                        break;
                    case R.string.transaction_record_activity_title:
                        intentToNextClass(TransactionRecordActivity.class);
                        break;
                    case R.string.locale_activity_title:
                        intentToNextClass(LocaleActivity.class);
                        break;
                    case R.string.setting_activity_title:
                        // Settings is opened through the finish-and-clear variant, unlike the
                        // other entries, which use plain intentToNextClass.
                        intentToNextClassAndFinishAndClear(SettingActivity.class);
                        break;
                    case R.string.util_logout:
                        KZApplication.requestLogout(getActivity());
                        break;
                    case R.string.user_directory_banks_title:
                        requestGetBankCardListRx(false);
                        break;
                    case R.string.user_directory_faqs_title:
                        intentToNextClass(FaqsActivity.class);
                        break;
                    case R.string.userdirectory_affiliate:
                        // The affiliate and sponsorship links are relative paths.
                        // redirectToWebView prefixes them with a flavour-specific domain and
                        // passes an upper-cased title.
                        redirectToWebView(API.AFFILIATE.getUrl(), getString(R.string.userdirectory_affiliate).toUpperCase());
                        break;
                    case R.string.userdirectory_about:
                        intentToNextClass(AboutUsActivity.class);
                        break;
                    case R.string.userdirectory_sponsorship:
                        redirectToWebView(API.SPONSORSHIP.getUrl(), getString(R.string.maintab_sponsorship).toUpperCase());
                        break;
                    case R.string.userdirectory_postpaid_bonus_title:
                        intentToNextClass(PromotionPostpaidBonusActivity.class);
                        break;

                }

            }

        }


        /**
         * Builds the full URL as domain plus path. DOMAIN_IN1 is the default and DOMAIN_NI1 is
         * used only when the app flavour string equals "ni1". Title and URL go into the shared
         * intent under the "title" and "url" keys before the web view activity is started.
         */
        private void redirectToWebView(String url, String title) {
            String domain = API.DOMAIN_IN1.getUrl();

            if (Util.getAppFlavor().equals("ni1")) {
                domain = API.DOMAIN_NI1.getUrl();
            }
            url = domain + url;

            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Existing decorations are cleared before this divider is added, so it is not drawn on
            // top of any decoration already attached.
            enableNestedScroll(false);
            resetItemDecorations();
            recyclerView.addItemDecoration(new UserDirectoryItemDecoration(getContext()));
        }


        private class ItemViewHolder extends PeasyViewHolder {
            public static final int VIEWTYPE_CONTENT = 1;
            TextView accountListName;
            ImageView accountListIcon;

            ItemViewHolder(View view) {
                super(view);
                accountListName = view.findViewById(R.id.accountListName);
                accountListIcon = view.findViewById(R.id.accountListIcon);
            }
        }

        private class UserDirectoryItemDecoration extends RecyclerView.ItemDecoration {

            private Drawable mDivider;

            UserDirectoryItemDecoration(Context context) {
                // The divider drawable comes from a theme attribute. It may be null, and onDraw
                // then draws nothing.
                mDivider = Util.getAttrsDrawable(context, R.attr.drawable_user_directory_bg_divider_grid_item);
            }

            /**
             * Draws one divider under each attached child except the last, so five visible rows
             * get four dividers. Each divider starts at the child's bottom plus its bottom margin,
             * is as tall as the drawable's intrinsic height, and spans the padded width inset by
             * 20dp on the left and 10dp on the right.
             */
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (mDivider == null) return;

                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                int childCount = parent.getChildCount();
                // Looping to childCount - 1 skips the last visible child, so no divider is drawn
                // below the final row on screen.
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left + Util.dpToPx(20), top, right - Util.dpToPx(10), bottom);
                    mDivider.draw(c);
                }
            }
        }

        private class FooterViewHolder extends PeasyFooterViewHolder {

            private FooterViewHolder(View itemView) {
                super(itemView);
                // The footer's only action is the button, which requests logout from the hosting
                // activity.
                itemView.findViewById(R.id.accountDetailListFooterButton).setOnClickListener(v -> KZApplication.requestLogout(getActivity()));
            }
        }

    }

}
