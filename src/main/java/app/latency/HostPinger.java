/*
 * Measures the latency of one host inside a coroutine and resolves to it in milliseconds as a
 * boxed Long. Without HTTP it runs PingCommand.ping once. With HTTP it times a
 * ReportClient.postJson request, from just before the call until a successful Response comes back.
 * The body is a state machine: label 0 is the first run, and label 1 is the resume after postJson
 * suspends, with the start time kept in J$0 across the suspension. A failure or an unsuccessful
 * response is logged under the session's name and leaves the result at Long.MAX_VALUE, which
 * callers treat as unreachable.
 */
package app.latency;

import app.analytics.Logger;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import okhttp3.Response;

public final class HostPinger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Start time in milliseconds. It is saved before postJson so it survives the suspension and
     * can be read back when the coroutine resumes at label 1.
     */
    public long J$0;
    public int label;
    public final boolean $useHttp;
    public final String $host;
    public final PingTargets $session;

    public HostPinger(boolean $useHttp, String $host, PingTargets $session, Continuation<? super HostPinger> continuation) {
        super(2, (Continuation) continuation);
        this.$useHttp = $useHttp;
        this.$host = $host;
        this.$session = $session;
    }

    @Override
    public final Continuation<Unit> create(Object $completion, Continuation<?> continuation) {
        String host = this.$host;
        PingTargets session = this.$session;
        return (Continuation<Unit>) (Continuation) new HostPinger(this.$useHttp, host, session, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HostPinger) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String host = this.$host;
        // Default result; it stays Long.MAX_VALUE unless a ping or a successful request overwrites
        // it.
        long latency = Long.MAX_VALUE;
        PingTargets session = this.$session;
        done: {
            Exception failure;
            failed: {
                long start;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // Resuming after postJson: restore the start time, and rethrow a failed result
                    // so the catch below logs it instead of crashing the coroutine.
                    start = this.J$0;
                    try {
                        ResultKt.throwOnFailure($result);
                    } catch (Exception ex) {
                        failure = ex;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure($result);
                    // Without HTTP probing the system ping command measures the latency
                    if (!this.$useHttp) {
                        // 10000 ms timeout and a single packet; PingCommand already returns
                        // Long.MAX_VALUE on its own failures, so nothing is caught here.
                        latency = PingCommand.ping(10000, 1, host);
                        break done;
                    }
                    try {
                        start = System.currentTimeMillis();
                        String tag = ReportClient.logTag;
                        this.J$0 = start;
                        // label must be set before postJson, because a suspended call resumes
                        // invokeSuspend and the label is what routes it to the resume branch.
                        this.label = 1;
                        $result = ReportClient.postJson(host, this);
                        if ($result == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception ex) {
                        failure = ex;
                        break failed;
                    }
                }
                try {
                    Response it = (Response) $result;
                    if (it.isSuccessful()) {
                        // Elapsed wall time; for example, a start of 1000 and a response at 1250
                        // give 250.
                        latency = System.currentTimeMillis() - start;
                        break done;
                    }
                    Lazy logger = TaggedLogger.logger;
                    String tag = session.name;
                    String message = StringDecoder.decode("eoeoh r :rcr") + host + StringDecoder.decode(" - >") + it;
                    ((Logger) TaggedLogger.logger.getValue()).e(StringDecoder.decode("[coE]h").concat(tag == null ? StringDecoder.decode("") : tag), message);
                    break done;
                } catch (Exception ex) {
                    failure = ex;
                }
            }
            Lazy logger = TaggedLogger.logger;
            String tag = session.name;
            String message = StringDecoder.decode("e:p he cxo") + host + StringDecoder.decode(" - >") + failure;
            ((Logger) TaggedLogger.logger.getValue()).e(StringDecoder.decode("[coE]h").concat(tag == null ? StringDecoder.decode("") : tag), message);
        }
        return new Long(latency);
    }
}
