/*
 * Builds one attribution event of kind Event in Post mode and hands it to the owner's device
 * queue. The scheduler runs createResult, which stops early when consent is declined, when the
 * device queue is full, or when the session rejects the stored key. Otherwise it merges the
 * current config into the object kept in storage and stamps the event with host time, install time
 * and session counters. The finished event comes back through onResult, which enqueues it. isReady
 * always returns false, and the job depends only on the ACTION_START job.
 */
package app.tracking.events;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.jobs3.AttributionEvent;
import app.jobs3.EventDetails;
import app.jobs3.AttributionRequestMode;
import app.jobs3.EventQueue;
import app.jobs3.Trackable;
import app.jobs3.TrackerEvent;
import app.logging.TrackerLog;
import app.media.units.DebugLog.MediaHelper;
import app.session3.SessionTracker;
import app.jobstate.SessionStore;
import StringDecoder.StringDecoder;
import app.task.TaskPriority;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.tracker2.TrackingSession;
import job.task.DefaultTaskResult;
import job.task.RunMode;
import job.task.TaskResult;
import job.task.WorkerMode;
import json.JsonObjectView;
import json.JsonObjectWrapper;
import json.JsonType;
import json.JsonValue;
import logging.Logger;
import logging.TaggedLogger;

import android.net.Uri;

import java.util.Arrays;

public final class EventPostJob
extends HostedJob
{
	/**
	 * The job registers under the ACTION_STOP name and runs on the ACTION_REFRESH queue, both
	 * taken from JobNames.
	 */
	public static final String jobName = JobNames.ACTION_STOP;
	public static final String queueName = JobNames.ACTION_REFRESH;
	public static final TaggedLogger logger;
	/**
	 * This JsonObjectView is shared with the event built in createResult, so writes made here are
	 * what the event carries.
	 */
	public final JsonObjectView storage;
	// The event time's lower bound; nothing in the tree sets it (0: the host timestamp is used).
	public long minTimeoutMillis = 0L;
	
	static
	{
		Logger tracker = TrackerLog.getTracker();
		logger = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), jobName);
	}
	
	public EventPostJob(JsonObjectWrapper storage)
	{
		super(jobName, queueName, Arrays.asList(new String[]{JobNames.ACTION_START}), RunMode.OneShot, TaskPriority.Worker, logger);
		this.storage = storage;
	}
	
	/**
	 * The result is the value that createResult completed with. A null result is dropped, so
	 * nothing is enqueued.
	 */
	@Override
	public final void onResult(JobParameters jobParameters, Object result, boolean hasOverflow)
	{
		JobContext context = (JobContext)jobParameters;
		Trackable trackable = (Trackable)result;
		if(trackable != null)
		{
			((ProfileManager)context.ownerJob).getDeviceStore().enqueue(trackable);
		}
	}
	
	@Override
	public final SessionStore buildCallback(JobParameters jobParameters)
	{
		return SessionStore.create();
	}
	
	/**
	 * Always false, so the readiness check never lets this job through on its own terms.
	 */
	@Override
	public final boolean isReady(JobParameters jobParameters)
	{
		return false;
	}
	
	@Override
	public final TaskResult createResult(JobParameters jobParameters, WorkerMode workerMode)
	{
		JobContext context = (JobContext)jobParameters;
		if (((ProfileManager)context.ownerJob).isConsentDeclined())
		{
			logger.verbose(StringDecoder.decode("Crepoettiiotrctrpgn med s snngen,inv dniceo"));
			return DefaultTaskResult.complete();
		}
		EventQueue deviceStore = ((ProfileManager)context.ownerJob).getDeviceStore();
		boolean full;
		// The queue's full flag is read under the queue's own lock, so this check does not race
		// with enqueue calls from onResult.
		synchronized (deviceStore)
		{
			full = deviceStore.queue.isFull();
		}
		if (full)
		{
			logger.verbose(StringDecoder.decode("Eeupcv  oonu. eu nvsneigeln meiltidqtfp grni"));
			return DefaultTaskResult.complete();
		}
		String storedKey = this.storage.getString(StringDecoder.decode("emaee_tvnn"), StringDecoder.decode(""));
		if (!((TrackingSession)context.auth).isKeyAllowed(storedKey))
		{
			logger.verbose(StringDecoder.decode("Emnonetv dnnw i ieaa,ctedivee inpn ph itonms rimned ge g") + storedKey);
			return DefaultTaskResult.complete();
		}
		// The config is copied, so adding stored values to it does not change the live config
		// store.
		JsonObjectWrapper payload = ((ProfileManager)context.ownerJob).getConfig().getConfigStore().copy();
		if (payload.length() > 0)
		{
			JsonValue element = this.storage.getElement(StringDecoder.decode("etaae_tvdn"), false);
			// With no stored element, the copied config is saved as it is.
			if (element == null)
			{
				this.storage.putObject(payload, StringDecoder.decode("etaae_tvdn"));
			}
			else if (JsonType.typeOf(element.getValue()) == JsonType.JsonObject)
			{
				// merge the stored object into the current payload before saving it back
				payload.putAll(element.getObject());
				this.storage.putObject(payload, StringDecoder.decode("etaae_tvdn"));
			}
			else
			{
				logger.verbose(StringDecoder.decode("Dprtltne iit sbd  t deanpisa ol ahesv.ee vn tntaormpeiftenau   roafidasna_etct aatv m olea"));
			}
		}
		// Takes whichever is later, the lower bound or the host timestamp. For example, with the
		// bound at 0 and a timestamp of 5000, maxTime is 5000.
		long maxTime = Math.max(this.minTimeoutMillis, context.mideLix.timestamp);
		long timestamp = context.mideLix.timestamp;
		long sequence = ((ProfileManager)context.ownerJob).getProfileStore().getInstallTime();
		long elapsedTime = ((SessionTracker)context.request).getElapsedTime();
		boolean started = ((SessionTracker)context.request).isStarted();
		int sessionCount = ((SessionTracker)context.request).getSessionCount();
		TaggedLogger eventLogger = TrackerEvent.logger;
		// The event takes an empty second payload, the shared storage and Uri.EMPTY. The constant
		// arguments that follow select its fixed options.
		TrackerEvent event = new TrackerEvent(new EventDetails(AttributionEvent.Event, AttributionRequestMode.Post, timestamp, sequence, maxTime, elapsedTime, started, sessionCount), JsonObjectWrapper.newEmpty(), this.storage, Uri.EMPTY, 0, true, true, true, false, null, false);
		// The event is filled in from the host context and the tracking session before it is
		// returned, so onResult receives a complete event.
		event.applyResult(context.mideLix.context, (TrackingSession) context.auth);
		return DefaultTaskResult.completeWith(event);
	}
	
	@Override
	public final void onCancel(JobParameters jobParameters)
	{
	}
}
