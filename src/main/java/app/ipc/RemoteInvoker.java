/*
 * Routes named commands to BridgeCommand providers found through ServiceLoader, either in this
 * process or through the remote execute entry. A single INSTANCE is used, and the PROVIDERS map is
 * filled once when the class loads. invokeLocal and invokeByMode are suspend-style methods that
 * take a continuation and may return COROUTINE_SUSPENDED. They resume through DispatchContinuation
 * and ModeContinuation, whose invokeSuspend re-enters them with null arguments. execute does not
 * wait: it launches a ProviderInvocation, and the result reaches the caller only through the
 * callback. invokeLocal and execute report whether a provider exists for the name.
 */
package app.ipc;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import android.os.RemoteException;

import app.bridge.BridgeCommand;
import app.bridge.ProcessMode;
import app.bridge.ScopeMarker;
import app.core4.Logger;
import app.game.bridge.AuditScene;
import app.game.bridge.CallbackStub;
import app.game.service.ServiceCallback;

import com.prirerex.lib.game.engine.web.process.MainProcessService;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

import kotlin.NoWhenBranchMatchedException;

public final class RemoteInvoker extends ExtrasStubBase {

    /**
     * INSTANCE is built before PROVIDERS is assigned, because static initializers run in order.
     * The constructor must not touch PROVIDERS, or it would see null.
     */
    public static final RemoteInvoker INSTANCE = new RemoteInvoker();

    public static final HashMap<String, BridgeCommand> PROVIDERS = new HashMap<>();

    static {
        // The first provider registered under a name wins
        Iterator it = ServiceLoader.load(BridgeCommand.class).iterator();
        while (it.hasNext()) {
            BridgeCommand bridgeCommandNextService = (BridgeCommand) it.next();
            String strName = bridgeCommandNextService.name();
            // name() is called again to get the key, so it must return the same value each time.
            if (!PROVIDERS.containsKey(strName)) {
                PROVIDERS.put(bridgeCommandNextService.name(), bridgeCommandNextService);
            }
        }
    }

    public RemoteInvoker() {
        // attachInterface is inherited and ties this object to the given descriptor string; extras
        // start as an empty map.
        attachInterface(this, StringDecoder.decode("cagiIT.lebwabnbn.gvmaeaiwimei.uedW.Min..ooreeo"));
        this.extras = new LinkedHashMap();
    }

    public final Object invokeLocal(String str, Map map, ServiceCallback serviceCallback, Continuation continuation) {
        try {
            CallbackStub callbackStub = serviceCallback;
            DispatchContinuation dispatchContinuation;
            resolved:
            {
                // A DispatchContinuation with the top label bit set is a resumption: the bit is
                // cleared and its saved state is reused, so label 1|MIN_VALUE becomes 1. Any other
                // continuation belongs to a caller and gets wrapped in a new DispatchContinuation.
                if (continuation instanceof DispatchContinuation) {
                    dispatchContinuation = (DispatchContinuation) continuation;
                    int i = dispatchContinuation.label;
                    if ((i & Integer.MIN_VALUE) != 0) {
                        dispatchContinuation.label = i - Integer.MIN_VALUE;
                        break resolved;
                    }
                }
                dispatchContinuation = new DispatchContinuation(this, continuation);
            }
            Object result = dispatchContinuation.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i2 = dispatchContinuation.label;
            boolean z = true;
            // Label 1 means the provider suspended earlier and its map is now in result. The
            // callback is taken from the continuation because the arguments are null on
            // resumption.
            if (i2 != 0) {
                if (i2 != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                callbackStub = dispatchContinuation.callback;
                ResultKt.throwOnFailure(result);
                callbackStub.onResult((Map) result);
            } else {
                ResultKt.throwOnFailure(result);
                BridgeCommand bridgeCommand = PROVIDERS.get(str);
                Logger logger = Logger.DEFAULT;
                // An unknown name is only logged, and false is returned without calling the
                // callback.
                if (bridgeCommand == null) {
                    logger.i("c4b2a883", "3c40f9574c3" + str);
                    z = false;
                } else {
                    logger.i("c4b2a883", "aabce3d046d" + str);
                    // The callback and label are saved before execute so that a suspension can
                    // resume in the branch above.
                    dispatchContinuation.callback = serviceCallback;
                    dispatchContinuation.label = 1;
                    result = bridgeCommand.execute(map, dispatchContinuation);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    // A provider that finishes without suspending has its map delivered right
                    // away, and true is returned.
                    callbackStub.onResult((Map) result);
                }
            }
            return Boolean.valueOf(z);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public final Object invokeByMode(AuditScene auditScene, String str, Map map, ServiceCallback serviceCallback, Continuation continuation) {
        try {
            ModeContinuation modeContinuation;
            resolved:
            {
                if (continuation instanceof ModeContinuation) {
                    modeContinuation = (ModeContinuation) continuation;
                    int i = modeContinuation.label;
                    if ((i & Integer.MIN_VALUE) != 0) {
                        modeContinuation.label = i - Integer.MIN_VALUE;
                        break resolved;
                    }
                }
                modeContinuation = new ModeContinuation(this, continuation);
            }
            Object result = modeContinuation.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = modeContinuation.label;
            boolean handled = false;
            Boolean outcome;
            // Label 0 is the first entry. Labels 1 and 2 record which of the two local calls
            // suspended, and on resumption both just unwrap its Boolean result.
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                BridgeCommand bridgeCommand = PROVIDERS.get(str);
                // No provider for the name gives false, with no logging and no callback.
                if (bridgeCommand == null) {
                    return handled;
                }
                // A ScopeMarker on the provider decides the process it runs in; without one it runs in the current process
                Annotation[] annotations = bridgeCommand.getClass().getAnnotations();
                int length = annotations.length;
                int i = 0;
                Annotation annotation;
                while (true) {
                    outcome = null;
                    if (i >= length) {
                        annotation = null;
                        break;
                    }
                    annotation = annotations[i];
                    if (annotation instanceof ScopeMarker) {
                        break;
                    }
                    i++;
                }
                ScopeMarker scopeMarker;
                if (annotation instanceof ScopeMarker) {
                    scopeMarker = (ScopeMarker) annotation;
                } else {
                    scopeMarker = null;
                }
                ProcessMode current = ProcessMode.CURRENT;
                ProcessMode mode = scopeMarker != null ? scopeMarker.value() : current;
                // Ordinal 0 always runs here, and ordinal 1 runs here only in the main process.
                // Any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = mode.ordinal();
                RemoteInvoker remoteInvoker = RemoteInvoker.INSTANCE;
                switch (ordinal) {
                    case 1:
                        // The main process is recognized by comparing this process's pid with
                        // MainProcessService.pid.
                        if (android.os.Process.myPid() == MainProcessService.pid) {
                            modeContinuation.label = 1;
                            result = remoteInvoker.invokeLocal(str, map, serviceCallback, modeContinuation);
                            if (result == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                            outcome = (Boolean) result;
                            break;
                        }
                        // Outside the main process the call goes through the remote interface
                        if (auditScene != null) {
                            // With a null AuditScene this call is skipped, outcome stays null and
                            // false is returned.
                            outcome = auditScene.execute(str, map, serviceCallback);
                        }
                        break;
                    case 0:
                        modeContinuation.label = 2;
                        result = remoteInvoker.invokeLocal(str, map, serviceCallback, modeContinuation);
                        if (result == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        outcome = (Boolean) result;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (label == 1) {
                ResultKt.throwOnFailure(result);
                outcome = (Boolean) result;
            } else {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                ResultKt.throwOnFailure(result);
                outcome = (Boolean) result;
            }
            // A null outcome, which only the remote branch can leave, counts as not handled.
            if (outcome != null) {
                handled = outcome;
            }
            return handled;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final boolean execute(String str, Map<?, ?> map, CallbackStub callbackStub) throws RemoteException {
        BridgeCommand bridgeCommand = PROVIDERS.get(str);
        boolean z;
        if (bridgeCommand != null) {
            Logger.DEFAULT.i("c4b2a883", "8119fae2a4".concat(str));
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, new ProviderInvocation(callbackStub, bridgeCommand, map, null), 3);
            z = true;
        } else {
            Logger.DEFAULT.i("c4b2a883", "c076d7f5b".concat(str));
            z = false;
        }
        return z;
    }

    /**
     * Rethrows any Throwable unchanged, checked or not, so the catch blocks above pass exceptions
     * through without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
