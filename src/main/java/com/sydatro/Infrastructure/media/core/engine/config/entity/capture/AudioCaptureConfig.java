/*
 * Supplies audio capture settings: a list of capture entries, the Android recording source and an
 * ear-loop amplitude multiplier. getDefault rewrites a shared static instance with fixed defaults
 * and returns it, and the getters read those fields back.
 */
package com.sydatro.Infrastructure.media.core.engine.config.entity.capture;

import StringDecoder.StringDecoder;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

import android.media.MediaRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioCaptureConfig extends ApplyConfig {

    private static final AudioCaptureConfig mDefault = new AudioCaptureConfig();

    private List<String> mCaptureList;
    private Integer mSource;
    private Float mEarLoopAmplitudeMultiplier;

    public static AudioCaptureConfig getDefault() {

        // Each call builds a new list and replaces the old one, so a list obtained from an earlier
        // call is no longer the one held.
        mDefault.mCaptureList = new ArrayList<>();
        mDefault.mCaptureList.addAll(Arrays.asList(
                StringDecoder.decode("COMPANY"),
                StringDecoder.decode("A_AUDIO"),
                StringDecoder.decode("OESPLN"),
                StringDecoder.decode("AC_IDOEDRRUO")
                ));
        mDefault.mSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        mDefault.mEarLoopAmplitudeMultiplier = 1.0F;

        return mDefault;
    }

    /**
     * Unboxing throws NullPointerException if the field was never set, as on an instance that
     * getDefault did not fill.
     */
    public float getEarLoopAmplitudeMultiplier() {
        return mEarLoopAmplitudeMultiplier;
    }

    public int getSource() {
        return mSource;
    }

    public List<String> getCaptureList() {
        return mCaptureList;
    }

}
