/*
 * Reads install referrer data through the Play install referrer client and turns it into a
 * GatherResult for the tracker. execute builds a client and starts a connection under a shared
 * static lock, handing it a ReferrerSetupListener for this job and its context, then returns an
 * async result bounded by the configured timeout. The static helpers buildResult and reportStatus
 * take the job. buildResult reads the referrer details and adds optional fields when the details
 * class exposes them, while reportStatus either posts a delayed retry or completes with a
 * status-only result. retryCount is shared across these steps: onReset sets it to 1, and it is
 * raised on each retry or timeout resume. onResult stores a successful TrackingResult on the
 * tracker and session.
 */
package app.tracker.result;

import app.media.units.DebugLog.MediaHelper;
import StringDecoder.StringDecoder;
import app.device.util.AppUtils;
import app.job.RetryConfig;
import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs3.AttributionEvent;
import app.logging.TrackerLog;
import app.jobstate.SessionStore;
import app.task.TaskPriority;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.tracker2.CallState;
import app.tracker2.TrackingSession;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;
import logging.Logger;
import logging.TaggedLogger;

import java.util.List;

public final class GoogleReferrerJob extends HostedJob {
  public static final String jobName = "JobGoogleReferrer";
  /**
   * Built once from the tracker logger; every verbose message in this job goes through it.
   */
  public static final TaggedLogger jobKey;
  /**
   * Static, so one monitor serializes client creation and teardown across all instances of this
   * job.
   */
  public static final Object lock;
  public InstallReferrerClient referrerClient;
  /**
   * Counts attempts including the first; it is compared against retries + 1 in both execute and
   * reportStatus.
   */
  public int retryCount;

  static {
    Logger tracker = TrackerLog.getTracker();
    jobKey = MediaHelper.createPair(
        tracker,
        tracker,
        StringDecoder.decode("Tracker"),
        jobName
    );
    lock = new Object();
  }

  public GoogleReferrerJob(
      String key,
      List dep,
      AppContext host,
      TaskPriority p,
      TaggedLogger log
  ) {
    super(key, dep, host, p, log);
  }

  @Override
  @SuppressWarnings("ConstantConditions")
  public final void onResult(JobParameters param, Object result, boolean isOk) {
    JobContext p = (JobContext) param;
    TrackingResult trackingResult = (TrackingResult) result;
    // A failed or null result leaves tracker and session untouched and records no completed event.
    if (isOk && trackingResult != null) {
      ((ProfileManager) p.ownerJob).getTracker().setCursorState(trackingResult);
      TrackingSession session = (TrackingSession) p.auth;
      session.getValueMap().setReferrerResult(trackingResult);
      session.recordEvent(CallState.GoogleReferrerCompleted);
    }
  }

  @Override
  public final SessionStore getDependencies(JobParameters param) {
    JobContext p = (JobContext) param;
    return SessionStore.create();
  }

  @Override
  public final boolean isReady(JobParameters param) {
    JobContext p = (JobContext) param;
    // Only when retries are enabled and the session allows the Install event for this key does the
    // job wait for a gathered cursor state; otherwise it is ready immediately.
    if (((ProfileManager) p.ownerJob).getTrackerState().getPrivacySettings().retryConfig.enabled) {
      if (((TrackingSession) p.auth).isEventAllowed(AttributionEvent.Install, StringDecoder.decode("irnfaee_lertsrlr"))) {
        TrackingResult result = ((ProfileManager) p.ownerJob).getTracker().getCursorState();
        return result != null && result.isGathered();
      }
    }
    return true;
  }

  public static GatherResult buildResult(
      GoogleReferrerJob job,
      InstallReferrerClient client
  ) {
    ReferrerDetails referrerDetails = null;
    try {
      referrerDetails = client.getInstallReferrer();
      // A null details object maps to MissingDependency, while a thrown error maps to NoData; both
      // carry the attempt count and elapsed seconds.
      if (referrerDetails == null)
        return GatherResult.create(
            job.retryCount,
            AppUtils.elapsedSeconds(job.startTimeMillis),
            ReferrerStatus.MissingDependency
        );
    } catch (Throwable e) {
      return GatherResult.create(
          job.retryCount,
          AppUtils.elapsedSeconds(job.startTimeMillis),
          ReferrerStatus.NoData
      );
    }
    String referrer = referrerDetails.getInstallReferrer();
    long installBeginSeconds = referrerDetails.getInstallBeginTimestampSeconds();
    long clickSeconds = referrerDetails.getReferrerClickTimestampSeconds();

    Boolean playInstant = null;
    Long serverInstallBeginSeconds = null;
    Long serverClickSeconds = null;
    String installVersion = null;
    // Each getMethod probe throws if the details class lacks that method, skipping its getter and
    // every later one. A failure therefore leaves later fields null, and the catch also drops both
    // server timestamps even if one was already read.
    try {
      Class<?> clazz = referrerDetails.getClass();
      clazz.getMethod(StringDecoder.decode("getmPnGIaarytaloaPegsnotl"));
      playInstant = referrerDetails.getGooglePlayInstantParam();

      clazz.getMethod(StringDecoder.decode("gliScnimesTrsepdgvIsnmoeteBtSrelataen"));
      serverInstallBeginSeconds = referrerDetails.getInstallBeginTimestampServerSeconds();

      clazz.getMethod(StringDecoder.decode("grTpeRltrtimoreSesnCrfSeercmceseievkda"));
      serverClickSeconds = referrerDetails.getReferrerClickTimestampServerSeconds();

      clazz.getMethod(StringDecoder.decode("glnltrtIoieseVnsa"));
      installVersion = referrerDetails.getInstallVersion();
    } catch (Throwable e) { // API not available
      // clean up server values if some values are missing
      serverInstallBeginSeconds = null;
      serverClickSeconds = null;
      jobKey.verbose(StringDecoder.decode("Oihelertrv2e nirt Rleuo wuidog ieasrrt  nr pr laoofygoruvGede1ftelttncnta  lo deyIcnf r.na ll, eisdleeeso br ff oro"));
    }

    GatherResult result;
    // The branch picks one of three shapes. With no instant flag, only the basic fields are kept.
    // With the flag but any of the last three fields missing, the flag alone is added. With all of
    // them, everything is kept. Example: the server click probe fails after the instant flag was
    // read, so the catch nulls the server values and the second branch applies.
    if (playInstant == null) {
      result = new GatherResult(
          System.currentTimeMillis(),
          job.retryCount,
          AppUtils.elapsedSeconds(job.startTimeMillis),
          ReferrerStatus.Ok,
          referrer,
          installBeginSeconds,
          null,
          clickSeconds,
          null,
          null,
          null
      );
    } else if (serverInstallBeginSeconds == null ||
        serverClickSeconds == null ||
        installVersion == null) {
      result = new GatherResult(
          System.currentTimeMillis(),
          job.retryCount,
          AppUtils.elapsedSeconds(job.startTimeMillis),
          ReferrerStatus.Ok,
          referrer,
          installBeginSeconds,
          null,
          clickSeconds,
          null,
          playInstant,
          null
      );
    } else {
      result = new GatherResult(
          System.currentTimeMillis(),
          job.retryCount,
          AppUtils.elapsedSeconds(job.startTimeMillis),
          ReferrerStatus.Ok,
          referrer,
          installBeginSeconds,
          serverInstallBeginSeconds,
          clickSeconds,
          serverClickSeconds,
          playInstant,
          installVersion
      );
    }
    return result;
  }

  public static void reportStatus(
      GoogleReferrerJob job,
      JobContext p,
      ReferrerStatus status
  ) {
    // The client is dropped first so that a retry starts from a fresh connection in execute.
    job.disconnectClient();
    RetryConfig retryConfig = ((ProfileManager) p.ownerJob).getTrackerState().getPrivacySettings().retryConfig;
    GatherResult result = GatherResult.create(
        job.retryCount,
        AppUtils.elapsedSeconds(job.startTimeMillis),
        status
    );
    // Example with retries = 2: the limit is 3, so counts 1 and 2 post a retry, and at 3 the
    // status result completes the job. A result where isSupported() is false completes at once.
    if (result.isSupported() && job.retryCount < retryConfig.retries + 1) {
      String desc;
      double seconds = retryConfig.delay;
      // The logged figure is derived from the same millisecond value that the delay below uses.
      double viewSeconds = (double) AppUtils.secondsToMillis(seconds) / 1000.0;
      desc = StringDecoder.decode("Gaei rniyh a,trf idetgrenl ") +
          viewSeconds +
          StringDecoder.decode(" scdneso");
      jobKey.verbose(desc);
      job.retryCount++;
      job.postAsync(DefaultTaskResult.delay(AppUtils.secondsToMillis(seconds)));
    } else {
      job.postAsync(DefaultTaskResult.completeWith(result));
    }
  }

  public final void disconnectClient() {
    // Errors from endConnection are logged and swallowed, and referrerClient is always cleared, so
    // repeated calls are harmless.
    synchronized (lock) {
      try {
        if (referrerClient != null)
          referrerClient.endConnection();
      } catch (Throwable e) {
        jobKey.verbose(StringDecoder.decode("Uotrelsfie e le:orb thnearc lcn ert e") + e.getMessage());
      }
      referrerClient = null;
    }
  }

  @Override
  public final TaskResult execute(JobParameters param, WorkerMode arg) {
    JobContext p = (JobContext) param;
    RetryConfig retryConfig = ((ProfileManager) p.ownerJob).getTrackerState().getPrivacySettings().retryConfig;
    // A timed-out wait drops the stale connection. Then the job either gives up with TimedOut or
    // counts another attempt. Example with retries = 0: the limit is 1, so the first timeout after
    // a reset completes.
    if (arg == WorkerMode.ResumeAsyncTimeOut) {
      disconnectClient();
      if (retryCount >= retryConfig.retries + 1) {
        return DefaultTaskResult.completeWith(GatherResult.create(
            retryCount,
            AppUtils.elapsedSeconds(startTimeMillis),
            ReferrerStatus.TimedOut
        ));
      }
      retryCount++;
    }
    try {
      // Building and connecting happen under the lock so that disconnectClient cannot clear the
      // field midway.
      synchronized (lock) {
        referrerClient = InstallReferrerClient
            .newBuilder(p.mideLix.context)
            .build();
        referrerClient.startConnection(
            new ReferrerSetupListener(
                GoogleReferrerJob.this,
                p
            )
        );
      }
    } catch (Throwable e) {
      // A setup failure ends the job with MissingDependency and does not retry.
      jobKey.verbose(StringDecoder.decode("Uo r:trcaer rebeecl itnre eaetnfl ") + e.getMessage());
      disconnectClient();
      return DefaultTaskResult.completeWith(GatherResult.create(
          retryCount,
          AppUtils.elapsedSeconds(startTimeMillis),
          ReferrerStatus.MissingDependency
      ));
    }
    // Expiry of this wait is handled by the ResumeAsyncTimeOut branch at the top of this method.
    return DefaultTaskResult.async(
        AppUtils.secondsToMillis(retryConfig.timeout)
    );
  }

  @Override
  public final void onReset(JobParameters param) {
    JobContext p = (JobContext) param;
    // Starts at 1 rather than 0 so the counter already includes the first attempt against the
    // retries + 1 limit.
    retryCount = 1;
  }
}
