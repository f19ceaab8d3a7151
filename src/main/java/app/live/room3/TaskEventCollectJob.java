package app.live.room3;

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import channels.ChannelRelay;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The live menu's task stream follower (launched in the owner's lifecycle scope): every task event
 * rebuilds the menu from the room's latest switch config, the same rebuild as a task refresh event.
 * It follows the stream until the scope ends.
 */
public final class TaskEventCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelRelay<Object> events;
    public final LiveMenuPanel owner;
    /** The scope the job was launched in (the receiver of the block). */
    public Object scope;

    public TaskEventCollectJob(ChannelRelay<Object> events, Continuation<? super TaskEventCollectJob> completion, LiveMenuPanel owner) {
        super(2, (Continuation) completion);
        this.events = events;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TaskEventCollectJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        TaskEventCollectJob job = new TaskEventCollectJob(this.events, (Continuation) completion, this.owner);
        job.scope = value;
        return (Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final LiveMenuPanel panel = this.owner;
        this.events.observe((CoroutineScope) this.scope, (event, sticky) -> {
            LiveRoomInfo info = panel.roomViewModel.roomInfo.getValue();
            panel.buildMenuItems(info == null ? null : info.getSwitchConfig());
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
