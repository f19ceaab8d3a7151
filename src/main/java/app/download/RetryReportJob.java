/*
 * Waits an exponential back-off for a failed download, then, if its scope is still active, counts
 * the retry on the stored record, saves it, sends a stats event describing the task and its
 * progress, and starts the download again through release(). The coroutine has two states: state 0
 * computes the delay and suspends, state 1 resumes after it. A scope cancelled during the wait
 * skips everything, so no count, event or restart happens.
 */
package app.download;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.AppEnv;
import StringDecoder.StringDecoder;

import app.analytics.Analytics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.analytics4.EventBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.stats4.StatsParams;
import app.download.settings.DownloadConfig;

public final class RetryReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope receiver from create, stored again before suspending so that state 1 can read it back.
     */
    private Object scope;
    /**
     * 0 on first entry and 1 once the delay is requested; any other value throws.
     */
    public int state;
    public final DownloadTask downloader;

    public RetryReportJob(DownloadTask downloadTask, Continuation continuation) {
        super(2, continuation);
        this.downloader = downloadTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RetryReportJob retryReportJob = new RetryReportJob(this.downloader, continuation);
        retryReportJob.scope = obj;
        return (Continuation<Unit>) (Continuation) retryReportJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RetryReportJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        DownloadTask downloadTask = this.downloader;
        CoroutineScope coroutineScope;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            coroutineScope = (CoroutineScope) this.scope;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            coroutineScope = (CoroutineScope) this.scope;
            // Exponential back-off, capped by the configured maximum
            long min = Math.min((long) (Math.pow(2.0d, downloadTask.retryCount) * 2000), DownloadConfig.getRangeSize());
            // This in-memory counter drives the delay; the record's own retryCount, bumped below,
            // is the one saved and reported.
            downloadTask.retryCount++;
            this.scope = coroutineScope;
            this.state = 1;
            // If delay suspends, the method returns now and is called again in state 1 after the
            // wait; otherwise it falls through at once.
            if (DelayKt.delay(min, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        if (AppEnv.isActive(coroutineScope)) {
            app.download.dao.DownloadTask record = downloadTask.taskRecord;
            record.retryCount++;
            downloadTask.saveTask(record);
            app.download.dao.DownloadTask taskRecord = downloadTask.taskRecord;
            String id = taskRecord.id;
            String url = taskRecord.request.getUrl();
            long downloadedSize = downloadTask.getDownloadedSize();
            long totalBytes = taskRecord.totalBytes;
            int retryCount = taskRecord.retryCount;
            String userAgent = taskRecord.userAgent;
            // A null user agent or cookie becomes a decoded default so the event gets no null
            // value.
            if (userAgent == null) {
                userAgent = StringDecoder.decode("");
            }
            String cookie = taskRecord.cookie;
            if (cookie == null) {
                cookie = StringDecoder.decode("");
            }
            StatsParams event = Analytics.createEvent(StringDecoder.decode("trtysr_aek"), id, url, userAgent, cookie, StringDecoder.decode("htpt"));
            StatsParams params = (StatsParams) event;
            params.withParam(StringDecoder.decode("vi_zides"), String.valueOf(downloadedSize));
            params.withParam(StringDecoder.decode("saeunvm_"), String.valueOf(totalBytes));
            params.withParam(StringDecoder.decode("tmoan_tul"), String.valueOf(retryCount));
            // All three parameters are added first and then sent together with one flush.
            params.flush();
            // retryJob is cleared before release() so the task no longer points at this finished
            // job when the download starts again.
            downloadTask.retryJob = null;
            downloadTask.release();
        }
        return Unit.INSTANCE;
    }
}
