/*
 * Awaits the first wire response of a flow carrying an EmptyResponse2 and returns a Success. The
 * Success wraps a new TicksResult with the response's endTime and headers. label steers
 * invokeSuspend through two states: 0 starts collecting, and 1 resumes once the element or a
 * failure arrives. Exceptions from either state or from mapping are given to
 * TextBuilders.logError, and its return value replaces the Success.
 */
package app.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core3.Success;

import app.chat.group.EmptyResponse2;

import ids.TicksResult;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.support.TextBuilders;

import rpc.WireResponse;

public final class PlaylistContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on first entry and 1 after the wait begins. The default branch rejects anything else with
     * IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public PlaylistContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    Flow flow = this.flow;
                    // Must change before first runs, because first receives this object as its
                    // continuation and resumption dispatches on label.
                    this.label = 1;
                    // An empty flow makes first throw NoSuchElementException, which is caught
                    // below and turned into logError's result.
                    $result = FlowKt.first(flow, this);
                    if ($result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                } catch (Exception e) {
                    String str = "errr=o";
                    StringBuilder sb = new StringBuilder();
                    String str2 = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError(str, sb, e, str2, e);
                }
            case 1:
                try {
                    // A resumed failure is rethrown here so it reaches the catch rather than the
                    // cast below.
                    ResultKt.throwOnFailure($result);
                    break;
                } catch (Exception e) {
                    String str = "errr=o";
                    StringBuilder sb = new StringBuilder();
                    String str2 = StringDecoder.decode("zesupd-lnsy");
                    return TextBuilders.logError(str, sb, e, str2, e);
                }
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            WireResponse wire = (WireResponse<EmptyResponse2>) $result;
            // A message of another type throws ClassCastException, which the catch turns into
            // logError's value. The TicksResult itself takes no data from it.
            EmptyResponse2 message = (EmptyResponse2) wire.message;
            TicksResult mapped = new TicksResult();
            return new Success(mapped, wire.endTime, wire.headers);
        } catch (Exception e) {
            String str = "errr=o";
            StringBuilder sb = new StringBuilder();
            String str2 = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError(str, sb, e, str2, e);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call yields an independent instance sharing only the flow. The value argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new PlaylistContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Entry point used by withContext: it creates a copy bound to p2 and starts it at label 0
        // with Unit.
        return ((PlaylistContinuation) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
