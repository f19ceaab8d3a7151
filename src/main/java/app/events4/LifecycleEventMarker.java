/*
 * Empty marker extending EventMarker; two other markers build on it.
 */
package app.events4;

public interface LifecycleEventMarker extends EventMarker {
}
