/*
 * Runs as a coroutine block with the feature flags, log paths and tag gathered by LogUploader. It
 * applies the flags to DiagnosticsManager, then registers two upload plugins on the ModuleHub,
 * each given its own copy of the paths. The four monitor flags apply only when diagnostics are
 * enabled, while the watchdog flag is set either way. The body never suspends and completes with
 * Unit.
 */
package logupload;

import kotlinx.coroutines.CoroutineScope;

import app.bootstrap.ModuleHub;
import app.calltask.DiagnosticsManager;
import app.calltask.FeatureFlags2;
import app.files.StringBundle;
import app.upload.Draft;
import app.upload.FeedbackUploader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Collector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FeatureFlags2 flags;
    public final List<String> paths;
    public final String tag;

    public Collector(FeatureFlags2 featureFlags, List<String> list, String str, kotlin.coroutines.Continuation<? super Collector> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.flags = featureFlags;
        this.paths = list;
        this.tag = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        // Builds a fresh instance carrying the same captured flags, paths and tag; invoke then
        // runs its body straight away.
        return (kotlin.coroutines.Continuation) new Collector(flags, paths, tag, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Collector) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean featureEnabled = DiagnosticsManager.isFeatureEnabled();
        FeatureFlags2 flags = this.flags;
        if (featureEnabled) {
            DiagnosticsManager.setLeakMonitor(flags.feature7);
            DiagnosticsManager.setPerformanceMonitor(flags.feature6);
            DiagnosticsManager.setLargeImageMonitor(flags.feature5);
            DiagnosticsManager.setRenderMonitor(flags.feature4);
        }
        // Unlike the monitors above, the watchdog is set whether or not the diagnostics feature is
        // enabled.
        DiagnosticsManager.setWatchdog(flags.feature3);
        ModuleHub.Companion companion = ModuleHub.Companion;
        ModuleHub moduleHub = ModuleHub.Companion.getInstance();
        // With no hub instance, nothing is registered and the block still returns Unit.
        if (moduleHub != null) {
            Draft.Holder draftBuilder = new Draft.Holder();
            Collection collection = (Collection) paths;
            // Each plugin gets its own ArrayList copy, so neither shares the caller's list.
            draftBuilder.paths = new ArrayList<>(collection);
            String str = draftBuilder.tag = tag;
            Draft draft = new Draft();
            draft.paths = draftBuilder.paths;
            // extras is copied from a fresh holder and never assigned here, so it keeps the
            // holder's default.
            draft.extras = draftBuilder.extras;
            draft.tag = draftBuilder.tag;
            moduleHub.registerPlugin(new FeedbackUploader(draft));
            StringBundle.Builder builder = new StringBundle.Builder();
            builder.paths = new ArrayList<>(collection);
            builder.tag = str;
            StringBundle stringBundle = builder.build();
            moduleHub.registerPlugin(new app.files.LogUploader(stringBundle));
        }
        return kotlin.Unit.INSTANCE;
    }
}
