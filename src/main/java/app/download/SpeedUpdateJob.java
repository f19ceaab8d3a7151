/*
 * Ticks once a second for a running download: each tick folds elapsed time into the task record,
 * copies the downloaded size into taskInfo, turns the current speed into a per-second text, and
 * sends the updated taskInfo to the listener. The loop stops as soon as the scope is no longer
 * active. State 0 stamps the start time and waits the first second; state 1 is every resume after
 * a delay and enters the tick loop.
 */
package app.download;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.AppEnv;
import StringDecoder.StringDecoder;

import android.os.SystemClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.text.TextBuilders;
import app.download.settings.SpeedMeter;

import java.util.Arrays;
import java.util.Locale;

public final class SpeedUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object scope;
    public int state;
    public final DownloadTask downloader;

    public SpeedUpdateJob(DownloadTask downloadTask, Continuation continuation) {
        super(2, continuation);
        this.downloader = downloadTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SpeedUpdateJob speedUpdateJob = new SpeedUpdateJob(this.downloader, continuation);
        speedUpdateJob.scope = obj;
        return (Continuation<Unit>) (Continuation) speedUpdateJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SpeedUpdateJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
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
            // Start stamp that the time accounting in accumulateTime measures from.
            this.downloader.lastUpdateTime = SystemClock.uptimeMillis();
            if (!AppEnv.isActive(coroutineScope)) {
                return Unit.INSTANCE;
            }
            this.scope = coroutineScope;
            this.state = 1;
            if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        do {
            // Passing false leaves it to accumulateTime to decide whether this tick persists the
            // record.
            this.downloader.accumulateTime(this.downloader.taskRecord, false);
            this.downloader.taskInfo.finishedAt = this.downloader.getDownloadedSize();
            DownloadTask downloadTask = this.downloader;
            SpeedMeter meter = downloadTask.progressListener;
            long speed;
            // A recent measurement is reused for up to a second
            synchronized (meter) {
                // Holding the meter's lock keeps speed and lastTimeMillis read together with any
                // recompute.
                long elapsed = SystemClock.uptimeMillis() - meter.lastTimeMillis;
                if (elapsed < 1000L && meter.speed != 0L) {
                    speed = meter.speed;
                } else if (meter.speed != 0L || elapsed >= 500L) {
                    speed = meter.computeSpeed();
                } else {
                    speed = 0L;
                }
            }
            String[] units = DownloadUtils.SIZE_UNITS;
            float value = speed;
            String formatted;
            // Below 1000 the raw byte count is shown with a plain B suffix.
            if (value < 1000.0F) {
                formatted = TextBuilders.appendEncodedString(new StringBuilder(), String.valueOf(speed), " B");
            } else {
                // Scale by powers of 1000 and pick the matching unit prefix
                double kilo = 1000.0F;
                // The exponent is the whole number of powers of 1000 in value: 2,500,000 gives
                // about 2.13, so exponent 2, the second prefix character, and a scaled value of
                // 2.5.
                int exponent = (int) (((float) Math.log(value)) / (float) Math.log(kilo));
                String prefix = String.valueOf(StringDecoder.decode("kGPMET").charAt(exponent - 1)) + StringDecoder.decode("");
                formatted = String.format(Locale.ENGLISH, StringDecoder.decode("%.fs%1B "),
                        Arrays.copyOf(new Object[]{Float.valueOf(value / (float) Math.pow(kilo, (float) exponent)), prefix}, 2));
            }
            downloadTask.taskInfo.message = TextBuilders.appendEncodedString(new StringBuilder(), formatted, "/s");
            // A retry count above 0 is reset once the speed text fails this prefix test, so the
            // next back-off in RetryReportJob starts again from 2000 ms.
            if (this.downloader.retryCount > 0 && !this.downloader.taskInfo.message.startsWith(StringDecoder.decode("0"))) {
                this.downloader.retryCount = 0;
            }
            DownloadTask downloadTask2 = this.downloader;
            // The listener gets the same taskInfo object each tick, with message and finishedAt
            // updated in place.
            downloadTask2.listener.onTaskChanged(downloadTask2.taskInfo);
            if (!AppEnv.isActive(coroutineScope)) {
                return Unit.INSTANCE;
            }
            this.scope = coroutineScope;
            this.state = 1;
        } while (DelayKt.delay(1000L, this) != coroutine_suspended);
        return coroutine_suspended;
    }
}
