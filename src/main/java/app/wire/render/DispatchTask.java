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

import callback.Callback;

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
 * Runs one of several tasks on the given target, selected by type.
 */
public final class DispatchTask implements Runnable {

    public final int type;

    public final Object target;

    /**
     * type picks the branch in run, and target must be the class that branch casts to, or run
     * throws ClassCastException.
     */
    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Types 0 to 7 have their own branch, and any other value falls to the default branch
        // instead of being rejected.
        switch (this.type) {
            case 0:
                ((Callback) this.target).invoke();
                return;
            case 1:
                androidx.emoji2.text.lO.eu loader = (androidx.emoji2.text.lO.eu) this.target;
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
                GameRewardBulletChat observer = (GameRewardBulletChat) this.target;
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
            case 3:
                CameraSessionThread cameraEngine = (CameraSessionThread) this.target;
                // Each run flips the flag, so two runs restore the original value.
                cameraEngine.reverse = !cameraEngine.reverse;
                return;
            case 4:
                JsBridgeHandler jsBridgeHandler = (JsBridgeHandler) this.target;
                AtomicInteger requestCounter = JsBridgeHandler.requestCounter;
                LiveRoomActions appJoint = jsBridgeHandler.getAppJoint();
                // Nothing happens when no app joint is available.
                if (appJoint != null) {
                    appJoint.perform(jsBridgeHandler.getActivity(), ContextHolder.of(jsBridgeHandler.getActivity()), jsBridgeHandler.uploadStatus);
                    return;
                }
                return;
            case 5:
                LiveMicListHolder liveMicListHolder = (LiveMicListHolder) this.target;
                RecyclerView recyclerView = liveMicListHolder.micList;
                View view = null;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Only adapter position 1 is used. If that item is not laid out, nothing
                        // is posted.
                        view = layoutManager.findViewByPosition(1);
                    }
                }
                View view2 = view;
                if (view2 != null) {
                    // Posting to the view defers the work to a later message on the view's thread.
                    view2.post(new ArgTaskRunnable(3, liveMicListHolder, view2));
                    return;
                }
                return;
            case 6:
                VideoCallFragment2 videoCallFragment2 = (VideoCallFragment2) this.target;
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
                DashMediaSource.cv((DashMediaSource) this.target);
                return;
            // Every type outside 0 to 7 lands here.
            default:
                StyledPlayerControlView.PT((StyledPlayerControlView) this.target);
                return;
        }
    }
}
