/*
 * Implements the host callbacks with a ready hook that does nothing, and returns the shared
 * application instance, or null when it is not yet set.
 */
package app.diagnostics;

import app.analytics.AppHost;

import com.prirerex.lite.vibe.app.DatingApplication;

public final class AppContextProvider implements AppHost {
    @Override
    public final void onReady() {
    }

    @Override
    public final DatingApplication getApplication() {
        DatingApplication datingApplication = DatingApplication.instance;
        if (datingApplication == null) {
            return null;
        }
        return datingApplication;
    }
}
