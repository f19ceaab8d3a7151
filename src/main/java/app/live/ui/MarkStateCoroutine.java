/*
 * Runs on the main dispatcher from LoadAnchorCoroutine after a successful anchor fetch and moves
 * the sidebar dialog to state 2. It never suspends, so it has no label and finishes in its first
 * invokeSuspend call.
 */
package app.live.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveSidebarDialog dialogFragment;

    public MarkStateCoroutine(LiveSidebarDialog liveSidebarDialog, Continuation<? super MarkStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialogFragment = liveSidebarDialog;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkStateCoroutine(this.dialogFragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkStateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LiveSidebarDialog dialogFragment = this.dialogFragment;
        // The field is set before updateState, and PayButtonClickListener reads it to take its
        // state 2 branch on the next tap. Both lines use the same value and must change together.
        dialogFragment.state = 2;
        dialogFragment.updateState(2);
        return Unit.INSTANCE;
    }
}
