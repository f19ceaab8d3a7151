/*
 * Couples one lifecycle source to a SimpleLifecycleDispatcher: as an observer of the source, it
 * turns the dispatcher ON when the source goes active and OFF when it goes inactive; activate and
 * deactivate skip a repeated state, so duplicate events notify nobody twice.
 */
package app.lifecycle7;

public final class DispatcherSwitch implements LifecycleListener, EnabledObserver {
        public final boolean immediate;
        public final SimpleLifecycleDispatcher dispatcher;

        @Override
        public final boolean runsOnMain() {
            return this.immediate;
        }

        @Override
        public final void onInactive() {
            this.dispatcher.deactivate();
        }

        @Override
        public final void onActive() {
            this.dispatcher.activate();
        }

        public DispatcherSwitch(SimpleLifecycleDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            // Fixed at true, so a main-thread dispatcher always posts this switch's callbacks to
            // the main handler.
            this.immediate = true;
        }
    }
