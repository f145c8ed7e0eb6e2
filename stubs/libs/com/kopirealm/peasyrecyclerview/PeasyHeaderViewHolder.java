// Stand-in for PeasyRecyclerView's PeasyHeaderViewHolder (com.kopirealm, not served by any registry here): holder for a list's header row.
package com.kopirealm.peasyrecyclerview;

import android.view.View;

public abstract class PeasyHeaderViewHolder extends PeasyViewHolder {

    public static final int VIEWTYPE_HEADER = -0x50ea0001;

    public PeasyHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
