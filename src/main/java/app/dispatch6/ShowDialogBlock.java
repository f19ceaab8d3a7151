/*
 * Shows a dialog on the captured activity by calling GuideDialogKt.replaceAndShow with a decoded
 * tag and false. It never suspends. ChainedDialogFlow starts it through runInContext with the main
 * dispatcher context, so it runs on the main thread.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.home.HomeActivity;

import com.prirerex.lite.vibe.app.internal.dialog.GuideDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowDialogBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity whose dialog is replaced; create copies it into each new instance.
     */
    public final HomeActivity activity;

    public ShowDialogBlock(HomeActivity activity, Continuation<? super ShowDialogBlock> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ShowDialogBlock(activity, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowDialogBlock) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed input result before the dialog is touched.
        ResultKt.throwOnFailure(result);
        String dialogTag = StringDecoder.decode("dgl_onliiya");
        // The decoded tag identifies the dialog being replaced. The false flag is passed as is.
        GuideDialogKt.replaceAndShow(this.activity, dialogTag, false);
        return Unit.INSTANCE;
    }
}
