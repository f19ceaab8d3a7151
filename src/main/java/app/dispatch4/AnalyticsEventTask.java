/*
 * One object plays two callback roles, sharing the target and flag fields. As an ExoPlayer
 * ListenerSet event, target is an EventTime and each listener gets the flag through
 * DefaultAnalyticsCollector. As a CallbackToFutureAdapter resolver, target is a TorchController
 * and the flag is the torch state to apply.
 */
package app.dispatch4;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventTask implements CallbackToFutureAdapter.Resolver, ListenerSet.Event {
    public final Object target;
    public final boolean flag;

    public AnalyticsEventTask(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        // This is called once per listener in the set. The same EventTime and flag are passed to
        // each one.
        DefaultAnalyticsCollector.fE(((AnalyticsListener.EventTime)this.target), this.flag, ((AnalyticsListener)listener));
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        TorchController controller = (TorchController)this.target;
        controller.getClass();
        boolean enabled = this.flag;
        ToastHelper task = new ToastHelper(controller, completer, enabled);
        // The completer is handed to a ToastHelper on the controller's executor, so this method
        // returns before the future completes.
        controller.executor.execute(task);
        // The returned string only labels the future. For example, it is "enableTorch: true" when
        // flag is true.
        return "enableTorch: " + enabled;
    }
}
