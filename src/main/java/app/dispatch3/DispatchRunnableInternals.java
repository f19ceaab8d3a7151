package app.dispatch3;

import android.util.Log;
import android.util.Size;
import androidx.camera.view.PreviewView$L;
import app.exec.SequentialExecutor;
import app.flow.UpdateSink;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;

/**
 * Branches of {@link DispatchRunnable#run()} moved unchanged here: the tree posts
 * DispatchRunnable as kinds 5 (LiveRoomFragment), 6 (CustomNotificationObserver) and 10 (SessionTracker, the default
 * branch). Kinds 0-4 are CameraX / FragmentManager internals (PreviewView$L, camera.view.fI, fragment.aue/e2, a
 * PictureCapture copy; 4 only throws), 7 an app.exec.SequentialExecutor declared nowhere, 8 and 9 ExoPlayer's and
 * Firebase's shrunk statics. This file stays out of the build.
 */
final class DispatchRunnableInternals
{
    public final int kind;

    public final Object target;

    public final Object arg;

    DispatchRunnableInternals(int kind, Object target, Object arg)
    {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public final void run()
    {
        Object obj = target;
        Object param = arg;
        switch(kind) {
            case 0:
                ((PreviewView$L) obj).h1((PendingSurface) param);
                return;
            case 1:
                PictureCapture.PendingRequest request = (PictureCapture.PendingRequest) obj;
                PictureCapture.CaptureOutcome outcome = (PictureCapture.CaptureOutcome) param;
                request.callback.deliver(outcome);
                return;
            case 2:
                androidx.camera.view.fI implementation = (androidx.camera.view.fI) obj;
                PendingSurface pendingSurface = (PendingSurface) param;
                androidx.camera.view.fI.L surfaceCallback = implementation.oN;
                surfaceCallback.h1();
                // The pending surface, its resolution and the cleared flag are all stored before
                // the check below reads the callback state.
                surfaceCallback.tc = pendingSurface;
                Size size = pendingSurface.resolution;
                surfaceCallback.p3 = size;
                surfaceCallback.Cl = false;
                // When the check fails, the holder is given a fixed size equal to the requested
                // resolution, and the log records that a new surface is awaited.
                if (!surfaceCallback.cv())
                {
                    Log.d(LogTags.truncateTag("SurfaceViewImpl"), "Wait for new Surface creation.", null);
                    surfaceCallback.this$0.jf.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
                return;
            case 3:
                androidx.fragment.app.aue.jf_2 operation = (androidx.fragment.app.aue.jf_2) obj;
                androidx.fragment.app.e2.lO effect = (androidx.fragment.app.e2.lO) param;
                // Level 2 is Log.VERBOSE. The message string is only built when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.fE(effect);
                return;
            case 4:
                throw null;
            case 7:
                SequentialExecutor.Task task = (SequentialExecutor.Task) obj;
                SequentialExecutor executor = (SequentialExecutor) param;
                // finish is called even when the task throws. The exception still propagates out
                // of run.
                try
                {
                    task.runnable.run();
                }
                finally
                {
                    executor.finish(task);
                }
                return;
            case 8:
                VideoRendererEventListener.EventDispatcher.p1((VideoRendererEventListener.EventDispatcher) obj,
                        (VideoSize) param);
                return;
            case 9:
                RemoteConfigKt$configUpdates$1$registration$1.h1((UpdateSink) obj, (ConfigUpdate) param);
                return;
        }
    }
}
