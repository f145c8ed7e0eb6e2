// Stand-in for AndroidInfiniteLoopViewPager's ViewPagerLoopAdapter (com.zyl, not served by any registry here): a PagerAdapter over pages padded for looping.
package com.zyl.androidinfiniteloopviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerLoopAdapter extends PagerAdapter {
    private final ArrayList<View> viewList = new ArrayList<>();

    /**
     * Pages in loop order: a copy of the last page first, the real pages, then a copy of the first page.
     */
    public void setViewList(List<? extends View> views) {
        viewList.clear();
        if (views != null) {
            viewList.addAll(views);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
