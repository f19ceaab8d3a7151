/*
 * Drains the owner's device queue of events by handing each run to
 * PayloadProcessor.prepareDownloadResult. buildCallback registers this job as a listener on that
 * queue. An Add change then calls releaseJob. isReady reports true only while the queue is empty.
 * attemptCount starts at 0, goes up by one whenever the processor's pair reports true, and is
 * reset to 1 when the job is cancelled.
 */
package app.tracking.events;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.jobs3.EventQueue;
import app.jobs3.ResultListener;
import app.logging.TrackerLog;
import app.media.units.DebugLog.MediaHelper;
import app.queue.ChangeType;
import app.jobstate.SessionStore;
import StringDecoder.StringDecoder;
import app.task.TaskPriority;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.payload.PayloadProcessor;
import job.task.RunMode;
import job.task.TaskResult;
import job.task.WorkerMode;
import logging.Logger;
import logging.TaggedLogger;

import android.util.Pair;

import java.util.List;

public final class QueueEventsJob
extends HostedJob
implements ResultListener
{
	public static final String jobName;
	public static final TaggedLogger logger;
	public int attemptCount;
	
	static
	{
		List<String> jobIds = JobNames.JOB_IDS;
		jobName = "JobPayloadQueueEvents";
		Logger tracker = TrackerLog.getTracker();
		logger = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), "JobPayloadQueueEvents");
	}
	
	public QueueEventsJob(String name, List dependencies, RunMode runMode, TaskPriority priority, TaggedLogger jobLogger)
	{
		super(name, dependencies, runMode, priority, jobLogger);
	}
	
	@Override
	public final void onResult(JobParameters jobParameters, Object result, boolean bl)
	{
	}
	
	/**
	 * This registers the listener on the queue that createResult drains, so new events wake this
	 * job.
	 */
	@Override
	public final SessionStore buildCallback(JobParameters jobParameters)
	{
		((ProfileManager)((JobContext)jobParameters).ownerJob).getDeviceStore().addListener(this);
		return new SessionStore(0);
	}
	
	@Override
	public final boolean isReady(JobParameters jobParameters)
	{
		// The job counts as ready only when the queue holds no events.
		return ((ProfileManager)((JobContext)jobParameters).ownerJob).getDeviceStore().size() == 0;
	}
	
	@Override
	public final void onQueueChanged(ChangeType changeType)
	{
		// Only additions release the job, and any other change type is ignored.
		if (changeType != ChangeType.Add)
		{
			return;
		}
		this.releaseJob();
	}
	
	@Override
	public final TaskResult createResult(JobParameters jobParameters, WorkerMode workerMode)
	{
		JobContext context = (JobContext)jobParameters;
		int attempt = this.attemptCount;
		EventQueue deviceStore = ((ProfileManager)context.ownerJob).getDeviceStore();
		// The processor gets the current attempt number and the queue. It returns a pair: first is
		// a Boolean that decides whether to count this attempt, and second is the TaskResult.
		Pair pair = PayloadProcessor.prepareDownloadResult(logger, attempt, context, deviceStore);
		if (((Boolean)pair.first).booleanValue())
		{
			++this.attemptCount;
		}
		return (TaskResult)pair.second;
	}
	
	@Override
	public final void onCancel(JobParameters jobParameters)
	{
		// Cancelling resets the counter to 1, not 0, so the next run after a cancel passes attempt
		// 1.
		this.attemptCount = 1;
	}
}
