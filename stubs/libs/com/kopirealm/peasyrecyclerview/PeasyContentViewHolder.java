// Stand-in for PeasyRecyclerView's PeasyContentViewHolder (com.kopirealm, not served by any registry here): holder for a list's content rows.
package com.kopirealm.peasyrecyclerview;

import android.view.View;

public abstract class PeasyContentViewHolder extends PeasyViewHolder {

    public static final int VIEWTYPE_CONTENT = -0x50ea0002;

    public PeasyContentViewHolder(View itemView) {
        super(itemView);
    }
}
