package config;

import java.util.Map;

/**
 * Receives the parameters the game page sets through the bridge's set-param command: the module
 * (status) they belong to and the parameter map.
 */
public interface ParamSink {
    void setParam(String module, Map params);
}
