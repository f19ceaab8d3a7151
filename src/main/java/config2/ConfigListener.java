package config2;

import tracking.TrackerCallback;

/**
 * Single callback that receives the changed configuration.
 */
public interface ConfigListener {
    /**
     * 配置更新
     *
     * @param config 配置
     */
    void onConfigChanged(TrackerCallback config);
}
