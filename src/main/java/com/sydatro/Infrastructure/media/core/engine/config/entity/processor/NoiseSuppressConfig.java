package com.sydatro.Infrastructure.media.core.engine.config.entity.processor;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/**
 * The noise suppressor's level (0 to 4: LOW to PRO_MAX, as NoiseSuppressNode maps it). The tree
 * gives no default: 0, the lowest level.
 */
public class NoiseSuppressConfig extends ApplyConfig {

    private static final NoiseSuppressConfig mDefault = new NoiseSuppressConfig();

    private Integer mLevel;

    public static NoiseSuppressConfig getDefault() {
        mDefault.mLevel = 0;
        return mDefault;
    }

    public int getLevel() {
        return mLevel;
    }
}
