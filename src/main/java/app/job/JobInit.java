/*
 * Runs the init attribution request and applies the remote configuration it returns. prepare
 * resets runCount to 1 and syncs the shared AttributionEvent.Init state with TrackerState. run
 * builds a POST TrackerEvent, dispatches it and turns the AttributionResult into a finished,
 * delayed or completed TaskResult. onResult parses a DataResponse into a RemoteConfig2, persists
 * it, stamps the session start and calls reconcileConsent. isDue reads that same session start, so
 * a successful onResult makes isDue true until the refresh interval passes. The methods reach
 * shared state by casting the parameters to JobContext and its ownerJob to ProfileManager.
 */
package app.job;

import android.net.Uri;

import attribution.AttributionResult;
import attribution.DataResponse;
import app.callback.JobCallback;
import app.config2.ConfigContext;
import app.consent.ConsentStatus;
import app.device.util.AppUtils;
import app.dispatch4.FieldAppender;
import job.task.DefaultTaskResult;
import app.job.task.JobOptions;
import app.job.task.TaskRequest;
import job.task.TaskResult;
import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.jobs2.InstallRecord;
import app.jobs3.AttributionEvent;
import app.jobs3.EventDetails;
import app.jobs3.AttributionRequestMode;
import app.jobs3.TrackerEvent;
import json.JsonObjectWrapper;
import logging.Logger;
import logging.TaggedLogger;
import app.logsetup.SdkLoggers;
import app.task.TaskPriority;
import app.session3.SessionTracker;
import app.storage.JsonStore;
import app.storage.Store;
import StringDecoder.StringDecoder;
import app.tasks.JobParameters;
import app.throttle.IntervalGate;
import app.tracker.ProfileManager;
import app.tracker.TrackerState;
import app.tracker2.CallState;
import app.tracker2.TrackingListener;
import app.tracker2.TrackingSession;
import app.tracker3.TrackerConfig;
import app.logging.TrackerLog;
import pay.net.MediaUtils;

import java.util.List;

public final class JobInit extends HostedJob {
    public static final String TAG;

    public static final TaggedLogger LOG;

    static {
        List<String> jobNames = JobNames.JOB_NAMES;
        TAG = "JobInit";
        final Logger logger = TrackerLog.getTracker();
        LOG = SdkLoggers.getSdkLogger(logger, logger, StringDecoder.decode("Tracker"), "JobInit");
    }

    /**
     * Attempt number passed to event.dispatch. prepare sets it to 1 and run raises it only on the
     * ready retry path, so the first retry dispatches with 2.
     */
    public int runCount;

    public JobInit(String jobName,
                   List files,
                   JobOptions options,
                   TaskPriority priority,
                   TaggedLogger tr) {
        super(jobName, files, options, priority, tr);
    }

    @Override
    public final JobCallback buildCallback(JobParameters l) {
        final JobContext job = (JobContext) l;
        return JobCallback.success();
    }

    @Override
    public final boolean isDue(JobParameters params) {
        JobContext job = (JobContext) params;
        ProfileManager engine = (ProfileManager) job.ownerJob;
        RemoteConfig2 current = engine.getTrackerState().getPrivacySettings();
        long sessionStart = engine.getTrackerState().getSessionStart();
        long millis = AppUtils.secondsToMillis(current.refresh.intervalSeconds);
        long currentTime = System.currentTimeMillis();
        boolean isActive = sessionStart + millis > currentTime;
        // A sessionStart from before this tracker configuration's timestamp counts as stale even
        // inside the interval.
        boolean isNew = sessionStart >= job.config.timestamp;
        return isActive && isNew;
    }

    @Override
    public final TaskResult run(JobParameters l, TaskRequest options) {
        final JobContext job = (JobContext) l;
        final AttributionEvent init = AttributionEvent.Init;

        String attributionUrl = null;
        Uri attributionUri;
        // Init is a shared static instance, and its URI is built while holding its monitor.
        synchronized (init) {
            attributionUri = init.buildUri(StringDecoder.decode(""));
        }
        attributionUrl = attributionUri.toString();

        final JsonObjectWrapper params = JsonObjectWrapper.newEmpty();
        // The URI text goes into the request params under a decoded key, separate from the second,
        // empty JsonObjectWrapper passed to TrackerEvent.
        params.putString(StringDecoder.decode("ulr"), attributionUrl);

        long timestamp = job.config.timestamp;
        ProfileManager engine = (ProfileManager) job.ownerJob;
        final long installTime = engine.getProfileStore().getInstallTime();
        long currentTime = System.currentTimeMillis();
        SessionTracker sender = (SessionTracker) job.request;
        final long sessionCount = sender.getSessionCount();
        final boolean enabled = sender.isAllowed();
        final int counter = sender.getCounter();
        final TaggedLogger eventLogger = TrackerEvent.LOG;
        // EventDetails bundles the POST mode, config timestamp, stored install time, current time
        // and the SessionTracker's session count, allowance flag and counter. The remaining
        // positional arguments are fixed literals.
        final TrackerEvent event = new TrackerEvent(
                new EventDetails(
                        init,
                        AttributionRequestMode.Post,
                        timestamp,
                        installTime,
                        currentTime,
                        sessionCount,
                        enabled,
                        counter
                ),
                JsonObjectWrapper.newEmpty(),
                params,
                Uri.EMPTY,
                0,
                true,
                true,
                true,
                false,
                null,
                false
        );

        event.applyResult(job.config.context, job.trackingListener);

        final TaggedLogger logger = LOG;
        TrackerLog.logMessage(
                logger,
                StringDecoder.decode("Skt  id ngnvtneiia") +
                        AppUtils.elapsedSeconds(job.config.timestamp) +
                        StringDecoder.decode("  nceos odst") + attributionUrl
        );

        int runCount = this.runCount;
        // Retry limits come from the timing section of the currently stored privacy settings and
        // are handed to dispatch together with the attempt number.
        final long[] delays = engine.getTrackerState().getPrivacySettings().timing.getLimits();
        final AttributionResult result = event.dispatch(job.config.context, runCount, delays);

        // If the job was stopped while dispatch ran, the result is dropped and the task ends with
        // neither a retry nor a completion.
        if (!this.isRunning()) {
            return DefaultTaskResult.finished();
        }

        TaskResult done;
        if (!result.valid) {
            // Init is reset before isReady is asked, so readiness reflects the state after the
            // reset.
            init.reset();
            if (init.isReady()) {
                // Ready path: marks the session started, logs retryAfter in seconds (5000 ms
                // prints 5.0) and delays by the raw millisecond value.
                engine.getTrackerState().setSessionStarted(true);
                logger.verbose(
                        StringDecoder.decode("T  grattirftr eai lremanies,dnyf") +
                        result.retryAfter / 1000.0 +
                        StringDecoder.decode(" scdneso")
                );
                ++this.runCount;
                done = DefaultTaskResult.delay(result.retryAfter);
            }
            else {
                logger.verbose(
                        StringDecoder.decode("T  gatenlydidm,iyasrmhRi wLditfmoatUrre t etr ltiniaee")
                );
                // Not ready: a zero delay reschedules at once without raising runCount.
                done = DefaultTaskResult.delay(0L);
            }
        }
        else {
            // Only a valid result completes the task, and it carries the AttributionResult.
            done = DefaultTaskResult.completeWith(result);
        }
        return done;
    }

    /**
     * Compares the configuration stored before a response with the one just received. When the
     * session manager reports DECLINED and the consentGiven flag changed, stored profile, tracker,
     * attribution, device, event and identity data is wiped and the request is rebuilt.
     * Independently, a changed non-blank install version resets the tracker and a changed
     * non-blank consent value refreshes preferences. A non-blank sessionId or label is written to
     * the profile store even if it is unchanged.
     */
    public static void reconcileConsent(JobContext job, RemoteConfig2 source, RemoteConfig2 incoming) {
        ProfileManager engine = (ProfileManager) job.ownerJob;
        boolean consentWasWithheld = engine.getSessionManager().getSessionStart() == ConsentStatus.DECLINED;
        if (consentWasWithheld) {
            boolean grantedBefore = source.privacy.settings.consentGiven;
            final boolean d2 = incoming.privacy.settings.consentGiven;
            if (grantedBefore != d2) {
                engine = (ProfileManager) job.ownerJob;
                TrackerConfig config = job.config;
                TrackingListener trackingListener = job.trackingListener;
                ConfigContext configContext = job.configContext;
                IntervalGate gate = job.gate;
                engine.clearSession();
                // The wipe runs under ProfileManager.LOCK, so code synchronizing on that lock sees
                // either the old state or the fully cleared one.
                synchronized (ProfileManager.LOCK) {
                    ProfileManager.LOG.debug(
                            StringDecoder.decode(
                                    "Rgcvsti ncnhchioai vIalevt usldiD l eac " +
                                    "wheh t weo eKteik leoe hDtsatki e "
                            )
                    );

                    engine.profileStore.clearProfile();
                    engine.profileStore.setLabel(null);
                    // Endpoint and session start are set to 0, so isDue returns false until a
                    // later init stamps sessionStart again.
                    engine.trackerState.setEndpoint(0L);
                    engine.trackerState.setSessionStart(0L);
                    engine.trackerState.setOptedIn(false);

                    // Throws ClassCastException if the job's trackingListener is not a
                    // TrackingSession.
                    TrackingSession session = (TrackingSession) trackingListener;
                    session.getTrackerState().reset();
                    engine.resetTracker();

                    engine.tracker.setTimestamp(0L);
                    engine.tracker.setInstallRecord(new InstallRecord());
                    engine.tracker.setAttributes(JsonObjectWrapper.newEmpty());
                    engine.tracker.setExtras(JsonObjectWrapper.newEmpty());

                    engine.attributionStore.clear();

                    engine.settings.setDefaults(JsonObjectWrapper.newEmpty());
                    engine.settings.refreshDefaults();
                    engine.settings.reload();

                    engine.deviceStore.clear();
                    engine.eventStore.clear();
                    engine.identityStore.clear();

                    // The request is repopulated from the cleared stores while still inside the
                    // same lock.
                    engine.populateRequest(config, session, configContext, gate);
                }
                // ConsentUnrestricted is recorded only when the flag changed to false. A change to
                // true records nothing.
                if (!d2) {
                    ((TrackingSession) job.trackingListener).recordEvent(CallState.ConsentUnrestricted);
                }
            }
        }

        String newVersion = incoming.install.version;
        // A null source version paired with a non-blank new one also counts as changed, since
        // equals(null) is false.
        if (!MediaUtils.isBlank(newVersion) && !newVersion.equals(source.install.version)) {
            LOG.verbose(StringDecoder.decode("IrDdectdeegns  ananlI lhs"));
            engine = (ProfileManager) job.ownerJob;
            engine.resetTracker();
        }

        String newConsent = incoming.consent.value;
        if (!MediaUtils.isBlank(newConsent) && !newConsent.equals(source.consent.value)) {
            LOG.verbose(StringDecoder.decode("PednTeao drhnc en u DghsesIk"));
            engine = (ProfileManager) job.ownerJob;
            engine.getPreferences().refresh();
        }

        String newSessionId = incoming.general.sessionId;
        // There is no comparison with the old value: any non-blank sessionId is stored.
        if (!MediaUtils.isBlank(newSessionId)) {
            LOG.verbose(StringDecoder.decode("A Ddg pprnviepeI ylAUirGpo"));
            engine = (ProfileManager) job.ownerJob;
            engine.getProfileStore().setSessionId(newSessionId);
        }

        String newLabel = incoming.general.label;
        if (!MediaUtils.isBlank(newLabel)) {
            LOG.verbose(StringDecoder.decode("A elDeDdIpvgyirpno irK"));
            engine = (ProfileManager) job.ownerJob;
            engine.getProfileStore().setLabel(newLabel);
        }
    }

    @Override
    public final void onResult(JobParameters l, Object result, boolean callbackFailed) {
        final JobContext job = (JobContext) l;
        final DataResponse response = (DataResponse) result;

        if (response == null) {
            LOG.verbose(StringDecoder.decode("Cdtsmist eatnerp lowaeuopdet ho"));
            return;
        }

        ProfileManager engine = (ProfileManager) job.ownerJob;
        // Captured before the new config is stored, so reconcileConsent can compare the previous
        // config with the incoming one.
        RemoteConfig2 existingConfig = engine.getTrackerState().getPrivacySettings();
        RemoteConfig2 incomingConfig = RemoteConfig2.parse(response.getData().getJson());
        // The error count accumulated on the shared Init state is copied into TrackerState.
        engine.getTrackerState().setErrorCount(AttributionEvent.Init.getErrorCount());
        TrackerState state = engine.getTrackerState();
        // The in-memory config is swapped and its JSON written to the store under one lock on
        // state, so code locking on state sees the two change together.
        synchronized (state) {
            state.privacySettings = incomingConfig;
            Store store = (Store) state.store;
            JsonObjectWrapper configJson = incomingConfig.toMap();
            String key = StringDecoder.decode("ip.nsnetseior");
            ((JsonStore) store).putJson(configJson, key);
        }
        engine.getTrackerState().setEndpoint(response.getEndpoint());

        long currentTime = System.currentTimeMillis();
        // isDue measures the refresh interval from this timestamp.
        engine.getTrackerState().setSessionStart(currentTime);
        engine.getTrackerState().setOptedIn(true);

        // Runs after session start and opt-in are set. Its wipe path sets them back to 0 and
        // false.
        JobInit.reconcileConsent(job, existingConfig, incomingConfig);

        engine = (ProfileManager) job.ownerJob;
        TrackerConfig config = job.config;
        TrackingListener listener = job.trackingListener;
        ConfigContext configContext = job.configContext;
        IntervalGate gate = job.gate;
        // Runs after reconciliation, so it sees any cleared or relabelled profile data.
        engine.populateRequest(config, listener, configContext, gate);

        final TaggedLogger logger = LOG;
        logger.verbose(StringDecoder.decode("IfonngttuoCiainr i"));
        logger.verbose(incomingConfig.toMap());

        ((TrackingSession) job.trackingListener).recordEvent(CallState.InitCompleted);

        StringBuilder message = new StringBuilder();
        message.append(StringDecoder.decode("Ieet igti tnsCllnn soen"));

        // The message wording follows the enabled and consentGiven flags of the incoming config.
        FieldAppender.append(
                message,
                StringDecoder.decode(incomingConfig.privacy.settings.enabled
                        ? "Enabled"
                        : "Diaelsdb"
                ),
                " dn a"
        );

        message.append(StringDecoder.decode(incomingConfig.privacy.settings.consentGiven
                ? "applies"
                : "d slaontpeop y"
        ));

        message.append(StringDecoder.decode("  ttesr siouh"));
        TrackerLog.logMessage(logger, message.toString());

        // The session status key is logged only when the incoming config is enabled.
        if (incomingConfig.privacy.settings.enabled) {
            logger.verbose(StringDecoder.decode("IeeueCtn alsitsn ntsngio  stlt")
                    + engine.getSessionManager().getSessionStart().key);
        }
        // Elapsed time is measured from config.timestamp. The network duration is converted from
        // milliseconds, so 1500 prints 1.5.
        TrackerLog.logMessage(
                logger,
                StringDecoder.decode("Cd eilte i pmtvtakon")
                        + AppUtils.elapsedSeconds(job.config.timestamp)
                        + StringDecoder.decode("  nd na osttc aowntrwuioeefkris h od")
                        + (response.getDuration() / 1000.0)
                        + StringDecoder.decode(" scdneso")
        );

        StringBuilder message2 = new StringBuilder();
        message2.append(StringDecoder.decode("Tan eit lshl"));
        message2.append(StringDecoder.decode(engine.getSettings().isDebug()
                ? "harley sdaa"
                : "hyto t sena"
        ));
        message2.append(StringDecoder.decode(" nete nbse"));
        TrackerLog.logMessage(logger, message2.toString());
    }

    @Override
    public final void prepare(JobParameters l) {
        JobContext job = (JobContext) l;
        this.runCount = 1;
        AttributionEvent initState = AttributionEvent.Init;
        ProfileManager engine = (ProfileManager) job.ownerJob;
        TrackerState state = engine.getTrackerState();
        int retries;
        // The retries field is read directly while holding state's lock.
        synchronized (state) {
            retries = state.attributionRetries;
        }
        initState.update(retries, engine.getTrackerState().getDebugMode(), engine.getTrackerState().isOptedIn());
        engine.getTrackerState().setAttributionRetries(initState.getRetries());
        engine.getTrackerState().setErrorCount(initState.getErrorCount());
        engine.getTrackerState().setSessionStarted(initState.isReady());
        ((TrackingSession) job.trackingListener).recordEvent(CallState.InitStarted);
    }
}
