package app.ui;

import app.dispatch4.CaptureSession;
import app.picture.PreviewAdapter;
import app.preview.PreviewTapListener;

import androidx.camera.view.TextureViewImplementation;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.luck.picture.lib.PicturePreviewActivity;

/**
 * Three roles of {@link CallbackAdapter} moved unchanged here: the tree
 * builds CallbackAdapter only as SearchFragment's load-more (kind 0), PhotoWallFragment's child click (4) and
 * ProfileFragment's item click (5), never as a CallbackToFutureAdapter.Resolver (camera's TextureViewImplementation is
 * not public; app.dispatch4.CaptureSession is declared nowhere), a gson ObjectConstructor (its construct() calls gson's
 * shrunk internal ConstructorConstructor.wP) or a PreviewTapListener (app.preview.PreviewTapListener and
 * app.picture.PreviewAdapter are declared nowhere). Header types and imports moved with them. This file stays out of
 * the build.
 */
final class CallbackAdapterInternals implements CallbackToFutureAdapter.Resolver, ObjectConstructor, PreviewTapListener {
    final int kind;
    final Object target;

    CallbackAdapterInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object construct() {
        // target must be a String for this callback.
        return ConstructorConstructor.wP((String) target);
    }

    @Override
    public final void onPreviewTap() {
        // A tap on the preview closes the preview screen, but only when an activity is attached.
        PreviewAdapter.ActivityRef activityRef = ((PreviewAdapter) target).activityRef;
        if (activityRef != null) {
            ((PicturePreviewActivity) activityRef).onBackPressed();
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.kind;
        Object target = this.target;
        // kind 1 expects a CaptureSession; every other kind expects a TextureViewImplementation,
        // and a mismatched target throws ClassCastException.
        switch (kind) {
            default: {
                ((TextureViewImplementation) target).mNextFrameCompleter.set(completer);
                // The returned string serves as the future's debug label.
                return "textureViewImpl_waitForNextFrame";
            }
            case 1: {
                CaptureSession session = (CaptureSession) target;
                session.startStreamingCompleter = completer;
                return "StartStreamingFuture[session=" + session + "]";
            }
        }
    }
}
