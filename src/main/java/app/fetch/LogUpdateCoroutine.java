/*
 * Coroutine body run once to report the outcome of an update. It writes a Log2 line, then records
 * a LogEntry with the same tag, time, error and message through ActionLogger. It has no suspension
 * point, so invokeSuspend finishes in a single call; invoke makes a fresh copy via create and runs
 * it.
 */
package app.fetch;

import app.analytics.Logger;
import app.log.ActionLogger;
import app.log.Log2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LogUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only its config is read, and only for the success message.
     */
    public final ConfigSync event;
    public final String tag;
    public final long timestamp;
    public final Throwable error;
    public final String message;

    public LogUpdateCoroutine(ConfigSync event, String tag, long timestamp, Throwable error, String message,
            kotlin.coroutines.Continuation<? super LogUpdateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.event = event;
        this.tag = tag;
        this.timestamp = timestamp;
        this.error = error;
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LogUpdateCoroutine(this.event, this.tag, this.timestamp, this.error,
                this.message, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogUpdateCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConfigSync event = this.event;
        String tag = this.tag;
        long timestamp = this.timestamp;
        Throwable error = this.error;
        String message = this.message;
        AtomicBoolean started = ConfigSync.started;
        // A null error means success, and an info line with the event's config is written.
        // Otherwise an error line carries the tag and the full stack trace. Both lines use the
        // same decoded log tag.
        if (error == null) {
            kotlin.Lazy logger = Log2.logger;
            Log2.info(StringDecoder.decode("RngCaorgtenaeoifmMe"), StringDecoder.decode("uude a specctss") + event.config);
        } else {
            kotlin.Lazy logger = Log2.logger;
            Log2.error(StringDecoder.decode("RngCaorgtenaeoifmMe"), StringDecoder.decode("update ") + tag + " " + kotlin.ExceptionsKt.stackTraceToString(error));
        }
        Logger holder = ActionLogger.holder;
        // The LogEntry is recorded in both cases, after the log line.
        ActionLogger.logAction(new LogEntry(tag, timestamp, error, message));
        return Unit.INSTANCE;
    }
}
