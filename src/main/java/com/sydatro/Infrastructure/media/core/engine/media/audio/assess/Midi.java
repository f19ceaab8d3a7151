/*
 * Immutable note record giving a start time and a duration in milliseconds plus a pitch;
 * PitchScoreCalculator's native preparation step takes a list of these.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.assess;

import app.media.Marker;

public class Midi implements Marker {

    private final int mStartMs;
    private final int mDurationMs;
    private final int mPitch;

    public Midi(int startMs, int durationMs, int pitch) {
        mStartMs = startMs;
        mDurationMs = durationMs;
        mPitch = pitch;
    }

    public int getDurationMs() {
        return mDurationMs;
    }

    public int getPitch() {
        return mPitch;
    }

    public int getStartMs() {
        return mStartMs;
    }

}
