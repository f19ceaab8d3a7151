/*
 * Detaches a task's delegate when the host lifecycle it was registered on is destroyed, so later
 * task events are only logged and no longer reach the host. Every other lifecycle event is
 * ignored, and the observer removes itself after the first destroy.
 */
package payment.task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 任务生命周期观察者，宿主销毁时解除任务的事件监听器
 */
public final class TaskLifecycleObserver implements LifecycleEventObserver {
    public final PayTask task;
    public final LifecycleOwner lifecycleOwner;

    public TaskLifecycleObserver(PayTask task, LifecycleOwner owner) {
        this.task = task;
        this.lifecycleOwner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            task.delegate = null;
            // Removes itself from the owner captured at construction, which attach passes as the
            // same owner it registered on; the task's onDestroy is not called here.
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
