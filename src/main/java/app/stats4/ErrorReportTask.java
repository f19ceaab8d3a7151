/*
 * Runnable run after a statistics request fails. It optionally stores the request's record, logs a
 * warning and releases the request's semaphore. When the network is available, it also schedules
 * another upload.
 */
package app.stats4;

import StringDecoder.StringDecoder;

import app.config13.SyncSettings;
import app.context3.AppContext;
import app.device2.NetworkUtil2;
import app.reporting2.AppInfoLogger;
import app.reporting2.LogBuffer;

import com.prirerex.lib.statistics.db.StatisticsDataBase;

public final class ErrorReportTask implements Runnable {

    public final StatsHolder.Request request;

    public final Throwable error;

    public ErrorReportTask(StatsHolder.Request request, Throwable th) {
        this.request = request;
        this.error = th;
    }

    @Override
    public final void run() {
        StatsHolder.Request request = this.request;
        // Stores the failed record in the database
        if (request.saveOnFailure) {
            InsertRecordAction insertRecordAction = new InsertRecordAction(request.record);
            StatisticsDataBase.DatabaseHolder.withDatabase(insertRecordAction);
        }
        // The warning joins decoded text, the throwable's message (appended as "null" when absent)
        // and the saveOnFailure flag.
        StringBuilder sb = new StringBuilder(StringDecoder.decode("-ns el:an \ude23rMesa-rg\ud83dr-o,tlfao evteSrgi -orad r et"));
        sb.append(this.error.getMessage());
        sb.append(StringDecoder.decode(",mr:oMmeyf ro "));
        sb.append(request.saveOnFailure);
        AppInfoLogger.logWarning(sb.toString());
        // One permit is released on every run, whether or not the record was saved and whether or
        // not the network is up.
        request.semaphore.release();
        if (NetworkUtil2.isNetworkAvailable(AppContext.ContextAccessor.getContext())) {
            StatsManager statsManager = StatsManager.Companion.getInstance();
            SyncSettings settings = AppContext.InstanceHolder.instance.settings;
            // The delay is syncStatsIntervalSeconds from the settings, or 30000 when no settings
            // exist.
            statsManager.scheduleUpload(settings != null ? settings.syncStatsIntervalSeconds : 30000L, false);
        }
        LogBuffer.log(StringDecoder.decode("raori tfupelre"));
    }
}
