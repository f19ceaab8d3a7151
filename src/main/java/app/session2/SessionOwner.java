/*
 * Marker interface for a view owning a SessionCallbacks presenter; it declares no methods.
 */
package app.session2;

public interface SessionOwner<K extends SessionCallbacks> {
}
