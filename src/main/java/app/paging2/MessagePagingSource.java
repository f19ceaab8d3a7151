/*
 * Loads PurchaseRecord pages for Android Paging from RelationApi.fetchPage, passing a timestamp
 * cursor rather than the page number. load is a suspending state machine: the first pass builds
 * the request and calls fetchPage, and if that suspends, a LoadContinuation keeps the page and
 * source until the result arrives. Each successful load moves the shared lastTimestamp cursor, so
 * later loads depend on the order of earlier ones. getRefreshKey turns the page nearest the anchor
 * back into a page number.
 */
package app.paging2;

import kotlin.jvm.functions.Function1;

import kotlin.collections.EmptyList;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import CoroutineIntrinsics.IntrinsicsY;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core3.TimeRange;
import app.gift4.FetchMode;
import app.gift4.PurchaseRecord;
import app.gift4.RoomSnapshot;
import app.locator.store.RelationApi;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MessagePagingSource extends PagingSource<Integer,PurchaseRecord> {
    public final RelationApi api;
    public final String   sessionId;
    /**
     * Cursor sent as the first TimeRange argument; it starts at 0 and is replaced after every
     * successful load.
     */
    public long           lastTimestamp;
    /**
     * Receives the snapshot timestamp, cast to int, after each successful load and before the page
     * is returned.
     */
    public final Function1<Integer,Unit> onPageLoaded;

    public MessagePagingSource(RelationApi api, String sessionId, Function1<? super Integer,Unit> onLoaded) {
        this.api          = api;
        this.sessionId    = sessionId;
        this.onPageLoaded = (Function1<Integer,Unit>) onLoaded;
    }

    @Override public final Object load(PagingSource.LoadParams<Integer> params, Continuation<? super PagingSource.LoadResult<Integer,PurchaseRecord>> $completion) {
        // Keeps the page number across the suspension in fetchPage
        final class LoadContinuation extends ContinuationImpl {
            public MessagePagingSource source;
            public int page;
            public Object result;
            public int label;

            public LoadContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the high bit marks a resumption, so load reuses this continuation
                // instead of wrapping it in a new one.
                label |= 0x80000000;
                return MessagePagingSource.this.load(null, this);
            }
        }
        LoadContinuation continuation;
        resolve: {
            // Only a LoadContinuation with the high bit set counts as a resumption; clearing the
            // bit leaves the plain state number 0 or 1 in label.
            if ((Object) $completion instanceof LoadContinuation) {
                continuation = (LoadContinuation) (Object) $completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    continuation.label = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new LoadContinuation($completion);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsY.COROUTINE_SUSPENDED;
        int label = continuation.label;
        int page;
        MessagePagingSource source;
        // Label 1 means fetchPage suspended earlier, so page and source come from the continuation
        // and result already holds the fetch outcome.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            page = continuation.page;
            source = continuation.source;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Integer pg = params.getKey();
            // A null key marks the initial load, which starts at page 1.
            page = pg != null ? pg : 1;
            TimeRange tr = new TimeRange(lastTimestamp, 20L, 25);
            continuation.source = this;
            continuation.page = page;
            // The label is set before the call so that a suspended fetch resumes into the label 1
            // branch.
            continuation.label = 1;
            result = api.fetchPage(tr, sessionId, FetchMode.TAB, continuation);
            // Returning the marker yields; invokeSuspend re-enters load once fetchPage completes.
            if (result == suspended) {
                return suspended;
            }
            source = this;
        }

        Result2 outcome = (Result2) result;
        if (outcome instanceof Failure) {
            // A failed fetch becomes a Paging error result instead of an exception.
            return new PagingSource.LoadResult.Error<>(((Failure)outcome).error);
        }
        if (outcome instanceof Success) {
            Object snapshot = ((Success) outcome).value;
            RoomSnapshot roomSnap = (RoomSnapshot)snapshot;
            // A snapshot without a room resets the cursor to 0, so the next request starts from 0
            // again.
            source.lastTimestamp = roomSnap.getRoom() != null ? roomSnap.getRoom().getPosition() : 0L;
            Integer generation = (int)roomSnap.getTimestamp();
            source.onPageLoaded.invoke(generation);
            List items = ((RoomSnapshot)((Success) outcome).value).getItems();
            boolean active =
                    ((RoomSnapshot)((Success) outcome).value).getRoom() != null &&
                            ((RoomSnapshot)((Success) outcome).value).getRoom().isActive();
            return new PagingSource.LoadResult.Page<>(
                    items != null ? items : EmptyList.INSTANCE,
                    null, active ? page + 1 : null);
        }
        // Reached only if the outcome is neither Failure nor Success.
        throw new NoWhenBranchMatchedException();
    }

    @Override public final Integer getRefreshKey(PagingState state) {
        // With no anchor or nearby page, null is returned and load starts again at page 1;
        // otherwise next key 5 gives 4, and a previous key of 2 gives 3.
        Number anchor = state.getAnchorPosition();
        if (anchor != null) {
            PagingSource.LoadResult.Page closest = state.closestPageToPosition(anchor.intValue());
            if (closest != null) {
                Integer nk = (Integer)closest.getNextKey();
                if (nk != null) {
                    return nk - 1;
                }
                Integer pk = (Integer)closest.getPrevKey();
                return pk != null ? pk + 1 : null;
            }
        }
        return null;
    }
}
