/*
 * Passes 1 to the ReaderOptions constructor and adds nothing else.
 */
package EcX;

import app.io.ReaderOptions;

public final class DefaultDecodeOptions extends ReaderOptions {

    public DefaultDecodeOptions() {
        super(1);
    }
}
