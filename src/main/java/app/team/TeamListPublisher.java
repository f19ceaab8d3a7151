package app.team;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import KoV.ahU;
import KoV.aoG;

import app.ids.Room;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * 将群列表发射到 [TeamCache.teamEvents]。
 */
public final class TeamListPublisher extends mu implements Dz_2 {
    public final ArrayList<Room> teams;
    public int label;

    public TeamListPublisher(ArrayList<Room> arrayList, JNK.jf_2<? super TeamListPublisher> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.teams = arrayList;
    }

    public JNK.jf_2<FA> create(Object object, JNK.jf_2<?> continuation) {
        return (JNK.jf_2) new TeamListPublisher(this.teams, (JNK.jf_2) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        JNK.jf_2 continuation = (JNK.jf_2) object2;
        ahU coroutineScope = (ahU) object;
        return ((TeamListPublisher) (Object) create(coroutineScope, continuation)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableSharedFlow<List<Room>> mutableSharedFlow;
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        // label 0 starts the emit and label 1 is the resume point once a suspended emit completes.
        switch (this.label) {
            case 0:
                tg.h1(result);
                mutableSharedFlow = TeamCache.teamEvents;
                this.label = 1;
                // label is stored before emit so a resumed run completes without emitting the list
                // twice.
                if (mutableSharedFlow.emit(this.teams, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                tg.h1(result);
                return FA.h1;
            default:
                // Any other label means the instance was resumed after it finished, so it fails
                // immediately.
                throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
