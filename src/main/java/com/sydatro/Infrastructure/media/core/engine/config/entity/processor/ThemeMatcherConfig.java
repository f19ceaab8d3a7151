package com.sydatro.Infrastructure.media.core.engine.config.entity.processor;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/**
 * The theme matcher's six thresholds (RMS levels in 0..1, as ThemeMatcher.Params holds them). The
 * tree gives no default values: each is 0 until a remote config sets it.
 */
public class ThemeMatcherConfig extends ApplyConfig {

    private static final ThemeMatcherConfig mDefault = new ThemeMatcherConfig();

    private Float mStdThreshold;
    private Float mMeanHighThreshold;
    private Float mMeanLowThreshold;
    private Float mMediumHighThreshold;
    private Float mMediumLowThreshold;
    private Float mExistThreshold;

    public static ThemeMatcherConfig getDefault() {
        mDefault.mStdThreshold = 0.0F;
        mDefault.mMeanHighThreshold = 0.0F;
        mDefault.mMeanLowThreshold = 0.0F;
        mDefault.mMediumHighThreshold = 0.0F;
        mDefault.mMediumLowThreshold = 0.0F;
        mDefault.mExistThreshold = 0.0F;
        return mDefault;
    }

    public float getStdThreshold() {
        return mStdThreshold;
    }

    public float getMeanHighThreshold() {
        return mMeanHighThreshold;
    }

    public float getMeanLowThreshold() {
        return mMeanLowThreshold;
    }

    public float getMediumHighThreshold() {
        return mMediumHighThreshold;
    }

    public float getMediumLowThreshold() {
        return mMediumLowThreshold;
    }

    public float getExistThreshold() {
        return mExistThreshold;
    }
}
