/*
 * Creates StatsParams requests for a named action, either with a Platform tag or without one.
 */
package app.analytics;

import app.platform.Platform;
import app.stats4.StatsParams;

public interface RequestFactory {
    StatsParams newRequest(String action, Platform tag);

    StatsParams newRequestFor(String action);
}
