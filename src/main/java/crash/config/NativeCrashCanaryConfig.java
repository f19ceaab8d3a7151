/*
 * Holds a debug flag and a base data path, with a holder class that creates one instance, and
 * prints both values in toString.
 */
package crash.config;

import StringDecoder.StringDecoder;

public final class NativeCrashCanaryConfig {
    public boolean debug;

    public String baseDataPath = StringDecoder.decode("");

    public static final class ConfigHolder {
        /**
         * Each holder object creates its own config instance.
         */
        public final NativeCrashCanaryConfig instance = new NativeCrashCanaryConfig();
    }

    @Override
    public final String toString() {
        return "NativeCrashCanaryConfig(debug=" + this.debug + ", baseDataPath=" + this.baseDataPath + ")";
    }
}
