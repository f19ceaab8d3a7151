package logupload;

import kotlinx.coroutines.CoroutineScope;

import app.bootstrap.ModuleHub;
import files.LogFilesUploader;
import app.files.StringBundle;
import app.upload.Draft;
import app.upload2.FeedbackUploader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Applies the loaded flags to the monitors, then registers two upload plugins that share the same
 * tag and path list.
 */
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
        return (kotlin.coroutines.Continuation) new Collector(flags, paths, tag, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Collector) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The four monitor switches apply only when the feature is enabled. The watchdog flag is
        // applied either way.
        boolean featureEnabled = PhotoSizeCalcUtil.isFeatureEnabled();
        FeatureFlags2 flags = this.flags;
        if (featureEnabled) {
            PhotoSizeCalcUtil.setLeakMonitor(flags.flag7);
            PhotoSizeCalcUtil.setPerformanceMonitor(flags.flag6);
            PhotoSizeCalcUtil.setLargeImageMonitor(flags.flag5);
            PhotoSizeCalcUtil.setRenderMonitor(flags.flag4);
        }
        PhotoSizeCalcUtil.setWatchdog(flags.flag3);
        ModuleHub.Companion companion = ModuleHub.COMPANION;
        ModuleHub moduleHub = ModuleHub.Companion.getInstance();
        // Without a hub instance no plugin is registered, although the flags above have still been
        // applied.
        if (moduleHub != null) {
            Draft.Builder draftBuilder = new Draft.Builder();
            Collection collection = (Collection) paths;
            // Each plugin gets its own ArrayList copy of the paths, so neither one shares a list
            // with the other or with the caller.
            draftBuilder.tags = new ArrayList<>(collection);
            String str = draftBuilder.title = tag;
            Draft draft = new Draft();
            draft.tags = draftBuilder.tags;
            draft.extra = draftBuilder.extra;
            draft.title = draftBuilder.title;
            moduleHub.registerPlugin(new FeedbackUploader(draft));
            StringBundle.Builder builder = new StringBundle.Builder();
            builder.entries = new ArrayList<>(collection);
            builder.title = str;
            StringBundle stringBundle = builder.build();
            moduleHub.registerPlugin(new LogFilesUploader(stringBundle));
        }
        return kotlin.Unit.INSTANCE;
    }
}
