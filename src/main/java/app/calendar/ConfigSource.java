/*
 * Answers getResult with the app key from the AppInfo service that ServiceLocator returns on each
 * call; onRefresh does nothing.
 */
package app.calendar;

import app.analytics.AppInfo;
import app.config15.Listener;
import app.service.ServiceLocator;

public final class ConfigSource implements Listener {
    @Override
    public final String getResult() {
        return ((AppInfo) ServiceLocator.get(AppInfo.class)).getAppKey();
    }

    @Override
    public final void onRefresh() {
    }
}
