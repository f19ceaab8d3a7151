/*
 * Holds a remote configuration: a version string plus capture, renderer, processor and feature
 * sections. getDefault fills one shared static instance with each section's default, while
 * createWithVersion yields a fresh instance that carries only a version and leaves its sections
 * null. compareVersion orders two configurations by splitting their versions into segments and
 * comparing them numerically, so a caller can tell which one is newer.
 */
package com.sydatro.Infrastructure.media.core.engine.config.entity;

import StringDecoder.StringDecoder;

import com.sydatro.Infrastructure.media.core.engine.config.entity.capture.CaptureConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.feature.FeatureConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.ProcessorConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.renderer.RendererConfig;

public class RemoteConfig extends ApplyConfig {

    /**
     * Single instance behind getDefault; every call reassigns its fields and returns this same
     * object, so all callers share it and see each other's changes.
     */
    private static final RemoteConfig mDefault = new RemoteConfig();

    private String mVersion;
    private CaptureConfig mCaptureConfig;
    private RendererConfig mRendererConfig;
    private ProcessorConfig mProcessorConfig;
    private FeatureConfig mFeatureConfig;

    /**
     * Sections stay null here; only the version is set, which is all compareVersion needs.
     */
    public static RemoteConfig createWithVersion(String version) {
        RemoteConfig config = new RemoteConfig();
        config.mVersion = version;
        return config;
    }

    public static RemoteConfig getDefault() {
        mDefault.mVersion = StringDecoder.decode("000.0.00000000.");
        mDefault.mCaptureConfig = CaptureConfig.getDefault();
        mDefault.mRendererConfig = RendererConfig.getDefault();
        mDefault.mProcessorConfig = ProcessorConfig.getDefault();
        mDefault.mFeatureConfig = FeatureConfig.getDefault();
        return mDefault;
    }

    /**
     * Works like compareTo, but the value returned is the difference of the first unequal segment:
     * segments 1, 2 against 1, 10 give 2 - 10 = -8.
     */
    public int compareVersion(RemoteConfig newConfig) {

        // A missing or empty own version sorts below anything, even another empty one, so it is
        // always treated as older.
        if(mVersion == null || mVersion.isEmpty()){
            return -1;
        }

        if(newConfig.getVersion() == null
                || newConfig.getVersion().isEmpty()){
            return 1;
        }

        String[] oldVerArray = mVersion.split(StringDecoder.decode("\\."));
        String[] newVerArray = newConfig.getVersion().split(StringDecoder.decode("\\."));
        // Segments past the end of the shorter version count as 0, so segments 1 against 1, 0
        // compare equal.
        int maxLength = Math.max(oldVerArray.length, newVerArray.length);


        for(int ii = 0; ii < maxLength; ++ii) {

            int oldVerNum = 0;
            if(ii < oldVerArray.length) {
                try{
                    oldVerNum = Integer.parseInt(oldVerArray[ii]);
                }catch (NumberFormatException e){
                    // A non-numeric segment is treated as 0 instead of failing the whole
                    // comparison.
                    oldVerNum = 0;
                }
            }

            int newVerNum = 0;
            if(ii < newVerArray.length){
                try{
                    newVerNum = Integer.parseInt(newVerArray[ii]);
                }catch (NumberFormatException e){
                    newVerNum = 0;
                }
            }

            int differ = oldVerNum - newVerNum;
            if(differ != 0){
                return differ;
            }
        }

        return 0;
    }

    public CaptureConfig getCaptureConfig() {
        return mCaptureConfig;
    }

    public FeatureConfig getFeatureConfig() {
        return mFeatureConfig;
    }

    public ProcessorConfig getProcessorConfig() {
        return mProcessorConfig;
    }

    public RendererConfig getRendererConfig() {
        return mRendererConfig;
    }

    public String getVersion() {
        return mVersion;
    }

}
