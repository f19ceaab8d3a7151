/*
 * A Kotlin suspend lambda in state-machine form, driven through create, invoke and invokeSuspend
 * with label tracking progress. On the first run it builds a Pager from the fragment's live id and
 * current ticket state. It then hands each emitted snapshot to a new AdapterSubmitCollector via
 * collectLatest. While that collection runs, the coroutine stays suspended until the flow
 * completes or the coroutine is cancelled.
 */
package app.live5;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import androidx.recyclerview.widget.RecyclerView;

import app.ticket.observer.AppDataStore;
import app.ticket.observer.TicketState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

/* Scrolls the list back to the top, then collects the paged flow of the current ticket into the adapter. */
public final class ScrollToTopCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveChatFragment fragment;

    public ScrollToTopCollector(LiveChatFragment liveChatFragment, Continuation<? super ScrollToTopCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = liveChatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The CoroutineScope argument is not kept, because the lambda needs nothing beyond the
        // fragment.
        return (Continuation<Unit>) (Continuation) new ScrollToTopCollector(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ScrollToTopCollector) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Resumed after collectLatest suspended: a failure from the collection is rethrown,
            // otherwise the lambda completes.
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            RecyclerView recyclerView = this.fragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            // With no ticket state yet, nothing is loaded and the coroutine ends right after the
            // scroll.
            TicketState ticketState = (TicketState) this.fragment.ticketState.getValue();
            if (ticketState != null) {
                LiveChatFragment liveChatFragment = this.fragment;
                // PagingConfig takes page size 15, prefetch distance 15, placeholders enabled and
                // an initial load size of 15, so the first load asks for one page's worth.
                Flow newFlowWithConfig = new Pager<>(new PagingConfig(15, 15, true, 15), new AppDataStore(liveChatFragment.getLiveId(), ticketState)).getFlow();
                if (newFlowWithConfig != null) {
                    // Built with a null continuation; collectLatest calls it through invoke, which
                    // creates a fresh copy carrying each emitted value.
                    AdapterSubmitCollector adapterSubmitCollector = new AdapterSubmitCollector(liveChatFragment, null);
                    this.label = 1;
                    if (FlowKt.collectLatest(newFlowWithConfig, adapterSubmitCollector, this) == suspended) {
                        return suspended;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
