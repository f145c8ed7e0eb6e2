/*
 * Builds a banner pager that loops by jumping between the copy pages and the real ones. For a loop
 * adapter it registers a page listener once, then starts on position 1, the first real page. When
 * the pager is idle on a copy, it moves without animation to the matching real page. The indicator
 * gets one dot per real page, with the dot index mapped from the adapter position.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopAdapter;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopIndicator;

/**
 * Looping banner pager: the adapter holds a copy of the last page in front and of the first page
 * at the end (see {@link CustomViewPagerLoopAdapter}); reaching a copy jumps to the real page.
 */
public class CustomInfinViewPager extends CustomViewPager {

    /**
     * Only stored and returned; the loop logic counts pages from the adapter instead.
     */
    private int pageCount = 0;
    private ViewPagerLoopIndicator indicator;
    /**
     * Set only by the two-argument setAdapter; until then the page listener does nothing.
     */
    private boolean looping = false;
    /**
     * Follows the pager's scroll state, so onPageSelected moves off a copy page only when no swipe
     * is in progress.
     */
    private int scrollState = SCROLL_STATE_IDLE;
    private LoopPageChangeListener loopListener;

    public CustomInfinViewPager(Context context) {
        super(context);
    }

    public CustomInfinViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Sets a looping adapter and the view that shows one dot per real page.
     */
    public void setAdapter(ViewPagerLoopAdapter adapter, ViewPagerLoopIndicator indicator) {
        this.indicator = indicator;
        this.looping = true;
        // The listener is added once; later setAdapter calls reuse it instead of stacking copies.
        if (loopListener == null) {
            loopListener = new LoopPageChangeListener();
            addOnPageChangeListener(loopListener);
        }
        super.setAdapter(adapter);

        int realCount = getRealCount();
        setupIndicator(realCount);
        if (realCount > 0) {
            // Position 0 holds the copy of the last page, so the first real page is at 1, shown as
            // dot 0.
            setCurrentItem(1, false);
            updateIndicator(0);
        }
    }

    private int getRealCount() {
        PagerAdapter adapter = getAdapter();
        // One real page needs three adapter pages (copy, real, copy); smaller adapters count as
        // having none. With 5 adapter pages there are 3 real ones, at positions 1 to 3.
        if (adapter == null || adapter.getCount() < 3) {
            return 0;
        }
        return adapter.getCount() - 2;
    }

    private void checkLoopEdge() {
        int realCount = getRealCount();
        if (!looping || realCount < 1) {
            return;
        }
        int position = getCurrentItem();
        // With 3 real pages, position 0 jumps to 3 and position 4 jumps to 1; the jump has no
        // animation, so the same content stays on screen.
        if (position == 0) {
            setCurrentItem(realCount, false);
        } else if (position == realCount + 1) {
            setCurrentItem(1, false);
        }
    }

    private void setupIndicator(int size) {
        if (indicator != null) {
            indicator.setIndicator(size);
        }
    }

    private void updateIndicator(int index) {
        if (indicator != null) {
            indicator.setCurrentItem(index);
        }
    }

    private class LoopPageChangeListener extends SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            if (!looping) {
                return;
            }
            int realCount = getRealCount();
            if (realCount < 1) {
                return;
            }
            // With 3 real pages, positions 1 to 3 become dots 0 to 2, position 0 becomes dot 2 and
            // position 4 becomes dot 0.
            int index = position - 1;
            if (position == 0) {
                index = realCount - 1;
            } else if (position >= realCount + 1) {
                index = 0;
            }
            updateIndicator(index);
            if (scrollState == SCROLL_STATE_IDLE) {
                // Posting the jump lets the current selection finish before the position changes
                // again; during a swipe, the idle state change does the jump instead.
                post(CustomInfinViewPager.this::checkLoopEdge);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            // Reaching idle after a swipe onto a copy page is when the jump to the real page
            // happens.
            if (state == SCROLL_STATE_IDLE) {
                checkLoopEdge();
            }
        }
    }
}
