/*
 * Retries a suspending block that yields a Result2 until one attempt returns Success, pausing
 * between failed attempts, and is written as an explicit continuation state machine. The local
 * RetryContinuation saves the loop position and arguments before each suspension. Its label
 * records where to resume: 1 after a non-final attempt, 2 after a delay, 3 after the final
 * attempt. Resuming re-enters repeatUntilSuccess with placeholder arguments and restores the real
 * ones from the continuation fields.
 */
package app.core3;

import StringDecoder.StringDecoder;
import StringDecoder.TabItem;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Retry {

    /**
     * Invokes the block until it yields a {@link Success}, waiting between attempts.
     * The last attempt's result is returned as is.
     */
    public static <T> Object repeatUntilSuccess(
            int maxAttempts,
            long delayMillis,
            Function1<? super Continuation<? super Result2<? extends T>>, ?> block,
            Continuation<? super Result2<? extends T>> $completion) {

        // Holds the state saved before each suspension; remaining stores maxAttempts - 1, the
        // index of the final attempt, and is never decremented.
        class RetryContinuation extends ContinuationImpl {
            public int index;
            public long delayMillis;
            public Function1 block;
            public int remaining;
            public Object result;
            public int label;

            public RetryContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                this.result = $result;
                // Setting the sign bit marks a resume, so the entry code reuses this object
                // instead of wrapping it in a new continuation.
                this.label |= Integer.MIN_VALUE;
                // The zero and null arguments are ignored on this path because the real values are
                // read back from the fields.
                return Retry.repeatUntilSuccess(0, 0L, null, this);
            }
        }

        RetryContinuation retryContinuation;
        reuse: {
            // A fresh call gets a new continuation wrapping the caller's; only a RetryContinuation
            // with the sign bit set counts as a resume, and the bit is cleared before the label is
            // read.
            if ((Object) $completion instanceof RetryContinuation) {
                retryContinuation = (RetryContinuation) (Object) $completion;
                int currentLabel = retryContinuation.label;
                if ((currentLabel & Integer.MIN_VALUE) != 0) {
                    retryContinuation.label = currentLabel - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            retryContinuation = new RetryContinuation($completion);
        }
        Object $result = retryContinuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = retryContinuation.label;
        int count;
        int startIndex;
        Result2<?> lastFailure;
        if (label != 0) {
            int previousIndex;
            Function1 savedBlock;
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        // Any label outside 0 to 3 is an invalid resume state.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // Label 3: the final attempt suspended, so its resumed value goes straight
                    // back to the caller.
                    ResultKt.throwOnFailure($result);
                    return $result;
                }
                previousIndex = retryContinuation.index;
                count = retryContinuation.remaining;
                delayMillis = retryContinuation.delayMillis;
                savedBlock = retryContinuation.block;
                // Label 2: the delay has finished, so the loop continues at the next index.
                ResultKt.throwOnFailure($result);
            } else {
                previousIndex = retryContinuation.index;
                count = retryContinuation.remaining;
                delayMillis = retryContinuation.delayMillis;
                savedBlock = retryContinuation.block;
                ResultKt.throwOnFailure($result);
                // Label 1: a suspended non-final attempt has completed; a Success ends the retry,
                // and anything else saves state and waits before the next index.
                Result2<?> previous = (Result2<?>) $result;
                if (previous instanceof Success) {
                    return previous;
                }
                retryContinuation.block = savedBlock;
                retryContinuation.delayMillis = delayMillis;
                retryContinuation.remaining = count;
                retryContinuation.index = previousIndex;
                retryContinuation.label = 2;
                if (TabItem.delay(delayMillis, retryContinuation) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            startIndex = previousIndex + 1;
            block = savedBlock;
        } else {
            ResultKt.throwOnFailure($result);
            // Fresh call: a maxAttempts below 1 is rejected.
            if (maxAttempts <= 0) {
                String str = StringDecoder.decode("ts0tmeme >i b s u");
                throw new IllegalArgumentException(str.toString());
            }
            // With maxAttempts 3, count is 2: indices 0 and 1 are ordinary attempts, each followed
            // by a delay if it fails, and index 2 is the final attempt. With maxAttempts 1 the
            // loop goes straight to the final attempt.
            count = maxAttempts - 1;
            startIndex = 0;
        }
        while (true) {
            // The final attempt clears the saved block and returns the block's result directly, so
            // no delay follows it.
            if (startIndex >= count) {
                retryContinuation.block = null;
                retryContinuation.label = 3;
                $result = ((Function1) block).invoke(retryContinuation);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                return $result;
            }
            // State is saved before the block runs because the block may suspend and later resume
            // through invokeSuspend.
            retryContinuation.block = block;
            retryContinuation.delayMillis = delayMillis;
            retryContinuation.remaining = count;
            retryContinuation.index = startIndex;
            retryContinuation.label = 1;
            Object attempt = ((Function1) block).invoke(retryContinuation);
            if (attempt == coroutine_suspended) {
                return coroutine_suspended;
            }
            // lastFailure receives this attempt's result; a Success breaks out of the loop to be
            // returned.
            lastFailure = (Result2<?>) attempt;
            if (lastFailure instanceof Success) {
                break;
            }
            // A failed attempt saves its state under label 2 before the delay, so a suspended
            // delay resumes at the increment.
            retryContinuation.block = block;
            retryContinuation.delayMillis = delayMillis;
            retryContinuation.remaining = count;
            retryContinuation.index = startIndex;
            retryContinuation.label = 2;
            if (TabItem.delay(delayMillis, retryContinuation) == coroutine_suspended) {
                return coroutine_suspended;
            }
            startIndex++;
        }
        // Only the break reaches this line, so the value returned is the Success just received.
        return lastFailure;
    }
}
