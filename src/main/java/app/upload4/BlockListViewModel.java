/*
 * Connects the shared MessageCallbacks registries to LiveData for a block-list screen.
 * notifyChanged registers blockListener (weakly, in flagsCallbacks) and blockCallback (through
 * addListCallback), and unsubscribe removes both, so the two calls must be paired over a
 * subscriber's lifetime. Flag events in refresh mode become a RefreshInfo on the inherited
 * liveData, and other flag events become a RequestFailInfo on failLiveData. Loaded pages go to
 * moreBlockLiveData and changed lists to blockListLiveData, each wrapped with the keyword and keep
 * mode. refreshBlocks starts a BlockListRefreshTask on the view-model scope.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.RequestFailInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.ResponseWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BlockListViewModel extends app.ui14.LiveDataHolder<RefreshInfo<BlockInfo>> {
    /**
     * Receives a RequestFailInfo(success, type) for every flag event that is not in refresh mode.
     */
    public final androidx.lifecycle.aeF_2<RequestFailInfo> failLiveData = new androidx.lifecycle.aeF_2<>();
    public final androidx.lifecycle.aeF_2<ResponseWrapper<List<BlockInfo>>> blockListLiveData = new androidx.lifecycle.aeF_2<>();
    public final androidx.lifecycle.aeF_2<ResponseWrapper<List<BlockInfo>>> moreBlockLiveData = new androidx.lifecycle.aeF_2<>();

    /** The block list's changes under the photo wall's name (it reloads its first page on each, as PhotoWallFragment2 does on blockListLiveData). */
    public final androidx.lifecycle.aeF_2<ResponseWrapper<List<BlockInfo>>> getBlockResult() {
        return blockListLiveData;
    }
    /**
     * Kept in a field because flagsCallbacks stores only a WeakReference to it; without this
     * strong reference the listener could be collected and would stop receiving events.
     */
    public final app.call.message.FlagsCallback blockListener = new app.call.message.FlagsCallback() {
        @Override
        public final void onFlagsChanged(ArrayList items, boolean update, boolean success, boolean complete, boolean refreshMode, String type) {
            BlockListViewModel viewModel = BlockListViewModel.this;
            if (refreshMode) {
                viewModel.liveData.setValue(new RefreshInfo<>(items, update, complete, false, null, 24, null));
            } else {
                viewModel.failLiveData.p3(new RequestFailInfo(success, type));
            }
        }
    };
    public final app.call.message.ListCallback blockCallback = new app.call.message.ListCallback() {
        @Override
        public final void onListLoaded(String keyword, ArrayList items, boolean keepMode) {
            // A loaded page goes to moreBlockLiveData and a changed list goes to
            // blockListLiveData, so observers can append a page or replace the whole list.
            BlockListViewModel.this.moreBlockLiveData.p3(new ResponseWrapper<>(items, keepMode, keyword));
        }

        @Override
        public final void onListChanged(String keyword, ArrayList items, boolean keepMode) {
            BlockListViewModel.this.blockListLiveData.p3(new ResponseWrapper<>(items, keepMode, keyword));
        }
    };

    @Override
    public final void notifyChanged() {
        CopyOnWriteArrayList list = callbacks.MessageCallbacks.flagsCallbacks;
        // Entries matched by IsClearedPredicate are dropped first, so the emptiness check and the
        // scan below only see the entries that remain.
        kotlin.collections.CollectionsKt.removeAll(list, app.call.message.IsClearedPredicate.INSTANCE);
        boolean empty = list.isEmpty();
        app.call.message.FlagsCallback listener = this.blockListener;
        // Register the listener only once.
        registered: {
            notFound: {
                if (!empty) {
                    // The scan compares each referent to this listener by identity and jumps past
                    // the add on a match, so repeated notifyChanged calls do not add duplicate
                    // WeakReference entries; an empty list goes straight to the add.
                    Iterator iterator = list.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break notFound;
                        }
                    } while (((WeakReference) iterator.next()).get() != listener);
                    break registered;
                }
            }
            list.add(new WeakReference(listener));
        }
        // Unlike the flags listener, this registration is not preceded by a presence check here.
        callbacks.MessageCallbacks.addListCallback(this.blockCallback);
    }

    @Override
    public final void unsubscribe() {
        // Each registry has the entries matched by a filter built around its callback removed,
        // undoing both registrations made in notifyChanged.
        kotlin.collections.CollectionsKt.removeAll(callbacks.MessageCallbacks.flagsCallbacks, new callbacks.FlagsCallbackFilter(blockListener));
        app.call.message.ListCallback callback = this.blockCallback;
        kotlin.collections.CollectionsKt.removeAll(callbacks.MessageCallbacks.listCallbacks, new app.call.message.ReferenceTargetFilter(callback));
    }

    public final void refreshBlocks(boolean flag, boolean refreshFirst) {
        // The task's constructor takes refreshFirst before flag, the reverse of this method's
        // parameters. The view-model scope ties the task to this view model's lifetime.
        StringDecoder.CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new BlockListRefreshTask(refreshFirst, flag, null), 3);
    }
}
