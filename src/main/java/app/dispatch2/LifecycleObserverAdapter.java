/*
 * Lifecycle observer that forwards each state change, with its source and event, to
 * HostActivity.handleLifecycleChange together with the stored dispatcher and activity.
 */
package app.dispatch2;

public final class LifecycleObserverAdapter implements androidx.lifecycle.Kl_2 {
    public final BackInvokerObserver dispatcher;
    public final HostActivity activity;

    public LifecycleObserverAdapter(HostActivity hostActivity, BackInvokerObserver backInvokerObserver) {
        this.dispatcher = backInvokerObserver;
        this.activity = hostActivity;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.zm.L event) {
        HostActivity.handleLifecycleChange(this.dispatcher, this.activity, source, event);
    }
}
