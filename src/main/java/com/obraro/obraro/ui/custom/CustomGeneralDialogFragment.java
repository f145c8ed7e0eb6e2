/*
 * Shows a dialog with a title, a message and up to three text buttons, set up through chained
 * setters before it is shown. The setters only store strings and runnables in fields.
 * onViewCreated later reads those fields to fill the inflated layout and wire the click handlers,
 * so every setter must be called before the view is created. onResume then sizes the window to a
 * share of the screen width, and onDestroy drops the stored callbacks. Each button click runs its
 * runnable, if one is set, and then dismisses the dialog.
 */
package com.obraro.obraro.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;

public class CustomGeneralDialogFragment extends DialogFragment {

    /**
     * Button names default to empty, which onViewCreated reads as "leave this button as the layout
     * defines it"; title and message default to null.
     */
    private String dialogTitle, dialogMessage, positiveButtonName = "", negativeButtonName = "", neutralButtonName = "";
    private Runnable positiveRunnable, negativeRunnable, neutralRunnable;

    /**
     * The arguments bundle is left empty and nothing is written to it; all configuration lives in
     * plain instance fields.
     */
    public static CustomGeneralDialogFragment getInstance() {
        CustomGeneralDialogFragment frag = new CustomGeneralDialogFragment();
        frag.setArguments(new Bundle());
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the platform title bar and makes the window background transparent, so only the
        // inflated layout's own background shows.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.customview_general_dialog_fragment, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView dialogTitleTextView = view.findViewById(R.id.generalDialogFragmentTitle);
        TextView dialogMessageTextView = view.findViewById(R.id.generalDialogFragmentContent);
        TextView dialogPositiveButtonTextView = view.findViewById(R.id.generalDialogFragmentConfirmButton);
        TextView dialogNegativeButtonTextView = view.findViewById(R.id.generalDialogFragmentNegativeButton);
        TextView dialogNeutralButtonTextView = view.findViewById(R.id.generalDialogFragmentNeutralButton);
        LinearLayout dialogNeutralButtonContainer = view.findViewById(R.id.generalDialogNeutralButtonContainer);
        LinearLayout dialogNegativeButtonContainer = view.findViewById(R.id.generalDialogNegativeButtonContainer);

        dialogTitleTextView.setText(this.getDialogTitle());
        // A null or empty title hides the title view entirely instead of leaving a blank line.
        dialogTitleTextView.setVisibility(TextUtils.isEmpty(this.getDialogTitle()) ? View.GONE : View.VISIBLE);
        dialogMessageTextView.setText(this.getDialogMessage());

        // The negative and neutral buttons are shown and wired only when they have a non-empty
        // name; otherwise their containers keep the visibility the layout gives them and get no
        // click handler.
        if (!TextUtils.isEmpty(this.negativeButtonName)) {
            dialogNegativeButtonContainer.setVisibility(View.VISIBLE);
            dialogNegativeButtonTextView.setText(this.negativeButtonName);
            // The label text shrinks uniformly from 13sp down to 10sp in 1sp steps so that longer
            // labels fit.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(dialogNegativeButtonTextView, 10, 13, 1, TypedValue.COMPLEX_UNIT_SP);
            dialogNegativeButtonTextView.setOnClickListener(v -> {
                if (this.negativeRunnable != null) this.negativeRunnable.run();
                this.dismiss();
            });
        }

        if (!TextUtils.isEmpty(this.neutralButtonName)) {
            dialogNeutralButtonContainer.setVisibility(View.VISIBLE);
            dialogNeutralButtonTextView.setText(this.neutralButtonName);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(dialogNeutralButtonTextView, 10, 13, 1, TypedValue.COMPLEX_UNIT_SP);
            dialogNeutralButtonTextView.setOnClickListener(v -> {
                if (this.neutralRunnable != null) this.neutralRunnable.run();
                this.dismiss();
            });
        }

        // Unlike the other two, the positive button is always wired; with an empty name it keeps
        // the layout's own label, and its auto-size floor is 9sp instead of 10sp.
        if (!TextUtils.isEmpty(this.positiveButtonName)) {
            dialogPositiveButtonTextView.setText(this.positiveButtonName);
        }
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(dialogPositiveButtonTextView, 9, 13, 1, TypedValue.COMPLEX_UNIT_SP);
        // The runnable is called before dismiss; a null runnable just dismisses.
        dialogPositiveButtonTextView.setOnClickListener(v -> {
            if (this.positiveRunnable != null) this.positiveRunnable.run();
            this.dismiss();
        });
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public CustomGeneralDialogFragment setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public CustomGeneralDialogFragment setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    /**
     * Passing an empty name keeps the layout's default positive label.
     */
    public CustomGeneralDialogFragment setPositiveButton(Runnable positiveRunnable) {
        this.setPositiveButton("", positiveRunnable);
        return this;
    }

    public CustomGeneralDialogFragment setPositiveButton(String positiveButtonName, Runnable positiveRunnable) {
        this.positiveButtonName = positiveButtonName;
        this.positiveRunnable = positiveRunnable;
        return this;
    }

    public CustomGeneralDialogFragment setNegativeButton(String negativeButtonName, Runnable negativeRunnable) {
        this.negativeButtonName = negativeButtonName;
        this.negativeRunnable = negativeRunnable;
        return this;
    }

    public CustomGeneralDialogFragment setNeutralButton(String neutralButtonName, Runnable neutralRunnable) {
        this.neutralButtonName = neutralButtonName;
        this.neutralRunnable = neutralRunnable;
        return this;
    }

    /**
     * Stores this dialog's dismiss as the positive action.
     */
    public CustomGeneralDialogFragment setPositiveButtonOnDismiss(String positiveButtonName) {
        this.positiveButtonName = positiveButtonName;
        this.positiveRunnable = this::dismiss;
        return this;
    }

    public CustomGeneralDialogFragment setIsCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width becomes the screen width minus 20 percent, so 1080 gives 1080 - 216 = 864, and
        // the window height is left unchanged.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        int height = Util.getScreenHeight(getContext());
        double widthPercentage = 20;
        params.width = (int) (width - width / 100.0 * widthPercentage);
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager fragmentManager) {
        this.show(fragmentManager, this.getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host's state has been
        // saved, though the addition can then be lost if that state is restored.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callbacks releases whatever they capture once the fragment is destroyed.
        this.positiveRunnable = null;
        this.negativeRunnable = null;
        this.neutralRunnable = null;
    }
}
