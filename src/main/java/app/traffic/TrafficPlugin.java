/*
 * Tracks network traffic as a GazeComponent. start launches six traffic sources and a Throttler
 * built from the settings' ttl. dispatchIssue takes traffic issues and posts their data to tracker
 * singletons on the ThreadPools handler. onFlush drains each source and either reports the byte
 * totals as one event or, when settings.batched is set, hands the drained maps to collectStats.
 * firstRun makes the first flush after each start a no-op. dispatchIssue is a Kotlin suspend
 * function kept as a resumable state machine whose locals live in a DispatchIssueContinuation.
 */
package app.traffic;

import StringDecoder.StringDecoder;

import android.app.Application;

import app.dispatch4.SwitchRunnable;
import app.gaze.GazeComponent;
import app.gaze.GazeListener;
import app.report3.EventReporter;
import app.report3.Issue;
import app.report3.ReportResult;
import app.core4.Logger;
import app.upload2.ThreadPools;
import app.util8.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import app.stream.Provider;
import traffic.model.ActiveTrafficDetail;
import traffic.model.TrafficDetail;

import throttle.Throttler;

import traffic.stats.ActiveTrafficCollector;
import traffic.stats.ActiveTrafficReporter;
import traffic.stats.ActiveTrafficTracker;
import traffic.stats.GlobalTrafficTracker;
import traffic.stats.TotalsTrafficDrainer;
import traffic.stats.TotalsTrafficTracker;
import traffic.stats.TrafficTraceRunnable;
import traffic.stats.TrafficTraceTask;

public final class TrafficPlugin extends GazeComponent implements Throttler.Listener<Object> {

    /**
     * Set true by the constructor and by each start, and cleared by the flush it skips.
     */
    public boolean firstRun;
    /**
     * Created only in attach, so start relies on attach having run first.
     */
    public Throttler<Object> throttler;
    public final Settings2 settings;


    public TrafficPlugin(Settings2 settings) {
        super(true);
        this.settings = settings;
        this.firstRun = true;
    }


    @Override
    public final void attach(Application app, GazeListener callback) {
        super.attach(app, callback);
        long ttlMillis = this.settings.ttl;
        long timeoutMillis = settings.ttl;
        // The same settings.ttl value is passed as both Throttler arguments. This plugin is the
        // listener passed in as the third argument.
        this.throttler = new Throttler<Object>(timeoutMillis, ttlMillis, this);
     }

    @Override
    public final void onCollect(LinkedHashMap<String, LinkedList<Object>> accumulator) {
    }


    @Override
    public final Object dispatchIssue(Issue issue, Continuation<? super ReportResult> continuation) {
        final class DispatchIssueContinuation extends ContinuationImpl {
            DispatchIssueContinuation(Continuation $completion) {
                super($completion);
            }

            Object result;
             int label;
            Issue state;
            private TrafficPlugin owner;

            @Override
            public final Object invokeSuspend(Object $result) {
                this.result = $result;
                this.label |= Integer.MIN_VALUE;
                // The issue argument is null on resumption; case 1 restores it from state.
                return TrafficPlugin.this.dispatchIssue((Issue) null, this);
            }
        }

        DispatchIssueContinuation sSuspendState;
        // The state is reused only when this plugin's own machine is being resumed, which is shown
        // by the high bit that invokeSuspend sets. A new call gets a fresh state that wraps the
        // caller's continuation.
        if ((continuation instanceof DispatchIssueContinuation) && (((DispatchIssueContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            sSuspendState = (DispatchIssueContinuation) continuation;
            sSuspendState.label -= Integer.MIN_VALUE;
        } else {
            sSuspendState = new DispatchIssueContinuation(continuation);
        }
        Object $result = sSuspendState.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        TrafficPlugin trafficPlugin;
        switch (sSuspendState.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The plugin and the issue are saved before the possible suspension, because the
                // local variables are gone when invokeSuspend re-enters through case 1.
                sSuspendState.owner = this;
                sSuspendState.state = issue;
                sSuspendState.label = 1;
                $result = super.dispatchIssue(issue, sSuspendState);
                if ($result == suspended) {
                    return suspended;
                }
                trafficPlugin = this;
                break;
            case 1:
                issue = sSuspendState.state;
                trafficPlugin = sSuspendState.owner;
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // A non-null result from the superclass means it already handled the issue. Only issues it
        // leaves unhandled reach the traffic codes below.
        ReportResult reportResult = (ReportResult) $result;
        if (reportResult != null) {
            return reportResult;
        }

        // Codes 1793 and 1794 are answered with status 0. Any other code gets status -1. In each
        // case the result is returned, not thrown.
        switch (issue.code) {
            case 1793: {
                 Object obj = issue.extras.get(StringDecoder.decode("ataa_okrrecfrotin_fwg"));
                // The instanceof test also rejects null. A missing extra or one of another type
                // still yields a success result with nothing posted.
                if (obj != null && (obj instanceof TrafficDetail)) {
                    TrafficDetail detailData = (TrafficDetail) obj;
                    // The detail is routed by its extra field. The Provider value checked here
                    // goes to the TotalsTrafficTracker path, and every other value goes to
                    // TotalsTrafficDrainer.
                    if (detailData.extra == Provider.Agora) {
                        TotalsTrafficTracker tracker = TotalsTrafficTracker.instance;
                        String name = detailData.key;
                        long txBytes = detailData.txBytes;
                        long rxBytes = detailData.rxBytes;
                        int count = detailData.count;
                        // The work is posted only while the tracker's ready flag is nonzero.
                        // Otherwise the detail is dropped, but the result still reports success.
                        if (TotalsTrafficTracker.ready != 0) {
                            ThreadPools.instance.handler().post(new TrafficTraceRunnable(txBytes, count, name, rxBytes));
                        }
                    } else {
                        TotalsTrafficDrainer drainer = TotalsTrafficDrainer.instance;
                        String name = detailData.key;
                        long txBytes = detailData.txBytes;
                        long rxBytes = detailData.rxBytes;
                        int count = detailData.count;
                        if (TotalsTrafficDrainer.ready != 0) {
                            ThreadPools.instance.handler().post(new TrafficTraceTask(txBytes, count, name, rxBytes));
                        }
                    }
                }

                 ReportResult rr = new ReportResult(issue, 0, StringDecoder.decode("success"));
                return rr;
            }
            case 1794: {
                Object obj2 = issue.extras.get(StringDecoder.decode("nttfkwcierarof_"));
                if (obj2 != null) {
                    try {
                        GlobalTrafficTracker tracker = GlobalTrafficTracker.instance;
                        // A value that is not a List throws ClassCastException here. The exception
                        // is caught below and logged under getTag2, and the issue still returns
                        // success.
                        List trafficAggregates = (List) obj2;
                        if (GlobalTrafficTracker.ready != 0) {
                            ThreadPools.instance.handler().post(new SwitchRunnable(trafficAggregates, 6));
                        }
                    } catch (Exception e) {
                        Logger.instance.e(trafficPlugin.getTag2(), "FlutterTracer error:" + e.getMessage(), e);
                    }
                }
                return new ReportResult(issue, 0, StringDecoder.decode("success"));
            }
            default:
                return new ReportResult(issue, -1, StringDecoder.decode("uip esntunws kneoy"));
        }
    }
    @Override
    public final String getTag2() {
        return "GE#".concat(StringDecoder.decode("TozMeifGtcinrarofa"));
    }
    @Override
    public final void start() {
        super.start();
        this.firstRun = true;
        // Starts the throttler only if it is not already running, so a second start does not start
        // it twice.
        if (!((throttler == null ? null : throttler).started)) {
            (throttler == null ? null : throttler).start();
        }
        // The same six singletons are drained in onFlush, so a source added here also needs a
        // drain step there.
        ActiveTrafficReporter.INSTANCE.start();
        ActiveTrafficTracker.INSTANCE.start();
        ActiveTrafficCollector.INSTANCE.start();
        TotalsTrafficTracker.instance.start();
        TotalsTrafficDrainer.instance.start();
        GlobalTrafficTracker.instance.start();
    }

    @Override
    public final void onForegroundChanged(boolean status) {

        ActiveTrafficReporter activeTrafficReporter = ActiveTrafficReporter.INSTANCE;
        ActiveTrafficTracker activeTrafficTracker = ActiveTrafficTracker.INSTANCE;
        ActiveTrafficCollector activeTrafficCollector = ActiveTrafficCollector.INSTANCE;
        TotalsTrafficTracker totalsTrafficTracker = TotalsTrafficTracker.instance;
        TotalsTrafficDrainer totalsTrafficDrainer = TotalsTrafficDrainer.instance;
        GlobalTrafficTracker globalTrafficTracker = GlobalTrafficTracker.instance;
    }
    @Override
    public final String getTag() {
        return StringDecoder.decode("tmaicfrorinoft_");
    }
    @Override
    public final void onFlush(LinkedHashMap<String, LinkedList<Object>> accumulator) {
        // The first flush after start is skipped
        if (firstRun) {
            firstRun = false;
            return;
        }
        try {
            ConcurrentHashMap<String, ActiveTrafficDetail> aMap = ActiveTrafficReporter.INSTANCE.drainActive();
            ConcurrentHashMap<String, ActiveTrafficDetail> bMap = ActiveTrafficTracker.INSTANCE.drainActive();
            ConcurrentHashMap<String, ActiveTrafficDetail> cMap = ActiveTrafficCollector.INSTANCE.drainActive();
            ConcurrentHashMap<String, TrafficDetail> dConcurrentHashMap;
            // The copy and clear happen under TotalsTrafficTracker.lock, so a record added between
            // the two steps cannot be wiped out without being copied.
            synchronized (TotalsTrafficTracker.lock) {
                dConcurrentHashMap = new ConcurrentHashMap<>(TotalsTrafficTracker.records);
                TotalsTrafficTracker.records.clear();
            }
            // Drainer entries overwrite tracker entries with the same key, so a duplicate key
            // keeps only the drainer's detail.
            dConcurrentHashMap.putAll(TotalsTrafficDrainer.instance.drainAll());
            ConcurrentHashMap<String, ActiveTrafficDetail> eConcurrentHashMap = GlobalTrafficTracker.instance.drainAll();

            // In batched mode the drained maps go to collectStats, and no event is reported from
            // this method.
            if (this.settings.batched) {
                collectStats(aMap, bMap, cMap, dConcurrentHashMap, eConcurrentHashMap);
                return;
            }

            // The totals add up tx and rx bytes over all five maps. For example, one active entry
            // with tx 100 and rx 50 plus one totals entry with tx 20 and rx 5 gives totalTX 120
            // and totalRX 55.
            long totalTX = 0;
            long totalRX = 0;
            JSONArray series = new JSONArray();
            for (Map.Entry<String, ActiveTrafficDetail> cnch : aMap.entrySet()) {
                series.put(AppUtils.toJsonSummary(cnch.getValue()));
                totalTX += cnch.getValue().txBytes;
                totalRX += cnch.getValue().rxBytes;
            }
            for (Map.Entry<String, ActiveTrafficDetail> cnch : bMap.entrySet()) {
                series.put(AppUtils.toJsonSummary(cnch.getValue()));
                totalTX += cnch.getValue().txBytes;
                totalRX += cnch.getValue().rxBytes;
            }
            for (Map.Entry<String, ActiveTrafficDetail> cnch : cMap.entrySet()) {
                series.put(AppUtils.toJsonSummary(cnch.getValue()));
                totalTX += cnch.getValue().txBytes;
                totalRX += cnch.getValue().rxBytes;
            }
            // Only the merged totals map uses the detailed JSON form. The other maps hold
            // ActiveTrafficDetail and use the summary form.
            for (Map.Entry<String, TrafficDetail> cncedh : dConcurrentHashMap.entrySet()) {
                series.put(AppUtils.toJsonDetailed(cncedh.getValue()));
                totalTX += cncedh.getValue().txBytes;
                totalRX += cncedh.getValue().rxBytes;
            }
            for (Map.Entry<String, ActiveTrafficDetail> cncedh : eConcurrentHashMap.entrySet()) {
                series.put(AppUtils.toJsonSummary(cncedh.getValue()));
                totalTX += cncedh.getValue().txBytes;
                totalRX += cncedh.getValue().rxBytes;
            }

            // The totals are sent as decimal strings, and the series array is nested under a key
            // and serialized into a third string value.
            final Map<String, String> dataMap = MapsKt.mapOf(
                    new Pair<>(StringDecoder.decode("t_aebt_xttoyls"), String.valueOf(totalTX)),
                    new Pair<>(StringDecoder.decode("t_aebr_xttoyls"), String.valueOf(totalRX)),
                    new Pair<>(StringDecoder.decode("details"), new JSONObject(){
                        {
                            put(StringDecoder.decode("details"), series);
                        }
                    }.toString())
            );
            // The pairs are copied into a mutable LinkedHashMap so that one more parameter can be
            // added, with insertion order kept.
            final Map<String, String> paramsMap = new LinkedHashMap<>();
            paramsMap.putAll(dataMap);
            paramsMap.put(StringDecoder.decode("cevrm"), StringDecoder.decode("1.16."));

            EventReporter.reportAction(StringDecoder.decode("fpriaklna_tmr_coepapwfft__"), paramsMap);
            Logger.instance.d(getTag2(), "getTotalBytes, txTotalBytes:" + totalTX + ", rxTotalBytes:" + totalRX);
        } catch (Throwable e) {
        }

    }

    /**
     * Builds one list of ActiveTrafficDetail from all five drained maps and sums their tx and rx
     * bytes the same way onFlush does. Totals-map entries are first converted with
     * AppUtils.toActiveDetail.
     */
    public final void collectStats(ConcurrentHashMap<String, ActiveTrafficDetail> aMap, ConcurrentHashMap<String, ActiveTrafficDetail> bMap,
                              ConcurrentHashMap<String, ActiveTrafficDetail> cMap, ConcurrentHashMap<String, TrafficDetail> dConcurrentHashMap,
                              ConcurrentHashMap<String, ActiveTrafficDetail> eConcurrentHashMap) {

        List<ActiveTrafficDetail> series = new ArrayList<>();
        long totalTX = 0;
        long totalRX = 0;
        for (Map.Entry<String, ActiveTrafficDetail> cnch : aMap.entrySet()) {
            series.add(cnch.getValue());
            totalTX += cnch.getValue().txBytes;
            totalRX += cnch.getValue().rxBytes;
        }
        for (Map.Entry<String, ActiveTrafficDetail> cnch : bMap.entrySet()) {
            series.add(cnch.getValue());
            totalTX += cnch.getValue().txBytes;
            totalRX += cnch.getValue().rxBytes;
        }
        for (Map.Entry<String, ActiveTrafficDetail> cnch : cMap.entrySet()) {
            series.add(cnch.getValue());
            totalTX += cnch.getValue().txBytes;
            totalRX += cnch.getValue().rxBytes;
        }
        for (Map.Entry<String, ActiveTrafficDetail> cncedh : eConcurrentHashMap.entrySet()) {
            series.add(cncedh.getValue());
            totalTX += cncedh.getValue().txBytes;
            totalRX += cncedh.getValue().rxBytes;
        }

        // The merged totals map is added last, after the map from GlobalTrafficTracker, unlike the
        // order in onFlush.
        for (Map.Entry<String, TrafficDetail> entry : dConcurrentHashMap.entrySet()) {
            TrafficDetail l3 = entry.getValue();
            series.add(AppUtils.toActiveDetail(l3));
            totalTX += entry.getValue().txBytes;
            totalRX += entry.getValue().rxBytes;
        }
    }


}
