package app.chat.sayhi;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import JQ3.L;

import KoV.ahU;

import app.user3.ImRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import text.StringDecoder;

/**
 * Collects the conversation for the session's user and hands each non-null emission to FlowLogger.
 */
public final class MessageFlowCollector extends mu implements Dz_2 {
    public final /* synthetic */ CallScene session;
    public int state;

    public MessageFlowCollector(CallScene callScene, jf_2 continuation) {
        super(2, continuation);
        this.session = callScene;
    }

    @Override
    public final jf_2 create(Object value, jf_2 continuation) {
        return (jf_2) new MessageFlowCollector(this.session, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MessageFlowCollector) create((ahU) scope, (jf_2) completion)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        L coroutineSingletons = L.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                tg.h1(result);
                ImRepository imRepository = this.session.imRepository;
                String userId = this.session.getUserId();
                // Throws NullPointerException if imRepository is null. The static call below would
                // not.
                imRepository.getClass();

                Flow conversationFlow = ImRepository.observeConversation(userId);
                // Null emissions are dropped, so FlowLogger never receives null.
                Flow filteredFlow = FlowKt.filterNotNull(conversationFlow);
                FlowLogger flowLogger = new FlowLogger(this.session);
                // collect suspends for the life of the flow, so case 1 runs only after the flow
                // completes.
                this.state = 1;

                if (filteredFlow.collect((FlowCollector) flowLogger, (jf_2) this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;

            case 1:
                tg.h1(result);
                break;

            default:
                // Any other state means the body was resumed after it had already finished.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return FA.h1;
    }
}
