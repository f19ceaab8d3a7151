package com.prirerex.lite.vibe.app.internal.dialog;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A queue of dialog steps shown one after another on one host. Each step is a strategy with the data it
 * shows; a strategy suspends until its dialog is dismissed (or resumes with false when it shows nothing),
 * and the chain then drops that step and goes on with the next, until none is left. resolve is the
 * suspending walk; DialogContinuation keeps the chain and the current step across a suspension.
 */
public final class DialogChain {

    /** One step of the chain: shows its dialog for data on host and suspends the chain until it closes. */
    public interface DialogStrategy {
        Object show(FragmentActivity host, Object data, DialogContinuation continuation);
    }

    public final FragmentActivity host;
    /** The steps left, in the order they were given (strategy to its data). */
    public final LinkedHashMap<DialogStrategy, Object> steps;

    public DialogChain(FragmentActivity host, Map<DialogStrategy, Object> steps) {
        this.host = host;
        this.steps = new LinkedHashMap<>(steps);
    }

    /** Suspends until every step of the chain has been shown or skipped. */
    public final Object run(Continuation<? super Unit> completion) {
        return resolve(this, completion);
    }

    public static Object resolve(DialogChain chain, Continuation<?> completion) {
        DialogContinuation continuation;
        if (completion instanceof DialogContinuation
                && (((DialogContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (DialogContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new DialogContinuation(chain, (Continuation) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // The step that just closed leaves the queue.
                chain = continuation.L$0;
                chain.steps.remove(continuation.L$1.getKey());
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (!chain.steps.isEmpty()) {
            Map.Entry<DialogStrategy, Object> entry = chain.steps.entrySet().iterator().next();
            continuation.L$0 = chain;
            continuation.L$1 = entry;
            continuation.label = 1;
            Object shown = entry.getKey().show(chain.host, entry.getValue(), continuation);
            if (shown == suspended) {
                return suspended;
            }
            chain.steps.remove(entry.getKey());
        }
        return Unit.INSTANCE;
    }
}
