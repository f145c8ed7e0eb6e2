/*
 * Feeds a spinner of preferred languages from a fixed, ordered list of language-code and label
 * pairs. The spinner shows each label, while getItem returns the code. Callers map a stored code
 * to a row with getDefaultPosition and report the chosen row through setSelectedPosition, which
 * only getDropDownView reads, to highlight that row. setContentList keeps the adapter's own item
 * list in step with the field list, so the inherited row count comes from one list and row data
 * from the other.
 */
package com.obraro.obraro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraro.obraro.R;

import java.util.ArrayList;
import java.util.Arrays;

public class PreferredLanguageAdapter extends ArrayAdapter<String> {
    /**
     * Row highlighted in the drop-down; starts at 0, the first language, and changes only through
     * setSelectedPosition.
     */
    private int selectedPosition = 0;
    /**
     * Field initializers run after the super constructor returns, so getContext() already has the
     * context here; this order fixes the row positions, and the first entry doubles as the
     * fallback row.
     */
    private ArrayList preferredLanguageList = new ArrayList<preferredLanguageItem>(Arrays.asList(
            new preferredLanguageItem("en", getContext().getString(R.string.preferred_language_english)),
            new preferredLanguageItem("ml", getContext().getString(R.string.preferred_language_malayalam)),
            new preferredLanguageItem("hi", getContext().getString(R.string.preferred_language_hindi)),
            new preferredLanguageItem("bn", getContext().getString(R.string.preferred_language_bengali)),
            new preferredLanguageItem("mr", getContext().getString(R.string.preferred_language_marathi)),
            new preferredLanguageItem("te", getContext().getString(R.string.preferred_language_telugu)),
            new preferredLanguageItem("ta", getContext().getString(R.string.preferred_language_tamil)),
            new preferredLanguageItem("gu", getContext().getString(R.string.preferred_language_gujarati)),
            new preferredLanguageItem("pa", getContext().getString(R.string.preferred_language_punjabi))

    ));

    public PreferredLanguageAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        // Without this the inherited count stays at zero and the spinner shows no rows, even
        // though getView and getItem read the field list directly.
        setContentList();
    }

    @Override
    public String getItem(int position) {
        // Returns the language code rather than its label, e.g. position 1 gives "ml".
        return ((preferredLanguageItem) preferredLanguageList.get(position)).getKey();
    }

    public void setContentList(){
        clear();
        addAll(preferredLanguageList);
    }

    /**
     * Linear search by code; an unknown or null key matches nothing, because equals(null) is
     * false, so the first language is used.
     */
    public int getDefaultPosition(String key) {
        for (int x = 0; x < preferredLanguageList.size(); x++) {
            if( ((preferredLanguageItem) preferredLanguageList.get(x)).getKey().equals(key) ) {
                return x;
            }
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        preferredLanguageViewHolder holder;

        if (convertView == null) {
            holder = new preferredLanguageViewHolder(getContext(), parent);
        } else {
            holder = (preferredLanguageViewHolder) convertView.getTag();
        }

        holder.preferredLanguageTextView.setText( ((preferredLanguageItem) preferredLanguageList.get(position)).getValue() );
        return holder.getItemView();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        preferredLanguageViewHolder holder;

        if (convertView == null) {
            holder = new preferredLanguageViewHolder(getContext(), parent);
        } else {
            holder = (preferredLanguageViewHolder) convertView.getTag();
        }

        holder.preferredLanguageTextView.setText(  ((preferredLanguageItem) preferredLanguageList.get(position)).getValue() );
        // Only the row equal to selectedPosition gets the primary-colour background and white
        // text; every other row is transparent with dark text.
        holder.preferredLanguageContainer.setBackgroundColor( getContext().getResources().getColor(selectedPosition == position ? R.color.primary_color : android.R.color.transparent) );
        holder.preferredLanguageTextView.setTextColor( getContext().getResources().getColor(selectedPosition == position ? android.R.color.white : R.color.black_text) );
        return holder.getItemView();
    }

    private class preferredLanguageViewHolder {
        private View itemView;
        private LinearLayout preferredLanguageContainer;
        private TextView preferredLanguageTextView;

        private preferredLanguageViewHolder(Context context, ViewGroup parent) {
            parent.setPadding(0,0,0,0);
            itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_preferred_language_spinner, parent, false);
            preferredLanguageContainer = itemView.findViewById(R.id.preferredLanguageContainer);
            preferredLanguageTextView = itemView.findViewById(R.id.preferredLanguageTextView);
            // Keeping the holder in the tag lets both view methods reuse convertView without
            // inflating or looking up views again.
            itemView.setTag(this);
        }

        public View getItemView() {
            return itemView;
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    /**
     * Pairs a language code, kept in title, with its display label, kept in content; getKey
     * returns the code and getValue the label.
     */
    private class preferredLanguageItem {
        String title;
        String content;
        public preferredLanguageItem (String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getValue() {
            return content;
        }

        public String getKey() {
            return title;
        }
    }
}
