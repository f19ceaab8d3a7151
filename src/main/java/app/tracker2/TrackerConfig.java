/*
 * PersistentJob subclass whose constructor only forwards its arguments; when the class loads, it
 * builds one shared tagged logger from the tracker logger and configKey.
 */
package app.tracker2;

import StringDecoder.StringDecoder;

import app.jobs.JobNames;
import app.jobs.PersistentJob;
import app.logging.TrackerLog;
import app.media.units.DebugLog.MediaHelper;
import logging.Logger;
import logging.TaggedLogger;

import java.util.List;

public final class TrackerConfig extends PersistentJob {
    public static final String configKey = JobNames.SCHEME_SECONDARY;
    public static final TaggedLogger trackerTag;

    static {
        Logger tracker = TrackerLog.getTracker();
        // The same tracker logger is passed twice; configKey is already set here, because static
        // initializers run in the order they are written.
        trackerTag = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), TrackerConfig.configKey);
    }

    public TrackerConfig(String label, List sets, TaggedLogger logger) {
        super(label, sets, logger);
    }
}
