/*
 * Glide module that sets Glide's default request options when the configureGlideOptions feature
 * flag is on. In that case it builds a GlideOptionsFactory, has ConfigStore configure it and
 * installs it on the builder. The flag's value is logged whether or not it is set.
 */
package com.prirerex.lite.vibe.app.lib_commons.glide.mudules;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.GlideBuilder;

import config.ConfigStore;

import debug.CacheDebugSession;

import flags.FeatureFlags;

import image.glide.GlideOptionsFactory;

import app.core4.Logger;

import StringDecoder.StringDecoder;

import app.livecall.MiscUtils;

public final class CustomGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        boolean configureGlideOptions = (Boolean) FeatureFlags.configureGlideOptions.getValue();

        if (configureGlideOptions) {
            CacheDebugSession cacheDebugSession = CacheDebugSession.INSTANCE;
            GlideOptionsFactory glideOptionsFactory = new GlideOptionsFactory();
            // ConfigStore fills the factory before it is handed to the builder, so the installed
            // defaults already carry its settings.
            ConfigStore.configure(glideOptionsFactory);
            builder.setDefaultRequestOptions(glideOptionsFactory);
        }

        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("MtmlOoreeyeHrpp");

        // This runs outside the if, so every applyOptions call logs the flag value, true or false.
        MiscUtils.appendBoolAndLog("gEibpd=elOanelt", new StringBuilder(), configureGlideOptions, tag);
    }
}
