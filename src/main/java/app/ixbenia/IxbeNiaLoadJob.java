/*
 * Coroutine body that loads the game lobby from the shell service and hands a successful result to
 * LoadResultJob on the main dispatcher. A failure that is not a cancellation shows a toast
 * instead. It resumes through label: 0 starts the load, 1 resumes with the loaded Result2, and 2
 * resumes after the main-thread step has finished. result is stored before the second suspension
 * so the failure check after the block still sees it.
 */
package app.ixbenia;

import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import app.core4.AppResources;
import app.core4.ToastHelper;

import kotlin.jvm.functions.Function2;

import app.game.model.GameLobby;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import shell.ShellService;
import app.locator.shell.ShellServiceHolder;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

public final class IxbeNiaLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the load result across the suspension into the main-thread job; it is read back when
     * resuming with label 2.
     */
    public Result2 result;
    public int label;
    public final IxbeNiaFragment2 fragment;

    public IxbeNiaLoadJob(IxbeNiaFragment2 fragment, kotlin.coroutines.Continuation<? super IxbeNiaLoadJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new IxbeNiaLoadJob(fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IxbeNiaLoadJob) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Result2 result;
        block: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    result = this.result;
                    kotlin.ResultKt.throwOnFailure(value);
                    // Leaves the block with the stored Success result, so the failure check below
                    // finds nothing to report.
                    break block;
                }
                kotlin.ResultKt.throwOnFailure(value);
            } else {
                kotlin.ResultKt.throwOnFailure(value);
                ShellService service = ShellServiceHolder.getService();
                this.label = 1;
                value = service.loadLobby(this);
                if (value == suspended) {
                    return suspended;
                }
            }
            // Reached either straight after a load that did not suspend or on resume with label 1,
            // where value is the loaded result.
            result = (Result2) value;
            if (result instanceof Success) {
                GameLobby lobby = (GameLobby) ((Success) result).value;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineContext context = MainDispatcherLoader.dispatcher;
                LoadResultJob job = new LoadResultJob(fragment, lobby, null);
                this.result = result;
                this.label = 2;
                // Suspends until LoadResultJob finishes on the main thread; a Success result then
                // falls through to the end without a toast.
                if (CoroutineLauncher.withContext(context, job, this) == suspended) {
                    return suspended;
                }
            }
        }
        // A failure caused by cancellation shows no toast; any other failure shows the qxy string.
        if (result instanceof Failure && !(((Failure) result).error instanceof CancellationException)) {
            kotlin.Lazy toast = ToastHelper.lazyInstance;
            ToastHelper.show(AppResources.getString(com.prirerex.lite.vibe.app.R.string.qxy));
        }
        return Unit.INSTANCE;
    }
}
