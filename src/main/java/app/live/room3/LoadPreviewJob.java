/*
 * Logs the holder's media index, then acts only when the preview has a non-empty URL. It
 * initialises the holder's player controller with the application instance on first use, then runs
 * AttachPlayerJob and resumes when that finishes. The attached3 flag on the holder is the
 * once-only guard, shared by every job created for that holder. With a null or empty URL the job
 * only logs.
 */
package app.live.room3;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.app.Application;

import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;

import app.context5.App;
import app.core4.Logger;
import app.livecall.MiscUtils;
import app.player6.ExoPlayerController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that prepares the preview player once per holder, then attaches the view and
 * starts playback on the main dispatcher.
 */
public final class LoadPreviewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewMediaData mediaData;
    public final LivePreviewHolder host;
    /**
     * 0 before the first run, 1 after suspending on withContext.
     */
    public int label;

    public LoadPreviewJob(LivePreviewHolder livePreviewHolder, PreviewMediaData previewMediaData, Continuation<? super LoadPreviewJob> continuation) {
        super(2, (Continuation) continuation);
        this.host = livePreviewHolder;
        this.mediaData = previewMediaData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadPreviewJob(this.host, this.mediaData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPreviewJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Logger logger = Logger.ErrorLogger;
                String strDecode = StringDecoder.decode("xeoGnso-rlrlCytelalrh");
                StringBuilder sbAppend = new StringBuilder().append(StringDecoder.decode("seivd woo h"));
                LivePreviewHolder livePreviewHolder2 = this.host;
                MiscUtils.appendIntAndLog(sbAppend, livePreviewHolder2.mediaIndex, strDecode);
                PreviewMediaData previewMediaData2 = this.mediaData;
                String mediaUrl = previewMediaData2.getMediaUrl();
                // A null or empty URL skips both initialisation and attach, leaving the holder's
                // views as they are.
                if (mediaUrl != null && mediaUrl.length() != 0) {
                    if (!livePreviewHolder2.attached3) {
                        // The flag is set before init is called, so later jobs for this holder
                        // never call init again, whatever init does.
                        livePreviewHolder2.attached3 = true;
                        ExoPlayerController viewModel = livePreviewHolder2.getViewModel();
                        Application app = App.instance;
                        // The application instance is passed rather than any activity, together
                        // with Boolean.TRUE as given.
                        viewModel.init(app, Boolean.TRUE);
                    }
                    // Set before withContext so that a suspended call resumes into case 1.
                    this.label = 1;
                    // AttachPlayerJob runs on the main dispatcher (it lays out views), and its
                    // returned view is ignored here.
                    if (BuildersKt.withContext(Dispatchers.getMain(), new AttachPlayerJob(livePreviewHolder2, previewMediaData2, null), this) == obj2) {
                        return obj2;
                    }
                }
                break;
            // Resumed after the attach finished; a failure from AttachPlayerJob is rethrown here.
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only if label holds a value this machine never assigns.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
