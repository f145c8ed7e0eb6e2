// Stand-in for PeasyRecyclerView (com.kopirealm, not served by any registry here): a RecyclerView adapter binding header, content and footer holders.
package com.kopirealm.peasyrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class PeasyRecyclerView<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final RecyclerView recyclerView;
    private final int columnSize;
    private ArrayList<T> contents = new ArrayList<>();

    PeasyRecyclerView(@NonNull Context context, @NonNull RecyclerView recyclerView, ArrayList<T> arrayList, int columnSize) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.columnSize = Math.max(1, columnSize);
        this.recyclerView.setAdapter(this);
        configureRecyclerView(recyclerView);
        setContent(arrayList);
    }

    protected void configureRecyclerView(RecyclerView recyclerView) {
        enableNestedScroll(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                rv.post(() -> onViewScrolled(rv, dx, dy));
            }
        });
    }

    protected Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ArrayList<T> getContents() {
        return contents;
    }

    public void setContent(ArrayList<T> content) {
        contents = content == null ? new ArrayList<>() : new ArrayList<>(content);
        notifyDataSetChanged();
    }

    public void enableNestedScroll(boolean enable) {
        recyclerView.setNestedScrollingEnabled(enable);
    }

    public final void resetItemDecorations() {
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    public final void resetItemAnimator() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public final LinearLayoutManager getLinearLayoutManager() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public int getLastItemIndex() {
        return Math.max(0, getItemCount() - 1);
    }

    public final T getItem(int position) {
        return position >= 0 && position < contents.size() ? contents.get(position) : null;
    }

    public boolean isEmpty() {
        return getItemCount() <= 0;
    }

    public int getLastVisibleItemPosition() {
        LinearLayoutManager layoutManager = getLinearLayoutManager();
        return layoutManager == null ? RecyclerView.NO_POSITION : layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemViewType(position, getItem(position));
    }

    protected abstract int getItemViewType(int position, T item);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PeasyViewHolder holder = onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        holder.bindWith(this, viewType);
        return holder;
    }

    protected abstract PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(context, (PeasyViewHolder) holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(Context context, PeasyViewHolder holder, int position, T item);

    public void onItemClick(View view, int viewType, int position, T item, PeasyViewHolder viewHolder) {
    }

    public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    public static abstract class VerticalList<T> extends PeasyRecyclerView<T> {
        public VerticalList(@NonNull Context context, RecyclerView recyclerView, ArrayList<T> arrayList) {
            super(context, recyclerView, arrayList, 1);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            useLinearLayout(recyclerView, RecyclerView.VERTICAL);
        }
    }

    public static abstract class HorizontalList<T> extends PeasyRecyclerView<T> {
        public HorizontalList(@NonNull Context context, RecyclerView recyclerView, ArrayList<T> arrayList) {
            super(context, recyclerView, arrayList, 1);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            useLinearLayout(recyclerView, RecyclerView.HORIZONTAL);
        }
    }

    public static abstract class BasicGrid<T> extends PeasyRecyclerView<T> {
        public BasicGrid(@NonNull Context context, RecyclerView recyclerView, ArrayList<T> arrayList, int columnSize) {
            super(context, recyclerView, arrayList, columnSize);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
            resetItemAnimator();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnSize()));
        }
    }

    final int getColumnSize() {
        return columnSize;
    }

    final void useLinearLayout(RecyclerView recyclerView, int orientation) {
        resetItemDecorations();
        resetItemAnimator();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, orientation));
    }
}
