/*
 * Shows the host WithdrawActivity's withdrawal methods as a list, or a prompt to update the
 * withdrawal password in their place. findViewById builds the ViewBinding, which looks up the
 * views that onViewCreated and onResume use later. onViewCreated fills the list from the host's
 * getWithdrawMethod data and wires the back, customer-service and password buttons. onResume picks
 * which of the two containers is visible. Tapping a row hands its absolute position to the
 * activity's selectWithdrawalMethod.
 */
package com.obraro.obraro.ui.Withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.KZWithdrawEWallet;
import com.obraro.obraro.object.KZWithdrawInfo;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.ChangeWalletPassword.ChangeWalletPasswordActivity;
import com.obraro.obraro.ui.adapter.DividerItemDecoration;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WithdrawMethodFragment extends AbsFragment
{
    // region@Local Access Variables
    private ViewBinding binding;
    // endregion@Local Access Variables


    // region@Constructor
    public WithdrawMethodFragment(){}

    /**
     * Sets no arguments Bundle, so an instance takes all its data from the host activity when its
     * view is created.
     */
    public static WithdrawMethodFragment newInstance()
    {
        return new WithdrawMethodFragment();
    }
    // endregion@Constructor


    /** @describe Methods
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     * |        |        |        |        |        |        |        |        |
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     */
    @Override public View findViewById(LayoutInflater inflater, ViewGroup container)
    {
        // Kept in a field because onViewCreated and onResume read the looked-up views from it. The
        // returned root is the view this fragment shows.
        binding = new ViewBinding(this, container, R.layout.fragment_withdraw_method);
        return binding.getRootView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The adapter is not kept in a field. It gets the RecyclerView and the host's method list
        // directly.
        super.onViewCreated(view, savedInstanceState);

        // 1. set withdraw method list
        new WithdrawalMethodAdapter(getContext(),
                binding.withdrawalMethodRv,
                getHostActivity().getWithdrawMethod());


        // 2. set listener
        binding.withdrawBackButton.setOnClickListener(v -> getActivity().onBackPressed());
        // The customer-service and update-password buttons each open another activity through
        // intentToNextClass.
        binding.withdrawCsButton.setOnClickListener(v -> {

            intentToNextClass(CSWebViewActivity.class);
        });

        binding.withdrawalUpdateWithdrawPwd.setOnClickListener(v -> intentToNextClass(ChangeWalletPasswordActivity.class));
    }

    @Override public void onResume()
    {
        super.onResume();
        // Recomputed on every resume, so the choice is made again when the user returns from
        // another screen, such as the password screen.
        boolean needWithdrawPassword = getHostActivity().getWithdrawInfo().getNeedWithdrawPassword();
        // The method list shows when no password is required, or when one already exists. For
        // example, needWithdrawPassword true and hasWdPassword false gives false, which hides the
        // list and shows the password prompt.
        boolean showWithdrawMethod = !needWithdrawPassword || KZApplication.getMainPageInfo().hasWdPassword();

        // The two containers always get opposite visibilities, so exactly one of them shows.
        binding.withdrawalMethodContainer.setVisibility(showWithdrawMethod ? View.VISIBLE : View.GONE);
        binding.withdrawalUpdatePasswordContainer.setVisibility(showWithdrawMethod ? View.GONE : View.VISIBLE);
    }

    /** @describe Inner Classes
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     * |        |        |        |        |        |        |        |        |
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     */
    private class WithdrawalMethodAdapter extends PeasyRecyclerView.VerticalList<KZSerializable>
    {
        /**
         * Takes a raw ArrayList. onBindViewHolder only fills rows whose items are KZWithdrawInfo
         * or KZWithdrawEWallet.
         */
        public WithdrawalMethodAdapter(Context context, RecyclerView view, ArrayList data){ super(context, view, data); }


        /**
         * Every row reports view type 0, so all rows share the one holder built in
         * onCreateViewHolder.
         */
        @Override protected int getItemViewType(int i, KZSerializable kzSerializable){ return 0; }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType)
        {
            return new WithdrawMethodViewHolder(inflater.inflate(R.layout.viewholder_withdraw_method_list, viewGroup, false));
        }

        @Override protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, KZSerializable data)
        {
            // Holders and items of any other type are left as they are, with no binding done.
            if (viewHolder instanceof WithdrawMethodViewHolder) {
                WithdrawMethodViewHolder holder = (WithdrawMethodViewHolder) viewHolder;

                if (data instanceof KZWithdrawInfo) {
                    KZWithdrawInfo withdrawInfo = (KZWithdrawInfo) data;

                    holder.withdrawMethodTitle.setText(withdrawInfo.getMethodName());
                    // The minimum and maximum are each truncated with longValue, grouped by the
                    // shared formatter, wrapped in the balance string and joined with " - ". A
                    // minimum of 99.9 is shown from 99.
                    holder.withdrawMethodRange.setText(String.format("%s - %s",
                            getString(R.string.balance, Util.getGroupDecimalFormatter().format(withdrawInfo.getMinAmount().longValue())),
                            getString(R.string.balance, Util.getGroupDecimalFormatter().format(withdrawInfo.getMaxAmount().longValue()))));
                    // The time text is fixed for this kind of item, unlike the e-wallet rows,
                    // which use their own durations.
                    holder.withdrawMethodTimeRequired.setText("2 business days");

                    // Only KZWithdrawInfo rows show the best-choice label. The e-wallet branch
                    // hides it again, since a reused holder may still have it visible from an
                    // earlier bind.
                    holder.withdrawBestChoice.setVisibility(View.VISIBLE);

                } else if (data instanceof KZWithdrawEWallet) {
                    KZWithdrawEWallet withdrawEWallet = (KZWithdrawEWallet) data;

                    // The image comes from the URL-like value getBankCss, loaded with the
                    // bank-card image options.
                    ImageLoader.getInstance().displayImage(withdrawEWallet.getBankCss(), holder.withdrawMethodImageView, ImageLoaderOptions.forBankCard());
                    holder.withdrawMethodTitle.setText(withdrawEWallet.getBankName());
                    // Uses intValue here rather than the longValue used above, so amounts are
                    // truncated to int before formatting.
                    holder.withdrawMethodRange.setText(String.format("%s - %s",
                            getString(R.string.balance, Util.getGroupDecimalFormatter().format(withdrawEWallet.getMinAmount().intValue())),
                            getString(R.string.balance, Util.getGroupDecimalFormatter().format(withdrawEWallet.getMaxAmount().intValue()))));
                    // Durations are inserted as they are, so a minimum of 5 and a maximum of 30
                    // read "5 - 30 mins".
                    holder.withdrawMethodTimeRequired.setText(String.format("%s - %s mins", withdrawEWallet.getMinDuration(), withdrawEWallet.getMaxDuration()));

                    holder.withdrawBestChoice.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Sends the absolute position, not the relative one, to the activity. The cast requires
         * the host to be a WithdrawActivity.
         */
        @Override
        public void onItemClick(View view, int relativePosition, int absolutePosition, KZSerializable data, PeasyViewHolder viewHolder)
        {
            ((WithdrawActivity) WithdrawMethodFragment.this.getActivity()).selectWithdrawalMethod(absolutePosition);
        }

        @Override protected void configureRecyclerView(RecyclerView recyclerView)
        {
            super.configureRecyclerView(recyclerView);

            // Clears existing decorations before adding the divider, so that configuring again
            // does not stack dividers. Nested scrolling is turned off for this list.
            resetItemDecorations();
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 20, 20));
        }


        /** @describe Inner Classes
         * +--------+--------+--------+--------+--------+--------+--------+--------+
         * |        |        |        |        |        |        |        |        |
         * +--------+--------+--------+--------+--------+--------+--------+--------+
         */
        private class WithdrawMethodViewHolder extends PeasyViewHolder
        {
            // region@Local Access Variables
            private ImageView withdrawMethodImageView;
            /**
             * withdrawBestChoice is only shown or hidden. Its text is never set here.
             */
            private TextView withdrawMethodTitle, withdrawMethodRange, withdrawMethodTimeRequired, withdrawBestChoice;
            // endregion@Local Access Variables

            public WithdrawMethodViewHolder(View itemView)
            {
                super(itemView);

                // Each view is looked up once when the holder is made, and reused on every bind.
                withdrawMethodImageView = (ImageView) itemView.findViewById(R.id.withdrawMethodImageView);
                withdrawMethodTitle = (TextView) itemView.findViewById(R.id.withdrawMethodTitle);
                withdrawMethodRange = (TextView) itemView.findViewById(R.id.withdrawMethodRange);
                withdrawMethodTimeRequired = (TextView) itemView.findViewById(R.id.withdrawMethodTimeRequired);
                withdrawBestChoice = (TextView) itemView.findViewById(R.id.withdrawBestChoice);
            }
        }
    }


    /** @describe Inner Classes
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     * |        |        |        |        |        |        |        |        |
     * +--------+--------+--------+--------+--------+--------+--------+--------+
     */
    private static class ViewBinding extends AbsViewBindings<WithdrawActivity>
    {
        // region@Local Access Variables
        private LinearLayout withdrawalMethodContainer;
        /**
         * This container and withdrawalMethodContainer are the pair that onResume switches
         * between.
         */
        private RelativeLayout withdrawalUpdatePasswordContainer;
        private TextView withdrawalUpdateWithdrawPwd;
        private RecyclerView withdrawalMethodRv;
        private ImageButton withdrawBackButton;
        private TextView withdrawCsButton;

        // endregion@Local Access Variables

        public ViewBinding(Fragment fragment, ViewGroup root, int bindLayoutId)
        {
            // The lookups below run after the base constructor, which receives the layout id, so
            // the views can be found.
            super(fragment, root, bindLayoutId);

            withdrawalMethodContainer = (LinearLayout) findViewById(R.id.withdrawalMethodContainer);
            withdrawalUpdatePasswordContainer = (RelativeLayout) findViewById(R.id.withdrawalUpdatePasswordContainer);
            withdrawalUpdateWithdrawPwd = (TextView) findViewById(R.id.withdrawalUpdateWithdrawPwd);
            withdrawalMethodRv = (RecyclerView) findViewById(R.id.withdrawalMethodRv);
            withdrawBackButton = (ImageButton) findViewById(R.id.withdrawBackButton);
            withdrawCsButton = (TextView) findViewById(R.id.withdrawCsButton);


        }
    }

    // region@Overridden Methods
    @Override public WithdrawalActivityPresenter getmPresenter()
    {
        // The presenter comes from the host activity. The fragment keeps none of its own.
        return ((WithdrawActivity) getActivity()).getmPresenter();
    }
    // endregion@Overridden Methods

    private WithdrawActivity getHostActivity()
    {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // WithdrawActivity.
        return (WithdrawActivity) getActivity();
    }
}
