package storage;

import java.io.File;

import app.context3.AppContext;

/**
 * Where unnamed.Downloader keeps a download's partial file and its state file: the application's
 * cache directory, read on first use.
 */
public final class Analytics {
    public static final File cacheDir = AppContext.getContext().getCacheDir();

    private Analytics() {
    }
}
