/*
 * State machine nesting a marker interface and a listener for acquire, release and stop events.
 */
package app.api;

public interface ReleaseCallback extends StateMachine {
    interface Marker {
    }

    interface ReleaseListener {
        void onAcquired();

        void onReleased();

        void onStopped2();
    }
}
