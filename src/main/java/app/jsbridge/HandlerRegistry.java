/*
 * Maps command names to BridgeCommand handlers and runs them as coroutines. callHandler suspends
 * its caller and launches LoadMapJob on the default dispatcher. That job calls dispatch, which
 * runs the named handler and passes the handler's map to the callback that resumes the caller.
 * dispatch returns true after a handler's result is delivered and false when no handler has the
 * name.
 */
package app.jsbridge;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.CancellableContinuationImpl;

import android.os.RemoteException;

import app.bridge.BridgeCommand;
import app.callback4.ResultCallback;
import app.core4.Logger;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry {
    public final HashMap<String, BridgeCommand> handlers = new HashMap<>();

    public final Object callHandler(String name, Map args, Continuation completion) {
        // Resume mode 1 makes the continuation cancellable; getResult below returns
        // COROUTINE_SUSPENDED until the launched job resumes it.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();

        try {
            // lets the checked RemoteException be caught below
            if (false) {
                throw (RemoteException) null;
            }
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, new LoadMapJob(this, name, args, continuation, null), 3);
        } catch (RemoteException e) {
            // A failed launch resumes the caller with null rather than leaving it suspended.
            continuation.resumeWith(null);
        }

        return continuation.getResult();
    }

    public final void register(BridgeCommand handler) {
        String name = handler.name();
        // The first handler registered under a name wins; later ones with the same name are
        // ignored.
        if (!this.handlers.containsKey(name)) {
            this.handlers.put(handler.name(), handler);
        }
    }

    public final Object dispatch(String name, Map args, MapResultCallback callback, Continuation completion) {
        ResultCallback resultCallback = callback;
        HandlerDispatchContinuation continuation;
        resolve: {
            // reuse the state machine when resumed from HandlerDispatchContinuation
            if (completion instanceof HandlerDispatchContinuation) {
                continuation = (HandlerDispatchContinuation) completion;
                // A resumption has the sign bit set, and adding MIN_VALUE overflows it back off,
                // e.g. label 1 marked as 0x80000001 returns to 1.
                if ((continuation.label & Integer.MIN_VALUE) != 0) {
                    continuation.label += Integer.MIN_VALUE;
                    break resolve;
                }
            }

            continuation = new HandlerDispatchContinuation(this, completion);
        }

        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object value;
        switch (continuation.label) {
        case 0:
            ResultKt.throwOnFailure(result);
            BridgeCommand handler = this.handlers.get(name);
            // An unknown name logs and returns false, which LoadMapJob turns into a null resume of
            // the caller.
            if (handler == null) {
                Logger.DEFAULT.info("dd32b7300", "e0f1ba1" + name);
                return false;
            }

            Logger.DEFAULT.info("dd32b7300", "ef9217" + name);
            continuation.callback = callback;
            // The label is set before execute so that, if the handler suspends, resumption
            // continues at case 1.
            continuation.label = 1;
            value = handler.execute(args, continuation);
            if (value == suspended) {
                return suspended;
            }
            break;
        case 1:
            // On resumption the callback parameter is null, so the saved callback is restored.
            resultCallback = continuation.callback;
            ResultKt.throwOnFailure(result);
            value = result;
            break;
        default:
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        resultCallback.onResult((Map) value);
        return true;
    }
}
