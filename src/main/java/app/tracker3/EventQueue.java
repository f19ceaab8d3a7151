/*
 * A PersistentJob subclass that adds only a class-wide logger tagged with JobNames.SCHEME_PRIMARY.
 * The constructor passes its arguments straight to PersistentJob.
 */
package app.tracker3;

import app.jobs.JobNames;
import app.jobs.PersistentJob;
import logging.Logger;
import logging.TaggedLogger;
import app.media.units.DebugLog.MediaHelper;
import StringDecoder.StringDecoder;
import app.logging.TrackerLog;

import java.util.List;

public final class EventQueue extends PersistentJob {
    public static final TaggedLogger LOG;
    public static final String TAG;

    static {
        TAG = JobNames.SCHEME_PRIMARY;
        final Logger logger = TrackerLog.getTracker();
        // TAG is assigned just above, so the logger receives JobNames.SCHEME_PRIMARY rather than
        // null.
        LOG = MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), TAG);
    }

    public EventQueue(String jobName, List files, TaggedLogger callback) {
        super(jobName, files, callback);
    }
}
