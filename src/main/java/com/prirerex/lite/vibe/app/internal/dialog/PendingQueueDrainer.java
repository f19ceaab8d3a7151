/*
 * Coroutine body that drains GameGuideController.pendingEvents one item at a time and suspends on
 * a dialog for each. A Detailed outcome goes to showGameLauncher and a Message2 outcome to
 * showGuideDialog. state records which call it is waiting on, so after resuming it takes that
 * call's Boolean and goes back into the loop. The coroutine returns the last dialog's result, or
 * false if the queue was empty from the start.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import app.core4.Logger;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.call5.LogHelper;
import app.outcome.Outcome;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PendingQueueDrainer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not started, 1 means waiting on showGameLauncher and 2 means waiting on
     * showGuideDialog; a resume in any other state throws IllegalStateException.
     */
    public int state;
    public final GameGuideController owner;

    public PendingQueueDrainer(GameGuideController owner, Continuation<? super PendingQueueDrainer> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Every launch gets a new instance, so each run starts with state 0 and its own owner
        // reference.
        return (Continuation) (new PendingQueueDrainer(this.owner, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PendingQueueDrainer) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        boolean booleanValue;
        // On a resume, both waiting branches only rethrow a failure and take the dialog's Boolean;
        // the loop below then checks the queue again.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                ResultKt.throwOnFailure(result);
                booleanValue = (Boolean) result;
            } else {
                ResultKt.throwOnFailure(result);
                booleanValue = (Boolean) result;
            }
        } else {
            ResultKt.throwOnFailure(result);
            // Only the first entry logs the queue size, before any item is handled.
            int size = this.owner.pendingEvents.size();
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("GlugeuQaioediuDe");
            LogHelper.logWithCount("cinDtktUsNoa cptalcarSateiio ghftrtoi", new StringBuilder(), size, logger, tag);
            booleanValue = false;
        }

        while (true) {
            GameGuideController owner = this.owner;
            // Nothing here removes the head item, so the loop ends only when the dialog methods
            // shrink pendingEvents; otherwise the same first item is shown again.
            if (owner.pendingEvents.isEmpty()) {
                break;
            }
            Outcome event = (Outcome) CollectionsKt.firstOrNull(owner.pendingEvents);
            if (event == null) {
                break;
            }
            if (event instanceof Outcome.Detailed) {
                Outcome.Detailed detailed = (Outcome.Detailed) event;
                // state is set before the call, so if the call suspends, the resume lands in the
                // state-1 branch.
                this.state = 1;
                Object value = owner.showGameLauncher(detailed, this);
                if (value == suspended) {
                    return suspended;
                }
                booleanValue = (Boolean) value;
                continue;
            }

            // Only Detailed and Message2 are handled; any other Outcome subclass ends the drain
            // with NoWhenBranchMatchedException.
            if (!(event instanceof Outcome.Message2)) {
                throw new NoWhenBranchMatchedException();
            }
            Outcome.Message2 message = (Outcome.Message2) event;
            // Same pattern as above: state 2 makes a suspended showGuideDialog resume into the
            // matching branch.
            this.state = 2;
            Object value = owner.showGuideDialog(message, this);
            if (value == suspended) {
                return suspended;
            }
            booleanValue = (Boolean) value;
        }

        // Reached only once the queue is empty, or its first element is null.
        Logger.ErrorLogger.d(StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.decode("cinDntSaeaUdcpcogilfoihttoNtre aki"));
        return booleanValue;
    }
}
