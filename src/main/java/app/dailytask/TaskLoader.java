/*
 * Coroutine body that loads user tasks for a LiveTaskFragment and then updates its views. The
 * first pass checks whether a package, named by a decoded string, is installed. It passes that
 * result as 1 or 0, together with the fragment's source argument, to ServiceHub.startLive, and it
 * may suspend there; label records where to resume. Any failure becomes a null response. The
 * response is then handed to TaskUiUpdater on the main dispatcher.
 */
package app.dailytask;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.upload4.SignInViewModel;

import api.ApiResponse;

import live.service.ServiceHub;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;
import ComposeTypes.Result2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import StringDecoder.CoroutineLauncher;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class TaskLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveTaskFragment fragment;
    /**
     * Coroutine scope captured by create; it is read only on the first pass.
     */
    private Object scope;
    /**
     * Resume point: 0 before loading, 1 after the load call, 2 after the UI update.
     */
    public int label;

    public TaskLoader(final LiveTaskFragment liveTaskFragment,
                     final Continuation<? super TaskLoader> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = liveTaskFragment;
    }

    @Override
    public final Continuation<Unit> create(final Object scope, final Continuation<?> continuation2) {
        // Each start gets a fresh instance, so its label and scope are not shared between runs.
        final TaskLoader fetchTaskAndUpdateUi = new TaskLoader(this.fragment, (Continuation) continuation2);
        fetchTaskAndUpdateUi.scope = scope;
        return (Continuation<Unit>) (Continuation) fetchTaskAndUpdateUi;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((TaskLoader) (kotlin.coroutines.Continuation) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        Object outcome;
        fetch: {
            Throwable error;
            failed: {
                if (label == 0) {
                    // Rethrows if the coroutine was started with a failed result.
                    ResultKt.throwOnFailure(result);
                    final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    final Context requireContext = this.fragment.requireContext();
                    final String packageName = StringDecoder.decode("coiddrg.aonen.dimvn");
                    PackageInfo packageInfo;
                    try {
                        packageInfo = requireContext.getPackageManager().getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException ex) {
                        // A missing package is not an error; it only yields the 0 flag.
                        packageInfo = null;
                    }
                    // Any failure while loading the tasks is wrapped into a failed result below
                    try {
                        final int b = packageInfo != null ? 1 : 0;
                        final SignInViewModel access$getViewModel$p = this.fragment.viewModel;
                        SignInViewModel viewModel;
                        if ((viewModel = access$getViewModel$p) == null) {
                            viewModel = null;
                        }
                        final String str = this.fragment.getSourceArg();
                        // label is set before the call, so a resumed invocation enters the label 1
                        // branch carrying the load result.
                        this.label = 1;
                        final Object loadUserTasks$suspendImpl = ServiceHub.startLive(b, str, this);
                        if (loadUserTasks$suspendImpl == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                        result = loadUserTasks$suspendImpl;
                    } catch (Throwable ex) {
                        error = ex;
                        break failed;
                    }
                }
                else {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result);
                        }
                        else {
                            // Any label other than 0, 1 or 2 means the state machine was resumed
                            // out of order.
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // label 2 means the UI update has finished, so nothing remains to do.
                        return Unit.INSTANCE;
                    }
                    try {
                        // Resumed after the load, a failed load surfaces here and is caught like a
                        // failure thrown directly by the call.
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable ex) {
                        error = ex;
                        break failed;
                    }
                }
                try {
                    // A result that is not an ApiResponse throws ClassCastException, which is
                    // wrapped as a failure too.
                    outcome = (ApiResponse) result;
                    break fetch;
                } catch (Throwable ex) {
                    error = ex;
                }
            }
            // Every throwable caught from the load, including cast errors, ends here as a failure
            // value instead of propagating.
            outcome = new Result2.Failure(error);
        }
        // A failure is mapped to null, which TaskUiUpdater handles on the same branch as an
        // unsuccessful response.
        final ApiResponse apiResponse = (ApiResponse) (outcome instanceof Result2.Failure ? null : outcome);
        final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        final CoroutineContext mainDispatcher = MainDispatcherLoader.dispatcher;
        final LiveTaskFragment liveTaskFragment = this.fragment;
        final TaskUiUpdater TaskUiUpdater = new TaskUiUpdater(apiResponse, liveTaskFragment, null);
        // label 2 is set before switching, so resuming after the UI update returns Unit.
        this.label = 2;
        if (CoroutineLauncher.withContext(mainDispatcher, TaskUiUpdater, this) == coroutine_SUSPENDED) {
            return coroutine_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
