/*
 * Decides whether a user's pay-channel keyword check is positive and masks the given string when
 * it is. resolveOrFallback calls queryStatus, which sends the keyword request through a retry
 * helper only when its boolean flag is true, then maps the Toggle result to a Boolean or to a
 * ResultBox.Failure. Both methods are hand-written suspend state machines. Each keeps its progress
 * in a continuation's stateFlags, stores values needed after suspension in fields and returns
 * COROUTINE_SUSPENDED to pause. When resumed, the continuation calls the method again with
 * placeholder arguments.
 */
package app.payment2;

import ComposeTypes.ResultBox;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Retry;
import app.flags2.Toggle;

import java.io.Serializable;

public final class PaymentChecks {
    /**
     * Returns the decoded mask text when queryStatus reports true and str itself when it reports
     * false. A ResultBox.Failure from the check is returned unchanged.
     */
    public static final Object resolveOrFallback(String str, boolean isDebug, Continuation<? super ResultBox<String>> continuation2) {
        final class ResolveContinuation extends ContinuationImpl {
            public String key;
            public Object result;
            public int stateFlags;

            public ResolveContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                this.result = $result;
                this.stateFlags |= Integer.MIN_VALUE;
                // These arguments are placeholders on resume: state 1 restores str from the key
                // field and never reads the flag.
                Object resolved = PaymentChecks.resolveOrFallback(null, false, this);
                if (resolved == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return resolved;
                }
                return new ResultBox<>(resolved);
            }
        }
        ResolveContinuation continuation;
        // The high bit marks a continuation that is being resumed
        if (continuation2 instanceof ResolveContinuation
                && (((ResolveContinuation) continuation2).stateFlags & Integer.MIN_VALUE) != 0) {
            continuation = (ResolveContinuation) continuation2;
            // Removing the high bit restores the plain state number for the switch below.
            continuation.stateFlags -= Integer.MIN_VALUE;
        } else {
            continuation = new ResolveContinuation(continuation2);
        }
        Object obj;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj2 = continuation.result;
        switch (continuation.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(obj2);
                // str is saved in the frame because the local variable is lost if queryStatus
                // suspends.
                continuation.key = str;
                continuation.stateFlags = 1;
                obj = queryStatus(str, isDebug, continuation);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                str = continuation.key;
                ResultKt.throwOnFailure(obj2);
                // A resumed value arrives wrapped by CheckContinuation in a ResultBox, so it is
                // unwrapped to the raw Boolean or Failure that the direct path would have
                // produced.
                obj = ((ResultBox) obj2).getValue();
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (!(obj instanceof ResultBox.Failure)) {
            // Example: TRUE gives the mask string, while FALSE gives back the original str, which
            // may be null.
            return ((Boolean) obj).booleanValue() ? StringDecoder.decode("**") : str;
        }
        return obj;
    }

    /**
     * Returns Serializable because the result is either a Boolean or a ResultBox.Failure. With the
     * flag set, it passes SendPaymentCoroutine to Retry.repeatUntilSuccess and reads the resulting
     * Result2 of Toggle.
     */
    public static final Serializable queryStatus(String str, boolean isDebug, Continuation continuation2) {
        CheckContinuation continuation;
        // The high bit marks a continuation that is being resumed
        if (continuation2 instanceof CheckContinuation
                && (((CheckContinuation) continuation2).stateFlags & Integer.MIN_VALUE) != 0) {
            continuation = (CheckContinuation) continuation2;
            continuation.stateFlags -= Integer.MIN_VALUE;
        } else {
            continuation = new CheckContinuation(continuation2);
        }
        Object obj = continuation.result;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // With the flag false no request is sent and the answer is FALSE.
                if (!isDebug) {
                    return Boolean.FALSE;
                }
                SendPaymentCoroutine sendPaymentCoroutine = new SendPaymentCoroutine(str, null);
                continuation.stateFlags = 1;
                // The helper's Result2 arrives here directly, or after a suspension as the resume
                // value handled in case 1.
                obj = Retry.repeatUntilSuccess(3, 500L, sendPaymentCoroutine, continuation);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        Result2 outcome = (Result2) obj;
        // Any Failure becomes a ResultBox.Failure with a fixed message, and the underlying error
        // is not carried along.
        if (outcome instanceof Failure) {
            Exception e = new Exception(StringDecoder.decode("Msrrroekfcwayt iuaekdl hi ."));
            return new ResultBox.Failure(e);
        }
        Toggle toggle = (Toggle) outcome.getData();
        // A successful result with no Toggle counts as false.
        return toggle == null ? Boolean.FALSE : Boolean.valueOf(toggle.enabled);
    }
}
