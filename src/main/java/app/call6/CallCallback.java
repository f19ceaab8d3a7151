/*
 * An empty interface with no methods; the CallSession.SessionParams constructor accepts one.
 */
package app.call6;

public interface CallCallback {
}
