/*
 * Holds the load-balancing connection settings, read once from the A/B test flags and exposed in
 * milliseconds. A basic and an extended settings group each copy their flags and second counts
 * into final fields when built, and each is built only when its gate flag is on. The outer
 * singleton answers every query by asking the extended group first, then the basic one, then
 * returning a fixed or flag-derived default. As a result, a query may need to cope with neither
 * group being present.
 */
package com.netease.nimlib.push.lbs;

import FieldFormatter.BuilderAppender;

import app.livecall.DebugFieldFormatter.TextBuilders;

import StringDecoder.StringDecoder;

import androidx.compose.runtime.fI;

import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.tagged.TaggedLogger;

/**
 * LBS配置类
 */
public class LbsConfig {

    /**
     * Created lazily by getInstance and never replaced, so the flags read on the first call stay
     * in force for the process.
     */
    private static LbsConfig instance;

    /**
     * Null when its gate flag was off at construction; every accessor below checks for null before
     * delegating.
     */
    private final BaseConfig baseConfig;
    private final ExtendedConfig extendedConfig;

    /**
     * Basic settings group: a snapshot of six A/B test values, with its durations stored in whole
     * seconds.
     */
    public static class BaseConfig {

        /**
         * Each initializer calls AbTestConfig once, when the object is built; later flag changes
         * do not reach this instance.
         */
        private final boolean lbsEnabled = AbTestConfig.isCompressionEnabled();
        private final boolean fastSwitchEnabled = AbTestConfig.isBackgroundSync();
        private final int dnsTimeoutSec = AbTestConfig.getPoolSize();
        private final int heartbeatTimeoutSec = AbTestConfig.getRetryInterval();
        private final int switchIntervalSec = AbTestConfig.getKeepAliveInterval();
        private final int connectTimeoutSec = AbTestConfig.baseIntervalSeconds;

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder(StringDecoder.decode("Qnieofdeecnuoi{nlnCtgbCkac="));
            // Appends each field after its label in declaration order and closes with '}', so the
            // output can be used to check the snapshot in the logs.
            fI.appendFlagAndLabel(result, lbsEnabled, ",lsgru=AR iFtsraise");
            fI.appendFlagAndLabel(result, fastSwitchEnabled, ",ttioi=k euQmcu");
            BuilderAppender.appendLongToList(result, dnsTimeoutSec, ",tttoi=l eoTmau");
            BuilderAppender.appendLongToList(result, heartbeatTimeoutSec, ",c=etLutkn Sdelic");
            BuilderAppender.appendLongToList(result, switchIntervalSec, ",t=Rtuoira egemlu");
            return TextBuilders.appendIntChar(result, connectTimeoutSec, '}');
        }

        /**
         * Field initializers run before this body, so the toString call here logs the values that
         * were actually captured.
         */
        private BaseConfig() {
            TaggedLogger.logDebug(StringDecoder.decode("QnsntccTtoCeBiuAke"), String.format(StringDecoder.decode("ctn:uss%orrot c"), this));
        }

        public boolean isLbsEnabled() {
            return lbsEnabled;
        }

        public boolean isFastSwitchEnabled() {
            return fastSwitchEnabled;
        }

        /**
         * 获取连接超时时间（毫秒）
         */
        public long getConnectTimeout() {
            // Multiplying by the long literal widens before the product, so large second counts
            // cannot overflow int; for example 5 s becomes 5000 ms.
            return connectTimeoutSec * 1000L;
        }

        /**
         * 获取dns解析超时时间（毫秒）
         */
        public long getDnsTimeout() {
            return dnsTimeoutSec * 1000L;
        }

        public long getHeartbeatTimeout() {
            return heartbeatTimeoutSec * 1000L;
        }

        public long getSwitchInterval() {
            return switchIntervalSec * 1000L;
        }
    }

    /**
     * Extended settings group: the same kinds of values as the basic group plus retry bounds and a
     * cache figure, all in seconds.
     */
    public static class ExtendedConfig {

        private final boolean lbsEnabled = AbTestConfig.isProxyEnabled();
        private final boolean fastSwitchEnabled = AbTestConfig.isAutoReconnect();
        private final int dnsTimeoutSec = AbTestConfig.getBatchSize();
        private final int heartbeatTimeoutSec = AbTestConfig.getSessionTimeoutSec();
        private final int switchIntervalSec = AbTestConfig.getMaxRetries();
        /**
         * Reads the same static field as the basic group and the final fallback, so the connect
         * timeout comes from one source whichever path answers.
         */
        private final int connectTimeoutSec = AbTestConfig.baseIntervalSeconds;
        private final int maxRetrySec = AbTestConfig.getMaxThreads();
        private final int minRetrySec = AbTestConfig.getMinRetries();
        private final int lbsCacheSec = AbTestConfig.getMaxRequests();

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder(StringDecoder.decode("Qi{=nncfdoeniegklbuogiLaC"));
            fI.appendFlagAndLabel(result, lbsEnabled, ",lsgru=AR iFtsraise");
            fI.appendFlagAndLabel(result, fastSwitchEnabled, ",tttoi=l eoTmau");
            BuilderAppender.appendLongToList(result, dnsTimeoutSec, ",c=etLutkn Sdelic");
            BuilderAppender.appendLongToList(result, heartbeatTimeoutSec, ",t=Rtuoira egemlu");
            BuilderAppender.appendLongToList(result, connectTimeoutSec, ",tm pc=iuotTe");
            BuilderAppender.appendLongToList(result, maxRetrySec, ",tm sn=iuotDe");
            BuilderAppender.appendLongToList(result, switchIntervalSec, ",tlu=ricooePot tmo");
            BuilderAppender.appendLongToList(result, minRetrySec, ",teoku=bm cotieWtSe");
            return TextBuilders.appendIntChar(result, lbsCacheSec, '}');
        }

        /**
         * As in the basic group, the log shows the already-initialized fields.
         */
        private ExtendedConfig() {
            TaggedLogger.logDebug(StringDecoder.decode("QnsntccTtoCeBiuAke"), String.format(StringDecoder.decode("ctn:uss%orrot c"), this));
        }

        public boolean isLbsEnabled() {
            return lbsEnabled;
        }

        public boolean isFastSwitchEnabled() {
            return fastSwitchEnabled;
        }

        /**
         * 获取连接超时时间（毫秒）
         */
        public long getConnectTimeout() {
            return connectTimeoutSec * 1000L;
        }

        /**
         * 获取dns解析超时时间（毫秒）
         */
        public long getDnsTimeout() {
            return maxRetrySec * 1000L;
        }

        public long getHeartbeatTimeout() {
            return dnsTimeoutSec * 1000L;
        }

        public long getLbsCacheDuration() {
            return heartbeatTimeoutSec * 1000L;
        }

        public long getSwitchInterval() {
            return switchIntervalSec * 1000L;
        }

        public long getMinRetryInterval() {
            return minRetrySec * 1000L;
        }

        public long getMaxRetryInterval() {
            return lbsCacheSec * 1000L;
        }
    }

    /**
     * Each group is gated on the same flag its own lbsEnabled field reads, so a group that exists
     * was built while that flag was on.
     */
    private LbsConfig() {
        if (AbTestConfig.isCompressionEnabled()) {
            baseConfig = new BaseConfig();
        } else {
            baseConfig = null;
        }
        if (AbTestConfig.isProxyEnabled()) {
            extendedConfig = new ExtendedConfig();
        } else {
            extendedConfig = null;
        }
    }

    /**
     * Synchronized so that concurrent first callers cannot build two instances with possibly
     * different flag snapshots.
     */
    public static synchronized LbsConfig getInstance() {
        if (instance == null) {
            instance = new LbsConfig();
        }
        return instance;
    }

    /**
     * 扩展配置或基础配置任一启用时返回true
     */
    public boolean isFastSwitchEnabled() {
        // The order of the checks does not change the result: the outcome is true when either
        // present group has lbsEnabled set.
        if (extendedConfig != null && extendedConfig.isLbsEnabled()) {
            return true;
        }
        if (baseConfig != null && baseConfig.isLbsEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Whether a login to a high-availability address waits for the shorter fast timeout. Nothing in
     * the tree switches it on, so logins keep the default timeout.
     */
    public boolean isFastTimeoutEnabled() {
        return false;
    }

    /** The fast login timeout (ms): the link connect timeout. Read only while isFastTimeoutEnabled. */
    public long getFastTimeout() {
        return getConnectTimeout();
    }

    /**
     * 是否启用扩展配置
     */
    public boolean isExtendedEnabled() {
        if (extendedConfig != null && extendedConfig.isLbsEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * 优先取扩展配置，其次基础配置，均不存在时返回false
     */
    public boolean isSecondaryEnabled() {
        // Unlike isFastSwitchEnabled, this is not an OR: if the extended group exists, its answer
        // is final even when false, and the basic group is ignored.
        if (extendedConfig != null) {
            return extendedConfig.isFastSwitchEnabled();
        }
        if (baseConfig != null) {
            return baseConfig.isFastSwitchEnabled();
        }
        return false;
    }

    /**
     * 获取连接超时时间（毫秒）
     */
    public long getConnectTimeout() {
        // Same priority chain used by most getters: extended, then basic, then a default; for
        // example, with only a basic group holding 10 s, the result is 10000 ms.
        if (extendedConfig != null) {
            return extendedConfig.getConnectTimeout();
        }
        if (baseConfig != null) {
            return baseConfig.getConnectTimeout();
        }
        // This fallback reads the static field at call time, not at construction.
        return AbTestConfig.baseIntervalSeconds * 1000L;
    }

    /**
     * 获取dns解析超时时间（毫秒）
     */
    public long getDnsTimeout() {
        if (extendedConfig != null) {
            return extendedConfig.getDnsTimeout();
        }
        if (baseConfig != null) {
            return baseConfig.getDnsTimeout();
        }
        // 5000 ms is used only when neither group exists.
        return 5000L;
    }

    /**
     * 获取快速切换允许持续的时间间隔（毫秒）
     */
    public long getSwitchInterval() {
        if (extendedConfig != null) {
            return extendedConfig.getHeartbeatTimeout();
        }
        if (baseConfig != null) {
            return baseConfig.getHeartbeatTimeout();
        }
        // The default is a second count from AbTestConfig, scaled to milliseconds like the group
        // values.
        return AbTestConfig.defaultBatchSize * 1000L;
    }

    /**
     * The basic group has no retry bounds, so without the extended group both retry getters return
     * the fixed 5000 ms.
     */
    public long getMinRetryInterval() {
        if (extendedConfig != null) {
            return extendedConfig.getMinRetryInterval();
        }
        return 5000L;
    }

    public long getMaxRetryInterval() {
        if (extendedConfig != null) {
            return extendedConfig.getMaxRetryInterval();
        }
        return 5000L;
    }

    public long getLbsCacheDuration() {
        if (extendedConfig != null) {
            return extendedConfig.getLbsCacheDuration();
        }
        if (baseConfig != null) {
            return baseConfig.getSwitchInterval();
        }
        // The last-resort default of 14,400,000 ms is four hours.
        return 14400000L;
    }

    /**
     * 扩展配置下地址解析的超时时间（毫秒）
     */
    public long getDefaultTimeout() {
        // Only the extended group supplies this value; LbsConnectionManager asks for it only when
        // isExtendedEnabled is true.
        if (extendedConfig != null) {
            return extendedConfig.getSwitchInterval();
        }
        return 3000L;
    }
}
