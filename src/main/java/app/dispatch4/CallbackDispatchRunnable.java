/*
 * Packs a deferred call into a Runnable. The constructor fixes an opcode and two untyped captured
 * values, and run() casts those values to whatever the chosen branch needs, so a wrong pairing
 * only fails with ClassCastException when the task runs. Opcode 3 passes an exception to an
 * optional Kotlin handler, 4 tells a list of listeners the app went to the background, and 5
 * stores attribution data as JSON and may start a refresh; opcodes without a branch do nothing.
 */
package app.dispatch4;

import app.util.AppUtils;
import app.refresh.RefreshJob;
import app.refresh.AttributionTracker;
import kotlin.jvm.functions.Function1;
import app.attribution.job.AttributionFetchJob;
import app.lifecycle2.LifecycleListener;
import app.attribution.result.AttributionInfo;

import java.util.List;

// Runs one of several deferred callbacks; the opcode picks the callback, target and argument are its captured values.
// The unposted kinds 0-2 and the default branch are in CallbackDispatchRunnableInternals.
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
            case 3: {
                Function1 handler = (Function1) target;
                Exception exception = (Exception) argument;
                // A null handler means no one is waiting for the error, so the exception is
                // dropped without any report.
                if (handler != null) {
                    handler.invoke(exception);
                }
                return;
            }
            case 4:
                for (LifecycleListener listener : (List<LifecycleListener>) target) {
                    listener.onBackground();
                }
                return;
            case 5: {
                AttributionFetchJob handler = (AttributionFetchJob) target;
                AttributionInfo info = (AttributionInfo) argument;
                // The tracker is reached through the job's store rather than passed in directly,
                // so the JSON lands on the tracker object that the store holds.
                AttributionTracker tracker = (AttributionTracker) handler.store.target;
                tracker.attributionJson = info.toJson().toString();
                // The JSON is stored whether or not a listener is attached; the refresh job is
                // launched on the IO scope only when one is.
                if (tracker.listenerAttached) {
                    AppUtils.launchWithIoScope(new RefreshJob(tracker, null));
                }
                return;
            }
        }
    }
}
