package app.camera;

import android.media.MediaCodec;
import android.view.Surface;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a VideoRecorder's input surface: a persistent input surface, which the recorder is
 * given before it is prepared and which the camera session draws into.
 */
public final class PersistentInputSurfaceProvider implements Function0<Surface> {
    public final VideoRecorder recorder;

    public PersistentInputSurfaceProvider(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public Surface invoke() {
        return MediaCodec.createPersistentInputSurface();
    }
}
