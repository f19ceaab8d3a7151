/*
 * RecyclerView that swaps visibility with a separate empty view. It registers dataObserver on
 * whatever adapter is set, and each observed adapter change, new adapter or new empty view runs
 * updateEmptyState. That method shows the empty view and hides the list when the item count is
 * zero, and does the reverse otherwise.
 */
package com.renvero.yapsdk.yap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    public static final int DEFAULT_VALUE = 0;

    public View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;

        updateEmptyState();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the previous adapter first stops a replaced adapter from still
        // changing this view's visibility.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        updateEmptyState();
    }

    /**
     * Only onChanged and the range insert and range remove callbacks are overridden; item moves
     * and range changes do not trigger an update.
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public final void onChanged() {
            updateEmptyState();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public final void updateEmptyState() {
        // Does nothing until both an empty view and an adapter are set, so visibility stays as it
        // was until then.
        if (emptyView != null && getAdapter() != null) {
            final boolean shouldShowEmptyView = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(shouldShowEmptyView ? View.VISIBLE : View.GONE);
            setVisibility(shouldShowEmptyView ? View.GONE : View.VISIBLE);
        }
    }
}
