/*
 * Job that stays pending while ConfigManager2 reports any enabled item and finishes otherwise.
 * registerListener subscribes the job to the manager's listener list. onDisabled, which
 * ConfigNotifier calls when the aggregate enabled flag changes, restarts the scheduler reached
 * through requireJob. onStateChanged records a tracking event only when the reported flag is true.
 */
package app.config2;

import app.jobs.JobBase;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.logging.TrackerLog;
import app.media.units.MediaHelper;
import app.tasks.JobParameters;
import app.tasks.JobScheduler;
import app.tracker2.CallState;
import app.tracker2.TrackingSession;

import job.state.Outcome;
import job.state.Verdict;

import logging.Logger;
import logging.TaggedLogger;

import StringDecoder.StringDecoder;

import java.util.List;

public final class PrivacySleepJob extends JobBase implements ConfigListener {
    public static final String trackerName;
    public static final TaggedLogger tracker;

    static {
        trackerName = JobNames.ACTION_UPDATE;
        Logger logger = TrackerLog.getTracker();
        tracker = MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), trackerName);
    }

    public PrivacySleepJob(TaggedLogger logger, String name) {
        super(logger, name);
    }

    @Override
    public final Outcome resolveResult(JobParameters params) {
        boolean anyEnabled;
        ConfigManager2 mgr = (ConfigManager2) ((JobContext) params).config;
        // anyEnabled is written inside ConfigManager2's synchronized methods, so it is read here
        // under the same monitor.
        synchronized (mgr) {
            anyEnabled = mgr.anyEnabled;
        }
        return anyEnabled ? Outcome.pending() : Outcome.finished();
    }

    @Override
    public final Verdict registerListener(JobParameters params) {
        List<ConfigListener> listeners = ((ConfigManager2) ((JobContext) params).config).listeners;
        // Removing before adding keeps at most one entry for this job, however often registration
        // runs.
        listeners.remove(this);
        listeners.add(this);
        return Verdict.completed();
    }

    @Override
    public final void onStateChanged(JobParameters params, boolean stateChanged) {
        JobContext ctx = (JobContext) params;
        if (stateChanged) {
            ((TrackingSession) ctx.auth).recordEvent(CallState.PrivacySleepDisabled);
        }
    }

    @Override // app.config2.ConfigListener
    public final void onDisabled() {
        ((JobScheduler) requireJob().listener).restart();
    }

    @Override // app.config2.ConfigListener
    public final void onEnabled() {
    }
}
