package app.log;

import JBq.wN_2;
import kotlin.Lazy;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import app.core.CoroutineLauncher;

import StringDecoder.StringDecoder;

import app.analytics.ConfigBuilder;
import app.analytics.Logger;
import app.dns.Enablement;
import app.platform.Registry2;
import app.stats4.StatsParams;

import kotlin.ExceptionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.service.ServiceLocator;

import java.util.Map;

public final class ActionLogger {

    public static final Logger holder = (Logger) ServiceLocator.getService(Logger.class);

    /**
     * Hands action to lO.fE as a LogActionJob; this method itself does no logging or stats work.
     */
    public static void logAction(LogRecord action) {
        CoroutineLauncher.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                null,
                null,
                new LogActionJob(action, null),
                3
        );
    }

    /**
     * Coroutine body written by hand. create makes a fresh job per start, and invokeSuspend does
     * all its work in one pass without suspending.
     */
    private static final class LogActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
        private Object scope;
        private final LogRecord record;

        public LogActionJob(LogRecord rec, Continuation<? super LogActionJob> cont) {
            super(2, (Continuation) cont);
            this.record = rec;
        }

        @Override
        public final Continuation<Unit> create(Object scope, Continuation<?> cont) {
            LogActionJob job = new LogActionJob(record, (Continuation<? super LogActionJob>) cont);
            job.scope = scope;
            return (Continuation<Unit>) (Continuation) job;
        }

        @Override
        public final Object invoke(Object scope, Object cont) {
            return ((LogActionJob) (Object) create((CoroutineScope) scope, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object input) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(input);

            CoroutineScope currentScope = (CoroutineScope) this.scope;

            Object result;
            try {
                LogRecord rec = this.record;

                Object value = ((Holder) LogRecord.lazyLogger.getValue()).value;
                Enablement enablement = (Enablement) value;

                // A null Enablement counts as enabled, so the action is still recorded.
                if (enablement == null || enablement.isEnabled2()) {
                    holder.d(
                            StringDecoder.decode("BMRarereionapgt"),
                            StringDecoder.decode("action=") + rec.getTag() + StringDecoder.decode(" - >") + rec.getExtras()
                    );

                    Lazy registry = Registry2.lazyRegistry;
                    ConfigBuilder builder = Registry2.getService(rec.getTag());
                    Map<String, String> extras = rec.getExtras();
                    // The builder from Registry2 is cast to StatsParams. A different type throws
                    // ClassCastException, which the catch below turns into a logged error.
                    StatsParams tracker = (StatsParams) builder;
                    tracker.putAll(extras);
                    tracker.commit();
                }

                result = Unit.INSTANCE;
            } catch (Throwable t) {
                result = kotlin.ResultKt.createFailure(t);
            }

            Throwable e = wN_2.h1(result);
            if (e != null) {
                holder.e(StringDecoder.decode("BMRarereionapgt"), ExceptionsKt.stackTraceToString(e));
            }
            // Returns Unit even after a failure, so the job always completes normally.
            return Unit.INSTANCE;
        }
    }
}
