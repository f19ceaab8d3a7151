/*
 * Narrows ItemListAdapter to a single layout: every view type inflates getLayoutResId(), and
 * binding drops the view type, passing only the cell and the item to bind.
 */
package app.ui14;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Single layout ItemListAdapter
 */
public abstract class SingleLayoutAdapter<T> extends ItemListAdapter<T> {

    public SingleLayoutAdapter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public final int getLayoutId(int viewType) {
        return getLayoutResId();
    }

    @Override
    public final void bindView(View cellView, int viewType, Object dataCell) {
        bind(cellView, dataCell);
    }

    public abstract int getLayoutResId();
    public abstract void bind(View view, Object item);
}
