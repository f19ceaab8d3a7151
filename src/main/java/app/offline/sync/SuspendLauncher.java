/*
 * Runs a SuspendAction in the offline resource module's custom coroutine scope. launch wraps the
 * action in a local SuspendLambda state machine, which each instance builds around the action
 * captured from launch. The first resumption calls action.run with the lambda itself as
 * continuation. If run returns the suspended marker, the lambda returns it too and is later
 * resumed at label 1, where it only checks the result for failure. Both paths finish with Unit.
 */
package app.offline.sync;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringDecoder.CoroutineLauncher;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.offline2.OfflineResource;

public final class SuspendLauncher {
    public static final void launch(SuspendAction action) {

        OfflineResource offlineResource = OfflineResource.instance;
        offlineResource.getClass();
        // Every instance, including those made by create, uses the action captured from the
        // enclosing launch call.
        final class ActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * State of the machine: 0 before run is called, 1 after.
             */
            public int label;

            public ActionContinuation(SuspendAction suspendAction, Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object obj, Continuation completion) {
                // Builds a fresh instance for the new completion; the captured action is reused,
                // so the ignored first argument does not matter.
                return new ActionContinuation(null, completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // Creates a fresh instance and starts it at label 0 with Unit as the initial
                // result.
                return ((ActionContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                switch (this.label) {
                    case 0:
                        // Rethrows if the value passed in on resumption is a failure result.
                        ResultKt.throwOnFailure(obj);

                        // The label is set before calling run, so a later resumption after
                        // suspension goes to case 1 and not back into run.
                        this.label = 1;
                        if (action.run(this) != coroutineSingletons) {
                            break;
                        }
                        // Propagates suspension so the coroutine machinery resumes this lambda
                        // when run's work completes.
                        return coroutineSingletons;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        break;
                    default:
                        // Any other label means the lambda was resumed after it had already
                        // finished.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                return Unit.INSTANCE;
            }
        }
        // Launches a new lambda with no completion, as the root of the coroutine in the custom
        // scope.
        CoroutineLauncher.launch(OfflineResource.customScope, null, null, new ActionContinuation(null, null), 3);
    }
}
