/*
 * Runs the owner ChatViewModel's execute call as a suspendable coroutine body and reports any
 * failure to the error log and to analytics. invokeSuspend is a two-step state machine. Step 0
 * starts execute and may return the suspension marker, and step 1 resumes with the result
 * delivered back. A throwable from execute, from the resumed result or from the Boolean cast is
 * wrapped in a Result.Failure, which is logged and sent as an event. The body always finishes by
 * returning Unit.
 */
package app.debug;

import app.analytics4.EventBuilder;

import app.core4.Logger;

import app.dispatch2.ImageCaptureUtils;

import StringDecoder.StringDecoder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import log.api.Analytics;

public final class AfterCallAction extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * View model whose execute method is called; create passes it on to every new instance.
     */
    public final ChatViewModel owner;
    /**
     * Resume point of the state machine: 0 before execute has been started, 1 once it has been
     * called.
     */
    public int step;

    public AfterCallAction(
            ChatViewModel chatViewModel,
            Continuation<? super AfterCallAction> continuation) {
        // Arity 2 matches the two-argument invoke below.
        super(2, (Continuation) continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Continuation<Unit> create(
            Object value,
            Continuation<?> continuation) {
        // Builds a new instance each time, so its step starts at 0; the value argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new AfterCallAction(
                this.owner,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(
            Object scope,
            Object continuation) {
        // Creates a fresh instance and runs its body with Unit as the starting value.
        return ((AfterCallAction) (Object) create(scope,
                (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        Object outcome;
        // Runs the owner's call and keeps its Boolean answer, or the thrown failure, as a Result value
        done: {
            Throwable failure;
            failed: {
                if (step != 0) {
                    if (step != 1) {
                        // Any step other than 0 or 1 is not a valid resume point.
                        throw new IllegalStateException(
                                StringDecoder.decode(
                                        "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        // On resume, value is the result handed back for execute; a failure in it
                        // is rethrown here and caught, so it takes the same path as a throw from
                        // the call.
                        ResultKt.throwOnFailure(value);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(value);
                    ChatViewModel owner = this.owner;
                    try {
                        // Set before the call so that a later resume enters the step 1 branch
                        // instead of calling execute again.
                        this.step = 1;
                        value = owner.execute(this);
                        if (value == suspended) {
                            // Suspension hands control back; the coroutine re-enters invokeSuspend
                            // with step 1 and the result as value.
                            return suspended;
                        }
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break failed;
                    }
                }
                try {
                    // A null value fails the unboxing and a non-Boolean fails the cast; both are
                    // treated like a failed call.
                    outcome = ((Boolean) value).booleanValue();
                    break done;
                } catch (Throwable throwable) {
                    failure = throwable;
                }
            }
            // Reached only through break failed, so outcome ends up as either a Boolean or this
            // Failure.
            outcome = new Result.Failure(failure);
        }
        Throwable error = outcome instanceof Result.Failure
                ? ((Result.Failure) outcome).exception
                : null;
        // Only the failure case logs and reports; a successful Boolean answer is dropped.
        if (error != null) {
            Logger.ErrorLogger.e(
                    StringDecoder.decode(
                            "DobteuyreRisgop"),
                    StringDecoder.decode(
                            "uotox  :elplanop ecdig") + error);
            EventBuilder eventBuilder = new EventBuilder(
                    StringDecoder.decode(
                            "uotgle_olupdr_asl"));
            // The parameter key comes from nested putAndGetLocalized calls on the same builder,
            // and its value is the exception message, which can be null.
            eventBuilder.putParam(
                    ImageCaptureUtils.putAndGetLocalized(
                            "oenaulFri",
                            eventBuilder,
                            ImageCaptureUtils.putAndGetLocalized(
                                    "0",
                                    eventBuilder,
                                    StringDecoder.decode("rsletu"),
                                    "tyep"),
                            "mgs"),
                    error.getMessage());
            Analytics.EventDispatcher.send(
                    eventBuilder,
                    false,
                    3);
        }
        return Unit.INSTANCE;
    }
}
