/*
 * Turns a list of banner image URLs into a looping image pager and can advance it on a timer.
 * setDataList builds a cached list of ImageViews with an extra copy of one page at each end.
 * instantiateItem and destroyItem add and remove those same view objects in the container. As each
 * bitmap finishes loading, the height of the host view is set to match the bitmap's aspect ratio
 * at full screen width. startAutoPaging runs a Timer whose task posts each page change to the
 * pager's thread, and the pagingStop flag lets pause and resume skip moves without cancelling the
 * timer.
 */
package com.obraro.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.object.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomViewPagerLoopAdapter extends ViewPagerLoopAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Padded page views, two longer than the URL list, indexed by pager position; null until
     * setDataList succeeds, which makes getCount return 0.
     */
    private ArrayList<ImageView> viewList;
    /**
     * The single running auto-paging timer; pageSwitcher and stopAutoPaging cancel it and set it
     * to null before any replacement.
     */
    private Timer pagingTimer = null;
    /**
     * Read on the pager's thread inside switchPage's posted runnable and written by the pause,
     * resume, start and stop calls; while true, timer ticks still fire but change no page.
     */
    private boolean pagingStop = false;
    /**
     * Set only by setDataList; every page query and the auto-paging code treat null as "no pager"
     * and return 0 or do nothing.
     */
    private CustomInfinViewPager customInfinViewPager = null;

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions map one-to-one onto viewList, so the cached view for this position is attached
        // and reused rather than created.
        if (viewList != null) {
            ImageView imageView = viewList.get(position);
            container.addView(imageView);
            return imageView;
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same cached instance that instantiateItem added, keeping it available if the
        // pager shows the position again.
        if (viewList != null) {
            container.removeView(viewList.get(position));
        }
    }

    /**
     * A null URL list or null pager returns early and keeps any earlier viewList and pager.
     */
    public void setDataList(final Context context, final ArrayList<String> bannerImageUrls, CustomInfinViewPager customInfinViewPager, final View viewPagerView, View.OnClickListener onClickListener) {
        if (bannerImageUrls == null || customInfinViewPager == null) {
            return;
        }

        this.customInfinViewPager = customInfinViewPager;
        // The pager is given the real URL count, not the padded count; switchPage's wrap-around
        // arithmetic depends on this.
        this.customInfinViewPager.setPageCount(bannerImageUrls.size());
        // A single banner cannot be swiped, although it still gets its two padding copies.
        this.customInfinViewPager.setPagingEnabled(bannerImageUrls.size() > 1);

        int realCount = bannerImageUrls.size();
        // Example: URLs [A, B, C] give count 5 and the views [C, A, B, C, A], whose tags are 2, 0,
        // 1, 2, 0.
        int count = realCount + 2;
        ArrayList<ImageView> tempImageViewList = new ArrayList<>();

        // Pad with a copy of the last page in front and the first page at the end so the pager can loop
        for (int i = 0; i < count; ++i) {
            if (i == 0) {
                tempImageViewList.add(getImageView(bannerImageUrls, context, realCount - 1, viewPagerView, onClickListener));
            } else if (i == (count - 1)) {
                tempImageViewList.add(getImageView(bannerImageUrls, context, 0, viewPagerView, onClickListener));
            } else if (i > 0 && i < (count - 1)) {
                tempImageViewList.add(getImageView(bannerImageUrls, context, i - 1, viewPagerView, onClickListener));
            }
        }

        // The new list replaces the old one in a single assignment, so the adapter never sees a
        // partly built list.
        viewList = tempImageViewList;
    }

    /**
     * Builds one full-size page for bannerImageUrls[index]. The tag holds the real URL index, so
     * the shared click listener can tell which banner was tapped, including on padding copies.
     */
    private ImageView getImageView(final ArrayList<String> bannerImageUrls, final Context context, int index, final View viewPagerView, View.OnClickListener onClickListener) {
        String url = bannerImageUrls.get(index);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setTag(index);
        imageView.setOnClickListener(onClickListener);

        // A null URL gets the default banner drawable synchronously; any other URL loads
        // asynchronously through the image loader.
        if (url != null) {

            //Ratio
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderOptions.forBanner(context), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // Without a bitmap there is no aspect ratio to apply, so the host height stays
                    // as it is.
                    if (bitmap == null) {
                        return;
                    }

                    // The context must be an Activity here, because the screen width comes from
                    // its window manager.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager()
                            .getDefaultDisplay()
                            .getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;

                    // Example: a 1080 px wide screen and a 540×300 bitmap give a ratio of 2.0, so
                    // the height is 300 × 2.0 = 600, plus 1, giving 601.
                    double ratio = (double) displayMetrics.widthPixels / (double) bitmap.getWidth();
                    int height = ((int) (bitmap.getHeight() * ratio)) + 1;

                    // Every completed load rewrites the host's height, so when banners have
                    // different shapes the last one to finish sets it.
                    ViewGroup.LayoutParams params = viewPagerView.getLayoutParams();
                    params.height = height;
                    viewPagerView.setLayoutParams(params);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        } else {
            // The null-URL page gets no listener callback, so it never changes the host's height.
            imageView.setImageResource(ImageLoaderOptions.getDefaultBannerImage(context));
        }

        return imageView;
    }

    public int getPageCount() {
        // Returns the real banner count given to the pager in setDataList, not the padded view
        // count.
        return (customInfinViewPager == null) ? 0 : customInfinViewPager.getPageCount();
    }

    public int getPageIndex() {
        // Converts a padded position to a real banner index: position 1 gives index 0, and
        // position 3 of 5 gives index 2.
        return (customInfinViewPager == null) ? 0 : (customInfinViewPager.getCurrentItem() - 1);
    }

    public int getPageRank() {
        // Returns the raw padded pager position, which switchPage uses as its starting point.
        return (customInfinViewPager == null) ? 0 : (customInfinViewPager.getCurrentItem());
    }

    /**
     * Stops any earlier timer first so only one timer is ever scheduled. The first tick fires
     * immediately, then one tick every seconds × 1000 ms; Timer rejects a period that is not
     * positive.
     */
    private void pageSwitcher(int seconds) {
        this.stopAutoPaging();
        this.pagingStop = false;

        TimerTask task = new PagerTimerTask();

        this.pagingTimer = new Timer();
        this.pagingTimer.scheduleAtFixedRate(task, 0, seconds * 1000);
    }

    /**
     * Runs on the timer thread, so the page change is posted to the pager's own thread rather than
     * made directly.
     */
    private void switchPage() {
        if (this.customInfinViewPager == null) {
            return;
        }

        this.customInfinViewPager.post(() -> {
            int pageCount = getPageCount();
            int currentPage = getPageRank();

            // Moves to the next real position, wrapping from the last real page back to position
            // 1. With 3 banners: 1→2, 2→3, 3→(3%3)+1=1. The change is not animated, so the jump
            // never passes through the padding views.
            currentPage = (currentPage % pageCount) + 1;

            // The flag is read when the posted runnable runs, so a pause made after the tick but
            // before this point still stops the move.
            if (!this.pagingStop && getPageCount() > 0) {
                this.customInfinViewPager.setCurrentItem(currentPage, false);
            }
        });
    }

    /**
     * Does nothing until setDataList has supplied a pager.
     */
    public void startAutoPaging(int seconds) {
        if (this.customInfinViewPager != null) {
            this.pageSwitcher(seconds);
        }
    }

    public void stopAutoPaging() {
        try {
            this.pagingStop = true;

            if (this.pagingTimer != null) {
                this.pagingTimer.cancel();
            }
        } catch (Exception e) {
        } finally {
            // Clears the reference in finally even if cancel throws, so a later start always
            // creates a new timer.
            this.pagingTimer = null;
        }
    }

    /**
     * Leaves the timer scheduled; ticks keep firing but switchPage ignores them until
     * resumeAutoPaging.
     */
    public void pauseAutoPaging() {
        this.pagingStop = true;
    }

    /**
     * Has no effect after stopAutoPaging, because that cancels the timer itself.
     */
    public void resumeAutoPaging() {
        this.pagingStop = false;
    }

    /**
     * Each tick delegates to switchPage on the Timer's background thread.
     */
    private class PagerTimerTask extends TimerTask {

        @Override
        public void run() {
            switchPage();
        }
    }
}
