/*
 * Empty root marker that this package's marker interfaces extend, directly or indirectly.
 */
package app.events4;

public interface EventMarker {
}
