/*
 * Empty marker interface extending EventMarker; it adds no methods.
 */
package app.events4;

public interface FrameEventMarker extends EventMarker {
}
