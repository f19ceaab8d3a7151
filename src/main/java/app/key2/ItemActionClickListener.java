/*
 * Click listener that keeps the row position it was created with and passes it to the adapter's
 * listener. The listener is read when the click happens, so a callback set after binding is still
 * used, and a null listener makes the click do nothing.
 */
package app.key2;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final View view;
    public final int position;

    public ItemActionClickListener(ItemListAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemListAdapter.OnItemClickListener2 listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
