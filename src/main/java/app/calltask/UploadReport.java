/*
 * Applies a fetched diagnostics configuration and registers the upload plugins for collected log
 * files. It sets the optional monitors when the feature is enabled and always sets the watchdog.
 * If crash or ANR reporting is on, it builds a crash report plugin, plus a native crash detector
 * when pending reports are requested, registering each with the ModuleHub and starting it if not
 * yet started. Finally, if a ModuleHub exists, it registers a FeedbackUploader and a LogUploader,
 * each holding its own copy of the paths and the tag.
 */
package app.calltask;

import FieldFormatter.BuilderAppender;
import StringDecoder.StringDecoder;

import api.ServiceHolder;

import crash.config.NativeCrashCanaryConfig;

import com.prirerex.lite.vibe.app.repository.network.HttpUri;

import connection.ConnectionSource;

import reportconfig.ReportConfig;

import crash.report.CrashReportPlugin;

import app.upload.Draft;
import app.upload2.FeedbackUploader;

import flaglog.FlagLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.core4.Logger;

import app.files.LogUploader;
import app.files.StringBundle;

import app.bootstrap.ModuleHub;

import app.crash2.NativeCrashDetector;

public final class UploadReport extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The configuration comes from the GameLobbyList step of LogUploadTask, and the paths and tag
     * come from the same task.
     */
    public final AnimStartCallback $config;
    public final List<String> $paths;
    public final String $tag;

    public UploadReport(AnimStartCallback $config, List<String> $paths, String $tag, Continuation<? super UploadReport> continuation) {
        super(2, (Continuation) continuation);
        this.$config = $config;
        this.$paths = $paths;
        this.$tag = $tag;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        List<String> paths = $paths;
        String tag = $tag;
        return (Continuation<Unit>) (Continuation) new UploadReport($config, paths, tag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((UploadReport) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The four monitors follow the feature flag, but setWatchdog below runs in either case.
        boolean featureEnabled = DiagnosticsManager.isFeatureEnabled();
        AnimStartCallback config = $config;
        if (featureEnabled) {
            DiagnosticsManager.setLeakMonitor(config.leakValue);
            DiagnosticsManager.setPerformanceMonitor(config.watchdog);
            DiagnosticsManager.setLargeImageMonitor(config.imageValue);
            DiagnosticsManager.setRenderMonitor(config.renderValue);
        }
        DiagnosticsManager.setWatchdog(config.monitorValue);
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("GellEdreoneHepy");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("sCaaur:ytBnatrg"));
        boolean crashEnabled = config.crashEnabled;
        BuilderAppender.appendField(builder, crashEnabled, ", ");
        boolean anrEnabled = config.anrEnabled;
        // Logs both the crash flag and the ANR flag on one line.
        FlagLogger.appendAndLog(builder, anrEnabled, tag);
        // Native crash detection is nested inside this block, so pendingReports alone starts
        // nothing. With crashEnabled false, anrEnabled false and pendingReports true, neither
        // plugin is built.
        if (crashEnabled || anrEnabled) {
            ReportConfig.Holder holder = new ReportConfig.Holder();
            String serviceKey = ServiceHolder.key;
            ReportConfig reportConfig = holder.config;
            reportConfig.serviceKey = serviceKey;
            // The server URL comes from the current connection endpoint, whose uri must be an
            // HttpUri.
            reportConfig.serverUrl = ((HttpUri) ConnectionSource.getInstance().getEndpoint().uri).toString();
            reportConfig.tag = Logger.reportTag;
            reportConfig.crashEnabled = crashEnabled;
            reportConfig.anrEnabled = anrEnabled;
            // The listener turns each ANR trace into a StatsManager retry request.
            reportConfig.anrListener = new AnrTraceListener();
            CrashReportPlugin crashPlugin = new CrashReportPlugin(reportConfig, 2);
            ModuleHub.ModuleHubHolder hubHolder = ModuleHub.holder;
            ModuleHub hub = ModuleHub.ModuleHubHolder.getInstance();
            // Registration needs a hub instance, but the start decision below does not depend on
            // it.
            if (hub != null) {
                hub.registerPlugin(crashPlugin);
            }
            // crashPlugin is set to null when it reports started, so start is called only on a
            // plugin that is not yet running.
            boolean notStarted = !crashPlugin.isStarted();
            NativeCrashDetector nativeDetector = null;
            if (!notStarted) {
                crashPlugin = null;
            }
            if (crashPlugin != null) {
                crashPlugin.start();
            }
            String nativeTag = StringDecoder.decode("GellEdreoneHepy");
            StringBuilder nativeBuilder = new StringBuilder().append(StringDecoder.decode("sCiCbB:elgNhr staaaaarnnsaeviEtyr tu"));
            boolean pendingReports = config.pendingReports;
            FlagLogger.appendAndLog(nativeBuilder, pendingReports, nativeTag);
            if (pendingReports) {
                NativeCrashCanaryConfig canaryConfig = new NativeCrashCanaryConfig.ConfigHolder().instance;
                canaryConfig.debug = false;
                NativeCrashDetector detector = new NativeCrashDetector(canaryConfig, 2);
                ModuleHub canaryHub = ModuleHub.ModuleHubHolder.getInstance();
                if (canaryHub != null) {
                    canaryHub.registerPlugin(detector);
                }
                // The same rule as for the crash plugin applies: start only when not yet started.
                if (!detector.isStarted()) {
                    nativeDetector = detector;
                }
                if (nativeDetector != null) {
                    nativeDetector.start();
                }
            }
        }
        ModuleHub.ModuleHubHolder hubHolder = ModuleHub.holder;
        ModuleHub hub = ModuleHub.ModuleHubHolder.getInstance();
        // Without a hub, no uploader is registered and the collected paths go unused.
        if (hub != null) {
            Draft.Holder draftHolder = new Draft.Holder();
            Collection collection = (Collection) $paths;
            // Each uploader gets a fresh ArrayList copy, so later changes to $paths or to one
            // uploader's list do not reach the other.
            draftHolder.paths = new ArrayList<>(collection);
            String reportTag = draftHolder.tag = $tag;
            Draft draft = new Draft();
            draft.paths = draftHolder.paths;
            // extras keeps whatever value the holder starts with, since nothing here sets it.
            draft.extras = draftHolder.extras;
            draft.tag = draftHolder.tag;
            hub.registerPlugin(new FeedbackUploader(draft));
            StringBundle.Builder bundleBuilder = new StringBundle.Builder();
            bundleBuilder.paths = new ArrayList<>(collection);
            bundleBuilder.tag = reportTag;
            StringBundle bundle = bundleBuilder.build();
            hub.registerPlugin(new LogUploader(bundle));
        }
        return Unit.INSTANCE;
    }
}
