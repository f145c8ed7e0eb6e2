// Stand-in for PeasyRecyclerView's PeasyFooterViewHolder (com.kopirealm, not served by any registry here): holder for a list's footer row.
package com.kopirealm.peasyrecyclerview;

import android.view.View;

public abstract class PeasyFooterViewHolder extends PeasyViewHolder {

    public static final int VIEWTYPE_FOOTER = -0x50ea0003;

    public PeasyFooterViewHolder(View itemView) {
        super(itemView);
    }
}
