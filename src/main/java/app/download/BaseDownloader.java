package app.download;

import coroutines.CoroutineLauncher;
import StringDecoder.StringDecoder;

import android.os.SystemClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.prirerex.lib.downloader.db.DownloadDatabase;
import com.prirerex.lib.downloader.publish.TaskInfo;

import util.AppUtils;

/**
 * Shared base for downloaders. It holds the database, the listener and the mark used by
 * accumulateTime.
 */
public abstract class BaseDownloader {
    public final DownloadDatabase database;
    public final TaskListener listener;
    public long lastUpdateTime;

    public abstract String getTaskName();

    public abstract TaskInfo getTaskInfo();

    /** The same info as getTaskInfo, under the name callers read it by. */
    public final TaskInfo getInfo() {
        return getTaskInfo();
    }

    public abstract void pause();

    public abstract void release();

    /**
     * Starts the download again: release() is the method that launches the download job (it does
     * nothing while a job is running). The manager calls this when a slot frees up or the network
     * comes back.
     */
    public final void resume() {
        release();
    }

    /** Starts the download: the same as {@link #resume()}, under the name StartTasksJob uses. */
    public final void start() {
        release();
    }

    public abstract void reset();

    public abstract Object refresh(boolean force, Continuation<? super Unit> continuation);

    public BaseDownloader(DownloadManager2.TaskStatusListener listener, DownloadDatabase downloadDatabase) {
        this.listener = listener;
        this.database = downloadDatabase;
    }

    /**
     * The update runs in a coroutine on the shared scope, so this returns before the record is
     * written.
     */
    public final void saveTask(app.download.dao.DownloadTask task) {
        CoroutineLauncher.launch(CoroutineScopes.getScope(), null, null, new SaveTaskJob(task, null), 3);
    }

    private final class SaveTaskJob extends SuspendLambda implements Function2<Object, Object, Object> {
        private final app.download.dao.DownloadTask record;

        public SaveTaskJob(app.download.dao.DownloadTask record, Continuation continuation) {
            super(2, continuation);
            this.record = record;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SaveTaskJob(this.record, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((SaveTaskJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            AppUtils.logInfo(StringDecoder.decode("skats ev: a") + this.record);
            // The record object itself is written, so any change made to it before this runs is
            // included.
            BaseDownloader.this.database.segmentDao().updateRecord(this.record);
            return Unit.INSTANCE;
        }
    }

    public final void accumulateTime(app.download.dao.DownloadTask record, boolean force) {
        // A mark of 0 means timing has not started, so nothing is added or saved.
        if (this.lastUpdateTime == 0) {
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // Persist at most every five seconds unless forced
        if (force || uptimeMillis - this.lastUpdateTime > 5000) {
            // Adds elapsed milliseconds since the mark. With a mark of 10,000 and now at 16,200,
            // it adds 6,200.
            record.downloadedBytes += uptimeMillis - this.lastUpdateTime;
            // Moving the mark ensures the same interval is never added twice.
            this.lastUpdateTime = uptimeMillis;
            saveTask(record);
        }
    }
}
