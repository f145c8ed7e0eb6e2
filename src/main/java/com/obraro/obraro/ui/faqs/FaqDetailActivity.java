/*
 * Shows one FAQ section: a title taken from a resource name in the intent, and a list of
 * expandable FaqBlock views built from a JSON array of title/content objects passed as a string
 * extra. findViewByID parses that array into an insertion-ordered map, then creates one block per
 * entry tagged with its title, and can expand and scroll to a block named by a further extra. The
 * activity listens to every block so that expanding one collapses the rest. Tapping the content of
 * a block titled WhatsApp, Telegram, Skype, Email or Phone opens a matching app, with the block's
 * content as the address.
 */
package com.obraro.obraro.ui.faqs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.ui.custom.FaqBlock;
import com.obraro.obraro.util.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaqDetailActivity extends AbsActivity implements FaqBlock.onFaqBlockExpandListener, FaqBlock.setFaqBlockContentClickListener {

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    public static final String EXTRA_EXPAND_TITLE = "EXTRA_EXPAND_TITLE";
    /**
     * Keyed by FAQ title. A repeated title replaces the earlier content but keeps its first
     * position, so only one block is built for it.
     */
    LinkedHashMap<String, String> faqLinkedHashMap = new LinkedHashMap<>();
    ArrayList<FaqBlock> faqBlockArrayList = new ArrayList<>();
    ViewBinding binding;

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_faq_detail);
        // The binding looks its views up when it is constructed, so it has to follow
        // setContentView.
        this.binding = new ViewBinding(this);

        this.binding.faqName.setText(getExtraTitle());

        // Parsing must finish before loadFaqBlock, which builds views only from the filled map.
        loadWebContent();
        loadFaqBlock();
    }

    @Override
    public String getActivityTitle() {
        return super.getActivityTitle();
    }

    private int getExtraTitle() {
        if (getIntent().getExtras() == null)
            return 0;

        // The integer extra is turned into text and passed to Util.getStringResId, whose result is
        // then used as a string resource id for the title.
        return Util.getStringResId(this, String.valueOf(getIntent().getIntExtra(EXTRA_TITLE, 0)));
    }

    private String getExtraContent() {
        if (getIntent().getExtras() == null)
            return "";

        return getIntent().getStringExtra(EXTRA_CONTENT);
    }

    private String getExtraExpandTitle() {
        if (getIntent().getExtras() == null)
            return "";

        return getIntent().getStringExtra(EXTRA_EXPAND_TITLE);
    }

    private void loadWebContent() {
        try {
            // Malformed JSON is only logged, which leaves the map, and therefore the block list,
            // empty.
            JSONArray jsonArray = new JSONArray(getExtraContent());
            loadJSONContent(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadJSONContent(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // Missing title or content fields become empty strings through optString.
            faqLinkedHashMap.put(jsonObject.optString("title"), jsonObject.optString("content"));
        }
    }

    private void loadFaqBlock() {
        for (Map.Entry<String, String> stringStringEntry : faqLinkedHashMap.entrySet()) {
            FaqBlock faqBlock = new FaqBlock(this);
            faqBlock.setTag(stringStringEntry.getKey());
            faqBlock.setOnFaqBlockExpandListener(this);
            faqBlock.setFaqBlockContent(stringStringEntry.getKey(), stringStringEntry.getValue());
            faqBlock.setFaqBlockContentClickListener(this);
            faqBlockArrayList.add(faqBlock);
            binding.faqContentList.addView(faqBlock);
        }

        // Matching is by exact title. Only the first matching block is expanded, after which the
        // method returns.
        if (!TextUtils.isEmpty(getExtraExpandTitle())) {
            for (FaqBlock faqBlock : faqBlockArrayList) {
                if (faqBlock.getTitle().equals(getExtraExpandTitle())) {
                    faqBlock.expand();
                    // post waits for the next layout pass, and the extra 100 ms delay lets the
                    // expansion settle before on-screen positions are read.
                    faqBlock.post(() -> {
                        new Handler().postDelayed(() -> {
                            // Scroll so the expanded block lines up with the top of the scroll view
                            int visibleHeight = Util.getScreenHeight(this) - binding.faqScrollView.getMeasuredHeight();
                            int YLocationFaqBlock[] = new int[2];
                            faqBlock.getLocationOnScreen(YLocationFaqBlock);
                            // Worked through: a screen height of 1920 and a scroll view height of
                            // 1600 give 320 for the area above the scroll view. A block drawn at
                            // screen y 1000 with scrollY 0 then scrolls to 680, putting its top at
                            // screen y 320.
                            binding.faqScrollView.scrollTo(0, YLocationFaqBlock[1] - visibleHeight + (int) binding.faqScrollView.getScrollY());
                        }, 100);
                    });
                    return;
                }
            }
        }
    }

    @Override
    public void onFaqExpanded(String faqBlockTitle) {
        for (FaqBlock faqBlock : faqBlockArrayList) {
            // Tags hold the titles set in loadFaqBlock, so every block except the one just
            // expanded collapses, keeping at most one open.
            if (!faqBlock.getTag().equals(faqBlockTitle)) {
                faqBlock.collapse();
            }
        }
    }

    @Override
    public void onFaqCollapsed(String faqBlockTitle) {

    }

    @Override
    public void setFaqBlockContentClickListener(String titleName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        for (Map.Entry<String, String> faqEntry : faqLinkedHashMap.entrySet()) {
            for (FaqBlock faqBlock : faqBlockArrayList) {
                if (faqEntry.getKey().equals(faqBlock.getTag())) {
                    // A handler fires only when the clicked title is one of these five exact names
                    // and matches a map key that is also a block tag. break leaves only the inner
                    // loop, but because map keys are unique, no later entry can match again.
                    if (faqEntry.getKey().equals(titleName) && titleName.equals("WhatsApp")) {
                        intent.setData(Uri.parse("https://wa.me/" + faqEntry.getValue()));
                        startActivity(Intent.createChooser(intent, "Open with"));
                        break;
                    } else if (faqEntry.getKey().equals(titleName) && titleName.equals("Telegram")) {
                        intent.setData(Uri.parse("https://" + faqEntry.getValue()));
                        startActivity(Intent.createChooser(intent, "Open with"));
                        break;
                    } else if (faqEntry.getKey().equals(titleName) && titleName.equals("Skype")) {
                        if (isSkypeClientInstalled(this)) {
                            intent.setData(Uri.parse("skype:" + faqEntry.getValue() + "?chat"));
                            startActivity(Intent.createChooser(intent, "Open with"));
                            break;
                        } else {
                            // When the Skype client is not installed, its store page is opened
                            // instead of a chooser.
                            Intent skypeStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.skype.raider"));
                            skypeStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(skypeStoreIntent);
                            break;
                        }
                    } else if (faqEntry.getKey().equals(titleName) && titleName.equals("Email")) {
                        // fromParts builds the mailto address from the raw content string.
                        intent.setData(Uri.fromParts("mailto", faqEntry.getValue(), null));
                        startActivity(Intent.createChooser(intent, "Open with"));
                        break;
                    } else if (faqEntry.getKey().equals(titleName) && titleName.equals("Phone")) {
                        // Any plus sign is stripped from the stored number, so +44123 becomes
                        // tel:44123.
                        intent.setData(Uri.parse("tel:" + faqEntry.getValue().replace("+", "")));
                        startActivity(Intent.createChooser(intent, "Open with"));
                        break;
                    }
                }
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that case is
     * reported as false.
     */
    public boolean isSkypeClientInstalled(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private class ViewBinding extends AbsViewBindings<FaqDetailActivity> {
        private TextView faqName = findViewById(R.id.faqName);
        private LinearLayout faqContentList = findViewById(R.id.faqContentList);
        private ScrollView faqScrollView = findViewById(R.id.faqScrollView);

        private ViewBinding(FaqDetailActivity activity) {
            super(activity);
        }
    }
}
