/*
 * Asks the host GameWebActivity2's web fragment to load the given GameLaunchInfo, passing 2 as the
 * second argument, and finishes once that load completes. If the host has no fragment, it finishes
 * at once. label is 0 on the first run and 1 when resumed after a suspended load; any other value
 * throws IllegalStateException.
 */
package app.live.tasks;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.game.GameLaunchInfo;
import app.game.GameWebFragment;
import app.game.web.GameWebActivity2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final GameWebActivity2 host;
    /**
     * The launch info handed to loadGame, which create copies into each new instance along with
     * the host.
     */
    public final GameLaunchInfo argument;

    public ReloadCoroutine(GameWebActivity2 gameWebActivity, GameLaunchInfo gameLaunchInfo, Continuation<? super ReloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = gameWebActivity;
        this.argument = gameLaunchInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object coroutine = new ReloadCoroutine(this.host, this.argument, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReloadCoroutine) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                GameWebFragment webFragment = this.host.getEventHandler();
                // A null fragment skips the load, leaves label at 0 and returns Unit right away.
                if (webFragment != null) {
                    // label is set before calling loadGame so that a suspended load resumes into
                    // case 1, which only rethrows a failure.
                    this.label = 1;
                    if (webFragment.loadGame(this.argument, 2, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
