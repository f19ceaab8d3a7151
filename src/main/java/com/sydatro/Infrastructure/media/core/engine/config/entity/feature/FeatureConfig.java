package com.sydatro.Infrastructure.media.core.engine.config.entity.feature;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/** The remote config's feature part; the tree reads no feature setting from it yet. */
public class FeatureConfig extends ApplyConfig {

    private static final FeatureConfig mDefault = new FeatureConfig();

    public static FeatureConfig getDefault() {
        return mDefault;
    }
}
