/*
 * Runs five suspending steps in a fixed order for the captured home activity. It syncs pending
 * state, prefetches coin products, shows a dialog through ShowDialogBlock in the main dispatcher
 * context, loads gifts, and finally calls DialogRunner.run. Each case sets the next label before
 * its call and falls through when the call does not suspend. A resumption therefore continues at
 * the step after the one that suspended, and each step starts only after the previous one has
 * returned.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.call.message.GiftLoader;
import app.home.HomeActivity;
import app.util7.PayRepository;

import com.prirerex.lite.vibe.app.internal.dialog.DialogRunner;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChainedDialogFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    /**
     * Ranges over 0 to 5, one value per finished step. Values outside that range reach the default
     * branch and throw IllegalStateException.
     */
    public int label;

    public ChainedDialogFlow(HomeActivity activity, Continuation<? super ChainedDialogFlow> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ChainedDialogFlow(this.activity, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChainedDialogFlow) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                HomeActivity home = this.activity;
                this.label = 1;
                if (HomeActivity.syncPendingState(home, this) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                PayRepository payRepository = PayRepository.instance;
                this.label = 2;
                if (payRepository.prefetchCoinProducts(this) == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The main dispatcher is the context used to run the dialog block, so the dialog
                // is shown on the main thread.
                CoroutineContext context = MainDispatcherLoader.dispatcher;
                // Built with a null completion; runInContext supplies the continuation when it
                // starts the block.
                ShowDialogBlock block = new ShowDialogBlock(activity, null);
                this.label = 3;
                // This coroutine waits here until the block finishes, so gift loading begins only
                // after the dialog call has returned.
                if (CoroutineLauncher.runInContext(context, block, this) == suspended) {
                    return suspended;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                GiftLoader giftLoader = GiftLoader.INSTANCE;
                String category = StringDecoder.decode("all");
                this.label = 4;
                // Passes true, the decoded category, false and two nulls, together with this
                // continuation and the trailing int argument, exactly as given.
                if (GiftLoader.loadGiftsDefault(giftLoader, true, category, false, null, null, this, 28) == suspended) {
                    return suspended;
                }
            case 4:
                ResultKt.throwOnFailure(result);
                DialogRunner.Companion dialogRunner = DialogRunner.INSTANCE;
                this.label = 5;
                // Runs last, after the gifts have loaded, and its result is only checked for
                // failure.
                if (dialogRunner.run(this) == suspended) {
                    return suspended;
                }
            case 5:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
