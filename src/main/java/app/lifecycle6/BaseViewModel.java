/*
 * Runs a Flow of results for a screen and mirrors its progress into the shared GameListLiveData
 * and the event dispatchers inherited from ViewModelBase. load picks a coroutine scope and wraps
 * the flow in hooks: start sets LOADING, each item is stored and broadcast before SUCCESS is set,
 * and any failure other than cancellation becomes an ErrorInfo with ERROR state. It then launches
 * collection and keeps the Job. cancel stops that Job and sets CANCEL. The hooks are suspend
 * lambdas that read and write the view model through BaseViewModel.this.
 */
package app.lifecycle6;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineStart;
import StringDecoder.AppEnv;
import coroutines.CoroutineLauncher;
import coroutines.FlowCatch;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import app.error.ErrorInfo;
import app.error.GameListLiveData;

import game.core.GameGlobals;
import game.flow.FlowCollectorContinuation;

import com.prirerex.lib.frame.network.model.NetException;

import java.net.ConnectException;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class BaseViewModel<T> extends ViewModelBase<T> {
    /**
     * Job of the latest load; each load call replaces it, so cancel only stops the most recent
     * collection.
     */
    public Job job;

    public BaseViewModel(GameListLiveData state) {
        super(state);
    }

    @Override
    public final void cancel() {
        // Read into a local once; it is null before the first load, and then only the state
        // changes.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // CANCEL is published whether or not a job existed.
        setState(GameListLiveData.LoadState.CANCEL);
    }

    /**
     * owner, when given, wins over scope; handler is the CoroutineStart mode passed to launch.
     */
    public final void load(Flow<? extends T> flow, LifecycleOwner owner, CoroutineScope scope, CoroutineStart handler) {
        // A lifecycle owner's coroutine scope replaces any scope passed in, so collection is
        // cancelled when that lifecycle is destroyed.
        if (owner != null) {
            scope = LifecycleKt.getCoroutineScope(owner.getLifecycle());
        }
        // With neither an owner nor a scope, AppEnv.defaultScope() is used.
        CoroutineScope scope2 = scope == null ? AppEnv.defaultScope() : scope;
        // Runs once before the first item is collected and marks the load as LOADING.
        final class OnStartAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public OnStartAction(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new OnStartAction(completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((OnStartAction) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                setState(GameListLiveData.LoadState.LOADING);

                return Unit.INSTANCE;

            }
        }

        // Handles each item: it may first run pending tasks on the engine context, then stores the
        // item and notifies observers; label records where to resume after a suspension.
        final class OnEachAction extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * The item being handled; it is kept in this field so it survives a suspension.
             */
            private Object value;
            /**
             * Holds the value to publish across the withContext suspension.
             */
            public Object data;
            public int label;

            public OnEachAction(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                OnEachAction instance = new OnEachAction(completion);
                // The collected item arrives as the first argument and is kept for invokeSuspend.
                instance.value = value;
                return (Continuation<Unit>) (Continuation) instance;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((OnEachAction) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = label;
                ViewModelBase viewModel = BaseViewModel.this;
                Object original;
                Object data;
                notify: {
                    // State 0 is a fresh item; states 1 and 2 are resumptions.
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                // Any other label means the lambda was resumed in a state it never
                                // entered.
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            // Resumed after withContext: restore the saved value and go straight
                            // to publishing.
                            data = this.data;
                            original = value;
                            ResultKt.throwOnFailure(result);
                            break notify;
                        }
                        original = value;
                        ResultKt.throwOnFailure(result);
                        // a null result keeps the original item
                        data = result == null ? original : result;
                    } else {
                        ResultKt.throwOnFailure(result);
                        // A fresh item is both the published value and the original.
                        data = value;
                        original = data;
                    }
                    // Pending tasks run on GameGlobals.engineConfig before publishing; with none,
                    // publishing happens at once. The fields are saved first so that a suspended
                    // withContext can resume in state 2.
                    if (!GameGlobals.pendingItems.isEmpty()) {
                        var coroutineContext = GameGlobals.engineConfig;
                        ListenerNotifier listenerNotifier = new ListenerNotifier(original, null);
                        value = original;
                        this.data = data;
                        label = 2;
                        // If withContext finishes without suspending, execution leaves the
                        // labelled block and publishes in the same call.
                        if (CoroutineLauncher.withContext(coroutineContext, listenerNotifier, this) == suspended) {

                            return suspended;
                        }
                    }
                }

                // Observers see the steps in this order: the LiveData value is set, success
                // listeners get the value, result listeners get the pair (published, original),
                // and SUCCESS comes last. For example, with no pending tasks, item X gives state
                // value X, success X, result (X, X), then SUCCESS.
                viewModel.state.setValue(data);
                viewModel.successEvents.dispatch(data);
                var pair = new Pair<>(data, original);
                viewModel.resultEvents.dispatch(pair);

                viewModel.setState(GameListLiveData.LoadState.SUCCESS);

                return Unit.INSTANCE;

            }
        }

        // Completion hook that only rethrows a failed resume result; it sits in the chain but
        // changes no state.
        final class OnCompletionAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

            public OnCompletionAction(Continuation completion) {
                super(3, completion);
            }

            @Override
            public final Object invoke(Object collectorObj, Object errorObj, Object completionObj) {
                Continuation completion = (Continuation) completionObj;
                // A fresh instance is created for each completion, and the collector and error
                // arguments are ignored.
                return new OnCompletionAction(completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);

                return Unit.INSTANCE;

            }
        }


        // Converts a caught failure into an ErrorInfo and publishes it with ERROR state.
        final class OnErrorAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

            /**
             * The caught Throwable, handed over from invoke.
             */
            private Object spilled;

            public OnErrorAction(Continuation completion) {
                super(3, completion);
            }

            @Override
            public final Object invoke(Object collectorObj, Object errorObj, Object completionObj) {
                Throwable cause = (Throwable) errorObj;
                Continuation completion = (Continuation) completionObj;
                OnErrorAction handler = new OnErrorAction(completion);
                handler.spilled = cause;
                return handler.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);

                ViewModelBase viewModel = BaseViewModel.this;

                Throwable e = (Throwable) spilled;

                String s = null;

                // Cancellation is skipped, so a cancelled load never reports ERROR.
                if (!(e instanceof CancellationException)) {
                    // A NetException brings its own code; for example, an HTTP 404 from
                    // ResponseCallback arrives as "404". Connection failures and all other errors
                    // get fixed decoded codes.
                    if (e instanceof NetException) {
                        s = ((NetException) e).getCode();
                    } else if (e instanceof ConnectException) {
                        s = StringDecoder.decode("90020");
                    } else {
                        s = StringDecoder.decode("90010");
                    }
                    String errorMessage = e.getMessage();

                    ErrorInfo errorInfo = new ErrorInfo(s, errorMessage, e);

                    // errorState is set before observers are called, and ERROR is set last, in the
                    // same order as the success path.
                    viewModel.state.errorState.setValue(errorInfo);
                    viewModel.errorEvents.dispatch(errorInfo);

                    viewModel.setState(GameListLiveData.LoadState.ERROR);
                }


                return Unit.INSTANCE;

            }
        }
        // onStart, onEach and onCompletion wrap the source, and catch is outermost, so it sees
        // failures from the source and from all three hooks.
        var flow2 = FlowCatch.catch_(FlowKt.onCompletion(FlowKt.onEach(FlowKt.onStart(flow, new OnStartAction(null)), new OnEachAction(null)), new OnCompletionAction(null)), new OnErrorAction(null));
        // flowOn moves everything above it, the hooks included, onto the main dispatcher, so the
        // state updates in the hooks run there.
        var flow3 = FlowKt.flowOn(flow2, MainDispatcherLoader.dispatcher);
        // The launched Job is kept so that cancel can stop collection.
        this.job = CoroutineLauncher.launch(scope2, EmptyCoroutineContext.INSTANCE, handler, new FlowCollectorContinuation(flow3, null));
    }
}
