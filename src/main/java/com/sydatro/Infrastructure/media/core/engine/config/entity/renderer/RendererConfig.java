package com.sydatro.Infrastructure.media.core.engine.config.entity.renderer;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/** The remote config's renderer part; the tree reads no renderer setting from it yet. */
public class RendererConfig extends ApplyConfig {

    private static final RendererConfig mDefault = new RendererConfig();

    public static RendererConfig getDefault() {
        return mDefault;
    }
}
