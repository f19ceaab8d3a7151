/*
 * Pages room sessions from the RelationApi for the paging library. load fetches one page using a
 * TimeRange built from loadKey, a cursor kept on the instance and updated from each successful
 * response. It then turns the result into a Page or an Error. The integer page key only counts
 * pages and decides whether another page follows. getRefreshKey derives a key near the anchor from
 * the neighbour keys of the closest loaded page.
 */
package app.paging;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import StringDecoder.StringDecoder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.NoWhenBranchMatchedException;

import app.gift4.PagedResult;
import app.gift4.RoomSession;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core3.TimeRange;

import app.locator.store.RelationApi;

public final class RemotePageSource extends PagingSource<Integer, RoomSession> {
    public final RelationApi api;
    /**
     * Each Success overwrites this with the returned page position, or with 0 when no page range
     * comes back, and the next load builds its range from it.
     */
    public long loadKey;

    public RemotePageSource(RelationApi relationApi) {
        this.api = relationApi;
    }

    @Override
    public final Object load(PagingSource.LoadParams<Integer> params, Continuation<? super PagingSource.LoadResult<Integer, RoomSession>> continuation) {
        // Holds the page number and result across the suspending fetch
        final class LoadContinuation extends ContinuationImpl {
            public RemotePageSource owner;
            /**
             * The page number is saved here because the local variable is lost once the fetch
             * suspends.
             */
            public int page;
            public Object result;
            public int label;

            public LoadContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The high bit marks a resumed call
                label |= 0x80000000;
                // On resume, load is re-entered with null params; state 1 never reads params and
                // uses only the saved page and owner.
                return RemotePageSource.this.load(null, this);
            }
        }
        LoadContinuation loadContinuation;
        reuse: {
            // A continuation is reused only when it is this method's own and has the high bit set,
            // meaning it is resuming; clearing the bit restores label 1. Otherwise a new one wraps
            // the caller's continuation.
            if ((Object) continuation instanceof LoadContinuation) {
                loadContinuation = (LoadContinuation) (Object) continuation;
                int label = loadContinuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    loadContinuation.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            loadContinuation = new LoadContinuation(continuation);
        }
        int i;
        RemotePageSource remotePageSource;
        Object fetchResult;
        Object obj = loadContinuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = loadContinuation.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            Integer key = params.getKey();
            // A null key means the first load, which starts at page 1.
            i = key != null ? key.intValue() : 1;
            // The range comes from the stored loadKey, not from the page key, so the page number
            // does not steer what is fetched.
            TimeRange timeRange = new TimeRange(this.loadKey, 20L, 25);
            loadContinuation.owner = this;
            loadContinuation.page = i;
            loadContinuation.label = 1;
            fetchResult = this.api.fetchPage(timeRange, loadContinuation);
            if (fetchResult == suspended) {
                return suspended;
            }
            remotePageSource = this;
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            i = loadContinuation.page;
            RemotePageSource remotePageSource2 = loadContinuation.owner;
            ResultKt.throwOnFailure(obj);
            remotePageSource = remotePageSource2;
            fetchResult = obj;
        }
        Result2 result2 = (Result2) fetchResult;
        if (result2 instanceof Success) {
            Success success = (Success) result2;
            TimeRange timeRange2 = ((PagedResult) success.value).getPage();
            remotePageSource.loadKey = timeRange2 != null ? timeRange2.getPosition() : 0L;
            TimeRange timeRange3 = ((PagedResult) success.value).getPage();
            // For example, loading page 1 with an active returned range gives next key 2, while an
            // absent or inactive range gives null and ends appending. The previous key is always
            // null.
            return new PagingSource.LoadResult.Page(((PagedResult) success.value).getItems(), null, (timeRange3 == null || !timeRange3.isActive()) ? null : new Integer(i + 1));
        }
        if (result2 instanceof Failure) {
            return new PagingSource.LoadResult.Error(((Failure) result2).error);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final Integer getRefreshKey(PagingState<Integer, RoomSession> state) {
        Integer refreshKey;
        Number number = state.getAnchorPosition();
        if (number == null) {
            return null;
        }
        int anchor = number.intValue();
        // For example, a closest page with prevKey 2 gives a refresh key of 3, and a page with no
        // prevKey but nextKey 4 also gives 3. A page with neither key, no closest page, or no
        // anchor gives null.
        PagingSource.LoadResult.Page page = state.closestPageToPosition(anchor);
        if (page != null) {
            Integer num = (Integer) page.getPrevKey();
            if (num != null) {
                refreshKey = Integer.valueOf(num.intValue() + 1);
            } else {
                Integer num2 = (Integer) page.getNextKey();
                if (num2 == null) {
                    return null;
                }
                refreshKey = Integer.valueOf(num2.intValue() - 1);
            }
        } else {
            refreshKey = null;
        }
        return refreshKey;
    }
}
