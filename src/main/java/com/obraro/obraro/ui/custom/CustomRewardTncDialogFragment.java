/*
 * Shows a dialog with a title and a close icon, set up through chained setters before it is shown.
 * The setters store strings in fields that onViewCreated reads when it fills the inflated layout,
 * so they must be called first. The close icon dismisses the dialog, and onResume widens the
 * window to 90 percent of the screen width. Showing adds the fragment in a transaction committed
 * with state loss allowed.
 */
package com.obraro.obraro.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;

public class CustomRewardTncDialogFragment extends DialogFragment {

    private String dialogTitle, dialogMessage;

    /**
     * The arguments bundle stays empty; title and message are kept only in plain fields.
     */
    public static CustomRewardTncDialogFragment getInstance() {
        CustomRewardTncDialogFragment frag = new CustomRewardTncDialogFragment();
        frag.setArguments(new Bundle());
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the platform title bar and clears the window background so that the layout draws
        // its own frame.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.customview_general_with_close_btn_dialog_fragment, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView dialogTitleTextView = view.findViewById(R.id.generalWithCloseBtnDialogFragmentTitle);
        ImageView dialogCloseButtonImageView = view.findViewById(R.id.generalWithCloseBtnDialogFragmentCloseBtn);
        TextView dialogMessageTextView = view.findViewById(R.id.generalWithCloseBtnDialogFragmentContent);

        dialogTitleTextView.setText(this.getDialogTitle());
        // A null or empty title collapses the title view.
        dialogTitleTextView.setVisibility(TextUtils.isEmpty(this.getDialogTitle()) ? View.GONE : View.VISIBLE);
        dialogCloseButtonImageView.setOnClickListener(v -> this.dismiss());
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public CustomRewardTncDialogFragment setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public CustomRewardTncDialogFragment setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    public CustomRewardTncDialogFragment setIsCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        int height = Util.getScreenHeight(getContext());
        // The margin here is only 10 percent, so a width of 1080 gives 1080 - 108 = 972.
        double widthPercentage = 10;
        params.width = (int) (width - width / 100.0 * widthPercentage);
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the class's simple name as the fragment tag.
        this.show(fragmentManager, this.getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
