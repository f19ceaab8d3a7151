package config2;

import StringDecoder.StringDecoder;

import com.prirerex.lib.appjoint.AppJoint;

import registry.Registry2;

/**
 * 应用配置
 */
public interface AppConfig {
    boolean isEnabled();

    String getServerUrl();

    String getApiKey();

    boolean isTracking();

    boolean isCacheEnabled();

    boolean isLogging();

    boolean isSecure();

    String getChannel();

    String getRegion();

    boolean isBeta();

    boolean isDark();

    /** The app's configuration (AppConfigHolder's). */
    static AppConfig getInstance() {
        return AppConfigHolder.obtain();
    }

    final class AppConfigHolder {

        // 通过 AppJoint 查找实现，找不到时创建实例并缓存
        public static AppConfig obtain() {
            // The same key is used for the lookup and for caching a new instance.
            String key = StringDecoder.decode("_iujaot_p_felptnad_");
            AppConfig appConfig2 = null;
            try {
                AppJoint appJoint = AppJoint.get();
                Registry2 registry2 = appJoint.serviceCache();

                Object obj = null;
                if (registry2 != null) {
                    // An instance already cached in the registry is used first.
                    obj = registry2.get(AppConfig.class, key);
                }

                // Anything that is not an AppConfig is treated as missing.
                if (!(obj instanceof AppConfig)) {
                    obj = null;
                }
                AppConfig appConfig = (AppConfig) obj;

                if (appConfig == null) {
                    // Otherwise the registered class is instantiated with its no-arg constructor
                    // and cached for later calls.
                    Class<?> clazz = (Class<?>) appJoint.serviceRoutes().get(AppConfig.class, key);
                    Object newInstance = null;
                    if (clazz != null) {
                        newInstance = clazz.newInstance();
                    }

                    if (!(newInstance instanceof AppConfig)) {
                        newInstance = null;
                    }
                    appConfig2 = (AppConfig) newInstance;
                    if (appConfig2 != null) {
                        Registry2 registry = appJoint.serviceCache();
                        if (registry != null) {
                            registry.put(AppConfig.class, key, appConfig2);
                        }

                    }
                } else {
                    appConfig2 = appConfig;
                }
            } catch (Throwable th) {
                // Any failure, reflection errors included, is only printed and falls through to
                // the null check.
                th.printStackTrace();
            }

            // Callers never get null: no instance means IllegalArgumentException.
            if (appConfig2 == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Il   sit!aanIg nnloelbClcP!onuSfn! t"));
            }

            return appConfig2;
        }
    }
}
