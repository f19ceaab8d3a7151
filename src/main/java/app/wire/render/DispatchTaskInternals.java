package app.wire.render;

import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anim.AnimEndCallback;

import app.banner.CameraProviderFutureHolder;

import app.viewmodel2.JsBridgeHandler;

import cache.CacheManager;

import app.call.state.CallState;

import app.camera.CameraSessionThread;

import app.chat.message.ContextHolder;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import app.dispatch4.ArgTaskRunnable;

import follow.FollowHolder;

import fonts.CacheIndex;
import fonts.ChatPanelMode;

import game.GameRewardBulletChat;

import app.live.invite.LiveMicListHolder;

import java.nio.MappedByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import live.audit.LiveRoomActions;

import logging.ErrorLogger;

import provider.CameraProviderFuture;

import app.call.video.VideoCallFragment2;

/**
 * Branches of {@link DispatchTask#run()} moved unchanged here, for kinds no
 * caller constructs (the tree posts DispatchTask only with kinds 3 and 4) that cannot compile: kind 2
 * reads a {@code game.GameRewardBulletChat} and kind 6 a
 * {@code provider.CameraProviderFuture} held by {@code app.banner.CameraProviderFutureHolder} (all declared
 * nowhere); kind 1 is a copy of emoji2's FontRequestEmojiCompatConfig loader over its obfuscated internals
 * ({@code androidx.emoji2.text.lO.eu}, {@code p1_2}, {@code jf_2.mu}) and classes in the {@code fonts}
 * package; kind 7 and the old default call ExoPlayer's obfuscated {@code DashMediaSource.cv} and
 * {@code StyledPlayerControlView.PT}. This file stays out of the build.
 */
final class DispatchTaskInternals {

    static void run(int type, Object target) {
        switch (type) {
            case 1:
                androidx.emoji2.text.lO.eu loader = (androidx.emoji2.text.lO.eu) target;
                // With no callback registered there is nowhere to send the result, so loading is
                // skipped.
                synchronized (loader.jf) {
                    if (loader.p1 == null) {
                        return;
                    }
                }
                try {
                    AnimEndCallback fontInfo = loader.jf();
                    int i = fontInfo.resultCode;
                    if (i == 2) {
                        synchronized (loader.jf) {
                        }
                    }
                    // Any result code other than 0 is a failure and is passed to the callback's
                    // error path by the catch below.
                    if (i != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
                    }
                    androidx.emoji2.text.p1_2 metadataRepo;
                    try {
                        int i2 = FollowHolder.value;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        loader.fE.getClass();
                        Typeface typeface = CacheIndex.factory.createTypeface(loader.h1, new AnimEndCallback[]{fontInfo}, 0);
                        MappedByteBuffer buffer = ChatPanelMode.mapFile(loader.h1, fontInfo.location);
                        // Both the typeface and the mapped file are required, and either one
                        // missing aborts the load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.p1_2(typeface, CacheManager.parse(buffer));
                        } catch (Throwable th) {
                            // Each failure path closes its own trace section before rethrowing, so
                            // begin and end calls stay paired on this thread.
                            int i3 = FollowHolder.value;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        int i4 = FollowHolder.value;
                        Trace.endSection();
                        throw th;
                    }
                    // Closes the buildTypeface section. The inner MetadataRepo.create section was
                    // closed just above.
                    Trace.endSection();
                    // The callback is read again under the same lock. If it was cleared meanwhile,
                    // the result is dropped.
                    synchronized (loader.jf) {
                        androidx.emoji2.text.jf_2.mu loaderCallback = loader.p1;
                        if (loaderCallback != null) {
                            loaderCallback.cv(metadataRepo);
                        }
                    }
                    // Runs after success and after failure alike.
                    loader.cv();
                } catch (Throwable th2) {
                    synchronized (loader.jf) {
                        androidx.emoji2.text.jf_2.mu loaderCallback = loader.p1;
                        if (loaderCallback != null) {
                            loaderCallback.h1(th2);
                        }
                    }
                    loader.cv();
                }
                return;
            case 2:
                GameRewardBulletChat observer = (GameRewardBulletChat) target;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    observer.getClass();
                    return;
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    return;
                }
            case 6:
                VideoCallFragment2 videoCallFragment2 = (VideoCallFragment2) target;
                try {
                    CameraProviderFutureHolder cameraProviderFutureHolder = videoCallFragment2.cameraProviderFuture;
                    if (cameraProviderFutureHolder == null) {
                        cameraProviderFutureHolder = null;
                    }
                    CameraProviderFuture cameraProvider = videoCallFragment2.cameraProvider = (CameraProviderFuture) cameraProviderFutureHolder.get();
                    CallState callState = videoCallFragment2.callState;
                    // The preview is bound only when a call state exists and is recording.
                    if (callState != null && callState.recording) {
                        videoCallFragment2.bindCameraPreview(cameraProvider, videoCallFragment2.secondaryPreview);
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ErrorLogger instance = ErrorLogger.INSTANCE;
                    ErrorLogger.error(videoCallFragment2.logTag, e2.toString());
                    return;
                }
            case 7:
                DashMediaSource.cv((DashMediaSource) target);
                return;
            // Every type outside 0 to 7 lands here.
            default:
                StyledPlayerControlView.PT((StyledPlayerControlView) target);
                return;
        }
    }
}
