/*
 * Empty marker, a subtype of LifecycleEventMarker and so of EventMarker.
 */
package app.events4;

public interface ImageEventMarker extends LifecycleEventMarker {
}
