/*
 * Removes wall items whose users are no longer live and then fixes the position of a CMS banner.
 * It walks the callback's adapter list from the end and looks up each type-0 item's uid in the
 * status map. An item whose status is not Live is removed and the adapter is notified, except that
 * party-live items are kept when the callback is party-only. Any exception thrown during this work
 * is caught and sent to the error log, so it does not propagate out of invokeSuspend.
 */
package app.live4;

import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.List;
import java.util.Map;

import app.core4.Logger;
import app.settings4.UserStatus2;
import app.call5.LogHelper;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveOfflineItemsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object scope;
    public final RemoveOfflineCallback callback;
    public final Map<String, Integer> statusMap;

    public RemoveOfflineItemsTask(RemoveOfflineCallback callback, Map<String, Integer> map, Continuation<? super RemoveOfflineItemsTask> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
        this.statusMap = map;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        RemoveOfflineItemsTask task = new RemoveOfflineItemsTask(callback, statusMap, (Continuation) continuation);
        // The scope passed to create is saved on the new instance, where invokeSuspend reads it.
        task.scope = scope;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveOfflineItemsTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Object result;
        try {
            List<LiveWallItemInfo> items = callback.adapter.items;
            boolean removed = false;
            // Walking from the last index down keeps the unvisited indexes valid after each
            // removal. Walking forward would skip the item that follows every removed one.
            for (int i = items.size() - 1; -1 < i; i--) {
                LiveWallItemInfo item = items.get(i);
                // Only items of type 0 are checked, and a uid missing from the map leaves its item
                // in place.
                if (item.getItemType() == 0) {
                    Integer status = statusMap.get(item.getUserInfo().getUid());
                    if (status != null) {
                        int intValue = status;
                        // With partyOnly true, a party-live item is kept whatever its status. With
                        // partyOnly false, any checked item whose status code does not map to
                        // UserStatus2.Live is removed.
                        if ((!callback.partyOnly || !item.isPartyLive()) && UserProperties.Companion.getUserStatus(intValue) != UserStatus2.Live) {
                            // The bounds are checked again against the adapter's current list
                            // before removing at index i.
                            if (i >= 0 && i < callback.adapter.items.size()) {
                                callback.adapter.items.remove(i);
                                callback.adapter.notifyItemRemoved(i);
                            }
                            removed = true;
                        }
                    }
                }
            }
            // The banner check runs only when at least one item was removed in this pass.
            if (removed) {
                // bannerIndex stays -1 when the list has no CMS banner. That matches neither 1 nor
                // 3, so the list is left alone.
                int bannerIndex = -1;
                int index = 0;
                for (LiveWallItemInfo item : callback.adapter.items) {
                    if (item.isCmsBanner()) {
                        bannerIndex = index;
                        break;
                    }
                    index++;
                }
                // a banner at position 1 or 3 swaps places with the item after it
                if (bannerIndex == 1 || bannerIndex == 3) {
                    int size = callback.adapter.items.size();
                    int next = bannerIndex + 1;
                    // For example, a banner at index 1 in a five-item list moves item 2 into index
                    // 1, which pushes the banner to index 2. When the banner is the last item,
                    // size equals next and nothing moves.
                    if (size > next) {
                        LiveWallItemInfo moved = callback.adapter.items.remove(next);
                        callback.adapter.items.add(bannerIndex, moved);
                        callback.adapter.notifyItemMoved(next, bannerIndex);
                    }
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any exception becomes a Result.Failure, which the code below unwraps for logging.
            result = new Result.Failure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.StringDecoder.decode("LAaaSWtlsonevlhutcir");
            LogHelper.logError("srutro te ars", new StringBuilder(), error, logger, tag);
        }
        return Unit.INSTANCE;
    }
}
