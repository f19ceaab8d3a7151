package app.ipc2;

import android.content.ContentValues;
import android.net.Uri;

import com.prirerex.lib.statistics.ipc.StatisticsProvider;

/**
 * An insert that reached StatisticsProvider before AppContext was initialized, posted to the log
 * handler and handled when that handler runs it.
 */
public final class StatisticsInsertTask implements Runnable {
    public final StatisticsProvider host;
    public final Uri uri;
    public final ContentValues values;

    public StatisticsInsertTask(StatisticsProvider statisticsProvider, Uri uri, ContentValues contentValues) {
        this.host = statisticsProvider;
        this.uri = uri;
        this.values = contentValues;
    }

    @Override
    public final void run() {
        StatisticsProvider.handleUri(this.uri, this.values);
    }
}
