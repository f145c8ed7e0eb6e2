/*
 * Shows a full-screen dialog that pages through six tutorial images with a ViewPager. onCreateView
 * removes the title and makes the window background transparent, onViewCreated attaches the inner
 * adapter, and onResume stretches the window to the screen size. The adapter builds one slide per
 * image: the left arrow shows on every page but the first, the right arrow on every page but the
 * last, and the checkbox with its button only on the last. The arrows move the dialog's shared
 * pager field, and the button stores a hide flag through KZGameCache when the box is checked
 * before closing.
 */
package com.obraro.obraro.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.R;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.util.Util;

public class TransferTutorialDialog extends DialogFragment {

    /**
     * Assigned in onViewCreated; the adapter's arrow listeners read it to change pages, so it is
     * null until the view exists.
     */
    private ViewPager transferTutorialViewPager;
    /**
     * One drawable per page, in display order; the array length is the page count, so adding an
     * entry adds a page and moves the finish button to it.
     */
    private Integer[] transferTutorialList = new Integer[]{
            R.drawable.transfer_tutorial_1,
            R.drawable.transfer_tutorial_2,
            R.drawable.transfer_tutorial_3,
            R.drawable.transfer_tutorial_4,
            R.drawable.transfer_tutorial_5,
            R.drawable.transfer_tutorial_6,
    };

    /**
     * Hands back a fresh instance with an empty argument Bundle, so the arguments are never null.
     */
    public static TransferTutorialDialog getInstance() {
        TransferTutorialDialog transferTutorialDisplayDialog = new TransferTutorialDialog();
        transferTutorialDisplayDialog.setArguments(new Bundle());
        return transferTutorialDisplayDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title must be removed before the dialog's content is set, which is why this runs in
        // onCreateView; the transparent background lets the layout's own shapes show at the edges.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.customview_transfer_tutorial_display_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        transferTutorialViewPager = view.findViewById(R.id.transferTutorialViewPager);

        TransferTutorialAdapter transferTutorialAdapter = new TransferTutorialAdapter();
        transferTutorialViewPager.setAdapter(transferTutorialAdapter);
    }

    /**
     * Returns this so the call can be chained, e.g. getInstance().setIsCancelable(false).show(fm).
     */
    public TransferTutorialDialog setIsCancelable(boolean isCancelable) {
        boolean dialogIsCancelable = isCancelable;
        setCancelable(dialogIsCancelable);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the window is re-sized to the current values from
        // Util.getScreenWidth and Util.getScreenHeight each time the dialog comes back to the
        // foreground.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        double height = Util.getScreenHeight(getContext());
        // The cast truncates any fraction toward zero.
        params.width = (int) width;
        params.height = (int) height;

        getDialog().getWindow().setAttributes(params);
    }

    /**
     * The tag is the class's simple name, so every instance shows under the same tag
     * "TransferTutorialDialog".
     */
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, this.getClass().getSimpleName());
    }

    /**
     * Non-static inner class so it can read the image list and the pager, and call dismiss() on
     * the enclosing dialog.
     */
    public class TransferTutorialAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return transferTutorialList.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is its own root view, because instantiateItem returns the view
            // it added.
            return view.equals(object);
        }

        private boolean isLastItem(int position) {
            // With six images, only position 5 counts as last.
            return position == getCount() - 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent; the view is attached to the container by hand before
            // returning.
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.viewholder_transfer_tutorial_slider, null);
            ImageView imageView = convertView.findViewById(R.id.transferTutorialImageView);
            ImageView leftArrowIv = convertView.findViewById(R.id.transferTutorialLeftArrowIv);
            ImageView rightArrowIv = convertView.findViewById(R.id.transferTutorialRightArrowIv);
            CheckBox transferTutorialCheckbox = convertView.findViewById(R.id.transferTutorialCheckbox);
            TextView transferTutorialButton = convertView.findViewById(R.id.transferTutorialButton);
            LinearLayout transferTutorialButtonContainer = convertView.findViewById(R.id.transferTutorialButtonContainer);
            ImageView transferTutorialCloseButton = convertView.findViewById(R.id.transferTutorialCloseButton);

            // The close icon dismisses without reading the checkbox, so no preference is saved
            // this way.
            transferTutorialCloseButton.setOnClickListener((v)-> dismiss());
            imageView.setImageResource(transferTutorialList[position]);
            // Only the last page shows the checkbox and finish button: positions 0 to 4 hide it
            // and position 5 shows it.
            transferTutorialButtonContainer.setVisibility(isLastItem(position) ? View.VISIBLE : View.GONE);
            transferTutorialButton.setOnClickListener(v -> {
                // The flag is written only when the box is checked; leaving it unchecked just
                // closes the dialog and never clears an earlier setting.
                if (transferTutorialCheckbox.isChecked()){
                    KZGameCache.User.setTransferTutorialHide(getContext(), true);
                }
                dismiss();
            });

            // Hidden on page 0, so a visible left arrow never asks for position -1.
            leftArrowIv.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            leftArrowIv.setOnClickListener((v)-> {
                transferTutorialViewPager.setCurrentItem(position - 1);
            });

            // Hidden on the last page, so a visible right arrow never asks for a position past the
            // end.
            rightArrowIv.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);
            rightArrowIv.setOnClickListener((v)-> transferTutorialViewPager.setCurrentItem(position + 1));

            // The page must be in the container before it is returned, since the pager displays
            // whatever this method added.
            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the slide layout's root to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }
    }
}
