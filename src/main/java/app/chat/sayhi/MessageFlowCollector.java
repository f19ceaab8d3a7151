/*
 * Observes the CallScene's conversation for its user id through ImRepository and drops null
 * emissions. Each remaining value goes to a FlowLogger, which stores it as the session's
 * memberState. Collecting is the only suspension point: state 0 starts the collect, and state 1 is
 * the resume after the collect ends or fails.
 */
package app.chat.sayhi;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import app.user3.ImRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import StringDecoder.StringDecoder;

public final class MessageFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CallScene session;
    /**
     * 0 before collecting and 1 once the collect has started; any other value throws.
     */
    public int state;

    public MessageFlowCollector(CallScene callScene, Continuation continuation) {
        super(2, continuation);
        this.session = callScene;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new MessageFlowCollector(this.session, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MessageFlowCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                ImRepository imRepository = this.session.imRepository;
                String userId = this.session.getUserId();
                // This throws NullPointerException when imRepository is null, even though
                // observeConversation is then called statically.
                imRepository.getClass();

                Flow conversationFlow = ImRepository.observeConversation(userId);
                // Null values never reach FlowLogger, so memberState only receives Success states
                // built from non-null members.
                Flow filteredFlow = FlowKt.filterNotNull(conversationFlow);
                FlowLogger flowLogger = new FlowLogger(this.session);
                // This is set before collect so that a resume after suspension goes to case 1
                // instead of starting a second collect.
                this.state = 1;

                if (filteredFlow.collect((FlowCollector) flowLogger, (Continuation) this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;

            case 1:
                // Rethrows the exception the collect ended with, if it failed.
                ResultKt.throwOnFailure(result);
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return Unit.INSTANCE;
    }
}
