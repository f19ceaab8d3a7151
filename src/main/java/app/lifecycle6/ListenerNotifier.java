/*
 * Suspend lambda that calls execute on every Task2 in GameGlobals.pendingItems, in list order;
 * BaseViewModel runs it through withContext on GameGlobals.engineConfig before publishing each
 * item.
 */
package app.lifecycle6;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import game.core.GameGlobals;

public final class ListenerNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object value;

    public ListenerNotifier(Object obj, Continuation completion) {
        super(2, completion);
        this.value = obj;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies keep the value given at construction; the create argument is ignored.
        return (Continuation<Unit>) (Continuation) new ListenerNotifier(this.value, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ListenerNotifier) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The global list is cast to ArrayList<Task2>, so an element that is not a Task2 fails
        // with ClassCastException when the loop reaches it.
        for (Task2 item : (ArrayList<Task2>) GameGlobals.pendingItems) {
            item.execute();
        }
        return Unit.INSTANCE;

    }
}
