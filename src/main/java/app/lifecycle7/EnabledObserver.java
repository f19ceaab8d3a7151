/*
 * A listener that also says whether its callbacks must run on the main thread.
 */
package app.lifecycle7;

public interface EnabledObserver extends LifecycleListener {
        boolean runsOnMain();
    }
