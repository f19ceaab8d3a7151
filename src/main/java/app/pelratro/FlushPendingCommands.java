/*
 * Replays commands that PelraTroHandler held back while its notifier flag was set. It returns at
 * once when visible is true or nothing is pending. Otherwise it snapshots the handler's pending
 * set into a list, clears the set, and passes each command back to dispatchCommand with a
 * one-second delay after each. The iterator is kept in a field so the loop can continue when each
 * delay resumes it.
 */
package app.pelratro;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PelraTroCmd;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FlushPendingCommands extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Position in the snapshot list, saved before each delay and read back on resume; it is null
     * until the first pass.
     */
    public Iterator iterator;
    public int label;
    public final boolean visible;
    public final PelraTroHandler handler;

    public FlushPendingCommands(boolean visible, PelraTroHandler handler, kotlin.coroutines.Continuation<? super FlushPendingCommands> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.visible = visible;
        this.handler = handler;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FlushPendingCommands(visible, handler, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((FlushPendingCommands) (Object) create((CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Iterator iterator;
        if (label == 0) {
            ResultKt.throwOnFailure(o);
            if (visible) {
                return Unit.INSTANCE;
            }
            PelraTroHandler handler = this.handler;
            if (handler.pending.isEmpty()) {
                return Unit.INSTANCE;
            }
            Set pending = handler.pending;
            // Copying and then clearing means a command that dispatchCommand adds back to pending
            // during the replay goes into the now-empty set, not the list being iterated. The
            // LinkedHashSet keeps replay in the order the commands were held.
            List list = CollectionsKt.toList(pending);
            pending.clear();
            iterator = list.iterator();
        } else {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            iterator = this.iterator;
            ResultKt.throwOnFailure(o);
        }
        // Replay the held commands one second apart
        while (iterator.hasNext()) {
            PelraTroCmd command = (PelraTroCmd) iterator.next();
            // dispatchCommand checks the flag again, so a command can be put back into pending if
            // the flag has been set again by now.
            handler.dispatchCommand(command);
            this.iterator = iterator;
            // Label 1 makes a resume take the else branch, which reloads the saved iterator and
            // continues with the next command. The delay also follows the last command, before the
            // coroutine returns.
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
