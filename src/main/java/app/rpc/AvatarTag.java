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

import app.chat.group.EmptyNotice;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.support.TextBuilders;

import rpc.WireResponse;

/**
 * Coroutine body of ServiceStub.loadUserProfile: waits for the first rejection response and wraps
 * Unit in a Success. Any
 * exception inside the try blocks is passed to TextBuilders.logError, and that call's return value
 * is returned instead.
 */
public final class AvatarTag extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow flow;

    public AvatarTag(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // A failure already carried by the starting result is rethrown here, outside the
                // try, so it propagates without being logged.
                ResultKt.throwOnFailure($result);
                try {
                    Flow flow = this.flow;
                    // Set before suspending, so the resumed call enters case 1.
                    this.label = 1;
                    // first throws if the flow completes without emitting, and the catch below
                    // handles that.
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
                    // On resumption, a failure delivered by the flow is rethrown here and logged.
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
            WireResponse wire = (WireResponse<EmptyNotice>) $result;
            // The rejection's reply carries nothing the callers read: Unit, with the response's
            // endTime and headers.
            return new Success(Unit.INSTANCE, wire.endTime, wire.headers);
        } catch (Exception e) {
            String str = "errr=o";
            StringBuilder sb = new StringBuilder();
            String str2 = StringDecoder.decode("zesupd-lnsy");
            return TextBuilders.logError(str, sb, e, str2, e);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored, and the new instance shares this flow.
        return (Continuation<Unit>) (Continuation) new AvatarTag(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AvatarTag) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
