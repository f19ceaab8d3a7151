/*
 * One-shot list callback for an action on a single item. On the first onListLoaded or
 * onListChanged it removes itself from MessageCallbacks.listCallbacks. On a successful load it
 * also shows a toast, adds the item id to SelectedItemStore.selectedIds and posts a sticky event
 * that carries the id. DismissClickListener2 registers it when the user chooses Block.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import com.prirerex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import app.core4.ToastHelper;
import app.event2.EventBus;
import app.call.message.ListCallback;
import callbacks.MessageCallbacks;
import app.call.message.ReferenceTargetFilter;
import app.model.data.ServerError;
import kotlin.Lazy;
import app.util7.UiHelper;

public final class ItemActionCallback implements ListCallback {
    public final String itemId;

    public ItemActionCallback(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void onListLoaded(String key, ArrayList list, boolean success) {
        // Deregistering comes first, before any toast or state change, so this instance handles a
        // single notification.
        CollectionsKt.removeAll(MessageCallbacks.listCallbacks, new ReferenceTargetFilter(this));
        if (success) {
            Lazy toastLazy = ToastHelper.toastLazy;
            ToastHelper.show(UiHelper.getString(R.string.j5o));
        } else {
            Lazy toastLazy2 = ToastHelper.toastLazy;
            ToastHelper.show(UiHelper.getString(R.string.qxy));
        }

        // Only success changes shared state; on failure the other toast shows and selectedIds
        // stays as it was. selectedIds is a Set, so adding an id it already holds leaves it
        // unchanged. A sticky post also reaches subscribers that register later.
        if (success) {
            Set selectedIds = SelectedItemStore.selectedIds;
            String itemId = this.itemId;
            selectedIds.add(itemId);
            EventBus eventBus = EventBus.INSTANCE;
            ServerError event = new ServerError(12291, itemId);
            EventBus.postSticky(event);
        }

    }

    @Override
    public final void onListChanged(String key, ArrayList list, boolean success) {
        // A change notification also deregisters, but it shows no toast and records nothing.
        CollectionsKt.removeAll(MessageCallbacks.listCallbacks, new ReferenceTargetFilter(this));
    }
}
