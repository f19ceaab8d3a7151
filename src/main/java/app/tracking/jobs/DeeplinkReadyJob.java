/*
 * Holds the job back until a deeplink session exists or a deadline passes. This wait happens only
 * when the host context has a non-null appVersion and its debug flag is set. Without both,
 * resolveResult finishes at once, and onStateChanged records nothing. With both, onStateChanged
 * records CallState.InstantAppDeeplinkReady on the session when the flag passed to it is true.
 */
package app.tracking.jobs;

import app.device.util.AppUtils;
import app.jobs.JobBase;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.logging.TrackerLog;
import app.media.units.DebugLog.MediaHelper;
import StringDecoder.StringDecoder;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.tracker2.CallState;
import app.tracker2.TrackingSession;
import job.state.Outcome;
import job.state.Verdict;
import logging.Logger;
import logging.TaggedLogger;

public final class DeeplinkReadyJob
extends JobBase
{
	public static final String jobName = JobNames.ACTION_CANCEL;
	public static final TaggedLogger logger;
	
	static
	{
		Logger tracker = TrackerLog.getTracker();
		logger = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), jobName);
	}
	
	public DeeplinkReadyJob(TaggedLogger jobLogger, String name)
	{
		super(jobLogger, name);
	}
	
	@Override
	public final Outcome resolveResult(JobParameters jobParameters)
	{
		JobContext context = (JobContext)jobParameters;
		// Both conditions must hold before the job waits. Either one failing finishes it
		// immediately.
		if (context.mideLix.appVersion != null && context.mideLix.debug)
		{
			ProfileManager ownerJob = (ProfileManager)context.ownerJob;
			if (!ownerJob.getTrackerState().isSessionStart())
			{
				// Until the tracker state reports a session start, the outcome stays pending with
				// no deadline.
				return Outcome.pending();
			}
			if (ownerJob.getTracker().getSession() != null)
			{
				return Outcome.finished();
			}
			// The configured value goes through secondsToMillis, so it is treated as seconds. For
			// example, 3 becomes 3000 ms, and with a host timestamp of 10000 the deadline is
			// 13000.
			long timeout = AppUtils.secondsToMillis(ownerJob.getTrackerState().getPrivacySettings().deeplinkParams.timeoutMillis);
			long l = context.mideLix.timestamp + timeout;
			if (System.currentTimeMillis() > l)
			{
				return Outcome.finished();
			}
			// The clock is read again here. At 12000 the delay would be 1000 ms, after which
			// resolveResult runs again.
			return Outcome.delayed(l - System.currentTimeMillis());
		}
		return Outcome.finished();
	}
	
	@Override
	public final Verdict createState(JobParameters jobParameters)
	{
		return Verdict.completed();
	}
	
	@Override
	public final void onStateChanged(JobParameters jobParameters, boolean bl)
	{
		JobContext context = (JobContext)jobParameters;
		if (bl)
		{
			// The same two-part check as in resolveResult keeps the event to the same cases that
			// waited.
			if (context.mideLix.appVersion != null && context.mideLix.debug)
			{
				((TrackingSession)context.auth).recordEvent(CallState.InstantAppDeeplinkReady);
			}
		}
	}
}
