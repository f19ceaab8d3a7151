/*
 * Checked I/O exception built from a message alone, so throwing methods must declare it or catch
 * it.
 */
package app.errors;

import java.io.IOException;

public final class AppIOException extends IOException {
    public AppIOException(String msg) {
        super(msg);
    }
}
