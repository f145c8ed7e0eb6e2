/*
 * Custom LinearLayout for one expandable FAQ entry. Tapping the title opens or closes a
 * collapsible area holding an HTML body with clickable links. Each constructor inflates the
 * layout, and the block starts collapsed. Expand and collapse update the title's arrow icon and
 * pass the view's tag to an optional listener, and tapping the body passes the tag to a second
 * listener, so the tag must be set before either listener is called.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraro.obraro.R;

public class FaqBlock extends LinearLayout {


    TextView                   faqBlockTitle,                 faqBlockContent;
    setFaqBlockContentClickListener       faqBlockContentClickListener;
    onFaqBlockExpandListener   onFaqBlockExpandListener;
    CustomCollapsibleLayout    faqBlockCollapsibleLayout;

    public FaqBlock(Context context) {
        super(context);
        onCreate(context);
    }

    public FaqBlock(
            Context context
            , AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public FaqBlock(
            Context context
            , AttributeSet attrs
            , int defStyle) {
        super(context, attrs, defStyle);
        onCreate(context);
    }

    /**
     * Shared by all three constructors. If no inflater is available, it returns with the child
     * views null, and the null checks in the setters and getTitle cover that case.
     */
    private void onCreate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setClickable(false);

        if (inflater == null) {
            return;
        }

        inflater.inflate(R.layout.customview_faq_block, this);

        faqBlockTitle = findViewById(R.id.faqBlockTitle);
        faqBlockContent = findViewById(R.id.faqBlockContent);
        faqBlockCollapsibleLayout = findViewById(R.id.faqBlockCollapsibleLayout);

        // Tapping the title toggles based on the collapsible layout's current state.
        faqBlockTitle.setOnClickListener(v -> {
            if (isExpanded()) {
                collapse();
            } else {
                expand();
            }
        });

        faqBlockContent.setOnClickListener(v -> {
            if(faqBlockContentClickListener != null){
                // Calls toString on the tag, so the tag must be non-null once a content listener
                // is set.
                faqBlockContentClickListener.setFaqBlockContentClickListener(getTag().toString());
            }
        });

        // Starts collapsed; no expand listener is set yet during construction, so no callback
        // fires.
        collapse();
    }

    public void setFaqBlockContentClickListener(setFaqBlockContentClickListener faqBlockContentClickListener) {
        this.faqBlockContentClickListener = faqBlockContentClickListener;
    }

    /**
     * Does nothing if the layout was not inflated.
     */
    public void setFaqBlockContent(String title, String content) {
        if (faqBlockTitle != null && faqBlockContent != null) {
            faqBlockTitle.setText(title);
            setTextViewHTML(faqBlockContent, content);
        }
    }

    /**
     * Parses the HTML into styled spans and installs LinkMovementMethod so that link spans respond
     * to taps.
     */
    private void setTextViewHTML(TextView textView, String html) {
        CharSequence        sequence       = Html.fromHtml(html);
        SpannableStringBuilder strBuilder      = new SpannableStringBuilder(sequence);
        URLSpan[]           urls           = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        textView.setText(strBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void collapse() {
        if(faqBlockCollapsibleLayout != null){
            // The collapse happens at once, but the arrow update is posted so it runs on a later
            // UI-thread pass and reads the new state.
            faqBlockCollapsibleLayout.collapse(false);
            FaqBlock faqBlock = this;
            faqBlockCollapsibleLayout.post(() -> {
                faqBlock.updateArrowDrawable();
            });
        }

        if(onFaqBlockExpandListener != null){
            onFaqBlockExpandListener.onFaqCollapsed(getTag().toString());
        }
    }

    public void expand() {
        if(faqBlockCollapsibleLayout != null){
            // Here the expand itself is posted too, so isExpanded stays false until the posted
            // task runs, even though the listener below is told at once.
            faqBlockCollapsibleLayout.post(() -> {
                faqBlockCollapsibleLayout.expand(false);
                updateArrowDrawable();
            });
        }

        if(onFaqBlockExpandListener != null){
            onFaqBlockExpandListener.onFaqExpanded(getTag().toString());
        }
    }

    /**
     * Requires the collapsible layout to have been inflated.
     */
    public boolean isExpanded() {
        return faqBlockCollapsibleLayout.isExpanded();
    }

    private void updateArrowDrawable(){
        // Shows an up arrow when expanded and a down arrow when collapsed, in the title's
        // right-hand drawable slot.
        Drawable drawable = getResources().getDrawable(isExpanded() ? R.drawable.faq_arrow_up : R.drawable.faq_arrow_down);
        faqBlockTitle.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                drawable, null);
    }

    public void setOnFaqBlockExpandListener(onFaqBlockExpandListener onFaqBlockExpandListener) {
        this.onFaqBlockExpandListener = onFaqBlockExpandListener;
    }

    /**
     * Returns an empty string if the layout was not inflated.
     */
    public String getTitle(){
        if(faqBlockTitle == null){
            return "";
        }

        return faqBlockTitle.getText().toString();
    }

    /**
     * Both callbacks receive the block's tag as a string.
     */
    public interface onFaqBlockExpandListener{
        void onFaqExpanded(String tag);
        void onFaqCollapsed(String tag);
    }

    public interface setFaqBlockContentClickListener{
        void setFaqBlockContentClickListener(String tag);
    }
}
