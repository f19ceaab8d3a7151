/*
 * Holds URL text and parses it into params on the first getParam call, through the subclass's
 * parseParams.
 */
package params;

import app.text.StringUtils;

import tracking.TrackerCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * url参数基类
 */
public abstract class UrlParamsBase implements TrackerCallback {
    public Map<String, String> params;
    public String url;

    public UrlParamsBase(String url) {
        this.url = url;
    }

    public abstract HashMap parseParams();

    public final String getParam(String key) {
        // A null or empty map is parsed again on every call, so only a non-empty result is cached.
        if (params == null || params.isEmpty()) params = parseParams();
        if (StringUtils.isBlank(key)) return null;
        if (params == null || params.isEmpty()) return null;
        return params == null ? null : params.get(key);
    }

    @Override
    public final String getUrl() {
        return this.url;
    }
}
