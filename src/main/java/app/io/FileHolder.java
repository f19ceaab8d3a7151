/*
 * Immutable wrapper holding one File reference, set once in the constructor.
 */
package app.io;

import java.io.File;

public final class FileHolder {
    public final File file;

    public FileHolder(File file) {
        this.file = file;
    }
}
