/*
 * Sends report events to the analytics registry off the calling thread. report wraps the work in a
 * coroutine block launched in a scope on the IO dispatcher, so the caller returns at once. The
 * block checks isEnabled, logs the event, writes its parameters into the StatsParams service
 * registered under the event name and commits. Any failure is logged with its stack trace instead
 * of propagating.
 */
package app.report4;

import kotlin.Lazy;
import app.analytics.Logger;
import ComposeTypes.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import suspending.SuspendBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringDecoder.AppEnv;
import runtime.CoroutineLauncher;
import runtime.CoroutineDispatchers;
import StringDecoder.StringDecoder;

import app.analytics.ConfigBuilder;
import app.dispatch7.RpcLog;
import app.platform.Registry2;
import app.stats4.StatsParams;

import app.util.Throwables;

import java.util.Map;

public final class Reporter {
    public static SampleConfig scope = new SampleConfig();

    /** Logs the event and, if it is enabled, stores its parameters on a background dispatcher. */
    public static void report(ReportEvent event) {
        // Coroutine body capturing event; create and invoke each build a fresh instance, so every
        // run starts from a new object.
        final class SendReport extends SuspendBlock implements Function2<Object, Object, Object> {

            public SendReport(Continuation cont) {
                super(2, (Continuation) cont);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
                return (Continuation<Unit>) (Continuation) new SendReport((Continuation) cont);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((SendReport) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object success;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(obj);
                try {
                    if (event.isEnabled()) {
                        Logger logger = RpcLog.logger;
                        // getParams is called separately here and for storage below, so each call
                        // builds its own map.
                        RpcLog.logDebug(StringDecoder.decode("BMRarereionapgt"), StringDecoder.decode("action=") + event.getName() + StringDecoder.decode(" - >") + event.getParams());
                        Lazy registry = Registry2.lazyRegistry;
                        ConfigBuilder service = Registry2.getService(event.getName());
                        Map<String, String> params = event.getParams();
                        // The service must be a StatsParams; otherwise the cast throws and the
                        // catch below reports it.
                        StatsParams stats = (StatsParams) service;
                        stats.putAll(params);
                        stats.commit();
                    }
                    success = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Catching Throwable wraps every error, including a failed cast, so the block
                    // still returns Unit and the coroutine completes normally.
                    success = new Result.Failure(th);
                }

                Throwable exception = Result.exceptionOrNull(success);
                if (exception != null) {
                    Logger logger = RpcLog.logger;
                    String decode = StringDecoder.decode("BMRarereionapgt");
                    RpcLog.logError(decode, Throwables.stackTrace(exception));
                }
                return Unit.INSTANCE;
            }
        }

        CoroutineLauncher.launch(
                AppEnv.createScope(CoroutineDispatchers.IO),
                null, null, (new SendReport(null)), 3);
    }
}
