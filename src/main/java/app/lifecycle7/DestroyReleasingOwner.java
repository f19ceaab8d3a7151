/*
 * Lifecycle observer that, when the destroy event fires, unregisters its stored listener from its
 * stored dispatcher.
 */
package app.lifecycle7;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class DestroyReleasingOwner extends ObserverEntry implements LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        public final void release() {
            // Uses the listener and dispatcher fields set by the superclass constructor.
            this.owner.removeObserver(this.observer);
        }
        protected DestroyReleasingOwner(LifecycleListener observer, LifecycleDispatcher owner) {
            super(observer, owner);
        }
    }
