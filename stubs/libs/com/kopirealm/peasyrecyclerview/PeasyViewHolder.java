// Stand-in for PeasyRecyclerView's PeasyViewHolder (com.kopirealm, not served by any registry here): base holder that reports item clicks to its adapter.
package com.kopirealm.peasyrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PeasyViewHolder extends RecyclerView.ViewHolder {

    public PeasyViewHolder(View itemView) {
        super(itemView);
    }

    <T> void bindWith(final PeasyRecyclerView<T> binder, final int viewType) {
        itemView.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && position < binder.getItemCount()) {
                binder.onItemClick(v, viewType, position, binder.getItem(position), this);
            }
        });
    }

    public boolean isInstance(Class<?> cls) {
        return cls.isInstance(this);
    }
}
