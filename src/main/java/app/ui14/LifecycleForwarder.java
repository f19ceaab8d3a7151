/*
 * Adapts an AndroidX lifecycle observer to LifecycleHooks by passing each owner event to the
 * matching hook. onCreate maps to onCreateHook, and the owner itself is passed only on destroy.
 * ViewController keeps one of these as its forwarder.
 */
package app.ui14;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleForwarder implements DefaultLifecycleObserver {
    public final LifecycleHooks hooks;

    public LifecycleForwarder(LifecycleHooks hooks2) {
        hooks = hooks2;
    }

    // owner resumed
    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        hooks.onResume();
    }

    // owner paused
    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        hooks.onPause();
    }

    // owner created
    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        hooks.onCreateHook();
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // This is the only hook that receives the owner; every other hook is called without
        // arguments.
        hooks.onDestroy(lifecycleOwner);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        hooks.onStart();
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        hooks.onStop();
    }
}
