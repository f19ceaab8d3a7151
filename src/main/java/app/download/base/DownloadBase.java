/*
 * Abstract downloader base that adds nothing to BaseDownloader beyond passing its status listener
 * and database through.
 */
package app.download.base;

import app.download.BaseDownloader;
import app.download.DownloadManager2.TaskStatusListener;
import com.prirerex.lib.downloader.db.DownloadDatabase;

public abstract class DownloadBase extends BaseDownloader {

    public DownloadBase(TaskStatusListener listener, DownloadDatabase db) {
        super(listener, db);
    }
}
