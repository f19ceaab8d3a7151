/*
 * Declares six void callbacks for scrolling, fades, recording, layout and loop changes, so callers
 * get nothing back; ListenerActivity implements each without reading its arguments.
 */
package com.prirerex.lite.vibe.app.xxzsrvlz3d.hELepuaM.XLBY.xd.listeners;

public interface TransitionListener {
    void onScrollStart(long position, float velocity);

    void onFadeIn(float strength, boolean immediate);

    void onFadeOut(int delayMs, float minVolume, boolean cancel, float factor);

    /**
     * Nine parameters of five types, the longest signature in this interface.
     */
    void onRecordUpdate(double sourceRate, String sourceFormat,
                        double peakAmplitude, float sensitivity,
                        long recordStartMs, int channels,
                        long durationMs, double noiseFloor,
                        long totalRecordedFrames);

    void onLayoutChanged(float rotation, boolean animate, float opacity,
                         int width, float height, long duration,
                         double pivotX);

    void onLoopToggle(double playbackRate, boolean usePitchCorrection,
                      long startPositionMs);
}
