package app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of {@link ContentAdapterBase}: child views by id (looked up once, then cached) and
 * the small setters the rows use.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** The child with this id, or null when the row has none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public ItemViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /** Empties the text of the child TextView (an input field is left blank). */
    public ItemViewHolder clearText(int id) {
        return setText(id, "");
    }

    /** Shown, or hidden while keeping its place in the layout (View.INVISIBLE). */
    public ItemViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Checks or unchecks a child that is {@link Checkable} (CheckBox, Switch, RadioButton, CheckedTextView). */
    public ItemViewHolder setChecked(int id, boolean checked) {
        View view = getView(id);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }
}
