/*
 * Deletes a temporary directory, then a file or directory tree; a null reference is skipped.
 */
package app.crash.cleanup;

import fileutils.FileUtils;

import com.prirerex.lib.optimization.crashpad.core.handle.CrashHandleWorker;

import java.io.File;

public final class FileCleanup implements Cleanup {
    public final File tempDir;
    public final File file;

    public FileCleanup(File tempDir, File file) {
        this.tempDir = tempDir;
        this.file = file;
    }

    @Override
    public void finish() {
        int state = CrashHandleWorker.STATE_IDLE;
        File tempDir = this.tempDir;
        if (tempDir != null) {
            // File.delete removes a directory only when it is empty; anything still inside keeps
            // it in place.
            tempDir.delete();
        }
        File file = this.file;
        if (file != null) {
            // Removed recursively, so file may name a whole directory tree.
            FileUtils.deleteRecursively(file);
        }
    }
}
