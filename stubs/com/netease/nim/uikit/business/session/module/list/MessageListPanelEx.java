/* Stand-in for part of the NIM UI kit (the session message list panel), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.module.list;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message list of one chat session. It keeps the session's messages in order (the given
 * comparator), lets the app's {@link MessageFilter} edit each incoming batch against the current
 * list, hides the items the {@link FilterList.IFilter} rejects and tells the registered
 * {@link MsgLoadCallback}s about every change of the list.
 */
public class MessageListPanelEx {

    /** Edits a batch of new messages in place, seeing the messages already in the list. */
    public interface MessageFilter {
        void onFilter(List<IMMessage> currentMsgList, List<IMMessage> newIncomeMsg);
    }

    /** Told when the first page of the session's history (and the page before it) is loaded. */
    public interface FirstLoadCallback {
        void onLoad(List<IMMessage> messages);

        void onLoadPre(List<IMMessage> messages);
    }

    /** Told the whole list each time it changes. */
    public interface MsgLoadCallback {
        void onLoad(List<IMMessage> messages);
    }

    public final Container container;
    public final RecyclerView recyclerView;
    public final IMMessage anchor;
    public final boolean recordOnly;
    public final boolean remote;
    public final MessageFilter messageFilter;
    public final FilterList.IFilter itemFilter;
    public final Parcelable screenType;
    public final IMsgViewHolderFactory viewHolderFactory;
    public final Runnable onListChanged;
    public final Comparator<IMMessage> comparator;
    public final Object userSource;
    public final boolean scrollOnUserChange;

    private final List<IMMessage> items = new ArrayList<>();
    private final List<MsgLoadCallback> loadCallbacks = new CopyOnWriteArrayList<>();
    private FirstLoadCallback firstLoadCallback;
    private boolean firstLoaded;
    private boolean destroyed;

    public MessageListPanelEx(Container container, RecyclerView recyclerView, IMMessage anchor,
                              boolean recordOnly, boolean remote, MessageFilter messageFilter,
                              FilterList.IFilter itemFilter, Parcelable screenType,
                              IMsgViewHolderFactory viewHolderFactory, Runnable onListChanged,
                              Comparator<IMMessage> comparator, Object userSource,
                              boolean scrollOnUserChange) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.anchor = anchor;
        this.recordOnly = recordOnly;
        this.remote = remote;
        this.messageFilter = messageFilter;
        this.itemFilter = itemFilter;
        this.screenType = screenType;
        this.viewHolderFactory = viewHolderFactory;
        this.onListChanged = onListChanged;
        this.comparator = comparator;
        this.userSource = userSource;
        this.scrollOnUserChange = scrollOnUserChange;
        if (anchor != null) {
            items.add(anchor);
        }
    }

    public void setFirstLoadCallBack(FirstLoadCallback callback) {
        this.firstLoadCallback = callback;
    }

    public void addMsgLoadCallback(MsgLoadCallback callback) {
        if (callback != null && !loadCallbacks.contains(callback)) {
            loadCallbacks.add(callback);
        }
    }

    public void removeMsgLoadCallback(MsgLoadCallback callback) {
        loadCallbacks.remove(callback);
    }

    /** The messages the list holds, in display order. */
    public List<IMMessage> getMsgList() {
        return items;
    }

    /** The newest message of the list, or null when it is empty. */
    public IMMessage getLatestMessage() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /**
     * Loads the session's history. The stand-in has no kit message store behind it, so the first
     * load reports the messages the list already holds.
     */
    public void loadMessage() {
        if (destroyed) return;
        if (!firstLoaded) {
            firstLoaded = true;
            FirstLoadCallback callback = firstLoadCallback;
            if (callback != null) {
                callback.onLoadPre(Collections.unmodifiableList(new ArrayList<>(items)));
                callback.onLoad(Collections.unmodifiableList(new ArrayList<>(items)));
            }
        }
        changed();
    }

    /** Adds a received batch: the app's filter edits it first, then the list is re-sorted. */
    public void onIncomingMessage(List<IMMessage> messages) {
        if (destroyed || messages == null || messages.isEmpty()) return;
        List<IMMessage> batch = new ArrayList<>(messages);
        if (messageFilter != null) {
            messageFilter.onFilter(items, batch);
        }
        boolean added = false;
        for (IMMessage message : batch) {
            if (isShown(message) && indexOf(message) < 0) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            sort();
            changed();
            doScrollToBottom();
        }
    }

    /** Adds a message the user sent (or replaces the list's copy of it). */
    public void onMsgSend(IMMessage message) {
        if (destroyed || message == null || !isShown(message)) return;
        int index = indexOf(message);
        if (index >= 0) {
            items.set(index, message);
        } else {
            items.add(message);
            sort();
        }
        changed();
        doScrollToBottom();
    }

    /** Replaces the list's copy of a message whose status or attachment changed. */
    public void onMsgUpdate(IMMessage message) {
        if (destroyed || message == null) return;
        int index = indexOf(message);
        if (index < 0) return;
        items.set(index, message);
        changed();
    }

    public void deleteItem(IMMessage message, boolean isRelocateTime) {
        if (message == null) return;
        int index = indexOf(message);
        if (index < 0) return;
        items.remove(index);
        changed();
    }

    public void deleteItems(List<IMMessage> messages, boolean isRelocateTime) {
        if (messages == null || messages.isEmpty()) return;
        boolean removed = false;
        for (IMMessage message : messages) {
            int index = indexOf(message);
            if (index >= 0) {
                items.remove(index);
                removed = true;
            }
        }
        if (removed) changed();
    }

    /** Redraws the messages sent by the given accounts (their names or avatars changed). */
    public void refreshMessageListByAccount(Collection<String> accounts) {
        if (destroyed || accounts == null || accounts.isEmpty()) return;
        for (IMMessage message : items) {
            if (accounts.contains(message.getFromAccount())) {
                changed();
                if (scrollOnUserChange) doScrollToBottom();
                return;
            }
        }
    }

    public void scrollToBottom() {
        doScrollToBottom();
    }

    public void doScrollToBottom() {
        if (destroyed || recyclerView == null || items.isEmpty()) return;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : items.size();
        if (count > 0) {
            recyclerView.scrollToPosition(count - 1);
        }
    }

    /** The list has no back-press handling of its own (no selection mode). */
    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        loadCallbacks.clear();
        firstLoadCallback = null;
    }

    // Kit-internal actions that the app's merged runnables post for a panel.

    /** Redraws the list (a posted refresh). */
    public static void jf(MessageListPanelEx panel) {
        panel.changed();
    }

    /** Redraws the messages of the given accounts (a posted user-info refresh). */
    public static void h1(MessageListPanelEx panel, Collection<String> accounts) {
        panel.refreshMessageListByAccount(accounts);
    }

    /** Scrolls to the newest message (a posted scroll). */
    public static void cv(MessageListPanelEx panel) {
        panel.doScrollToBottom();
    }

    /** Loads the history (a posted load after sync). */
    public static void fE(MessageListPanelEx panel) {
        panel.loadMessage();
    }

    private boolean isShown(IMMessage message) {
        return itemFilter == null || itemFilter.isValid(message);
    }

    private int indexOf(IMMessage message) {
        String uuid = message.getUuid();
        for (int i = 0; i < items.size(); i++) {
            IMMessage item = items.get(i);
            if (item == message || (uuid != null && uuid.equals(item.getUuid()))) {
                return i;
            }
        }
        return -1;
    }

    private void sort() {
        if (comparator != null) {
            Collections.sort(items, comparator);
        }
    }

    private void changed() {
        if (destroyed) return;
        RecyclerView.Adapter<?> adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (onListChanged != null) {
            onListChanged.run();
        }
        List<IMMessage> snapshot = Collections.unmodifiableList(new ArrayList<>(items));
        for (MsgLoadCallback callback : loadCallbacks) {
            callback.onLoad(snapshot);
        }
    }
}
