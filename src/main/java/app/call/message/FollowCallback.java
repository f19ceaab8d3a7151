/*
 * Listener for FollowInfo list results: loaded batches, resets flagged by search and refresh, and
 * refresh start.
 */
package app.call.message;

import com.prirerex.lite.vibe.app.lib_commons.model.FollowInfo;

import java.util.List;

public interface FollowCallback {
    void onLoaded(List<? extends FollowInfo> list);

    void onReset(List<? extends FollowInfo> list, boolean isSameSearch, boolean isRefresh);

    void onStartRefresh();
}
