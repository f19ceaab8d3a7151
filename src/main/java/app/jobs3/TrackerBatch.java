/*
 * TaskBatch variant whose instances share a static logger built from the tracker logger and tagged
 * with JobNames.PREFIX_PUBLIC. The constructor only forwards the name, the actions and a logger
 * given by the caller.
 */
package app.jobs3;

import StringDecoder.StringDecoder;

import app.jobs.JobNames;
import app.jobs.TaskBatch;
import app.logging.TrackerLog;
import app.media.units.DebugLog;
import logging.Logger;
import logging.TaggedLogger;

import java.util.List;

public final class TrackerBatch extends TaskBatch {
    public static final String suffix = JobNames.PREFIX_PUBLIC;
    public static final TaggedLogger batchLogger;

    static {
        Logger trackerLogger = TrackerLog.getTracker();
        batchLogger = DebugLog.MediaHelper.createPair(trackerLogger, trackerLogger, StringDecoder.decode("Tracker"), suffix);
    }

    public TrackerBatch(String privateName, List actions, TaggedLogger logger) {
        super(privateName, actions, logger);
    }
}
