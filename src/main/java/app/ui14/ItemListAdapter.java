/*
 * Base RecyclerView adapter that keeps its own copy of the item list. It creates cells from a
 * layout chosen per view type and passes each non-null item to the subclass's bindView. setItems
 * picks how to notify: a full refresh or a range removal when hasStableIdsCompat is false or
 * either list is null, and otherwise a DiffUtil pass driven by the overridable areItemsTheSame and
 * areContentsTheSame. Each created cell is tagged with a lifecycle owner.
 */
package app.ui14;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lib.images.LayoutInflaterProvider;

import java.util.ArrayList;
import java.util.List;

import app.list.adapters.ItemAdapter;
import app.dialog.internal.ViewUtils;

/**
 * Base adapter class for lists of same type of item.
 * Subclasses may override [areItemsTheSame] and [areContentsTheSame] so that list updates can be diffed.
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems is first called; until then getItemCount reports 0 and binding is
     * skipped.
     */
    public List<? extends T> items;
    /**
     * Overwritten on each bind, so it holds the last bound position, not a selection.
     */
    public int position;
    /**
     * May be null; cell creation then falls back to the owner found in the parent view tree.
     */
    public final LifecycleOwner owner;

    public ItemListAdapter(LifecycleOwner owner) {
        this.owner = owner;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bindView(View cellView, int viewType, Object dataCell);

    /**
     * With the default false, the diff treats every old item as removed and every new item as
     * inserted. Subclasses override it to match item identities.
     */
    public boolean areItemsTheSame(Object item, Object item1) {
        return false;
    }

    /**
     * Selects the diff path in setItems and is true only for ItemAdapter subclasses. It is
     * separate from RecyclerView's own hasStableIds flag.
     */
    public boolean hasStableIdsCompat() {
        return this instanceof app.list.adapters.ItemAdapter;
    }

    public final T getItem(final int index) {
        if (items != null) {
            return (T) Collections2.ListJoiner.elementAt(index, items);
        }
        // else not initialized
        return null;
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // When RecyclerView stable ids are switched on, the id is the position itself; for
        // example, row 4 gets id 4.
        if (hasStableIds()) {
            return position;
        } else {
            return super.getItemId(position);
        }
    }

    /**
     * By default falls back to areItemsTheSame and ignores both positions.
     */
    public boolean areContentsTheSame(Object item1, int pos1, int pos2, Object item2) {
        return areItemsTheSame(item1, item2);
    }

    public final void setItems(List<? extends T> updatedItems) {
        List<? extends T> currentItems = items;
        List<? extends T> newItems;
        //
        if (updatedItems != null) {
            // The adapter keeps its own copy, so later edits to the caller's list do not change
            // items. The diff below still reads updatedItems.
            ArrayList<T> copy = new ArrayList<>();
            copy.addAll(updatedItems);
            newItems = copy;
        } else {
            newItems = updatedItems;
        }
        items = newItems;
        // Null to null means nothing changed, so no notification is sent.
        if (currentItems == null && updatedItems == null) return;
        if (!(hasStableIdsCompat())) {
            // Example: 3 old rows and a null new list give notifyItemRangeRemoved(0, 3). An empty
            // or null old list, or any non-null new list, gets notifyDataSetChanged.
            if (!(currentItems == null || currentItems.isEmpty()) && updatedItems == null) {
                notifyItemRangeRemoved(0, currentItems.size());
            } else
                notifyDataSetChanged();
        } else if (currentItems == null || updatedItems == null) {
            // The same rule applies when only one side is null with stable ids, because a diff
            // needs two lists.
            if (!(currentItems == null || currentItems.isEmpty()) && updatedItems == null) {
                notifyItemRangeRemoved(0, currentItems.size());
            } else {
                notifyDataSetChanged();
            }
        } else {
            // Both lists exist here, so DiffUtil compares old and new by position through the
            // adapter's overridable checks.
            final List<? extends T> oldItems = currentItems;
            DiffUtil.DiffResult diffResult =
                    DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        // size of the old list
                        @Override
                        public int getOldListSize() {
                            return oldItems.size();
                        }

                        // size of the new list
                        @Override
                        public int getNewListSize() {
                            return updatedItems.size();
                        }

                        // whether both positions hold the same item
                        @Override
                        public boolean areItemsTheSame(int pos1, int pos2) {
                            T a = oldItems.get(pos1);
                            T b = updatedItems.get(pos2);
                            return ItemListAdapter.this.areItemsTheSame(a, b);
                        }

                        // whether both positions hold the same contents
                        @Override
                        public boolean areContentsTheSame(int pos1, int pos2) {
                            T a = oldItems.get(pos1);
                            T b = updatedItems.get(pos2);
                            return ItemListAdapter.this.areContentsTheSame(a, pos1, pos2, b);
                        }

                        // change payload: the new item, or null when the contents are the same
                        @Override
                        public Object getChangePayload(int pos1, int pos2) {
                            // DiffUtil calls this only for pairs whose items match but whose
                            // contents differ. The new item becomes the payload for
                            // notifyItemRangeChanged.
                            T a = updatedItems.get(pos2);
                            if (areContentsTheSame(pos1, pos2)) {
                                return null;
                            }
                            return a;
                        }
                    });
            // Turns the computed inserts, removals, moves and changes into range notifications on
            // this adapter.
            diffResult.dispatchUpdatesTo(new AdapterUpdateCallback(this));
        }
    }

    /**
     * A ListUpdateCallback that maps each DiffUtil update one to one onto the adapter's notify
     * calls.
     */
    public static final class AdapterUpdateCallback implements ListUpdateCallback {

        public final ItemListAdapter<?> adapter;

        public AdapterUpdateCallback(ItemListAdapter<?> adapter) {
            this.adapter = adapter;
        }

        // items inserted
        @Override
        public void onInserted(int position, int count) {
            adapter.notifyItemRangeInserted(position, count);
        }

        // items removed
        @Override
        public void onRemoved(int position, int count) {
            adapter.notifyItemRangeRemoved(position, count);
        }

        // item moved
        @Override
        public void onMoved(int fromPosition, int toPosition) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            // The payload is the new item from getChangePayload. The two-argument onBindViewHolder
            // below still rebinds the whole cell.
            adapter.notifyItemRangeChanged(position, count, payload);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        this.position = pos;
        final View cellView = viewHolder.itemView;
        if (items != null) {
            Object item = Collections2.ListJoiner.elementAt(pos, items);
            // A null element is not bound, so a recycled cell keeps whatever it showed before.
            if (item != null) {
                int viewType = getItemViewType(pos);
                bindView(cellView, viewType, item);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int cellType) {
        final LayoutInflater inflater = LayoutInflaterProvider.from(viewGroup.getContext());
        int layoutId = getLayoutId(cellType);
        final View view = inflater.inflate(layoutId, viewGroup, false);
        // The adapter's own owner wins; otherwise the parent's view-tree owner is used, and with
        // neither the cell gets no tag.
        LifecycleOwner lifecycleOwner = this.owner != null ? this.owner : ViewTreeLifecycleOwner.get(viewGroup);
        if (lifecycleOwner != null) {
            ViewUtils.setLifecycleOwnerTag(view, lifecycleOwner);
        }
        // Every cell uses the plain SimpleViewHolder, and binding works on its itemView.
        return new SimpleViewHolder(view);
    }
}
