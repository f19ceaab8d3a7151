/*
 * Holds the follow-list state shared with FollowListLoader: the hasMore flag, the paging object
 * read before each fetch and repositioned after success, and the observable refreshState that the
 * loader publishes rows into.
 */
package app.follow.list;

import androidx.lifecycle.ViewModel;

import app.callbacks2.ObservableData;
import app.core3.TimeRange;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;

public final class FollowListViewModel extends ViewModel {
    public boolean hasMore = true;
    public final TimeRange paging = new TimeRange(0L, 20L, 25);
    public final ObservableData<RefreshInfo<FollowItemInfo>> refreshState = new ObservableData<>(null);
}
