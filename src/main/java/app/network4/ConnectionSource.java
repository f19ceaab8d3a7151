package app.network4;

import app.config7.HostMap;

/**
 * Supplies a HostMap through getConnection, with a separate start step.
 */
public interface ConnectionSource {
    HostMap getConnection();
    void start();
}
