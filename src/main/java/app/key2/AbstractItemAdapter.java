/*
 * Contract for adapters that report an item count, create each row view from a Context, and then
 * fill a row by its position.
 */
package app.key2;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class AbstractItemAdapter<T> {
    public List<T> items;

    public abstract int getItemCount();

    public abstract void bindItem(int position, View view);

    public abstract View createItemView(Context parent);
}
