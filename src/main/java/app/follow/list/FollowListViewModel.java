package app.follow.list;

import androidx.lifecycle.ViewModel;

import app.callbacks2.ObservableData;
import app.core3.TimeRange;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;

public final class FollowListViewModel extends ViewModel {
    public boolean hasMore = true;
    public final TimeRange paging = new TimeRange(0L, 20L, 25);
    /**
     * Starts null, and the loader treats a null state on load-more as having no earlier entries.
     */
    public final ObservableData<RefreshInfo<FollowItemInfo>> refreshState = new ObservableData<>(null);

    /**
     * Loads a page of the follow list into refreshState (the first page when refresh; paging is
     * reset by the caller): FollowListLoader's work, run in the caller's coroutine.
     */
    public final Object loadFollowPage(boolean refresh, Continuation<? super Unit> completion) {
        return new FollowListLoader(this, refresh, null).invoke(null, completion);
    }
}
