/*
 * Unchecked exception built from a message alone, so callers need not declare or catch it.
 */
package app.errors;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String msg) {
        super(msg);
    }
}
