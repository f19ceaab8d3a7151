/*
 * Reads the first WireResponse that a flow emits and turns it into a Success holding the
 * response's EmptyMessage, its endTime and its headers. LegacyRpcServiceImpl.fetchDetail builds
 * the flow, wraps it in this lambda and passes it to CoroutineLauncher.runInContext. invoke and
 * create make a fresh instance, and invokeSuspend runs a two-state machine around FlowKt.first.
 * Any exception on the way, including a failed resume or a message of another type, goes to
 * TextBuilders.logError, and its return value takes the place of the Success.
 */
package app.legacy.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core3.Success;
import app.support.TextBuilders;

import audit.EmptyMessage;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rpc.WireResponse;

public final class FetchDetailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of responses. Only its first element is read, because FlowKt.first stops collecting
     * once one value arrives.
     */
    public final Flow flow;

    /**
     * Resume label: 0 before the read starts and 1 after FlowKt.first has been called. Any other
     * value ends in IllegalStateException.
     */
    public int state;

    public FetchDetailContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored. The new instance shares this flow but starts at state 0
        // with the given completion.
        return (Continuation<Unit>) (Continuation) new FetchDetailContinuation(flow, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The first argument must be a CoroutineScope or null, otherwise the cast throws
        // ClassCastException before any work starts.
        return ((FetchDetailContinuation) (Object) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 starts reading the first response, state 1 resumes with it.
        switch (state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    Flow flow = this.flow;
                    // Set before calling first so that, if the call suspends, the later resume
                    // enters case 1 and does not restart the read.
                    state = 1;
                    obj = FlowKt.first(flow, this);
                    // When first completes without suspending, obj already holds the response and
                    // control falls through to the mapping below.
                    if (obj == coroutineSingletons) return coroutineSingletons;
                } catch (Exception e) {
                    String str = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
                }
                break;
            case 1:
                try {
                    // A resume that carries a failure, such as the NoSuchElementException that
                    // first raises on an empty flow, is rethrown here and then logged.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception exception) {
                    Exception e = exception;
                    String str = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            WireResponse wireResponse = (WireResponse) obj;
            // A message of another type raises ClassCastException, which the catch below logs
            // instead of returning a Success.
            EmptyMessage emptyMessage = (EmptyMessage) wireResponse.message;
            return new Success<>(emptyMessage, wireResponse.endTime, wireResponse.headers);
        } catch (Exception exception) {
            Exception e = exception;
            String str = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError("errr=o", new StringBuilder(), e, str, e);
        }
    }
}
