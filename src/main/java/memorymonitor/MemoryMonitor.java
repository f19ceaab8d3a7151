/*
 * Samples this process's memory on a schedule, keeps the readings in per-metric lists, and turns
 * them into issues posted through ModuleHub. The Sampler created in attach calls onSample to
 * append Java heap, native heap and PSS values to a shared samples map keyed by StringDecoder
 * strings, and raises an immediate issue when Java heap use passes 85% or 97%. Sampler then calls
 * onReport, which reduces the lists to first, last and 90th-percentile values in one ten-entry
 * issue. attach has to run before start, onForegroundChanged or onSample, because it creates the
 * sampler and caches the ActivityManager that onSample reads from AppUtils. dispatchIssue passes
 * any issue that gets no result from the superclass to a ReportSender coroutine.
 */
package memorymonitor;

import app.bootstrap.ModuleHub;
import app.gaze.GazeComponent;
import app.gaze.GazeListener;
import app.report3.Issue;
import app.report3.ReportResult;
import target.AppUtils;
import app.timeouts.TimeoutConfig;
import app.device2.ProcessUtils;
import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import Collections2.MapUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import runtime.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.StringDecoder;

import sampling.Sampler;
import sampling.SamplingScheduler;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Debug;

import com.prirerex.lib.goldeneye.memorycanary.model.JavaMemInfo;
import com.prirerex.lib.goldeneye.memorycanary.model.MemInfo;
import com.prirerex.lib.goldeneye.memorycanary.model.NativeMemInfo;
import com.prirerex.lib.goldeneye.memorycanary.model.PssInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the Sampler's callback, so every sample and report cycle that Sampler schedules comes
 * back into onSample and onReport on this instance.
 */
public final class MemoryMonitor extends GazeComponent implements Sampler.Callback<Long> {
    public final String tag2;
    public final TimeoutConfig config;
    /**
     * Stays null until attach runs, so start and onForegroundChanged must not be called before
     * attach.
     */
    public Sampler<Long> sampler;
    /**
     * ReportSender writes this after each report it lets through and reads it to throttle the next
     * one, so its value carries across dispatches.
     */
    public long lastReportMillis;

    public MemoryMonitor() {
        // Passes 0 to the int constructor, which gives the default timeouts and true for the
        // superclass flag.
        this(0);
    }

    public MemoryMonitor(int defaultsMask) {
        // defaultsMask does not affect the result: every instance built this way gets a fresh
        // default TimeoutConfig and true for the superclass flag.
        this(new TimeoutConfig(), true);
    }

    public MemoryMonitor(TimeoutConfig config, boolean isGlobalCanary) {
        super(isGlobalCanary);
        this.config = config;
        // Prefixes "GE#" to the string from StringDecoder so getTag2 returns a namespaced tag.
        this.tag2 = "GE#".concat(StringDecoder.decode("MyaezaeCramGn"));
    }

    @Override
    public final String getTag2() {
        return this.tag2;
    }

    @Override
    public final void onForegroundChanged(boolean visible) {
        // Visibility changes are ignored until the component is started, so a monitor that is
        // attached but not started never samples.
        if (isStarted()) {
            if (visible) {
                sampler.start();
            } else {
                // Stops sampling inline: it clears running and cancels the scheduled tasks, and
                // zeroes their ids so a later stop does not cancel a stale id.
                Sampler<Long> current = sampler;
                if (current.running) {
                    current.running = false;
                    SamplingScheduler.cancel(current.sampleTaskId);
                    current.sampleTaskId = 0;
                    int reportTaskId = current.reportTaskId;
                    // A report task id of 0 means no report task is scheduled, so only a non-zero
                    // id is cancelled.
                    if (reportTaskId != 0) {
                        SamplingScheduler.cancel(reportTaskId);
                        current.reportTaskId = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void attach(Application application, GazeListener gazeListener) {
        long shortTimeout = this.config.shortTimeout;
        long longTimeout = this.config.longTimeout;
        // Short and long timeouts from the config set the sampling and reporting periods, and this
        // instance receives the callbacks.
        this.sampler = new Sampler<>(shortTimeout, longTimeout, this);
        // Processes whose name contains the StringDecoder substring skip this block, so
        // AppUtils.activityManager is not set by this call in those processes.
        if (!StringsKt.contains(ProcessUtils.getProcessName(application), StringDecoder.decode(":aaila_nsehyps"), false)) {
            AppUtils.context = application;
            AppUtils.initialized = true;
            // initialized is set to true on the line above, so context comes from the application
            // just stored and not from ModuleHub.
            boolean initialized = AppUtils.initialized;
            Object service = null;
            Context context;
            if (initialized) {
                context = AppUtils.context;
            } else {
                ModuleHub hub = ModuleHub.ModuleHubHolder.getInstance();
                if (hub != null) {
                    context = hub.application;
                } else {
                    context = null;
                }
            }
            if (context != null) {
                // Looks up the system service through the resolved context, and throws
                // NullPointerException below when no service comes back.
                service = context.getSystemService(StringDecoder.decode("acitityv"));
            }
            if (service == null) {
                throw new NullPointerException(StringDecoder.decode("nnaotr.yut uaptlb ydvren Aaonntls peteinlcalMcicd o intgn -a.oap"));
            }
            // Caches the ActivityManager and both memory class limits in AppUtils; onSample reads
            // activityManager from there on every sample.
            AppUtils.memoryClass = (AppUtils.activityManager = (ActivityManager) service).getMemoryClass();
            AppUtils.largeMemoryClass = AppUtils.activityManager.getLargeMemoryClass();
        }
        // Runs the superclass attach only after the sampler and the AppUtils state exist.
        super.attach(application, gazeListener);
    }

    @Override
    public final void start() {
        Sampler<Long> current = this.sampler;
        // Skips start on a sampler that is already running, so calling start twice does not
        // schedule a second task.
        if (!current.running) {
            current.start();
        }
        super.start();
    }

    @Override
    public final String getTag() {
        // The same tag is used to look up this plugin in ModuleHub when issues are posted.
        return StringDecoder.decode("marerayoc_mny");
    }

    @Override
    public final void onSample(LinkedHashMap<String, LinkedList<Long>> samples) {
        // Marks the start time so the collection time recorded below covers both memory queries.
        long startMillis = System.currentTimeMillis();
        // Asks for memory info on this process's pid only; an empty result array leads to a
        // PssInfo built with 0 instead of a parsed reading.
        Debug.MemoryInfo[] processMemoryInfo = AppUtils.activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        Debug.MemoryInfo processInfo;
        if (processMemoryInfo.length == 0) {
            processInfo = null;
        } else {
            processInfo = processMemoryInfo[0];
        }
        PssInfo processPss = processInfo != null ? PssInfo.Parser.fromMemoryInfo(processInfo) : new PssInfo(0);
        Debug.MemoryInfo debugInfo = new Debug.MemoryInfo();
        // Debug.getMemoryInfo fills the object passed in, so it is created empty first and then
        // parsed.
        Debug.getMemoryInfo(debugInfo);
        PssInfo debugPss = PssInfo.Parser.fromMemoryInfo(debugInfo);
        MemInfo memInfo = new MemInfo(processPss, debugPss, 159);
        memInfo.setCollectTime(System.currentTimeMillis() - startMillis);
        JavaMemInfo javaMemInfo = memInfo.getJavaMemInfo();
        if (javaMemInfo != null) {
            // report when the Java heap is almost full
            double usage = (double) javaMemInfo.getUsed() / javaMemInfo.getMax();
            if (usage > 0.97) {
                // An immediate issue is built only when a ModuleHub instance exists; otherwise
                // this sample raises no alert.
                if (ModuleHub.ModuleHubHolder.getInstance() != null) {
                    long used = javaMemInfo.getUsed();
                    long max = javaMemInfo.getMax();
                    String tag = StringDecoder.decode("marerayoc_mny");
                    Pair[] pairs = new Pair[2];
                    String usedKey = StringDecoder.decode("jdaasuve_");
                    Long usedValue = used;
                    pairs[0] = new Pair<>(usedKey, usedValue);
                    String maxKey = StringDecoder.decode("jaaamvx_");
                    Long maxValue = max;
                    pairs[1] = new Pair<>(maxKey, maxValue);
                    // The alert carries the raw used and max values under the same keys the sample
                    // lists use.
                    LinkedHashMap params = (LinkedHashMap) MapUtils.pairsToMap(pairs);
                    ModuleHub hub = ModuleHub.ModuleHubHolder.getInstance();
                    GazeComponent plugin;
                    // Uses the registered plugin with this tag and falls back to a new
                    // MemoryMonitor when the hub has none.
                    if (hub == null || (plugin = hub.findPluginByTag(StringDecoder.decode("marerayoc_mny"))) == null) {
                        plugin = new MemoryMonitor(0);
                    }
                    // Code 1027 is the higher of the two thresholds; dispatchIssue later routes it
                    // to ReportSender like any other issue.
                    ModuleHub.postReport(new Issue(1027, tag, params, plugin), null);
                }
            } else if (usage > 0.85) {
                if (ModuleHub.ModuleHubHolder.getInstance() != null) {
                    long used = javaMemInfo.getUsed();
                    long max = javaMemInfo.getMax();
                    String tag = StringDecoder.decode("marerayoc_mny");
                    Pair[] pairs = new Pair[2];
                    String usedKey = StringDecoder.decode("jdaasuve_");
                    Long usedValue = used;
                    pairs[0] = new Pair<>(usedKey, usedValue);
                    String maxKey = StringDecoder.decode("jaaamvx_");
                    Long maxValue = max;
                    pairs[1] = new Pair<>(maxKey, maxValue);
                    LinkedHashMap params = (LinkedHashMap) MapUtils.pairsToMap(pairs);
                    ModuleHub hub = ModuleHub.ModuleHubHolder.getInstance();
                    GazeComponent plugin;
                    if (hub == null || (plugin = hub.findPluginByTag(StringDecoder.decode("marerayoc_mny"))) == null) {
                        plugin = new MemoryMonitor(0);
                    }
                    // Code 1026 covers usage above 0.85 and up to 0.97.
                    ModuleHub.postReport(new Issue(1026, tag, params, plugin), null);
                }
            }
            // Each metric list is created the first time it is needed and then gets one value per
            // sample, so all lists for a metric group stay the same length.
            String usedKey = StringDecoder.decode("jdaasuve_");
            Object usedList = samples.get(usedKey);
            if (usedList == null) {
                usedList = new LinkedList<>();
                ((Map) samples).put(usedKey, usedList);
            }
            ((LinkedList) usedList).add(Long.valueOf(javaMemInfo.getUsed()));
            String maxKey = StringDecoder.decode("jaaamvx_");
            Object maxList = samples.get(maxKey);
            if (maxList == null) {
                maxList = new LinkedList<>();
                ((Map) samples).put(maxKey, maxList);
            }
            ((LinkedList) maxList).add(Long.valueOf(javaMemInfo.getMax()));
        }
        // Native readings are appended only when MemInfo provides them; otherwise their lists do
        // not grow in this sample.
        NativeMemInfo nativeMemInfo = memInfo.getNativeMemInfo();
        if (nativeMemInfo != null) {
            String usedKey = StringDecoder.decode("ns_euditeva");
            Object usedList = samples.get(usedKey);
            if (usedList == null) {
                usedList = new LinkedList<>();
                ((Map) samples).put(usedKey, usedList);
            }
            ((LinkedList) usedList).add(Long.valueOf(nativeMemInfo.getUsed()));
            String totalKey = StringDecoder.decode("neapvz_h_aiitsee");
            Object totalList = samples.get(totalKey);
            if (totalList == null) {
                totalList = new LinkedList<>();
                ((Map) samples).put(totalKey, totalList);
            }
            ((LinkedList) totalList).add(Long.valueOf(nativeMemInfo.getTotal()));
        }
        // Only the total of the debug PSS reading is kept.
        PssInfo debugPssInfo = memInfo.getDebugPss();
        if (debugPssInfo != null) {
            String key = StringDecoder.decode("d_uatsPstbeogl");
            Object list = samples.get(key);
            if (list == null) {
                list = new LinkedList<>();
                ((Map) samples).put(key, list);
            }
            ((LinkedList) list).add(Long.valueOf(debugPssInfo.getTotal()));
        }
        // When the process query returned nothing, this still appends the total of the PssInfo
        // built with 0.
        PssInfo processPssInfo = memInfo.getProcessPss();
        if (processPssInfo != null) {
            String key = StringDecoder.decode("aosPsstla_mt");
            Object list = samples.get(key);
            if (list == null) {
                list = new LinkedList<>();
                ((Map) samples).put(key, list);
            }
            ((LinkedList) list).add(Long.valueOf(processPssInfo.getTotal()));
        }
    }

    @Override
    public final void onReport(LinkedHashMap samples) {
        // Every scalar below falls back to 0 when its list is missing or empty, so onReport works
        // even if no sample recorded that metric.
        List javaMaxList = (List) samples.get(StringDecoder.decode("jaaamvx_"));
        Long javaMaxFirst;
        long javaMax;
        if (javaMaxList != null && (javaMaxFirst = (Long) CollectionsKt.firstOrNull((Iterable) javaMaxList)) != null) {
            javaMax = javaMaxFirst;
        } else {
            javaMax = 0L;
        }
        List javaUsedList = (List) samples.get(StringDecoder.decode("jdaasuve_"));
        Long javaUsedFirst;
        long firstJavaUsed;
        // The first and last used values show how the Java heap moved across one report window.
        if (javaUsedList != null && (javaUsedFirst = (Long) CollectionsKt.firstOrNull((Iterable) javaUsedList)) != null) {
            firstJavaUsed = javaUsedFirst;
        } else {
            firstJavaUsed = 0L;
        }
        List javaUsedList2 = (List) samples.get(StringDecoder.decode("jdaasuve_"));
        Long javaUsedLast;
        long lastJavaUsed;
        if (javaUsedList2 != null && (javaUsedLast = (Long) CollectionsKt.lastOrNull((Iterable) javaUsedList2)) != null) {
            lastJavaUsed = javaUsedLast;
        } else {
            lastJavaUsed = 0L;
        }
        List javaUsedList3 = (List) samples.get(StringDecoder.decode("jdaasuve_"));
        // Starts at 0.0 and stays 0.0 when the native used list is missing or empty.
        double nativeUsedP90 = 0.0;
        double javaUsedP90;
        if (javaUsedList3 != null) {
            // Copies the list into an array so the percentile sort does not reorder the stored
            // samples.
            Number[] numbers = (Number[]) ((Collection) javaUsedList3).toArray(new Long[0]);
            int length = numbers.length;
            if (length != 0) {
                // 90th percentile with linear interpolation between neighbours
                Arrays.sort(numbers);
                // For five sorted values 10, 20, 30, 40 and 50, position is 3.6, index 3 and
                // fraction 0.6, which gives 40*0.4 + 50*0.6 = 46. A single value gives position 0
                // and returns that value. Position is always below length-1 here, so index+1 stays
                // inside the array.
                double position = (length - 1) * 0.9;
                int index = (int) Math.floor(position);
                double fraction = position - index;
                // An exact position needs no interpolation and takes the element directly.
                if (fraction == 0.0) {
                    javaUsedP90 = numbers[index].doubleValue();
                } else {
                    double lower = numbers[index].doubleValue() * (1 - fraction);
                    javaUsedP90 = numbers[index + 1].doubleValue() * fraction + lower;
                }
            } else {
                javaUsedP90 = 0.0;
            }
        } else {
            javaUsedP90 = 0.0;
        }
        List javaUsedList4 = (List) samples.get(StringDecoder.decode("jdaasuve_"));
        if (javaUsedList4 != null) {
            CollectionsKt.averageOfLong((Iterable) javaUsedList4);
        }
        // Native total is taken from the first sample only, as with javaMax.
        List nativeTotalList = (List) samples.get(StringDecoder.decode("neapvz_h_aiitsee"));
        Long nativeTotalFirst;
        long nativeTotal;
        if (nativeTotalList != null && (nativeTotalFirst = (Long) CollectionsKt.firstOrNull((Iterable) nativeTotalList)) != null) {
            nativeTotal = nativeTotalFirst;
        } else {
            nativeTotal = 0L;
        }
        List nativeUsedList = (List) samples.get(StringDecoder.decode("ns_euditeva"));
        Long nativeUsedFirst;
        long firstNativeUsed;
        if (nativeUsedList != null && (nativeUsedFirst = (Long) CollectionsKt.firstOrNull((Iterable) nativeUsedList)) != null) {
            firstNativeUsed = nativeUsedFirst;
        } else {
            firstNativeUsed = 0L;
        }
        List nativeUsedList2 = (List) samples.get(StringDecoder.decode("ns_euditeva"));
        Long nativeUsedLast;
        long lastNativeUsed;
        if (nativeUsedList2 != null && (nativeUsedLast = (Long) CollectionsKt.lastOrNull((Iterable) nativeUsedList2)) != null) {
            lastNativeUsed = nativeUsedLast;
        } else {
            lastNativeUsed = 0L;
        }
        List nativeUsedList3 = (List) samples.get(StringDecoder.decode("ns_euditeva"));
        if (nativeUsedList3 != null) {
            CollectionsKt.averageOfLong((Iterable) nativeUsedList3);
        }
        List nativeUsedList4 = (List) samples.get(StringDecoder.decode("ns_euditeva"));
        if (nativeUsedList4 != null) {
            // Uses the same 90th-percentile interpolation as the Java list, and is also run on a
            // copy.
            Number[] numbers = (Number[]) ((Collection) nativeUsedList4).toArray(new Long[0]);
            int length = numbers.length;
            if (length != 0) {
                // 90th percentile with linear interpolation between neighbours
                Arrays.sort(numbers);
                double position = (length - 1) * 0.9;
                int index = (int) Math.floor(position);
                double fraction = position - index;
                if (fraction == 0.0) {
                    nativeUsedP90 = numbers[index].doubleValue();
                } else {
                    double lower = numbers[index].doubleValue() * (1 - fraction);
                    nativeUsedP90 = numbers[index + 1].doubleValue() * fraction + lower;
                }
            }
        }
        // Both PSS figures report only the first sample of the window.
        List debugPssList = (List) samples.get(StringDecoder.decode("d_uatsPstbeogl"));
        Long debugPssFirst;
        long debugPss;
        if (debugPssList != null && (debugPssFirst = (Long) CollectionsKt.firstOrNull((Iterable) debugPssList)) != null) {
            debugPss = debugPssFirst;
        } else {
            debugPss = 0L;
        }
        List processPssList = (List) samples.get(StringDecoder.decode("aosPsstla_mt"));
        Long processPssFirst;
        long processPss;
        if (processPssList != null && (processPssFirst = (Long) CollectionsKt.firstOrNull((Iterable) processPssList)) != null) {
            processPss = processPssFirst;
        } else {
            processPss = 0L;
        }
        // The summary is posted only when a ModuleHub instance exists; otherwise this report cycle
        // produces nothing.
        if (ModuleHub.ModuleHubHolder.getInstance() != null) {
            String tag = StringDecoder.decode("marerayoc_mny");
            // All ten values are strings, and the two percentiles are formatted with a pattern
            // string from StringDecoder.
            Pair[] pairs = new Pair[10];
            pairs[0] = new Pair<>(StringDecoder.decode("mamxmyre_o"), String.valueOf(javaMax));
            pairs[1] = new Pair<>(StringDecoder.decode("mse_hut_regisodemhy"), String.valueOf(firstJavaUsed));
            pairs[2] = new Pair<>(StringDecoder.decode("mssutdow__yeomelre"), String.valueOf(lastJavaUsed));
            pairs[3] = new Pair<>(StringDecoder.decode("msm__o09eyderpu"), String.format(StringDecoder.decode("%.f2"), javaUsedP90));
            pairs[4] = new Pair<>(StringDecoder.decode("maamvin__sieeeyrthez_op"), String.valueOf(nativeTotal));
            pairs[5] = new Pair<>(StringDecoder.decode("maesndevg_hyiitserotueh_m_"), String.valueOf(firstNativeUsed));
            pairs[6] = new Pair<>(StringDecoder.decode("maett_o_sveemdnrwoe_suyli"), String.valueOf(lastNativeUsed));
            pairs[7] = new Pair<>(StringDecoder.decode("maeoe0i9vmsnrp_e_u_ydt"), String.format(StringDecoder.decode("%.f2"), nativeUsedP90));
            pairs[8] = new Pair<>(StringDecoder.decode("me_o_luagmsdrtoe_spytb"), String.valueOf(debugPss));
            pairs[9] = new Pair<>(StringDecoder.decode("mmoy_rtalssom_pat_es"), String.valueOf(processPss));
            LinkedHashMap params = (LinkedHashMap) MapUtils.pairsToMap(pairs);
            ModuleHub hub = ModuleHub.ModuleHubHolder.getInstance();
            GazeComponent plugin;
            if (hub == null || (plugin = hub.findPluginByTag(StringDecoder.decode("marerayoc_mny"))) == null) {
                plugin = new MemoryMonitor(0);
            }
            // Code 1025 is the only code that ReportSender forwards to EventReporter.
            ModuleHub.postReport(new Issue(1025, tag, params, plugin), null);
        }
    }

    /**
     * Implements the suspending call by hand as a state machine: label 0 is the first entry, label
     * 1 resumes after the superclass dispatch, and label 2 resumes after ReportSender finishes.
     */
    @Override
    public final Object dispatchIssue(Issue issue, Continuation<? super ReportResult> completion) {
        // continuation state of this suspending call
        final class DispatchIssueContinuation extends ContinuationImpl {
            /**
             * The two slots hold this monitor and the issue between suspensions, and their roles
             * swap between label 1 and label 2.
             */
            public Object ownerOrIssue;
            public Object result;
            public int label;
            public Object issueOrOwner;

            public DispatchIssueContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Sets the high bit so that re-entry recognises this object as a resumed
                // continuation and does not wrap it again.
                label |= 0x80000000;
                return MemoryMonitor.this.dispatchIssue(null, this);
            }
        }
        DispatchIssueContinuation continuation;
        prepare: {
            // A completion of this type with the high bit set is a resume; the bit is cleared and
            // the saved state is reused. Any other completion starts a new state object.
            if ((Object) completion instanceof DispatchIssueContinuation) {
                continuation = (DispatchIssueContinuation) (Object) completion;
                int resumedLabel = continuation.label;
                if ((resumedLabel & 0x80000000) != 0) {
                    continuation.label = resumedLabel - Integer.MIN_VALUE;
                    break prepare;
                }
            }
            continuation = new DispatchIssueContinuation(completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        MemoryMonitor owner;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    // Any label other than 0, 1 or 2 means the state was corrupted and is
                    // rejected.
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                ResultKt.throwOnFailure(result);
                // At label 2 the result is whatever ReportSender passed to resumeWith.
                return (ReportResult) result;
            }
            // At label 1 issueOrOwner holds the issue and ownerOrIssue holds this monitor,
            // matching how they were stored before the first suspension.
            issue = (Issue) continuation.issueOrOwner;
            owner = (MemoryMonitor) continuation.ownerOrIssue;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            continuation.ownerOrIssue = this;
            continuation.issueOrOwner = issue;
            continuation.label = 1;
            // The label is set before the call, so a suspension here resumes at label 1.
            result = super.dispatchIssue(issue, continuation);
            if (result == suspended) {
                return suspended;
            }
            owner = this;
        }
        ReportResult reportResult = (ReportResult) result;
        // A non-null result from the superclass is returned directly; only null goes on to be sent
        // through ReportSender.
        if (reportResult != null) {
            return reportResult;
        }
        continuation.ownerOrIssue = issue;
        continuation.issueOrOwner = owner;
        continuation.label = 2;
        // Wraps the intercepted continuation so that ReportSender can resume this call from the IO
        // dispatcher.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Runs ReportSender on GlobalScope with the IO dispatcher, so sending does not depend on
        // the caller's scope.
        CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ReportSender(null, owner, cancellable, issue), 2);
        // Returns the suspension marker when ReportSender has not resumed yet; otherwise the
        // result is already there.
        result = cancellable.getResult();
        if (result == suspended) {
            return suspended;
        }
        reportResult = (ReportResult) result;
        return reportResult;
    }
}
