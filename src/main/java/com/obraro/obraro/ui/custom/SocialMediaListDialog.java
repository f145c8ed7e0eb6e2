/*
 * Dialog fragment that lists social sign-in platforms in a vertical list and starts the external
 * login for the one tapped. The list holds drawable resource ids, and each id also serves as the
 * key that picks the row's title and its click action. Tapping the Telegram row records the
 * platform name in selectedPlatform and in shared preferences, then opens the Telegram login URI
 * through a view intent. The window width is set to 90% of the screen each time the view is
 * created and each time the dialog resumes.
 */
package com.obraro.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.object.TelegramLoginUtil;
import com.obraro.obraro.util.SharePrefUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.SocialRegisterPlatform;

import java.util.ArrayList;

public class SocialMediaListDialog extends DialogFragment {

    /**
     * Builds the dialog with an empty arguments bundle.
     */
    public static SocialMediaListDialog getInstance(Activity activity) {
        SocialMediaListDialog socialMediaListDialog = new SocialMediaListDialog();
        socialMediaListDialog.setArguments(new Bundle());
        return socialMediaListDialog;
    }


    /**
     * Empty until a row is tapped. A Telegram tap sets it to that enum constant's name, and an
     * unknown id resets it to empty.
     */
    public String selectedPlatform = "";
    /**
     * Only the Telegram icon is added, so the Instagram and Twitter branches below match no row
     * unless their ids are added here.
     */
    private ArrayList<Integer> socialMediaItemArrayList = new ArrayList<Integer>() {
        {
            add(R.drawable.login_social_media_telegram);
        }
    };

    private SocialMediaListAdapter socialMediaListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is removed and the window background made transparent before the layout is
        // inflated, so the dialog shows only the inflated layout's own shapes.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // transparent background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.customview_social_media_list_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView closeBtn = view.findViewById(R.id.socialMediaListCloseBtn);
        RecyclerView recyclerView = view.findViewById(R.id.socialMediaPlatformListRv);

        closeBtn.setOnClickListener(v -> dismiss());

        // The adapter receives this same list instance, so rows appear in the same order as
        // socialMediaItemArrayList.
        socialMediaListAdapter = new SocialMediaListAdapter(getContext(), recyclerView, socialMediaItemArrayList);

        recyclerView.setAdapter(socialMediaListAdapter);

        setDialogSize();
    }

    public SocialMediaListDialog setIsCancelable(boolean value) {
        setCancelable(value);
        return SocialMediaListDialog.this;
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    public void show(FragmentManager fm) {
        show(fm, getClass().getSimpleName());
    }

    /**
     * For example, a 1080 px screen gives 1080 - 108 = 972 px. Only the width changes, and the
     * height keeps the window's current value.
     */
    private void setDialogSize() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        double screen_width = Util.getScreenWidth(getContext());
        int dialogWindowWidth = (int) (screen_width - (screen_width / 100 * 10));

        params.width = dialogWindowWidth;

        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied here as well as in onViewCreated, so the width is set again each time the dialog
        // returns to the foreground.
        setDialogSize();
    }

    public String getSelectedPlatform() {
        return selectedPlatform;
    }

    public void setSelectedPlatform(String selectedPlatform) {
        this.selectedPlatform = selectedPlatform;
    }

    private class SocialMediaListAdapter extends PeasyRecyclerView.VerticalList<Integer> {

        SocialMediaListAdapter(Context context, RecyclerView impl, @Nullable ArrayList<Integer> cellList) {
            super(context, impl, cellList);
        }

        @Override
        public void onItemClick(View view, int flag, int index, @Nullable Integer item, @NonNull PeasyViewHolder vh) {
            // The item is a drawable id and is compared against the same ids used in
            // onBindViewHolder.
            switch (item) {
                case R.drawable.login_social_media_telegram:
                    selectedPlatform = SocialRegisterPlatform.telegram.name();

                    // Saved under a fixed preference file and key, so the choice is still stored
                    // after the app hands off to the external login.
                    SharePrefUtil.putString(getActivity(), "EXTRA_SOCIAL_MEDIA_LIST_DIALOG_SELECTED_PLATFORM", "selectedPlatform", selectedPlatform);

                    Intent intent = new Intent(Intent.ACTION_VIEW, TelegramLoginUtil.getTelegramLoginUri());

                    startActivity(intent);
                    break;
                // These platforms have no login flow, so the tap is ignored and selectedPlatform
                // keeps its current value.
                case R.drawable.login_social_media_instagram:
                case R.drawable.login_social_media_twitter:
                    break;
                default:
                    selectedPlatform = "";
            }
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int virtualViewType) {
            return new SocialMediaListViewHolder(layoutInflater.inflate(R.layout.viewholder_social_media_list_item, viewGroup, false));
        }

        @Override
        protected void configureRecyclerView(@NonNull RecyclerView impl) {
            super.configureRecyclerView(impl);

            // When the library configures the list, nested scrolling is turned off and the
            // existing item decorations are cleared.
            enableNestedScroll(false);

            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, final int indexPath, Integer item) {
            if (viewHolder.isInstance(SocialMediaListViewHolder.class)) {
                SocialMediaListViewHolder vh = (SocialMediaListViewHolder) viewHolder;

                vh.socialMediaItemImageView.setImageResource(item);

                // An id without a case here keeps whatever text the row layout or a recycled
                // holder already shows.
                switch (item) {
                    case R.drawable.login_social_media_telegram:
                        vh.socialMediaItemTextView.setText(R.string.login_social_media_title_telegram);
                        break;
                    case R.drawable.login_social_media_instagram:
                        vh.socialMediaItemTextView.setText(R.string.login_social_media_title_instagram);
                        break;
                    case R.drawable.login_social_media_twitter:
                        vh.socialMediaItemTextView.setText(R.string.login_social_media_title_twitter);
                        break;
                }
            }
        }

        @Override
        protected int getItemViewType(int indexPath, Integer item) {
            // Every row uses one view type, so onCreateViewHolder builds a
            // SocialMediaListViewHolder for each of them.
            return SocialMediaListViewHolder.VIEWTYPE_CONTENT;
        }

        private class SocialMediaListViewHolder extends PeasyViewHolder {
            private static final int VIEWTYPE_CONTENT = 0x0;

            private LinearLayout socialMediaItemContainer;
            private ImageView socialMediaItemImageView;
            private TextView socialMediaItemTextView;

            SocialMediaListViewHolder(View itemView) {
                super(itemView);

                socialMediaItemContainer = itemView.findViewById(R.id.socialMediaItemContainer);
                socialMediaItemImageView = itemView.findViewById(R.id.socialMediaItemImageView);
                socialMediaItemTextView = itemView.findViewById(R.id.socialMediaItemTextView);
            }
        }
    }
}
