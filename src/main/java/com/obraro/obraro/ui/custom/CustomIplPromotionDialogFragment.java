/*
 * Shows a promotion dialog with a title, a description, a banner image fetched through
 * ImageLoader, HTML content in a WebView and an optional confirm button. Callers create it with
 * getInstance, chain the setters and then call show. The setters store plain fields rather than
 * fragment arguments, so they must all be called before the view is created. A copy the system
 * rebuilds has no data and dismisses itself. onResume sizes the window, and onDestroy drops the
 * stored callback and promotion.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CustomIplPromotionDialogFragment extends DialogFragment {

    private ActivityInfo activityInfo;
    /**
     * The empty default name means the confirm button gets no text and no click listener unless a
     * name is set.
     */
    private String activityContent, positiveButtonName = "";
    private Runnable positiveRunnable;

    public static CustomIplPromotionDialogFragment getInstance() {
        CustomIplPromotionDialogFragment frag = new CustomIplPromotionDialogFragment();
        // The bundle stays empty; the promotion data lives only in the fields the setters fill.
        frag.setArguments(new Bundle());
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, so it is done here before
        // inflating. The transparent background lets the layout's own shape show at the edges.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.customview_custom_ipl_promotion_dialog_fragment, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-created by the system without its promotion: nothing to show, so it closes
        if (this.activityInfo == null) {
            this.dismiss();
            return;
        }
        TextView dialogTitleTextView = view.findViewById(R.id.customIplPromotionDialogFragmentTitle);
        WebView dialogContentWebView = view.findViewById(R.id.customIplPromotionDialogFragmentContent);
        TextView confirmButtonTextView = view.findViewById(R.id.customIplPromotionDialogFragmentConfirmButtonTextView);
        LinearLayout confirmButton = view.findViewById(R.id.customIplPromotionDialogFragmentConfirmButton);
        ImageView closeButton = view.findViewById(R.id.customIplPromotionDialogFragmentCloseBtn);
        TextView descriptionTitle = view.findViewById(R.id.customIplPromotionDialogFragmentDescTitle);
        TextView description = view.findViewById(R.id.customIplPromotionDialogFragmentDesc);
        ImageView banner = view.findViewById(R.id.customIplPromotionDialogFragmentBanner);

        closeButton.setOnClickListener(v -> this.dismiss());
        dialogTitleTextView.setText(this.activityInfo.getActName());
        // The promotion name fills both the dialog title and the description heading.
        descriptionTitle.setText(this.activityInfo.getActName());
        description.setText(this.activityInfo.getActDesc());
        ImageLoader.getInstance().displayImage(this.activityInfo.getCover(), banner, ImageLoaderOptions.forBanner(this.getActivity()));

        dialogContentWebView.getSettings().setJavaScriptEnabled(true);
        dialogContentWebView.getSettings().setUseWideViewPort(true);
        dialogContentWebView.getSettings().setLoadWithOverviewMode(true);
        dialogContentWebView.getSettings().setSupportZoom(true);
        dialogContentWebView.getSettings().setDisplayZoomControls(true);
        dialogContentWebView.getSettings().setBuiltInZoomControls(true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<html lang=\"en\">");
        stringBuilder.append("<head>");
        stringBuilder.append("  <meta charset=\"utf-8\">");
        stringBuilder.append("  <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
        stringBuilder.append("  <meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">");
        stringBuilder.append("</head>");
        stringBuilder.append("<body>");
        // The HTML from setPromoContent is inserted as is, with no escaping, between fixed head
        // and body tags.
        stringBuilder.append(this.activityContent);
        stringBuilder.append("</body>");
        stringBuilder.append("</html>");
        // With a null base URL, relative links in the content have no page to resolve against.
        dialogContentWebView.loadDataWithBaseURL(null, stringBuilder.toString(), "text/html", "utf-8", null);
        // The WebView is 20% of the screen height, multiplied before dividing to keep integer
        // precision: 1999 px gives 1999*2/10 = 399 px.
        dialogContentWebView.getLayoutParams().height = Util.getScreenHeight(this.getActivity()) * 2 / 10;

        if (!TextUtils.isEmpty(this.positiveButtonName)) {
            confirmButtonTextView.setText(this.positiveButtonName);
            // The label shrinks from 13 sp down to 10 sp in 1 sp steps to fit the button.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(confirmButtonTextView, 10, 13, 1, TypedValue.COMPLEX_UNIT_SP);
            // The dialog stays open after the confirm action runs
            confirmButton.setOnClickListener(v -> {
                // A name set through setPositiveButtonName alone still attaches this listener, and
                // with no runnable the click does nothing.
                if (this.positiveRunnable != null) this.positiveRunnable.run();
            });
        }
    }

    public CustomIplPromotionDialogFragment setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
        return this;
    }

    public CustomIplPromotionDialogFragment setPromoContent(String htmlContent) {
        this.activityContent = htmlContent;
        return this;
    }

    public CustomIplPromotionDialogFragment setPositiveButton(String positiveButtonName, Runnable positiveRunnable) {
        this.positiveButtonName = positiveButtonName;
        this.positiveRunnable = positiveRunnable;
        return this;
    }

    /**
     * Only the label changes; any runnable set earlier is kept.
     */
    public CustomIplPromotionDialogFragment setPositiveButtonName(String positiveButtonName) {
        this.positiveButtonName = positiveButtonName;
        return this;
    }

    public CustomIplPromotionDialogFragment setIsCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists only by this point, so its size is set here rather than at
        // creation.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        int height = Util.getScreenHeight(getContext());
        double widthPercentage = 20;
        // The window takes 80% of the screen width: 1080 px gives 1080 - 1080/100*20 = 864 px. The
        // height is left as the layout decides.
        params.width = (int) (width - width / 100.0 * widthPercentage);
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager fragmentManager) {
        // The tag is the class's simple name, so every instance shown this way shares one tag.
        this.show(fragmentManager, this.getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        // Committing while allowing state loss lets show run after the activity has saved its
        // state, at the risk of the dialog not being restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the instance holds no promotion, so showing it again without new setter calls
        // makes onViewCreated dismiss it.
        this.positiveRunnable = null;
        this.activityInfo = null;
    }
}
