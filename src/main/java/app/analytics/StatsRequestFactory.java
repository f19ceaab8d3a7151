package app.analytics;

import app.platform.Platform;
import app.stats4.StatsParams;

/**
 * The app's {@link RequestFactory}: each call makes a new stats event builder for the action
 * (Registry2 and MessageUtils look the factory up with ServiceLocator; DatingApplication
 * registers it once the stats classes are in the build). An event asked for without a stream is
 * filed under the technology stream, the only one the app uses.
 */
public final class StatsRequestFactory implements RequestFactory {

    @Override
    public StatsParams newRequest(String action, Platform tag) {
        return new StatsParams(action, tag);
    }

    @Override
    public StatsParams newRequestFor(String action) {
        return new StatsParams(action, Platform.TECHNOLOGY);
    }
}
