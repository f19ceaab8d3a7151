/*
 * Hands out one shared default processor config whose three parts come from their own getDefault
 * calls; a newer remote config is merged into each part through ApplyConfig.apply, field by field,
 * and null values are skipped.
 */
package com.sydatro.Infrastructure.media.core.engine.config.entity.processor;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/** The remote config's audio processor part: noise and howling suppression, theme matching. */
public class ProcessorConfig extends ApplyConfig {

    private static final ProcessorConfig mDefault = new ProcessorConfig();

    private NoiseSuppressConfig mNoiseSuppressConfig;
    private HowlingSuppressConfig mHowlingSuppressConfig;
    private ThemeMatcherConfig mThemeMatcherConfig;

    /**
     * Every call sets the shared part defaults back to zero values and links them again, so values
     * merged into those shared parts are lost.
     */
    public static ProcessorConfig getDefault() {
        mDefault.mNoiseSuppressConfig = NoiseSuppressConfig.getDefault();
        mDefault.mHowlingSuppressConfig = HowlingSuppressConfig.getDefault();
        mDefault.mThemeMatcherConfig = ThemeMatcherConfig.getDefault();
        return mDefault;
    }

    public NoiseSuppressConfig getNoiseSuppressConfig() {
        return mNoiseSuppressConfig;
    }

    public HowlingSuppressConfig getHowlingSuppressConfig() {
        return mHowlingSuppressConfig;
    }

    public ThemeMatcherConfig getThemeMatcherConfig() {
        return mThemeMatcherConfig;
    }
}
