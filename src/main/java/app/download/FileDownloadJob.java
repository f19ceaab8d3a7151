/*
 * Copies one chunk's byte range from a CacheDownloadStream into the task's file as a coroutine
 * body, resuming at the chunk start plus the bytes already done. The shared AnimStartCallback
 * carries the chunk, payload, file, progress counters and retry state, and the job updates them in
 * place as it reads. Progress is reported on every write, saved after each sync interval, and
 * reported and saved once more when the job ends. HTTP failures while the network is up end the
 * job with task.retrying set; other I/O failures are rethrown as download exceptions.
 */
package app.download;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.AppEnv;
import StringDecoder.StringDecoder;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.download.dao.DownloadChunk;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download2.DownloadPayload;
import report.DownloadReporter;
import app.download3.CacheDownloadStream;
import app.download.io.SafeRandomAccessFile;
import app.download.settings.DownloadConfig;
import app.download.settings.NetworkState;
import app.service3.AppServiceLocator;
import app.text.StringUtils;
import util.AppUtils;

import com.prirerex.lib.downloader.exception.DownloadFileException;
import com.prirerex.lib.downloader.exception.DownloadHttpException;
import com.prirerex.lib.downloader.exception.DownloadThreadUnknownException;
import com.prirerex.lib.downloader.exception.DownloadWifiOnlyException;

import java.io.File;
import java.io.IOException;
import java.io.SyncFailedException;

public final class FileDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver passed to create, read back as the CoroutineScope whose activity stops the read
     * loop.
     */
    private Object scope;
    public final AnimStartCallback task;

    public FileDownloadJob(AnimStartCallback animStartCallback, Continuation continuation) {
        super(2, continuation);
        this.task = animStartCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance holding the same task, so the scope field belongs to one
        // run only.
        FileDownloadJob fileDownloadJob = new FileDownloadJob(this.task, continuation);
        fileDownloadJob.scope = obj;
        return (Continuation<Unit>) (Continuation) fileDownloadJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FileDownloadJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            AnimStartCallback task = this.task;
            DownloadChunk chunk = task.chunk;
            DownloadPayload payload = task.payload;
            File file = task.file;
            // A rangeEnd of -1 means the end is unknown, and remaining is then passed to the
            // stream as -1 too.
            long length = chunk.rangeEnd;
            // Without a known length the chunk is downloaded from its start again
            if (length == -1L) {
                chunk.bytesDone = 0L;
                task.progress = 0L;
            }
            long progress = task.progress;
            // Example: rangeStart 1000, progress 200 and rangeEnd 5000 give offset 1200 and
            // remaining 4800, so the stream and the file both start at byte 1200.
            long offset = chunk.rangeStart + progress;
            long remaining = length == -1L ? -1L : length - progress;
            CacheDownloadStream stream = new CacheDownloadStream(task.payload, offset, remaining, task.alignToBlocks, task.blockSize);
            stream.progressListener = task.progressListener;
            SafeRandomAccessFile output = null;
            try {
                if (false) {
                    throw (DownloadHttpException) null;
                }
                AnimStartCallback.checkState(task);
                output = new SafeRandomAccessFile(AppServiceLocator.getContext(), file, StringDecoder.decode("rw"));
                // Seeking to the same offset the stream starts from keeps file position and
                // received data aligned.
                output.seek(offset);
                // Number of written bytes allowed between progress saves; a save happens once the
                // unsynced count goes past it.
                long syncInterval = DownloadConfig.getBufferSize();
                stream.fetchInfo();
                byte[] buffer = new byte[16384];
                // Cleared only after fetchInfo returns, so retryCount builds up only across
                // attempts whose fetchInfo keeps failing.
                task.retryCount = 0;
                int read = 0;
                long unsynced = 0L;
                // The loop ends at end of stream or when the scope is cancelled; after a cancel,
                // read is not -1.
                while (AppEnv.isActive(coroutineScope)) {
                    read = stream.read(buffer, 16384);
                    if (read == -1) {
                        break;
                    }
                    AnimStartCallback.checkState(task);
                    output.write(buffer, read);
                    task.progress += read;
                    unsynced += read;
                    AnimStartCallback.notifyProgress(task, false);
                    if (unsynced > syncInterval) {
                        AnimStartCallback.saveProgress(task);
                        unsynced = 0L;
                    }
                }
                // Only an unknown-length chunk read to its end gets -1 in both counters, marking
                // it finished without a byte total.
                if (read == -1 && chunk.rangeEnd == -1L) {
                    chunk.bytesDone = -1L;
                    task.progress = -1L;
                }
                task.retrying = false;
            } catch (DownloadHttpException e) {
                Context context = NetworkState.context;
                // With no connection the error is rethrown at once instead of being counted as a
                // retry.
                if (!NetworkState.isConnected()) {
                    task.retrying = false;
                    throw e;
                }
                int maxRetries = DownloadConfig.maxRetries;
                // A negative maxRetries removes the count limit, and a fatal error is still
                // retried while retryCount is 0 or 1. Example: maxRetries 3 with retryCount 3
                // rethrows; with retryCount 2 the count goes to 3 and the job ends.
                if ((maxRetries >= 0 && task.retryCount >= maxRetries) || (e.isFatal() && task.retryCount > 1)) {
                    task.retrying = false;
                    throw e;
                }
                // On this path the job returns normally with retrying true, after logging the
                // error and reporting the retry with the URL and range.
                task.retryCount++;
                task.retrying = true;
                AppUtils.logError(StringDecoder.decode("ccioa nldx tc  hdetdeaprnt,nwhaoi oe") + e, null);
                DownloadReporter.reportRetry(payload.getUrl(), chunk.rangeStart, chunk.rangeEnd, e);
            } catch (IOException e) {
                // DownloadWifiOnlyException is an IOException but passes through unchanged.
                if (e instanceof DownloadWifiOnlyException) {
                    throw e;
                }
                String message = e.getMessage();
                // A null message gets a decoded default so the check below always has a string.
                if (message == null) {
                    message = StringDecoder.decode("d egtrnasrmewrdl roa dooh");
                }
                // Messages containing the decoded text become a DownloadFileException tied to the
                // file; every other IOException becomes a DownloadThreadUnknownException carrying
                // the URL and file.
                if (StringUtils.contains(message, StringDecoder.decode("N   fieecveontaploec sd"), false)) {
                    throw new DownloadFileException(file, message, e);
                }
                AppUtils.logError(StringDecoder.decode("dTu orwoanrdr dreea, owetrlr nih") + e, null);
                throw new DownloadThreadUnknownException(payload.getUrl(), file, message, e);
            } finally {
                // Sync runs only if the file was opened; a failed sync is ignored so cleanup still
                // reaches the progress calls.
                if (output != null) {
                    try {
                        output.getFileDescriptor().sync();
                    } catch (SyncFailedException ignored) {
                    }
                }
                FileUtils.closeQuietly(output);
                // The final report and save run on every exit, whether success, retry or error, so
                // the last bytes written are both reported and stored.
                AnimStartCallback.notifyProgress(task, true);
                AnimStartCallback.saveProgress(task);
                FileUtils.closeQuietly(stream);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Every throwable, including the checked IOExceptions thrown above, leaves unchanged
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
