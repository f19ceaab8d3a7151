package app.ui14;

import androidx.lifecycle.LifecycleOwner;

/**
 * Callbacks for the lifecycle events of a Fragment or Activity.
 */
public interface LifecycleHooks {
    void onCreateHook();
    /**
     * Only onDestroy receives the owner; the other hooks take no arguments.
     */
    void onDestroy(LifecycleOwner owner);
    void onStart();
    void onPause();
    void onStop();
    void onResume();
}
