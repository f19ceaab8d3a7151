/*
 * Hosted job that reads an identifier and a Boolean flag through AdIdLimitReader.fetchIdWithAdFlag
 * and keeps them on the session's ParamProvider. execute first checks that the session allows the
 * Install event for a decoded key. A refusal or a thrown read completes with null instead of an
 * error. onResult records the time of each successful completion, writes the pair under a lock, or
 * on null calls setCampaign(null, null). isReady re-arms the job whenever a session starts after
 * that recorded time.
 */
package app.tracker.huawei;

import app.media.units.DebugLog.MediaHelper;
import StringDecoder.StringDecoder;
import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs3.AttributionEvent;
import app.logging.TrackerLog;
import app.session3.SessionTracker;
import app.jobstate.SessionStore;
import app.task.TaskPriority;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.tracker.adlimit.AdIdLimitReader;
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

public final class HuaweiAdIdJob extends HostedJob {
  public static final String jobName = "JobHuaweiAdvertisingId";
  public static final TaggedLogger jobKey;
  /**
   * Milliseconds of the last onResult with isOk set. A value of 0 means the job has not completed
   * yet, so isReady stays false against positive start times.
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

  public HuaweiAdIdJob(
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
      // The stamp is taken before the null check, so an empty result still marks the job as run.
      lastRunTime = System.currentTimeMillis();
      if (data != null) {
        ParamProvider values = ((TrackingSession) p.auth).getValueMap();
        String first = data.first;
        Boolean second = data.second;
        // Holding the ParamProvider's monitor keeps the identifier and its flag consistent for any
        // reader that locks the same object.
        synchronized (values) {
          values.huaweiAdvertisingId = first;
          values.huaweiAdvertisingFlag = second;
        }
      } else {
        ((TrackingSession) p.auth).getValueMap().setCampaign(null, null);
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
    // Both conditions must hold. A session or tracker start later than lastRunTime makes the job
    // not ready until it runs again.
    return lastRunTime >= installBeginSeconds
        && lastRunTime >= sessionBeginSeconds;
  }

  @Override
  public final TaskResult execute(JobParameters param, WorkerMode arg) {
    JobContext p = (JobContext) param;
    if (!((TrackingSession) p.auth).isEventAllowed(
        AttributionEvent.Install,
        StringDecoder.decode("oadi")
    )) {
      TrackerLog.logMessage(jobKey, StringDecoder.decode("CoIdn l eoiflDieneotAOcd "));
      return DefaultTaskResult.completeWith(null);
    }
    try {
      // Any Throwable from the reader, including its own decoded Exception, is logged with its
      // message and mapped to a null result.
      Pair<String, Boolean> result =
          AdIdLimitReader.fetchIdWithAdFlag(p.mideLix.context);
      TrackerLog.logMessage(jobKey, StringDecoder.decode("CoIecOetDdocnc eAeousdl fl i"));
      return DefaultTaskResult.completeWith(result);
    } catch (Throwable e) {
      TrackerLog.logMessage(jobKey, StringDecoder.decode("CoIdn l eolflDieiaotAOcf "));
      jobKey.verbose(e.getMessage());
      return DefaultTaskResult.completeWith(null);
    }
  }

  @Override
  public final void onReset(JobParameters param) {
    JobContext p = (JobContext) param;
  }
}
