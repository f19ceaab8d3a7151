package app.dispatch4;

import app.bootstrap.ModuleHub;
import app.bootstrap.ModuleHub$ReportDispatchCoroutine;
import camera.StateSource$Forwarder;
import camera.UseCase;
import com.netease.nimlib.net.download.d;
import com.netease.nimlib.net.download.e;
import app.report3.Issue;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import runtime.WorkerDispatchers;
import usecase.StateObservable;
import usecase.UseCaseRegistry;

/**
 * Branches of {@link CallbackDispatchRunnable#run()} moved unchanged here: the
 * tree posts only kinds 3 (RecorderTask), 4 (AppStateTracker) and 5 (AttributionFetchJob). Kinds 0-2 work on CameraX /
 * module-hub copies declared nowhere; the default branch calls the NIM SDK's shrunk download internals (d.h1). This
 * file stays out of the build.
 */
final class CallbackDispatchRunnableInternals {
    public final int opcode;
    public final Object target;
    public final Object argument;

    CallbackDispatchRunnableInternals(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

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
            default:
                d.h1((d) target, (e) argument);
                return;
        }
    }
}
