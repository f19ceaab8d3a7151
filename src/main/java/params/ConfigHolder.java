/*
 * Keeps a TrackerCallback that subclasses build from a URL in createConfig; setListener stores the
 * listener before calling apply, so apply can already use it.
 */
package params;

import textutil.StringCommon;
import app.text.StringUtils;

import StringDecoder.StringDecoder;

import app.config.api.ConfigBase;
import app.joint.ServiceLocator;

import config2.ConfigListener;

import tracking.TrackerCallback;

/**
 * 配置持有者
 */
public abstract class ConfigHolder implements ConfigBase {
    public ConfigListener listener;
    public TrackerCallback config;

    public abstract void apply();

    public abstract TrackerCallback createConfig(String str);

    public final void updateUrl(String updatedUrl) {
        TrackerCallback trackerCallback;
        // Null or blank URLs are ignored, and so is a URL equal to the current config's; for
        // example, calling twice with the same URL builds the config only once.
        if (updatedUrl != null && !StringUtils.isBlank(updatedUrl) && ((trackerCallback = this.config) == null || !StringCommon.equals(updatedUrl, trackerCallback.getUrl(), false))) {
            ServiceLocator.getService().d(StringDecoder.decode("AAicttnrrbubotttsia"), StringDecoder.decode("r:r frreee").concat(updatedUrl));
            this.config = createConfig(updatedUrl);
        }
    }

    @Override
    public final TrackerCallback getStorage() {
        return this.config;
    }

    @Override
    public final void setListener(ConfigListener listener) {
        this.listener = listener;
        apply();
    }
}
