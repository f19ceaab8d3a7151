/*
 * A coroutine state machine that prepares preview playback for a MediaPreviewHolder. It logs the
 * holder's current index, skips everything when the media URL is null or empty, initializes the
 * holder's player once, then switches to the main dispatcher to run PlayerSetup. stateIndex tracks
 * progress: 0 is the first entry, 1 is the resumption after withContext, and any other value
 * throws. isAttached on the holder keeps the player init from running a second time.
 */
package app.preview2;

import app.context5.App;
import app.core4.Logger;
import app.livecall.MiscUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;

public final class PreviewMediaLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public int stateIndex;
    public final MediaPreviewHolder host;
    public final PreviewMediaData mediaData;

    public PreviewMediaLoader(MediaPreviewHolder host, PreviewMediaData mediaData, Continuation<? super PreviewMediaLoader> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
        this.mediaData = mediaData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreviewMediaLoader(host, mediaData, (Continuation<? super PreviewMediaLoader>) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PreviewMediaLoader) (Object) create((CoroutineScope) p1, (Continuation<? super PreviewMediaLoader>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // withContext returns this marker when it has not finished yet. Passing it up lets the
        // caller suspend until this object is resumed with stateIndex 1.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.stateIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Logger errorLogger = Logger.ErrorLogger;
                String tag = StringDecoder.decode("SlylCrelnteylsoaltlaComerGr");
                MiscUtils.appendIntAndLog(new StringBuilder().append(StringDecoder.decode("seivd woo h")), this.host.currentIndex, tag);
                PreviewMediaData mediaData = this.mediaData;
                String mediaUrl = mediaData.getMediaUrl();
                // A null or empty URL ends the coroutine with Unit, with no player init and no
                // change to the views.
                if (mediaUrl != null && mediaUrl.length() != 0) {
                    MediaPreviewHolder mediaPreviewHolder = this.host;
                    // The flag is set before init runs, so later loads on the same holder skip the
                    // init.
                    if (!mediaPreviewHolder.isAttached) {
                        mediaPreviewHolder.isAttached = true;
                        mediaPreviewHolder.getPlayer().init(App.instance, Boolean.TRUE);
                    }
                    Dispatchers.getDefault().getClass();
                    CoroutineContext coroutineContext = MainDispatcherLoader.dispatcher;
                    PlayerSetup playerSetup = new PlayerSetup(this.host, mediaData, null);
                    // The state is advanced before the call, so a resumption lands in case 1
                    // instead of rerunning case 0.
                    this.stateIndex = 1;
                    // If PlayerSetup completes without suspending, control falls through to the
                    // break and Unit is returned straight away.
                    if (CoroutineLauncher.withContext(coroutineContext, (Function2) playerSetup, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                }
                break;
            case 1:
                // On resumption, a failure raised inside PlayerSetup is rethrown here; a
                // successful result is discarded.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only when the state machine is resumed in a state it never sets.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
