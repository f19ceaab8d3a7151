package app.dispatch4;

import async.IoScope;
import attribution.AttributionNotifyJob;
import app.refresh.AttributionTracker;
import app.bootstrap.ModuleHub;
import app.bootstrap.ModuleHub$ReportDispatchCoroutine;
import camera.StateSource$Forwarder;
import camera.UseCase;
import com.netease.nimlib.net.download.d;
import com.netease.nimlib.net.download.e;
import functions.ResultHandler;
import install.ReferrerHandler;
import app.lifecycle2.LifecycleListener;
import app.attribution.result.AttributionInfo;
import app.report3.Issue;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import runtime.WorkerDispatchers;
import usecase.StateObservable;
import usecase.UseCaseRegistry;

import java.util.List;

// Runs one of several deferred callbacks; the opcode picks the callback, target and argument are its captured values.
public final class CallbackDispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public CallbackDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                CameraImpl owner = (CameraImpl) target;
                UseCase useCase = (UseCase) argument;
                owner.debugLog("Use case " + useCase + " INACTIVE", null);
                UseCaseRegistry registry = owner.useCaseRegistry;
                // Must match the key built by the ACTIVE, RESET and UPDATED branches, or
                // setInactive targets a different entry.
                String key = useCase.getName() + useCase.hashCode();
                registry.setInactive(key);
                // Only the config is refreshed. Unlike the RESET branch, the session is never
                // reopened here.
                owner.refreshSessionConfig();
                return;
            }
            case 1: {
                StateSource$Forwarder forwarder = (StateSource$Forwarder) target;
                ((StateObservable.Observer) argument).onNewValue(forwarder.this$0);
                return;
            }
            case 2: {
                Issue issue = (Issue) target;
                ResultHandler handler = (ResultHandler) argument;
                ModuleHub.Companion companion = ModuleHub.Companion;
                // The report is launched in a fresh scope on the default worker dispatcher, so
                // run() returns before it finishes.
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(WorkerDispatchers.DEFAULT), null, null,
                        new ModuleHub$ReportDispatchCoroutine(issue, handler, null), 3);
                return;
            }
            case 3: {
                ResultHandler handler = (ResultHandler) target;
                Exception exception = (Exception) argument;
                // A null handler is allowed. The exception is then dropped.
                if (handler != null) {
                    handler.invoke(exception);
                }
                return;
            }
            case 4:
                // Listeners are called in list order. One that throws stops the remaining ones.
                for (LifecycleListener listener : (List<LifecycleListener>) target) {
                    listener.onBackground();
                }
                return;
            case 5: {
                ReferrerHandler handler = (ReferrerHandler) target;
                AttributionInfo info = (AttributionInfo) argument;
                AttributionTracker tracker = (AttributionTracker) handler.store.value;
                // The JSON is stored even when no listener is attached. The notify job is launched
                // only when one is.
                tracker.attributionJson = info.toJson().toString();
                if (tracker.listenerAttached) {
                    IoScope.launch(new AttributionNotifyJob(tracker, null));
                }
                return;
            }
            default:
                d.h1((d) target, (e) argument);
                return;
        }
    }
}
