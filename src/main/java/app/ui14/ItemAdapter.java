package app.ui14;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter of the simple one-layout lists (fans, music, pay methods, award cards …).
 * Every row inflates {@link #getLayoutId()}; {@link #initViews(View)} runs once per inflated row
 * (listeners that read the row position from a tag set in bindItem), then
 * {@code bindItem(holder, position)} fills it on every bind.
 *
 * Subclasses name the row holder {@link ItemViewHolder}, {@link Holder} or {@link ViewHolder}; the
 * three are one holder (ItemViewHolder is a Holder is a ViewHolder), and a bind reaches whichever
 * of the three bindItem overloads a subclass overrides.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    public final Context context;

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /** The row layout. */
    public abstract int getLayoutId();

    /** Called once for each newly inflated row, before it is first bound. */
    public void initViews(View view) {
    }

    public void bindItem(ItemViewHolder holder, int position) {
        bindItem((Holder) holder, position);
    }

    public void bindItem(Holder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        initViews(view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /** The row holder under its most general name. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class Holder extends ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends Holder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Child look-up with a per-row cache: the first look-up of an id in a row runs findViewById,
     * later ones come from a SparseArray kept in the row view's keyed tag {@link #CACHE_KEY}.
     */
    public static final class ViewFinder {
        private ViewFinder() {
        }

        @SuppressWarnings("unchecked")
        public static <T extends View> T findViewCached(int id, View row) {
            Object tag = row.getTag(CACHE_KEY);
            SparseArray<View> cache;
            if (tag instanceof SparseArray) {
                cache = (SparseArray<View>) tag;
            } else {
                cache = new SparseArray<>();
                row.setTag(CACHE_KEY, cache);
            }
            View view = cache.get(id);
            if (view == null) {
                view = row.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                }
            }
            return (T) view;
        }

        public static <T extends View> T find(int id, View row) {
            return findViewCached(id, row);
        }
    }

    /** {@link ViewFinder} under the name some rows use. */
    public static final class ViewCache {
        private ViewCache() {
        }

        public static <T extends View> T find(int id, View row) {
            return ViewFinder.findViewCached(id, row);
        }

        public static <T extends View> T findViewCached(int id, View row) {
            return ViewFinder.findViewCached(id, row);
        }
    }

    /** {@link ViewFinder} under the name some rows use. */
    public static final class Views {
        private Views() {
        }

        public static <T extends View> T find(int id, View row) {
            return ViewFinder.findViewCached(id, row);
        }
    }

    /**
     * Tag key of the per-row view cache. View.setTag(int, Object) refuses keys whose top byte is
     * 0x00 or 0x01; 0x7e is a package byte aapt never gives the app's own resources (0x7f), so the
     * key cannot collide with a tag the rows set under one of their ids.
     */
    static final int CACHE_KEY = 0x7e000001;
}
