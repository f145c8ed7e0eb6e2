/*
 * Shows the promotion list by hosting one PromotionFragment in the flActivityList container from
 * the activity_promotion layout. When the activity is recreated, onCreate reuses the fragment the
 * FragmentManager restored into that container and adds a new one only if none is found, so the
 * list is never stacked twice.
 */
package com.obraro.obraro.ui;

import android.os.Bundle;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.ui.fragment.PromotionFragment.PromotionFragment;

public class PromotionListActivity extends AbsActivity {

    private PromotionFragment promotionFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the FragmentManager may have already put the old fragment back into
        // the container.
        if (savedInstanceState != null) {
            promotionFragment = (PromotionFragment) getSupportFragmentManager().findFragmentById(R.id.flActivityList);
        }
        if (promotionFragment == null) {
            promotionFragment = new PromotionFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.flActivityList, promotionFragment)
                    .commit();
        }
    }

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_promotion);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.activity_list_title);
    }
}
