/*
 * Interface with no methods, implemented by SessionTracker.
 */
package app.session3;

public interface SessionCallback {
}
