/*
 * Activity whose only work is setting the activity_custom_tab layout in findViewByID.
 */
package com.obraro.obraro.ui;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;

public class CustomTabActivity extends AbsActivity {

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_custom_tab);
    }
}
