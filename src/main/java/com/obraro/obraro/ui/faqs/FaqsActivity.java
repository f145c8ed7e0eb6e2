/*
 * Lists the FAQs enum entries, in declaration order, in a vertical RecyclerView. Tapping About Us
 * opens AboutUsActivity; tapping any other entry opens FaqDetailActivity with that entry's title
 * resource id and the content string from getWebConfig. getWebConfig reads fields of
 * KZApplication.getSiteInfo(). For Contact Us it parses a JSON array of title and content objects,
 * adds two fixed entries, and writes the result back out as JSON with Gson, returning the raw
 * string unchanged if parsing fails.
 */
package com.obraro.obraro.ui.faqs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.adapter.DividerItemDecoration;
import com.obraro.obraro.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FaqsActivity extends AbsActivity {

    @Override
    protected void findViewByID() {
        // The layout is set first so the recycler view lookup on the next line can find its view.
        setContentView(R.layout.activity_faqs);

        // A mutable copy of FAQs.values(), so the rows appear in the enum's declaration order.
        FaqsActivity.FaqAdapter faqAdapter = new FaqsActivity.FaqAdapter(this, findViewById(R.id.faqRecyclerView), new ArrayList<>(Arrays.asList(FAQs.values())));
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.faqs_activity_title);
    }

    private class FaqAdapter extends PeasyRecyclerView.VerticalList<FAQs> {

        private FaqAdapter(Context context, RecyclerView recyclerView, ArrayList<FAQs> resArrayList) {
            super(context, recyclerView, resArrayList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new FaqViewHolder(inflater.inflate(R.layout.viewholder_faqs, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, FAQs faQs) {
            ((FaqsActivity.FaqAdapter.FaqViewHolder) holder).faqTitle.setText(Util.getStringResId(context, String.valueOf(faQs.getStringRes())));
        }

        @Override
        public void onItemClick(View view, int i, int position, FAQs faQs, PeasyViewHolder viewHolder) {
            // About Us is handled separately because getWebConfig falls to its default case for it
            // and would give an empty string.
            if (faQs.equals(FAQs.ABOUT_US)) {
                intentToNextClass(AboutUsActivity.class);
            } else {
                intentToFAQDetail(faQs);
            }
        }

        private void intentToFAQDetail(FAQs faQs) {
            intent.setClass(FaqsActivity.this, FaqDetailActivity.class);
            // The title extra is the int resource id, not resolved text.
            intent.putExtra(FaqDetailActivity.EXTRA_TITLE, faQs.getStringRes());
            intent.putExtra(FaqDetailActivity.EXTRA_CONTENT, faQs.getWebConfig());
            startActivity(intent);
        }

        @Override
        protected void configureRecyclerView(RecyclerView rv) {
            super.configureRecyclerView(rv);
            resetItemDecorations();
            rv.addItemDecoration(new DividerItemDecoration(getContext(), 20, 10));
        }

        @Override
        protected int getItemViewType(int position, FAQs faQs) {
            // Every row uses the same view type, so a single holder layout serves the whole list.
            return 0;
        }

        private class FaqViewHolder extends PeasyViewHolder {
            TextView faqTitle;

            private FaqViewHolder(@NonNull View itemView) {
                super(itemView);
                this.faqTitle = itemView.findViewById(R.id.faqTitle);
            }

        }
    }

    public enum FAQs {
        /**
         * Declaration order is display order; each constant carries the string resource used for
         * its row title.
         */
        ABOUT_US(R.string.faq_about_us), CONTACT_US(R.string.faq_contact_us), GAMING_INFO(R.string.faq_gaming_info), PRIVACY_POLICY(R.string.faq_privacy_policy),
        RESPONSIBLE_GAMING(R.string.faq_responsible_gaming), PROMOTIONS(R.string.faq_promotions), TNC(R.string.faq_terms_and_conditions);

        int stringRes;

        FAQs(int stringRes) {
            this.stringRes = stringRes;
        }

        public int getStringRes() {
            return stringRes;
        }

        /**
         * Each case returns one site-info field; ABOUT_US reaches the default and gets "".
         */
        public String getWebConfig() {
            switch (this) {
                case GAMING_INFO:
                    return KZApplication.getSiteInfo().getWc303();
                case PRIVACY_POLICY:
                    return KZApplication.getSiteInfo().getWc304();
                case RESPONSIBLE_GAMING:
                    return KZApplication.getSiteInfo().getWc305();
                case PROMOTIONS:
                    return KZApplication.getSiteInfo().getWc306();
                case TNC:
                    return KZApplication.getSiteInfo().getWc307();
                case CONTACT_US:
                    JSONArray jsonArray;
                    try {
                        ArrayList contactList = new ArrayList();
                        jsonArray = new JSONArray(KZApplication.getSiteInfo().getWc302());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optString gives an empty string for a missing key, so an object
                            // without a title or content still becomes an entry, with blank text.
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            // LinkedHashMap keeps "title" ahead of "content" in the JSON output.
                            LinkedHashMap contactMap = new LinkedHashMap();
                            contactMap.put("title", jsonObject.optString("title"));
                            contactMap.put("content", jsonObject.optString("content"));
                            contactList.add(contactMap);
                        }
                        // The fixed email and phone entries are always added after the site
                        // entries; two parsed objects give four entries in the output.
                        LinkedHashMap emailMap = new LinkedHashMap();
                        emailMap.put("title", "Email");
                        emailMap.put("content", "help@contact.example");
                        contactList.add(emailMap);
                        LinkedHashMap phoneMap = new LinkedHashMap();
                        phoneMap.put("title", "Phone");
                        phoneMap.put("content", "+00 00 0000 0000");
                        contactList.add(phoneMap);

                        // Produces a JSON array of objects such as
                        // [{"title":"Email","content":...}].
                        return new com.google.gson.GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(contactList);
                    } catch (JSONException jsonException) {
                        // On a parse error the raw field is returned as-is, without the two fixed
                        // entries.
                        Timber.d("JSON String error:::" + jsonException.getMessage());
                        return KZApplication.getSiteInfo().getWc302();
                    }
                default:
                    return "";
            }
        }
    }

}
