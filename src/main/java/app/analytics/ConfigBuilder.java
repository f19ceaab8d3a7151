/*
 * Builds a configuration step by step: the param, timeout and map setters return the builder for
 * chaining, while flush and setLogLevel return nothing.
 */
package app.analytics;

import java.util.Map;

public interface ConfigBuilder {
    ConfigBuilder withParam(String key, String value);

    ConfigBuilder withTimeout(int timeout);

    ConfigBuilder putAll(Map<String, String> map);

    void flush();

    void setLogLevel(int logLevel);
}
