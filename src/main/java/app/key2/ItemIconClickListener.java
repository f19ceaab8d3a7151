/*
 * Click listener that stores its row position when it is built and passes it to adapter.listener
 * on click. The field is looked up on each click, so the current callback is used, and no call is
 * made while it is null.
 */
package app.key2;

import android.view.View;

public final class ItemIconClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final View view;
    public final int position;

    public ItemIconClickListener(ItemListAdapter adapter, View view, int position) {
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
