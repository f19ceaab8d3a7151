/*
 * Hands out one shared default capture config; ApplyConfig.apply then merges a newer config's
 * non-null audio part into it.
 */
package com.sydatro.Infrastructure.media.core.engine.config.entity.capture;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/** The remote config's capture part: the audio capture settings. */
public class CaptureConfig extends ApplyConfig {

    private static final CaptureConfig mDefault = new CaptureConfig();

    private AudioCaptureConfig mAudioCaptureConfig;

    public static CaptureConfig getDefault() {
        // Each call points the audio part back at AudioCaptureConfig's default, replacing whatever
        // object it held.
        mDefault.mAudioCaptureConfig = AudioCaptureConfig.getDefault();
        return mDefault;
    }

    public AudioCaptureConfig getAudioCaptureConfig() {
        return mAudioCaptureConfig;
    }
}
