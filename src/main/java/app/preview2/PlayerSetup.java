/*
 * A coroutine body that PreviewMediaLoader runs on the main dispatcher to switch a
 * MediaPreviewHolder from its still image to video playback. It attaches a player listener once
 * per holder, shows the player view, hides and clears the image views, and starts playing the
 * media URL. create builds a fresh instance holding the same holder and media data, and invoke
 * builds one and runs invokeSuspend at once. The body never suspends, so it finishes in one pass.
 */
package app.preview2;

import android.widget.ImageView;

import app.dialog.internal.ViewUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;


import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerSetup extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaPreviewHolder host;
    public final PreviewMediaData mediaData;

    public PlayerSetup(MediaPreviewHolder host, PreviewMediaData mediaData, Continuation<? super PlayerSetup> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
        this.mediaData = mediaData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayerSetup(host, mediaData, (Continuation<? super PlayerSetup>) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayerSetup) (Object) create((CoroutineScope) p1, (Continuation<? super PlayerSetup>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result handed in on resumption is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        MediaPreviewHolder hostRef = host;
        StyledPlayerView playerView = hostRef.playerView;
        MediaPreviewHolder mediaPreviewHolder = hostRef;
        // With no player view the body does nothing and returns null; otherwise it returns the
        // player view itself.
        if (playerView != null) {

            // The listener field guards against adding a second PlayerStateListener when the same
            // holder is previewed again.
            if (mediaPreviewHolder.listener == null) {
                mediaPreviewHolder.listener = new PlayerStateListener(mediaPreviewHolder);
                mediaPreviewHolder.getPlayer().addListener(mediaPreviewHolder.listener);
            }
            
            ViewUtils.show(playerView);
            
            ImageView imageView = mediaPreviewHolder.imageView;
            if (imageView != null) {
                ViewUtils.hide(imageView);
            }
            
            ImageView backgroundView = mediaPreviewHolder.backgroundView;
            if (backgroundView != null) {
                // Removes the view's reference to the background image before the view is hidden.
                backgroundView.setImageDrawable(null);
            }
            
            ImageView hiddenBackground = mediaPreviewHolder.backgroundView;
            if (hiddenBackground != null) {
                ViewUtils.hide(hiddenBackground);
            }
            
            mediaPreviewHolder.getPlayer().detachPlayerView(playerView);
            
            String mediaUrl = mediaData.getMediaUrl();
            if (mediaUrl == null) {
                // A null URL is replaced by the decoded fallback string before it is handed to
                // play.
                mediaUrl = StringDecoder.decode("");
            }
            
            mediaPreviewHolder.getPlayer().play(mediaUrl, false);
        } else {
            playerView = null;
        }
        return playerView;
    }
}
