package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the one-layout content lists (tags, setting options, ranks, live wall …): the rows of
 * {@link #layoutResId} hold the items of {@link #data}, bound by the subclass's
 * {@code convert(holder, item)} (also reached under the names {@code bindItem} and {@code bind}).
 * A tap on a row goes to the item-click listener, a tap on a child registered with
 * {@link #addChildClickViewIds} to the child-click listener, and binding the last row asks the
 * load-more listener for more.
 */
public abstract class ContentAdapterBase extends RecyclerView.Adapter<ItemViewHolder> {

    public final int layoutResId;
    public List<Object> data;
    /** The context of the list, known once the first row is created. */
    public Context context;

    private Listener itemClickListener;
    private Listener itemChildClickListener;
    private Listener loadMoreListener;
    private final List<Integer> childClickViewIds = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ContentAdapterBase(int layoutResId, List<?> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : (List<Object>) data;
    }

    public ContentAdapterBase(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one row; the default passes on to {@link #bindItem}. */
    public void convert(ItemViewHolder holder, Object item) {
        bindItem(holder, item);
    }

    /** Binds one row; the default passes on to {@link #bind}. */
    public void bindItem(ItemViewHolder holder, Object item) {
        bind(holder, item);
    }

    /** Binds one row (the last of the three hook names; rows override one of them). */
    public void bind(ItemViewHolder holder, Object item) {
    }

    public List<Object> getData() {
        return data;
    }

    /** The item at this position, or null outside the list. */
    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Replaces the items (null = none) and redraws the list. */
    @SuppressWarnings("unchecked")
    public void setNewData(List<?> newData) {
        this.data = newData == null ? new ArrayList<>() : (List<Object>) newData;
        notifyDataSetChanged();
    }

    public void addData(Object item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addData(int position, Object item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void addData(Collection<?> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addData(int position, Collection<?> items) {
        data.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    public Listener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(Listener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemChildClickListener(Listener listener) {
        this.itemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(Listener listener) {
        this.loadMoreListener = listener;
    }

    /** Children (by id) whose taps go to the child-click listener. */
    public void addChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = view.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (itemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        convert(holder, getItem(position));
        if (loadMoreListener != null && position == data.size() - 1) {
            loadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * What the list tells its listeners. The callers implement it under seven names and name the
     * click method four ways; each method passes on to the next name, so a listener overrides the
     * one it uses: onItemClick → onBannerClick → onOptionClick → onContentItemClick (a row tap),
     * onItemChildClick → onChildClick (a child tap), onLoadMoreRequested.
     */
    public interface Listener {
        default void onItemClick(ContentAdapterBase adapter, View view, int position) {
            onBannerClick(adapter, view, position);
        }

        default void onBannerClick(ContentAdapterBase adapter, View view, int position) {
            onOptionClick(adapter, view, position);
        }

        default void onOptionClick(ContentAdapterBase adapter, View view, int position) {
            onContentItemClick(adapter, view, position);
        }

        default void onContentItemClick(ContentAdapterBase adapter, View view, int position) {
        }

        default void onItemChildClick(ContentAdapterBase adapter, View view, int position) {
            onChildClick(adapter, view, position);
        }

        default void onChildClick(ContentAdapterBase adapter, View view, int position) {
        }

        default void onLoadMoreRequested() {
        }
    }

    public interface OnItemClickListener extends Listener {
    }

    public interface ItemClickListener extends Listener {
    }

    public interface BannerClickListener extends Listener {
    }

    public interface UserItemClickListener extends Listener {
    }

    public interface OnItemChildClickListener extends Listener {
    }

    public interface OnLoadMoreListener extends Listener {
    }

    public interface LoadMoreListener extends Listener {
    }

    public interface RequestLoadMoreListener extends Listener {
    }
}
