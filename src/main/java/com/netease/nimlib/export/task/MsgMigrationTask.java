/*
 * Base for a message migration job that runs as a Runnable and reports a single result code. The
 * constructor first checks the network and free cache space, and if either check fails it finishes
 * the job right away with 415 or -50. Otherwise it sets up a random temporary output file in the
 * cache, a main-thread handler and the progress callback. finish and cancel share the cancelled
 * flag: the first of them to run stops all later result reports and deletes the temporary files
 * when cleanup is enabled. finish also removes the client from MigrationManager and posts the
 * result.
 */
package com.netease.nimlib.export.task;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.export.MigrationManager;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.migration.processor.IMsgExportProcessor;
import com.netease.nimlib.sdk.migration.processor.IMsgMigrationProgress;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.NetworkUtils;
import com.netease.nimlib.cache.CacheType;
import com.netease.nimlib.cache.CacheUtils;

import java.io.File;
import java.util.ArrayList;

import unnamed.ReflectionUtils;

public abstract class MsgMigrationTask implements Runnable {

    /**
     * A static field, so each new task overwrites the tag used by every task in the process.
     */
    private static String logTag = StringDecoder.decode("AtboisnariaMsTgk");
    /**
     * Every file listed here is deleted by cancel and finish, but only when cleanupOnFinish is
     * set.
     */
    final ArrayList<File> tempFiles = new ArrayList<>();
    /**
     * Means the task was either cancelled or finished. It is volatile because the worker thread
     * reads it while other threads may call cancel.
     */
    volatile boolean cancelled;
    long startTime;
    Invocation client;
    File outputFile;
    private Handler mainHandler;
    private IMsgMigrationProgress progressCallback;
    private boolean cleanupOnFinish;

    public MsgMigrationTask(Invocation migrationClient, IMsgMigrationProgress progressCallback, String logTag, boolean cleanupOnFinish) {
        MsgMigrationTask.logTag = logTag;
        this.client = migrationClient;
        this.cleanupOnFinish = cleanupOnFinish;
        // After an early finish in the constructor, mainHandler, progressCallback and outputFile
        // stay null. cancelled is already true, so later finish and reportError calls return
        // without doing anything.
        if (!NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            finish(415);
            return;
        }

        // The directory prefix depends on whether the callback is an export processor; the random
        // UUID appended to it keeps concurrent tasks from sharing a file.
        final String dir = StringDecoder.decode(progressCallback instanceof IMsgExportProcessor ? "mrno___gopxtigsrei" : "mrno___gopmtigsrii");

        String outFile = ReflectionUtils.newBuilder(dir).append(CommonUtils.randomCompactUuid()).toString();
        CacheType cacheType = CacheType.TEMP;
        outFile = CacheUtils.getOrCreatePath(outFile, cacheType);

        if (!CacheUtils.hasEnoughSpace(cacheType)) {
            finish(-50);
            return;
        }

        mainHandler = new Handler(Looper.getMainLooper());

        this.progressCallback = progressCallback;

        outputFile = new File(outFile);
        if (!outputFile.getParentFile().exists()) {
            outputFile.getParentFile().mkdirs();
        }
        // The output file is registered before it exists, so a cancel deletes it once the subclass
        // has written it.
        tempFiles.add(outputFile);
    }

    private void deleteTempFiles() {
        if (!cleanupOnFinish) {
            return;
        }
        for (File f : tempFiles) {
            if (f.exists()) {
                f.delete();
            }
        }
    }

    /**
     * Unlike finish, this posts no result and does not remove the client from MigrationManager.
     * Any later finish call returns immediately.
     */
    public void cancel() {
        cancelled = true;
        deleteTempFiles();
    }

    public void reportError(Throwable e, String loginfo, int resultCode) {
        // Errors that arrive after a cancel or finish are dropped without logging.
        if (cancelled) {
            return;
        }
        TaggedLogger.e(logTag, loginfo, e);
        e.printStackTrace();
        finish(resultCode);
    }

    public boolean isInvalidFile(File f) {
        return f == null || !f.exists() || f.length() <= 0;
    }

    /**
     * With isSync true, the callback runs on the calling thread; otherwise it is posted to the
     * main looper. Either way the task must have passed the constructor checks, since the callback
     * and handler are set only then.
     */
    public void notifyProgress(final int currentCnt, final int totalCnt, boolean isSync) {
        if (isSync) {
            progressCallback.progressUpdate(currentCnt, totalCnt);
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                progressCallback.progressUpdate(currentCnt, totalCnt);
            }
        });
    }

    public void finish(int resultCode) {
        // The check-then-set on cancelled makes finish act at most once, so the client gets
        // exactly one result code from the first finish call.
        if (cancelled) {
            return;
        }
        cancelled = true;
        deleteTempFiles();
        MigrationManager.getInstance().remove(client);
        client.setResultCode(resultCode).post();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
