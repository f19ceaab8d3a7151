/*
 * Fetches the install referrer as a hosted job whose result arrives asynchronously. isReady
 * decides whether the job is needed. execute then builds a client under the shared static lock and
 * hands it to a ReferrerSetupListener. reportStatus either posts a delayed retry or the final
 * ReferrerResult, and buildResult turns the client's details into that result. On a timeout
 * resume, execute ends the old connection and either gives up or reconnects. onReset sets the
 * attempt counter to 1, and onResult stores a successful result on the tracker and the session.
 */
package referrer.data;

import app.tracker.result.ReferrerStatus;
import app.jobs.HostedJob;
import app.jobs.JobContext;

import app.job.RetryConfig;

import app.jobs3.AttributionEvent;

import app.tracker.ProfileManager;

import app.tracker2.CallState;
import app.tracker2.TrackingSession;

import app.device.util.AppUtils;

import app.media.units.DebugLog.MediaHelper;

import app.task.TaskPriority;

import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;

import app.tasks.JobParameters;

import app.jobstate.SessionStore;

import logging.Logger;
import logging.TaggedLogger;

import app.logging.TrackerLog;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import java.util.List;

/**
 * Reads the install referrer through the com.huawei install referrer client, retrying per the
 * tracker's RetryConfig.
 */
public final class ReferrerJob
		extends HostedJob {

	public static final String jobName = "JobHuaweiReferrer";

	public static final TaggedLogger logger7 = createLogger();

	public InstallReferrerClient client;
	public static final Object lock = new Object();
	/**
	 * Current attempt number, set to 1 by onReset and raised before each retry. It is compared
	 * against retries + 1, so with retries = 2 attempts 1, 2 and 3 may run.
	 */
	public int retryCount;

	private static TaggedLogger createLogger() {
		Logger tracker = TrackerLog.getTracker();
		return MediaHelper.createPair(
				tracker,
				tracker,
				StringDecoder.decode("Tracker"),
				jobName
		);
	}

	@Override
	public final boolean isReady(JobParameters parameters) {
		ProfileManager job = (ProfileManager) (
				(JobContext) parameters).ownerJob;

		int setupPolicy1 = job
				.getTrackerState().getPrivacySettings().huaweiReferrer.enabled ? 1 : 0;

		int setupPolicy2 = 0;

		if (setupPolicy1 != 0) {
			TrackingSession sessionTracker =
					(TrackingSession) ((JobContext) parameters).auth;

			AttributionEvent eventName = AttributionEvent.Install;
			String referrerSignal = StringDecoder.decode("hear_wreuieferr");

			if (sessionTracker.isEventAllowed(eventName, referrerSignal)) {
				setupPolicy2 = 1;
			}
		}

		int value = 1;

		if (setupPolicy2 != 0) {
			ReferrerResultApi result = job.getTracker().getPendingRequest();
			value = result != null && result.isGathered() ? 1 : 0;
		}

		return value != 0;
	}

	@Override
	public final SessionStore buildCallback(JobParameters parameters) {
		return SessionStore.create();
	}

	@Override
	public final TaskResult execute(JobParameters parameters, WorkerMode workerMode) {
		ProfileManager job = (ProfileManager) (
				(JobContext) parameters).ownerJob;

		RetryConfig retryPolicy =
				job.getTrackerState().getPrivacySettings().huaweiReferrer;

		// Timeout resume: the previous client is ended and nulled first. With retries = 2 the
		// limit is 3, so a retryCount of 3 completes with TimedOut, while 1 or 2 is incremented
		// and falls through to reconnect.
		if (workerMode == WorkerMode.ResumeAsyncTimeOut) {
			disconnectClient();

			int reportRetryCount  = retryPolicy.retries + 1;
			if (this.retryCount >= reportRetryCount) {
				int attempts = retryCount;
				double duration = AppUtils
						.elapsedSeconds(startTimeMillis);
				ReferrerStatus status = ReferrerStatus.TimedOut;

				var result =
						ReferrerResult.ofStatus(
								attempts, duration, status
						);

				TaskResult incomplete =
						DefaultTaskResult.completeWith(result);

				return incomplete;
			}

			retryCount++;
		}

		try {
			// disconnectClient takes the same lock, so the client field is never replaced while
			// another thread is ending it.
			synchronized (lock) {
				Context app = (
						(JobContext) parameters
				).mideLix.context;

				InstallReferrerClient.Builder builder =
						InstallReferrerClient.newBuilder(
								app
						);

				InstallReferrerClient cl = builder.build();
				client = cl;

				ReferrerSetupListener listener =
						new ReferrerSetupListener(
								this, (JobContext) parameters
						);

				cl.startConnection(listener);
			}
		}
		catch (Throwable error) {
			String errorMessage = error.getMessage();

			String msg = StringDecoder.decode("Uo r:trcaer rebeecl itnre eaetnfl ")
					+ errorMessage;
			logger7.verbose(msg);
			disconnectClient();

			int nt = retryCount;
			double elapsed = AppUtils
					.elapsedSeconds(startTimeMillis);
			ReferrerStatus status = ReferrerStatus.MissingDependency;

			var result = ReferrerResult.ofStatus(
					nt, elapsed, status
			);

			TaskResult incomplete =
					DefaultTaskResult.completeWith(result);

			return incomplete;
		}

		// The connection outcome is not known yet, so this returns an async result bounded by the
		// configured timeout, converted from seconds to milliseconds.
		return DefaultTaskResult.async(
				AppUtils.secondsToMillis(retryPolicy.timeout)
		);
	}

	@Override
	public final void onReset(JobParameters parameters) {
		// Attempts are counted from 1, matching the retries + 1 limit used in execute and
		// reportStatus.
		this.retryCount = 1;
	}

	@Override
	public final void onResult(JobParameters parameters, Object result, boolean isSuccess) {
		ReferrerResultApi referrerResult = (ReferrerResultApi) result;

		if (isSuccess && referrerResult != null) {
			((ProfileManager) ((JobContext) parameters).ownerJob)
					.getTracker().setPendingRequest(referrerResult);

			TrackingSession sessionTracker =
					(TrackingSession) ((JobContext) parameters).auth;

			sessionTracker.getValueMap().putReferrer(referrerResult);

			CallState eventName = CallState.HuaweiReferrerCompleted;
			sessionTracker.recordEvent(eventName);
		}
	}

	public ReferrerJob(
			String jobName,
			List<String> flags,
			AppContext mideLix,
			TaskPriority taskPriority,
			TaggedLogger logger
	) {
		super(jobName, flags, mideLix, taskPriority, logger);
	}

	public static void reportStatus(
			ReferrerJob job,
			JobContext jobCallback,
			ReferrerStatus status
	) {
		// Ends the connection before deciding, so neither a retry nor a completion leaves a client
		// open.
		job.disconnectClient();

		ProfileManager owner = (ProfileManager) jobCallback.ownerJob;
		RetryConfig retryPolicy = owner.getTrackerState().getPrivacySettings().huaweiReferrer;

		var result = ReferrerResult
				.ofStatus(
						job.retryCount,
						AppUtils.elapsedSeconds(job.startTimeMillis),
						status
				);

		var setupPolicy1 = result.isSupported();
		// Example: with retries = 1, retryCount 1 is below 2 and retries, while retryCount 2
		// completes. Only statuses the result reports as supported are retried.
		var w = job.retryCount < retryPolicy.retries + 1;

		if (w && setupPolicy1) {
			// The logged delay is the configured delay converted to milliseconds and divided by
			// 1e3, giving seconds again.
			String msg = StringDecoder.decode("Gaei rniyh a,trf idetgrenl ")
					+ (AppUtils.secondsToMillis(retryPolicy.delay) / 1e3)
					+ StringDecoder.decode(" scdneso");
			logger7.verbose(msg);

			job.retryCount++;

			var duration = AppUtils.secondsToMillis(
					retryPolicy.delay
			);
			job.postAsync(DefaultTaskResult.delay(duration));
		}
		else {
			job.postAsync(DefaultTaskResult.completeWith(result));
		}
	}

	/**
	 * The finally block always nulls client, so repeated calls after the first do nothing. A
	 * failure in endConnection is only logged.
	 */
	public void disconnectClient() {
		synchronized (lock) {
			try {
				if (client != null) {
					client.endConnection();
				}
			}
			catch (Throwable error) {
				String errorMessage = error.getMessage();

				String msg = StringDecoder.decode("Uotrelsfie e le:orb thnearc lcn ert e")
						+ errorMessage;
				logger7.verbose(msg);
			}
			finally {
				client = null;
			}
		}
	}

	/**
	 * A null details object yields MissingDependency, and a thrown error yields NoData. Otherwise
	 * the result is Ok and carries the referrer string, both timestamps and the current wall-clock
	 * time.
	 */
	public static ReferrerResult buildResult(
			ReferrerJob job,
			InstallReferrerClient referrerClient
	) {
		ReferrerDetails details;

		try {
			details = referrerClient.getInstallReferrer();

			if (details == null) {
				return ReferrerResult.ofStatus(
						job.retryCount,
						AppUtils.elapsedSeconds(job.startTimeMillis),
						ReferrerStatus.MissingDependency
				);
			}
		}
		catch (Throwable ignored) {
			int attempts = job.retryCount;
			double duration = AppUtils
					.elapsedSeconds(job.startTimeMillis);
			ReferrerStatus action = ReferrerStatus.NoData;

			var result = ReferrerResult
					.ofStatus(
							attempts, duration, action
					);

			return result;
		}

		var value = details.getInstallReferrer();
		var installBeginTimestampSeconds
				= details.getInstallBeginTimestampSeconds();
		var referrerClickTimestampSeconds
				= details.getReferrerClickTimestampSeconds();
		var timestamp = System.currentTimeMillis();
		var attempts = job.retryCount;
		var duration = AppUtils.elapsedSeconds(
				job.startTimeMillis
		);
		var action = ReferrerStatus.Ok;

		return new ReferrerResult(
				timestamp,
				attempts,
				duration,
				action,
				value,
				installBeginTimestampSeconds,
				referrerClickTimestampSeconds
		);
	}
}
