/*
 * Runs one of two deferred actions chosen by the action code. Code 0 re-evaluates
 * ReadyStateManager readiness, logs it and refreshes it, and any other code calls
 * AlarmManagerSchedulerBroadcastReceiver.h1.
 */
package app.calltask;

import StringDecoder.StringDecoder;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import app.model6.LifecycleCallbacks;

import app.core4.Logger;

public final class DeferredTask implements Runnable {

    public final int action;

    public DeferredTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                {
                    ReadyStateManager.Companion.getClass();
                    // This only ever sets ready to true, so a false readiness value leaves an
                    // earlier true flag in place.
                    if (((LifecycleCallbacks) ReadyStateManager.readiness.getValue()).isReady()) {
                        ReadyStateManager.ready = true;
                    }
                    Logger logger = Logger.ErrorLogger;
                    String tag = StringDecoder.decode("HtalerreebeHtpa");
                    app.trace.ValueLogger.logBoolean(new StringBuilder().append(StringDecoder.decode("ade n frip  hetpsdeane")),
                            ReadyStateManager.ready, tag);
                    // Refresh runs after the flag is updated and logged, so it sees the new value.
                    ReadyStateManager.refresh(true, false);
                    break;
                }

            default:
                AlarmManagerSchedulerBroadcastReceiver.h1();
                break;
        }
    }
}
