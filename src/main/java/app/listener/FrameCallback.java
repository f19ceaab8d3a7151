package app.listener;

import android.view.FrameMetrics;

/**
 * Told by FrameMetricsMonitor of each valid frame: the current scene, the frame's metrics, its
 * dropped-frame estimate and the display's refresh rate.
 */
public interface FrameCallback {
    void onFrame(String scene, FrameMetrics metrics, float droppedFrames, float refreshRate);
}
