/*
 * Supplies a ViewPager with one page per odds entry. setDataList builds a wrapper LinearLayout
 * around a newly inflated item layout for each entry and swaps in the whole page list. The pager
 * then attaches and detaches those prebuilt layouts by position, using each layout as its own key.
 */
package com.obraro.obraro.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.obraro.obraro.R;
import com.renvara.entity.SportOddsData;

import java.util.ArrayList;

public class SportOddsPagerAdapter extends PagerAdapter {

    private ArrayList<LinearLayout> viewList;
    private ArrayList<SportOddsData> sportOddsDataArrayList;

    @Override
    public int getCount() {
        // Reports zero pages until setDataList has run with a non-null list.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout layout = viewList.get(position);
        // The same prebuilt layout is re-added each time, so destroyItem must have detached it
        // first.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setDataList(Activity activity, ArrayList<SportOddsData> sportOddsDataArrayList, Context context, View view){
        // A null list keeps the previous pages, while an empty list leaves none.
        if(sportOddsDataArrayList != null){
            int size = sportOddsDataArrayList.size();
            ArrayList<LinearLayout> list = new ArrayList<>();
            for(int i = 0; i < size; i++){
                SportOddsData sportOddsData = sportOddsDataArrayList.get(i);
                list.add(getView(activity, sportOddsData, context, view));
            }
            viewList = list;
        }
    }

    private LinearLayout getView(Activity activity, SportOddsData sportOddsData, Context context, View view){
        LinearLayout linearLayout = new LinearLayout(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view1 = layoutInflater.inflate(R.layout.viewholder_sport_odds_data_item, null);
        linearLayout.addView(view1);
        return linearLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }
}
