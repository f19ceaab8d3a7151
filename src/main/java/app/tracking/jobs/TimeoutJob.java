/*
 * Decides when the identity-queue wait may end. A pending background flag on the session tracker
 * finishes the job at once. Clicks still in the identity queue keep it pending. Once the queue is
 * empty, the job is delayed until a deadline built from the queue's getCount value plus a
 * configured number of seconds.
 */
package app.tracking.jobs;

import app.device.util.AppUtils;
import app.jobs.JobBase;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.logging.TrackerLog;
import app.media.units.DebugLog.MediaHelper;
import app.session3.SessionTracker;
import StringDecoder.StringDecoder;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import job.state.Outcome;
import job.state.Verdict;
import logging.Logger;
import logging.TaggedLogger;

public final class TimeoutJob
extends JobBase
{
	public static final String jobName = JobNames.ACTION_RESUME;
	public static final TaggedLogger logger;
	
	static
	{
		Logger tracker = TrackerLog.getTracker();
		logger = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), jobName);
	}
	
	public TimeoutJob(TaggedLogger jobLogger, String name)
	{
		super(jobLogger, name);
	}
	
	@Override
	public final Outcome resolveResult(JobParameters jobParameters)
	{
		JobContext context = (JobContext)jobParameters;
		SessionTracker request = (SessionTracker)context.request;
		boolean backgroundPending;
		// The flag is read under the tracker's lock, so a concurrent update is seen consistently.
		synchronized (request)
		{
			backgroundPending = request.backgroundPending;
		}
		if (backgroundPending)
		{
			return Outcome.finished();
		}
		ProfileManager ownerJob = (ProfileManager)context.ownerJob;
		// Any queued click keeps the job pending. The deadline applies only once the queue is
		// empty.
		if (ownerJob.getIdentityStore().size() > 0)
		{
			return Outcome.pending();
		}
		long l = ownerJob.getIdentityStore().getCount();
		// getCount serves as the time base. For example, a base of 20000 and a setting of 5 give
		// 20000 + 5000 = 25000, and at 23000 the job is delayed 2000 ms.
		long l2 = AppUtils.secondsToMillis(ownerJob.getTrackerState().getPrivacySettings().moduleParams.timeoutMillis) + l;
		if (System.currentTimeMillis() > l2)
		{
			return Outcome.finished();
		}
		return Outcome.delayed(l2 - System.currentTimeMillis());
	}
	
	@Override
	public final Verdict createState(JobParameters jobParameters)
	{
		return Verdict.completed();
	}
}
