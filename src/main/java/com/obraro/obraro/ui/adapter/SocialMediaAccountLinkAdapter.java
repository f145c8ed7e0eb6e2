/*
 * Feeds a spinner for choosing a social media platform to link, from a fixed list of key, label
 * and icon entries headed by a "please select" placeholder. getItem returns the key of a row.
 * Callers find the row for a stored key with getDefaultPosition and pass the chosen row to
 * setSelectedPosition, which getDropDownView uses to highlight that row and change its icon tint.
 * The closed spinner view shows label and icon with no highlight, and neither view shows an icon
 * for the placeholder.
 */
package com.obraro.obraro.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obraro.obraro.R;
import com.renvara.entity.SocialRegisterPlatform;

import java.util.ArrayList;
import java.util.Arrays;

public class SocialMediaAccountLinkAdapter extends ArrayAdapter<String> {
    /**
     * Highlighted drop-down row; 0 is the placeholder, so no platform is marked until
     * setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    /**
     * Built after the super constructor returns, so getContext() works; the placeholder must stay
     * at index 0 because both views hide the icon by position, not by its zero image id.
     */
    private ArrayList socialMediaAccountList = new ArrayList<socialMediaAccountItem>(Arrays.asList(
            new socialMediaAccountItem("please_select", getContext().getString(R.string.userprofile_social_media_please_select), 0),
            new socialMediaAccountItem(SocialRegisterPlatform.google.name(), getContext().getString(R.string.login_social_media_title_google), R.drawable.login_social_media_google),
            new socialMediaAccountItem(SocialRegisterPlatform.facebook.name(), getContext().getString(R.string.login_social_media_title_facebook), R.drawable.login_social_media_facebook),
            new socialMediaAccountItem(SocialRegisterPlatform.telegram.name(), getContext().getString(R.string.login_social_media_title_telegram), R.drawable.login_social_media_telegram)
    ));

    public SocialMediaAccountLinkAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        // Copies the entries into the adapter's own list so the inherited count matches; views and
        // getItem still read the field list.
        setContentList();
    }

    @Override
    public String getItem(int position) {
        // Returns the stored key, e.g. "please_select" at 0 or "google" at 1.
        return ((socialMediaAccountItem) socialMediaAccountList.get(position)).getKey();
    }

    public void setContentList(){
        clear();
        addAll(socialMediaAccountList);
    }

    /**
     * An unmatched or null key returns 0, the placeholder row.
     */
    public int getDefaultPosition(String key) {
        for (int x = 0; x < socialMediaAccountList.size(); x++) {
            if( ((socialMediaAccountItem) socialMediaAccountList.get(x)).getKey().equals(key) ) {
                return x;
            }
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        socialMediaSpinnerItemViewHolder holder;

        if (convertView == null) {
            holder = new socialMediaSpinnerItemViewHolder(getContext(), parent);
        } else {
            holder = (socialMediaSpinnerItemViewHolder) convertView.getTag();
        }

        holder.socialMediaSpinnerItemTextView.setText( ((socialMediaAccountItem) socialMediaAccountList.get(position)).getValue() );
        // The placeholder's image id is 0; its icon is hidden on the next line whatever this call
        // leaves in the view.
        holder.socialMediaSpinnerItemImageView.setImageResource( ((socialMediaAccountItem) socialMediaAccountList.get(position)).getImageId() );
        holder.socialMediaSpinnerItemImageView.setVisibility( position == 0 ? View.GONE : View.VISIBLE );
        return holder.getItemView();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        socialMediaSpinnerItemViewHolder holder;

        if (convertView == null) {
            holder = new socialMediaSpinnerItemViewHolder(getContext(), parent);
        } else {
            holder = (socialMediaSpinnerItemViewHolder) convertView.getTag();
        }

        holder.socialMediaSpinnerItemTextView.setText( ((socialMediaAccountItem) socialMediaAccountList.get(position)).getValue() );
        // Selected row: primary-colour background and white text; other rows: transparent
        // background and dark text.
        holder.socialMediaSpinnerItemContainer.setBackgroundColor( getContext().getResources().getColor(selectedPosition == position ? R.color.primary_color : android.R.color.transparent) );
        holder.socialMediaSpinnerItemTextView.setTextColor( getContext().getResources().getColor(selectedPosition == position ? android.R.color.white : R.color.black_text) );
        holder.socialMediaSpinnerItemImageView.setImageResource( ((socialMediaAccountItem) socialMediaAccountList.get(position)).getImageId() );
        // MULTIPLY by white leaves the icon's own colours unchanged, so only the selected row
        // shows the original icon while other rows are tinted toward the primary colour.
        holder.socialMediaSpinnerItemImageView.setColorFilter(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.primary_color), PorterDuff.Mode.MULTIPLY);
        holder.socialMediaSpinnerItemImageView.setVisibility( position == 0 ? View.GONE : View.VISIBLE );

        return holder.getItemView();
    }

    private class socialMediaSpinnerItemViewHolder {
        private View itemView;
        private LinearLayout socialMediaSpinnerItemContainer;
        private TextView socialMediaSpinnerItemTextView;
        private ImageView socialMediaSpinnerItemImageView;

        private socialMediaSpinnerItemViewHolder(Context context, ViewGroup parent) {
            parent.setPadding(0,0,0,0);
            itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_social_media_link_spinner, parent, false);
            socialMediaSpinnerItemContainer = itemView.findViewById(R.id.socialMediaSpinnerItemContainer);
            socialMediaSpinnerItemTextView = itemView.findViewById(R.id.socialMediaSpinnerItemTextView);
            socialMediaSpinnerItemImageView = itemView.findViewById(R.id.socialMediaSpinnerItemImageView);
            // The tag holds the holder so recycled rows skip inflation and view lookups.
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
     * One spinner entry: the key returned by getItem, the display text and a drawable id, which is
     * 0 for the placeholder.
     */
    private class socialMediaAccountItem {
        String key;
        String content;
        int imageId;
        public socialMediaAccountItem (String key, String content, int imageId) {
            this.key = key;
            this.content = content;
            this.imageId = imageId;
        }

        public String getValue() {
            return content;
        }

        public String getKey() {
            return key;
        }

        public Integer getImageId() {
            return imageId;
        }
    }
}
