/*
 * Empty interface with no members; TrackingSession implements it as a marker.
 */
package app.tracker2;

public interface TrackingListener {

}
