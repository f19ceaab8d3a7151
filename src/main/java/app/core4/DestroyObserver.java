package app.core4;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Runs the stored action when the observed lifecycle is destroyed and then removes itself from the
 * stored lifecycle. The other lifecycle callbacks do nothing.
 */
public final class DestroyObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public final Function0<Unit> onDestroyAction;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;

    public DestroyObserver(androidx.lifecycle.Lifecycle lifecycleOwner, Function0 function0) {
        this.onDestroyAction = function0;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // The action runs before the owner call, so it still fires if that call throws.
        this.onDestroyAction.invoke();
        this.lifecycleOwner.removeObserver(this);
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }
}
