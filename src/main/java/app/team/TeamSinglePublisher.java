package app.team;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import KoV.ahU;
import KoV.aoG;

import app.ids.Room;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Emits one Room to TeamCache.teamEvents as a one-element list, the same element type as full-list
 * updates.
 */
public final class TeamSinglePublisher extends mu implements Dz_2 {
    public final Room team;
    public int label;

    public TeamSinglePublisher(Room teamInfo, JNK.jf_2<? super TeamSinglePublisher> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.team = teamInfo;
    }

    public JNK.jf_2<FA> create(Object object, JNK.jf_2<?> continuation) {
        return (JNK.jf_2) new TeamSinglePublisher(this.team, (JNK.jf_2) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        JNK.jf_2 continuation = (JNK.jf_2) object2;
        ahU coroutineScope = (ahU) object;
        return ((TeamSinglePublisher) (Object) create(coroutineScope, continuation)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableSharedFlow<List<Room>> mutableSharedFlow;
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                tg.h1(result);
                mutableSharedFlow = TeamCache.teamEvents;
                this.label = 1;
                // The list is immutable: a subscriber that adds to or removes from it gets
                // UnsupportedOperationException.
                List<Room> list = Collections.singletonList(this.team);
                // label is already 1, so a resume after this emit suspends skips straight to
                // completion.
                if (mutableSharedFlow.emit(list, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                tg.h1(result);
                return FA.h1;
            default:
                throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
