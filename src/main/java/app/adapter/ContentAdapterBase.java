package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the one-layout content lists (tags, setting options, ranks, live wall …): the rows of
 * {@link #layoutResId} hold the items of {@link #data}, bound by the subclass's
 * {@code convert(holder, item)} (also reached under the names {@code bindItem} and {@code bind}).
 * A tap on a row goes to the item-click listener, a tap on a child registered with
 * {@link #addChildClickViewIds} to the child-click listener, and binding the last row asks the
 * load-more listener for more (once per page: until {@link #loadMoreComplete} or {@link #loadMoreEnd}).
 * Header views stand in one container shown as the first row; while the list is empty the empty
 * view (if any) is shown as the row after it. Row positions given to listeners and to
 * {@link #getItem} count the items only.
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
    /** Holds the header views; null until the first addHeaderView. */
    private LinearLayout headerLayout;
    /** Shown while the list is empty; null = nothing is shown then. */
    private View emptyView;
    /** The paging state: the load-more listener is asked only while it is neither loading nor ended. */
    private FooterLoadMoreView loadMoreView = new FooterLoadMoreView();

    /** Row layouts by view type (see {@link #addLayout}); a type not in it uses {@link #layoutResId}. */
    private final Map<Integer, Integer> layouts = new HashMap<>();

    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_EMPTY = 0x10000222;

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

    /**
     * The items (the same list as {@link #getData}). Raw, so that a subclass that knows its row type
     * may override it with a typed list.
     */
    @SuppressWarnings("rawtypes")
    public List getItems() {
        return data;
    }

    /** The item at this position, or null outside the list. */
    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty() && emptyView != null) {
            return getHeaderLayoutCount() + 1;
        }
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return TYPE_HEADER;
        }
        if (data.isEmpty() && emptyView != null) {
            return TYPE_EMPTY;
        }
        return super.getItemViewType(position);
    }

    /** Replaces the items (null = none), lets paging ask again and redraws the list. */
    @SuppressWarnings("unchecked")
    public void setNewData(List<?> newData) {
        this.data = newData == null ? new ArrayList<>() : (List<Object>) newData;
        loadMoreView.setStatus(FooterLoadMoreView.Status.DEFAULT);
        notifyDataSetChanged();
    }

    /** The container of the header views (null until the first addHeaderView). */
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    /** 1 while there are header views (they share one row), else 0. */
    private int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** Adds a header view at this index of the header row (-1 = at the end). */
    public void addHeaderView(View view, int index) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        boolean hadHeader = getHeaderLayoutCount() > 0;
        if (index < 0 || index > headerLayout.getChildCount()) {
            headerLayout.addView(view);
        } else {
            headerLayout.addView(view, index);
        }
        if (!hadHeader) {
            notifyItemInserted(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        headerLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    /** The view shown while the list is empty. */
    public void setEmptyView(View view) {
        this.emptyView = view;
        notifyDataSetChanged();
    }

    public FooterLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(FooterLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /** As {@link #setOnLoadMoreListener(Listener)}; the list is shown in this RecyclerView if it is not yet. */
    public void setOnLoadMoreListener(Listener listener, RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(this);
        }
        setOnLoadMoreListener(listener);
    }

    /** The page arrived: the next bind of the last row may ask again. */
    public void loadMoreComplete() {
        loadMoreView.setStatus(FooterLoadMoreView.Status.COMPLETE);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: paging stops until new data replaces the list (gone hides the footer's end state). */
    public void loadMoreEnd(boolean gone) {
        loadMoreView.setEndGone(gone);
        loadMoreView.setStatus(FooterLoadMoreView.Status.END);
    }

    public void addData(Object item) {
        data.add(item);
        notifyItemsInserted(data.size() - 1, 1);
    }

    public void addData(int position, Object item) {
        data.add(position, item);
        notifyItemsInserted(position, 1);
    }

    public void addData(Collection<?> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemsInserted(start, items.size());
    }

    public void addData(int position, Collection<?> items) {
        data.addAll(position, items);
        notifyItemsInserted(position, items.size());
    }

    /**
     * Items were inserted at this item position: their rows come after the header row, and while the
     * empty view stood in their place the whole list is redrawn.
     */
    private void notifyItemsInserted(int position, int count) {
        if (emptyView != null && data.size() == count) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + position, count);
        }
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (emptyView != null && data.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(getHeaderLayoutCount() + position);
        notifyItemRangeChanged(getHeaderLayoutCount() + position, data.size() - position);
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

    /** Rows of this view type are inflated from this layout. */
    public void addLayout(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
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
        if (viewType == TYPE_HEADER && headerLayout != null) {
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return new ItemViewHolder(headerLayout);
        }
        if (viewType == TYPE_EMPTY && emptyView != null) {
            FrameLayout box = new FrameLayout(context);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            box.addView(emptyView);
            return new ItemViewHolder(box);
        }
        Integer typeLayout = layouts.get(viewType);
        View view = LayoutInflater.from(context).inflate(
                typeLayout != null ? typeLayout : layoutResId, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (itemClickListener != null && position >= 0) {
                itemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = view.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (itemChildClickListener != null && position >= 0) {
                    itemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (position < getHeaderLayoutCount() || (data.isEmpty() && emptyView != null)) {
            return;
        }
        int itemPosition = position - getHeaderLayoutCount();
        convert(holder, getItem(itemPosition));
        if (loadMoreListener != null && itemPosition == data.size() - 1
                && !loadMoreView.isLoading() && !loadMoreView.isEnd()) {
            loadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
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
