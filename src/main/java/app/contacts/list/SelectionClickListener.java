package app.contacts.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import im.message.ChatMessage;

/**
 * A tap on a checkable contact row (SelectableListAdapter): the row's userId goes into the
 * adapter's selectedIds, or out of it when it was already there; the check view shows the new
 * state and the adapter's selectionCallback gets the new number of selected ids.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final View checkView;
    public final SelectableListAdapter adapter;
    public final ChatMessage user;

    public SelectionClickListener(View checkView, SelectableListAdapter adapter, ChatMessage user) {
        this.checkView = checkView;
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        String userId = user.userId;
        boolean selected;
        if (adapter.selectedIds.contains(userId)) {
            adapter.selectedIds.remove(userId);
            selected = false;
        } else {
            adapter.selectedIds.add(userId);
            selected = true;
        }
        checkView.setSelected(selected);
        Function1<? super Integer, Unit> callback = adapter.selectionCallback;
        if (callback != null) {
            callback.invoke(adapter.selectedIds.size());
        }
    }
}
