/*
 * A PersistentJob subclass that adds only a class-wide logger tagged with JobNames.PREFIX_SERVICE.
 * The constructor passes the name, file list and callback logger straight to PersistentJob.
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

public final class CrashQueue extends PersistentJob {
    public static final String TAG = JobNames.PREFIX_SERVICE;
    public static final TaggedLogger LOG;

    static {
        final Logger logger = TrackerLog.getTracker();
        // TAG's initializer sits above this block, so it has already run when the logger is
        // created.
        LOG = MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), TAG);
    }

    public CrashQueue(String jobName, List files, TaggedLogger callback) {
        super(jobName, files, callback);
    }
}
