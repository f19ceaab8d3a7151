/*
 * Flow catch handler for the bag list. When invoked, it ignores its first two arguments and resets
 * the BagItemViewModel state to Idle. It never suspends, so invokeSuspend runs straight through.
 */
package app.banner3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BagItemViewModel viewModel;

    public ErrorHandler(BagItemViewModel bagItemViewModel, Continuation<? super ErrorHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = bagItemViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each call builds a fresh handler bound to the third argument, the continuation, and runs
        // it at once.
        return new ErrorHandler(this.viewModel, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        this.viewModel.mutableState.setValue(BagState.Idle.INSTANCE);
        return Unit.INSTANCE;
    }
}
