package app.key2;

import android.view.View;

public final class ItemRowClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final View view;
    public final int position;

    public ItemRowClickListener(ItemListAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a listener set after binding is still called. If
        // it is null, the click is dropped.
        ItemListAdapter.OnItemClickListener2 listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
