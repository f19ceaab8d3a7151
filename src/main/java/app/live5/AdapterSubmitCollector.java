/*
 * A Kotlin suspend lambda in state-machine form that takes one PagingData value and hands it to
 * the chat list's SubmitAdapter. create makes a fresh instance that stores the incoming value in
 * data, invoke runs that instance, and invokeSuspend resumes at the step recorded in label.
 * ScrollToTopCollector passes it to collectLatest, so each new paging snapshot cancels the submit
 * still running for the previous one and starts its own.
 */
package app.live5;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import StringDecoder.StringDecoder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui9.SubmitAdapter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.paging.PagingData;

public final class AdapterSubmitCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not yet started and 1 means suspended inside submitData; invokeSuspend rejects any
     * other value with an exception.
     */
    public int label;
    public Object data;
    public final LiveChatFragment fragment;

    public AdapterSubmitCollector(LiveChatFragment liveChatFragment, Continuation<? super AdapterSubmitCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = liveChatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AdapterSubmitCollector adapterSubmitCollector = new AdapterSubmitCollector(this.fragment, (Continuation) continuation);
        adapterSubmitCollector.data = obj;
        return (Continuation<Unit>) (Continuation) adapterSubmitCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AdapterSubmitCollector) (Object) create((PagingData) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Resumed after submitData suspended: a failure from that call is rethrown here,
            // otherwise the lambda finishes.
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            PagingData chatItem = (PagingData) this.data;
            RecyclerView recyclerView = this.fragment.recyclerView;
            // The view may be gone or may hold a different adapter type; in either case the value
            // is dropped and the coroutine ends at once.
            RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
            SubmitAdapter submitAdapter = adapter instanceof SubmitAdapter ? (SubmitAdapter) adapter : null;
            if (submitAdapter != null) {
                // label is set before the call, so a later resume takes the label 1 branch instead
                // of submitting again.
                this.label = 1;
                if (submitAdapter.submitData(chatItem, this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
