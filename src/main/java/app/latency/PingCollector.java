/*
 * Pings every host concurrently and turns the measured latencies into a sorted list of ExpiringKey
 * entries. All HostPinger probes are first launched with async in the caller's scope and only then
 * awaited one by one, so the batch takes about as long as the slowest probe rather than the sum of
 * all of them. Awaiting can suspend, so the iterator, the current probe and the results collection
 * are stored in the L$ fields before each await and restored in case 1. Once every probe has a
 * latency, the list is sorted with LatencyComparator and each unreachable probe is mapped to -1.
 */
package app.latency;

import app.latency.PingTargets.ProbeResult;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Collections2.CollectionUtils;
import Collections2.ListJoiner;

import runtime.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import StringDecoder.StringDecoder;

import app.probe.ExpiringKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Collection L$4;
    /**
     * Holds the CoroutineScope given to create on the first run, and is reused afterwards to hold
     * the results collection while suspended.
     */
    private Object L$0;
    public Iterator L$1;
    public ProbeResult L$2;
    public ProbeResult L$3;
    public int label;
    public final Set<String> $hosts;
    public final boolean $useHttp;
    public final PingTargets $session;

    public PingCollector(Set<String> $hosts, boolean $useHttp, PingTargets $session, Continuation<? super PingCollector> continuation) {
        super(2, (Continuation) continuation);
        this.$hosts = $hosts;
        this.$useHttp = $useHttp;
        this.$session = $session;
    }

    @Override
    public final Continuation<Unit> create(Object $completion, Continuation<?> continuation) {
        boolean useHttp = this.$useHttp;
        PingTargets session = this.$session;
        PingCollector pingCollector = new PingCollector(this.$hosts, useHttp, session, (Continuation) continuation);
        // Keeps the scope so that case 0 can launch the probes in it with async.
        pingCollector.L$0 = $completion;
        return (Continuation<Unit>) (Continuation) pingCollector;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PingCollector) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Iterator iterator;
        Collection results;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.L$0;
                Iterable hosts = (Iterable) this.$hosts;
                // Pre-sized from the host count. With an empty set no probe is launched, the await
                // loop is skipped and an empty list is returned.
                ArrayList probes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(hosts));
                for (String host : (Iterable<String>) hosts) {
                    probes.add(new ProbeResult(host, CoroutineLauncher.async(scope, null, new HostPinger(this.$useHttp, host, this.$session, null), 3)));
                }
                results = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(probes));
                iterator = probes.iterator();
                break;
            case 1:
                Collection pendingResults = (Collection) this.L$4;
                ProbeResult measured = this.L$3;
                ProbeResult current = this.L$2;
                iterator = this.L$1;
                results = (Collection) this.L$0;
                ResultKt.throwOnFailure(result);
                // Resumed from await: the awaited latency goes into the probe saved in L$3, and
                // that probe joins the results before the loop continues.
                measured.latency = ((Number) result).longValue();
                pendingResults.add(current);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        while (iterator.hasNext()) {
            ProbeResult probe = (ProbeResult) iterator.next();
            Deferred<Long> deferred = probe.deferred;
            // State is saved on every iteration before await, because the coroutine may resume in
            // a later call to invokeSuspend with none of its local variables left.
            this.L$0 = results;
            this.L$1 = iterator;
            this.L$2 = probe;
            this.L$3 = probe;
            this.L$4 = (Collection) results;
            this.label = 1;
            Object latency = deferred.await(this);
            if (latency == coroutineSingletons) {
                return coroutineSingletons;
            }
            // Reached only when await returned without suspending, for example when the probe had
            // already finished.
            probe.latency = ((Number) latency).longValue();
            results.add(probe);
        }
        Iterable sorted = (Iterable) ListJoiner.sortedWith((Iterable) (List) results, new LatencyComparator<>());
        ArrayList keys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sorted));
        for (ProbeResult probe : (Iterable<ProbeResult>) sorted) {
            // Unreachable hosts are reported with a latency of -1
            keys.add(new ExpiringKey(probe.url, probe.latency == Long.MAX_VALUE ? -1L : probe.latency));
        }
        return keys;
    }
}
