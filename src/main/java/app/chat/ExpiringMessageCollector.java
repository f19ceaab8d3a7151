/*
 * Starts the banner countdown for one chat session. It collects a flow of BannerInfo with
 * collectLatest and passes each value to a BannerCountdown built from the panel provider, session
 * id and expiry callback. collectLatest cancels the block still running for an older value when a
 * newer one arrives, so only the countdown for the latest banner keeps ticking and changing the
 * message list. invokeSuspend returns Unit once the collection ends.
 */
package app.chat;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

import app.gift4.BannerInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ExpiringMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Is 0 before collection starts and 1 after collectLatest has suspended. Any other value
     * throws IllegalStateException.
     */
    public int resumeState;
    public final Flow<BannerInfo> messageFlow;
    public final Function0<MessageListPanelEx> panelProvider;
    public final String sessionId;
    public final Function0<Unit> onExpired;

    public ExpiringMessageCollector(Flow<BannerInfo> flow, Function0<? extends MessageListPanelEx> l, String s, Function0<Unit> l1,
            Continuation<? super ExpiringMessageCollector> completion) {
        super(2, (Continuation) completion);
        messageFlow = flow;
        panelProvider = (Function0<MessageListPanelEx>) l;
        sessionId = s;
        onExpired = l1;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExpiringMessageCollector(messageFlow, panelProvider, sessionId, onExpired, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The CoroutineScope argument is only passed on to create, and the new instance keeps
        // nothing from it.
        return ((ExpiringMessageCollector) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.resumeState;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Resuming at state 1 means the collection has ended. A failure is rethrown here, and
            // otherwise the method falls through to return Unit.
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            // This single BannerCountdown acts as a template. Its invoke builds a fresh copy for
            // each emitted banner.
            BannerCountdown collector = new BannerCountdown(panelProvider, sessionId, onExpired, null);
            // State is set before collecting, so a resume takes the state 1 path.
            this.resumeState = 1;
            if (FlowKt.collectLatest(messageFlow, collector, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
