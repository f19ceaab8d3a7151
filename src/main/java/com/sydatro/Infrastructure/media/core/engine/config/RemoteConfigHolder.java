/*
 * Process-wide holder for one RemoteConfig, which starts from RemoteConfig.getDefault() and is
 * reached through the nested Holder class. setRemoteConfig merges an incoming config into it with
 * apply only when its version lies between the minimum and maximum supported versions. Otherwise
 * it logs an error and keeps the current values.
 */
package com.sydatro.Infrastructure.media.core.engine.config;

import util.AppUtils;

import app.media.Marker;

import StringDecoder.StringDecoder;

import com.sydatro.Infrastructure.media.core.engine.config.entity.RemoteConfig;

public class RemoteConfigHolder implements Marker {

    public static class Holder implements Marker {
        /**
         * Created when Holder is first loaded, which happens on the first call to getInstance.
         */
        public static RemoteConfigHolder mInstance = new RemoteConfigHolder();

        private Holder() {}
    }

    public static RemoteConfigHolder getInstance() {
        return Holder.mInstance;
    }

    /**
     * The reference is final, so later updates go through apply on this same object rather than
     * replacing it.
     */
    private final RemoteConfig mRemoteConfig;

    private RemoteConfigHolder() {
        mRemoteConfig = RemoteConfig.getDefault();
    }

    public RemoteConfig getRemoteConfig() {
        return mRemoteConfig;
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public void initFromDisk() {
    }

    public String getMinSupportVersion() {
        return StringDecoder.decode("001.0.00000000.");
    }

    public String getMaxSupportVersion() {
        return StringDecoder.decode("001.0.99000009.");
    }

    /**
     * The range is inclusive: a config passes when it is at or above the minimum and at or below
     * the maximum, as judged by compareVersion on configs built from the decoded version strings.
     */
    private boolean isSupportConfigVersion(RemoteConfig remoteConfig) {
        RemoteConfig minVersion = RemoteConfig.createWithVersion(getMinSupportVersion());
        RemoteConfig maxVersion = RemoteConfig.createWithVersion(getMaxSupportVersion());

        return minVersion.compareVersion(remoteConfig) <= 0
                && maxVersion.compareVersion(remoteConfig) >= 0;
    }

    public void setRemoteConfig(RemoteConfig remoteConfig) {
        // A null config is logged and ignored, leaving the current config unchanged.
        if (remoteConfig == null) {
            AppUtils.logError(StringDecoder.decode("rneomtogiCef"), StringDecoder.decode("ro og!flimsctlue i enn"));
            return;
        }

        if (isSupportConfigVersion(remoteConfig)) {
            mRemoteConfig.apply(remoteConfig);
        } else {
            AppUtils.logError(StringDecoder.decode("rneomtogiCef"), StringDecoder.decode("vnhnonct:tus ci es e!rror tareoivmn") + remoteConfig.getVersion()
                    + StringDecoder.decode(",ps vi nrp:itrenusoom") + getMinSupportVersion() + StringDecoder.decode(",ps va xrp:itrenusoom")
                    + getMaxSupportVersion());
        }
    }
}
