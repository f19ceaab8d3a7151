package com.sydatro.Infrastructure.media.core.engine.config.entity.processor;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/**
 * The howling suppressor's settings, as HowlingSuppressNode hands them to HowlingSuppressor.Config
 * (threshold, attack and release rates, hold frames, notch depth). The tree gives no default
 * values: each is 0 until a remote config sets it.
 */
public class HowlingSuppressConfig extends ApplyConfig {

    private static final HowlingSuppressConfig mDefault = new HowlingSuppressConfig();

    private Float mPtpr;
    private Float mPapr;
    private Float mPnpr;
    private Integer mIpmpLength;
    private Integer mIpmp;

    public static HowlingSuppressConfig getDefault() {
        mDefault.mPtpr = 0.0F;
        mDefault.mPapr = 0.0F;
        mDefault.mPnpr = 0.0F;
        mDefault.mIpmpLength = 0;
        mDefault.mIpmp = 0;
        return mDefault;
    }

    public float getPtpr() {
        return mPtpr;
    }

    public float getPapr() {
        return mPapr;
    }

    public float getPnpr() {
        return mPnpr;
    }

    public int getIpmpLength() {
        return mIpmpLength;
    }

    public int getIpmp() {
        return mIpmp;
    }
}
