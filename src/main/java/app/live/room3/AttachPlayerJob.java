/*
 * Coroutine body that switches a preview holder from still images to video. It registers a player
 * listener once, shows the player view, clears and hides the picture and cover images, and starts
 * playback of the preview's URL. It touches views, and LoadPreviewJob runs it on the main
 * dispatcher. It returns the player view, or null when the holder has none, and in that case it
 * does nothing else.
 */
package app.live.room3;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.player6.ExoPlayerController;
import app.dialog.internal.ViewUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AttachPlayerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewMediaData mediaData;
    public final LivePreviewHolder host;

    public AttachPlayerJob(LivePreviewHolder livePreviewHolder, PreviewMediaData previewMediaData, Continuation<? super AttachPlayerJob> continuation) {
        super(2, (Continuation) continuation);
        this.host = livePreviewHolder;
        this.mediaData = previewMediaData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AttachPlayerJob(this.host, this.mediaData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttachPlayerJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LivePreviewHolder livePreviewHolder = this.host;
        PreviewMediaData previewMediaData = this.mediaData;
        StyledPlayerView styledPlayerView = livePreviewHolder.videoView;
        // Without a player view there is nothing to attach, so listener setup and playback are
        // skipped as well.
        if (styledPlayerView == null) {
            return null;
        }
        StyledPlayerView it = styledPlayerView;
        // The callback is created only on the first attach, so repeated attaches do not add
        // duplicate listeners to the controller.
        if (livePreviewHolder.getCallback() == null) {
            livePreviewHolder.setCallback(new PlayerStateListener(livePreviewHolder));
            livePreviewHolder.getViewModel().addListener(livePreviewHolder.getCallback());
        }
        ViewUtils.show(it);
        ImageView imageView = livePreviewHolder.pictureView;
        if (imageView != null) {
            ViewUtils.hide(imageView);
        }
        ImageView imageView2 = livePreviewHolder.coverView;
        if (imageView2 != null) {
            // Clears the cover drawable before hiding the view, so the view no longer holds the
            // previous image.
            imageView2.setImageDrawable(null);
        }
        ImageView imageView3 = livePreviewHolder.coverView;
        if (imageView3 != null) {
            ViewUtils.hide(imageView3);
        }
        livePreviewHolder.getViewModel().detachPlayerView(it);
        ExoPlayerController viewModel = livePreviewHolder.getViewModel();
        String mediaUrl = previewMediaData.getMediaUrl();
        // A null URL is replaced by a decoded constant, so play never receives null.
        viewModel.play(mediaUrl == null ? StringDecoder.decode("") : mediaUrl, false);
        return it;
    }
}
