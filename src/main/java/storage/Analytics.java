package storage;

import java.io.File;

import app.context3.AppContext;

/**
 * Where unnamed.Downloader keeps a download's partial file and its state file: the application's
 * cache directory, read on first use. Held as a directory path ending in the separator
 * (ResourceUpdateTask and PackageCacher join file names onto it as text).
 *
 * The game packages (PackageCacher, ResourceUpdateTask) are unpacked under {@link #gamesDir}, a directory
 * of the application's files; the game web view serves its cached files from there (CachePaths).
 */
public final class Analytics {
    public static final String cacheDir = AppContext.getContext().getCacheDir().getPath() + File.separator;

    public static final String gamesDir = new File(AppContext.getContext().getFilesDir(), "games").getPath() + File.separator;

    /** The application's files directory, ending in the separator: ConfigUpdater keeps the game config's download under it. */
    public static final String baseDir = AppContext.getContext().getFilesDir().getPath() + File.separator;

    private Analytics() {
    }
}
