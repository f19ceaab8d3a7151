package app.config11;

import java.util.HashMap;

/**
 * The per-request values a {@link ClientConfig} reads from its session store: language tags, the
 * country code and the request headers. {@link #reload()} runs before the values are read and
 * {@link #refresh()} before the headers are.
 */
public interface ConfigSource {
    String getApiKey();

    String getBaseUrl();

    String getUserAgent();

    HashMap<String, String> getHeaders();

    void reload();

    void refresh();
}
