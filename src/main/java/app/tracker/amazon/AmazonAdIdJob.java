/*
 * Hosted job that reads an identifier and a Boolean flag through DeviceIdentifiers.readSettingsIds
 * and stores them on the tracking session's ParamProvider. execute runs the read only when the
 * session allows the Install event for a decoded key. Both a refused check and a thrown read
 * complete with null rather than failing the job. onResult stamps the run time and then either
 * writes both values or calls setTrackingId(null, null). isReady compares that stamp with two
 * session start times.
 */
package app.tracker.amazon;

import app.media.units.DebugLog.MediaHelper;
import StringDecoder.StringDecoder;
import app.identity.DeviceIdentifiers;
import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs3.AttributionEvent;
import app.logging.TrackerLog;
import app.session3.SessionTracker;
import app.jobstate.SessionStore;
import app.task.TaskPriority;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.tracker2.TrackingSession;
import app.tracker2.ParamProvider;
import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;
import logging.Logger;
import logging.TaggedLogger;

import android.util.Pair;

import java.util.List;

public final class AmazonAdIdJob extends HostedJob {
  public static final String jobName = "JobAmazonAdvertisingId";
  public static final TaggedLogger jobKey;
  /**
   * Wall-clock milliseconds of the last onResult with isOk set. It stays 0 until then, so isReady
   * is false while either start time is positive.
   */
  public long lastRunTime;

  static {
    Logger tracker = TrackerLog.getTracker();
    jobKey = MediaHelper.createPair(
        tracker,
        tracker,
        StringDecoder.decode("Tracker"),
        jobName
    );
  }

  public AmazonAdIdJob(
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
    @SuppressWarnings("unchecked")
    Pair<String, Boolean> data = (Pair<String, Boolean>) result;
    if (isOk) {
      // The stamp is set even when data is null, so a read that completes with null still counts
      // as a run for isReady.
      lastRunTime = System.currentTimeMillis();
      if (data != null) {
        ParamProvider values = ((TrackingSession) p.auth).getValueMap();
        String first = data.first;
        Boolean second = data.second;
        // Both fields are written under one lock on the shared ParamProvider, so a reader
        // synchronizing on it sees both values updated or neither.
        synchronized (values) {
          values.amazonAdvertisingId = first;
          values.amazonAdvertisingFlag = second;
        }
      } else {
        ((TrackingSession) p.auth).getValueMap().setTrackingId(null, null);
      }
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
    long installBeginSeconds =
        ((ProfileManager) p.ownerJob).getTrackerState().getSessionStart();
    long sessionBeginSeconds = ((SessionTracker) p.request).getSessionStartTime();
    // Ready only when the last run is no earlier than both the tracker state's session start and
    // the request's session start. For example, with a run at 100 and a session starting at 150,
    // it returns false until the job runs again.
    return lastRunTime >= installBeginSeconds
        && lastRunTime >= sessionBeginSeconds;
  }

  @Override
  public final TaskResult execute(JobParameters param, WorkerMode arg) {
    JobContext p = (JobContext) param;
    if (!((TrackingSession) p.auth).isEventAllowed(
        AttributionEvent.Install,
        StringDecoder.decode("fdiedari_")
    )) {
      TrackerLog.logMessage(jobKey, StringDecoder.decode("CoRdlfIooDeIi ennFlDEit Ade c "));
      return DefaultTaskResult.completeWith(null);
    }
    try {
      Pair<String, Boolean> result =
          DeviceIdentifiers.readSettingsIds(p.mideLix.context);
      TrackerLog.logMessage(jobKey, StringDecoder.decode("CoRsdn ceFulIeiIlAoDtc  edcf DoeE"));
      return DefaultTaskResult.completeWith(result);
    } catch (Throwable e) {
      TrackerLog.logMessage(jobKey, StringDecoder.decode("CoRflfIooDeIl aniFlDEit Ade c "));
      jobKey.verbose(e.getMessage());
      return DefaultTaskResult.completeWith(null);
    }
  }

  @Override
  public final void onReset(JobParameters param) {
    JobContext p = (JobContext) param;
  }
}
