/*
 * Creates and owns the tracker's persisted stores and six event queues, and turns their state into
 * outgoing tracking requests. load() builds one SharedPrefsStore over a private SharedPreferences
 * file and hands it to every store. It seeds default values, then, under the static lock,
 * publishes the queues, restores each store and, on first launch, passes the stores to
 * TrackerSetup.loadAndSend. Every accessor calls the inherited awaitLoaded() and then reads under
 * that same lock. The consent checks, resetTracker and populateRequest combine stored answers,
 * referrer results and privacy settings.
 */
package app.tracker;

import app.job.RemoteConfig2;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.profile2.ProfileLoader;
import app.logging.TrackerLog;
import logging.Logger;
import logging.TaggedLogger;
import app.dispatch.TaskHost;
import app.media.units.DebugLog.MediaHelper;
import app.jobs3.AttributionEvent;
import app.jobs3.ConsentState;
import app.jobs3.EventQueue;
import app.tracker2.TrackingListener;
import app.tracker2.TrackingSession;
import app.tracker3.TrackerConfig;
import app.config2.ConfigContext;
import app.config2.ConfigManager2;
import app.consent.ConsentStatus;
import app.throttle.IntervalGate;
import app.device.util.AppUtils;
import app.attribution.job.AttributionState;
import app.jobs2.InstallRecord;
import app.prefs.SharedPrefsStore;
import app.tracker.result.TrackingResult;
import json.JsonArrayWrapper;
import json.JsonObjectWrapper;
import referrer.data.ReferrerResultApi;
import jobs.referrer.ReferrerResult;
import pay.net.MediaUtils;

import com.kochava.core.profile.internal.ProfileLoadException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Owns the tracker's persisted profile stores and event queues.
 */
public final class ProfileManager extends ProfileLoader implements Lifecycle {

    /**
     * Shared by every instance; built once in the static block below from the tracker logger,
     * passed twice with two tags.
     */
    public static final TaggedLogger logger;

    static {
        final Logger tracker = TrackerLog.getTracker();
        logger = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), StringDecoder.decode("Profile"));
    }

    /**
     * Static, so all ProfileManager instances serialise on one monitor; load, the getters and the
     * consent, reset and populate methods all hold it while they read or change the stores.
     */
    public static final Object lock = new Object();

    /**
     * Passed to SessionTracker, TrackerState, AnswerStatusTask and TrackerSetup.loadAndSend;
     * TrackerState keeps it as its sessionTimeout, which isSessionExpired compares against.
     */
    public final long instanceId;

    /**
     * These fields stay null until load() runs; they are assigned there and read through the
     * getters below.
     */
    public SessionTracker profileStore;
    public TrackerState trackerState;
    public SettingsStore2 tracker;
    public AnswerStatusTask sessionManager;
    public UserSettings consent;
    public SettingsStore settings;
    public ConfigStore config2;
    public EventQueue deviceStore;
    public EventQueue sessionStore;
    public EventQueue pushStore;
    public EventQueue attributionStore;
    public EventQueue eventStore;
    public EventQueue identityStore;

    /**
     * Only stores its arguments; no store or queue exists until load() is called.
     */
    public ProfileManager(
            final Context context,
            final TaskHost config,
            final long instanceId) {
        super(context, config);
        this.instanceId = instanceId;
    }

    /**
     * Sets up all managed stores, loads the stored state, and sends SDK setup if necessary.
     */
    @Override
    public final void load() {
        // This one SharedPrefsStore backs every non-queue store created below, so they all read
        // and write the same preferences file; MODE_PRIVATE keeps the file to this app.
        final SharedPrefsStore in = new SharedPrefsStore(
                context.getSharedPreferences(
                        StringDecoder.decode("cakkicceeatoh.f.c.roemavrrarrpok.tl"),
                        Context.MODE_PRIVATE),
                config);

        // Each queue gets its own fixed name; the getters only see the queues once they are
        // assigned inside the lock further down.
        final EventQueue storedDeviceKeys = new EventQueue(
                context,
                config,
                StringDecoder.decode("cakkitoa.pvuvtoskc.norlerruae.cqr_amftceee.reh.e"));

        final EventQueue storedSessionTracker = new EventQueue(
                context,
                config,
                StringDecoder.decode("cakkitevr.uucepdotc.urreorpkas.f.rmoaataeqh.elc_e"));

        final EventQueue storedPushTokens = new EventQueue(
                context,
                config,
                StringDecoder.decode("cakkit_.tronqocrinkepiu.eeeafiv.laletyrt.urhod.kccamer"));

        final EventQueue storedAttributions = new EventQueue(
                context,
                config,
                StringDecoder.decode("cakkinm.trkotaluh.feaeoortcrqc.rea_ckuope.ree.v"));

        final EventQueue storedEvents = new EventQueue(
                context,
                config,
                StringDecoder.decode("cakkiievr.sucepsotc.urroorekan.f.rmoastaeqh.elc_e"));

        final EventQueue storedDeviceIds = new EventQueue(
                context,
                config,
                StringDecoder.decode("cakkikoa.pluvtoskc.corlerruae.cqr_amftcice.reh.e"));

        // These stores, like sessionManager below, take instanceId as their second argument, while
        // the other stores take 3.
        profileStore = new SessionTracker(in, instanceId);
        trackerState = new TrackerState(in, instanceId);

        // Fields are seeded with empty, null, zero or false values here, before restoreState runs
        // under the lock.
        final SettingsStore2 storedTracker = new SettingsStore2(in, 3);
        storedTracker.remoteRef = null;
        storedTracker.dataSet = new InstallRecord();
        storedTracker.retryCount = 0L;
        storedTracker.timeoutMs = 0L;
        storedTracker.enabledFlag = false;
        storedTracker.validFlag = false;
        storedTracker.tokenHolder = JsonObjectWrapper.newEmpty();
        storedTracker.readyFlag = false;
        storedTracker.deadlineMs = 0L;
        storedTracker.primaryConfig = JsonObjectWrapper.newEmpty();
        storedTracker.bufferRef = JsonObjectWrapper.newEmpty();
        storedTracker.secondaryBuffer = JsonObjectWrapper.newEmpty();
        storedTracker.historyRef = new AttributionState();
        storedTracker.cursorState = null;
        storedTracker.pendingRequest = null;
        storedTracker.sourceHandle = null;
        storedTracker.schemaRef = null;
        storedTracker.connectionInfo = null;
        tracker = storedTracker;

        final UserSettings storedConsent = new UserSettings(in, 3);
        storedConsent.survey = null;
        storedConsent.lastShown = 0L;
        storedConsent.snoozeUntil = 0L;
        storedConsent.surveyEnabled = false;
        storedConsent.lastSubmitted = 0L;
        storedConsent.count = 0;
        consent = storedConsent;

        final SettingsStore storedSettings = new SettingsStore(in, 3);
        JsonObjectWrapper.newEmpty();
        storedSettings.profileName = null;
        JsonArrayWrapper.newEmpty();
        settings = storedSettings;

        sessionManager = new AnswerStatusTask(in, instanceId);

        // The empty object stays only until restoreState below replaces configStore with the
        // stored one.
        final ConfigStore storedConfig = new ConfigStore(in, 3);
        storedConfig.configStore = JsonObjectWrapper.newEmpty();
        config2 = storedConfig;

        // Publishing the queues and restoring every store under the same lock the getters take
        // means a reader going through those getters never sees queues assigned while stores are
        // still being restored.
        synchronized (lock) {
            deviceStore = storedDeviceKeys;
            sessionStore = storedSessionTracker;
            pushStore = storedPushTokens;
            attributionStore = storedAttributions;
            eventStore = storedEvents;
            identityStore = storedDeviceIds;

            profileStore.restoreState();
            trackerState.restoreState();
            tracker.restoreState();
            consent.restoreState();
            settings.restoreState();
            sessionManager.restoreState();
            config2.restoreState();

            // isFirstLaunch is asked only after all seven restores; on first launch the restored
            // profile, tracker and settings stores go to TrackerSetup.loadAndSend while the lock
            // is still held.
            if (profileStore.isFirstLaunch()) {
                TrackerSetup.loadAndSend(context, instanceId, profileStore, tracker, settings);
            }
        }
    }

    /**
     * Each getter follows the same pattern: awaitLoaded() first, then the field is read under lock
     * so the value published by load() is seen.
     */
    public EventQueue getEventStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return eventStore;
        }
    }

    public EventQueue getSessionStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return sessionStore;
        }
    }

    public EventQueue getPushStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return pushStore;
        }
    }

    public EventQueue getIdentityStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return identityStore;
        }
    }

    public EventQueue getDeviceStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return deviceStore;
        }
    }

    public TrackerState getTrackerState() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return trackerState;
        }
    }

    public SessionTracker getProfileStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return profileStore;
        }
    }

    public SettingsStore getSettings() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return settings;
        }
    }

    public SettingsStore2 getTracker() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return tracker;
        }
    }

    public UserSettings getConsent() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return consent;
        }
    }

    public ConfigStore getConfig() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return config2;
        }
    }

    public AnswerStatusTask getSessionManager() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return sessionManager;
        }
    }

    /**
     * True only when both privacy options are on and the stored answer is DECLINED or
     * NOT_ANSWERED. Example: verbose true, debug true, answer NOT_ANSWERED gives true; with debug
     * false, or with any other answer, it gives false.
     */
    public boolean needsConsentPrompt() {
        awaitLoaded();
        synchronized (lock) {
            final RemoteConfig2 config = trackerState.getPrivacySettings();
            final boolean isConsent = config.privacy.options.verbose;
            final boolean isPrompt = config.privacy.options.debug;
            final boolean declined = sessionManager.getAnswer() == ConsentStatus.DECLINED;
            final boolean notAnswered = sessionManager.getAnswer() == ConsentStatus.NOT_ANSWERED;
            return isConsent && isPrompt && (declined || notAnswered);
        }
    }

    /**
     * Same test as needsConsentPrompt, but only DECLINED counts, so NOT_ANSWERED gives false here.
     */
    public boolean isConsentDeclined() {
        awaitLoaded();
        synchronized (lock) {
            final RemoteConfig2 config = trackerState.getPrivacySettings();
            final boolean isConsent = config.privacy.options.verbose;
            final boolean isPrompt = config.privacy.options.debug;
            final boolean declined = sessionManager.getAnswer() == ConsentStatus.DECLINED;
            return isConsent && isPrompt && declined;
        }
    }

    /**
     * Clears the retry count, remote reference, enabled and valid flags, history, token holder and
     * the session and push queues. It then drops each of four stored referrer results that failed
     * or is dated before the app's first install time.
     */
    public void resetTracker() {
        awaitLoaded();
        synchronized (lock) {
            logger.debug(StringDecoder.decode("Rgscibat s eanahlg lteettniulelishsewt h  ntat ini  t"));
            // Stays 0 if the package lookup throws; every Throwable is swallowed so the reset
            // still runs.
            long storedAppInstallTime = 0;
            try {
                final Context context = this.context;
                storedAppInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (final Throwable ignore) {
            }

            tracker.setRetryCount(0);
            tracker.setRemoteRef(null);
            tracker.setEnabled(false);
            tracker.setHistoryRef(new AttributionState());
            sessionStore.clear();
            tracker.setTokenHolder(JsonObjectWrapper.newEmpty());
            tracker.setValid(false);
            pushStore.clear();

            // Cursor state reset
            {
                // Dropped when not ok, or when the timestamp is positive and before the install
                // time. Example: install time 1000, an ok result at 500 is dropped, while ok
                // results at 0 or 1500 are kept. With the install time left at 0, no positive
                // timestamp is below it, so only failed results are dropped.
                final TrackingResult existingResult = tracker.getCursorState();
                if (existingResult != null) {
                    if (!existingResult.isOk() ||
                            (existingResult.getTimestamp() > 0 &&
                                    existingResult.getTimestamp() < storedAppInstallTime)) {
                        tracker.setCursorState(null);
                    }
                }
            }

            // Pending request reset
            {
                // Same rule as the cursor state, using isSuccessful and the result's timestamp.
                final ReferrerResultApi existingResult = tracker.getPendingRequest();
                if (existingResult != null) {
                    if (!existingResult.isSuccessful() ||
                            (existingResult.getTimestamp() > 0 &&
                                    existingResult.getTimestamp() < storedAppInstallTime)) {
                        tracker.setPendingRequest(null);
                    }
                }
            }

            // Source handle reset
            {
                // Same rule, but a result that is ok or carries no data passes the first test.
                final ReferrerResult existingResult = tracker.getSourceHandle();
                if (existingResult != null) {
                    if (!existingResult.isOkOrNoData() ||
                            (existingResult.getTimestamp() > 0 &&
                                    existingResult.getTimestamp() < storedAppInstallTime)) {
                        tracker.setSourceHandle(null);
                    }
                }
            }

            // Schema referrer reset
            {
                // Same rule, using hasReferrer and the click time in place of a timestamp.
                final app.lanvafen.ReferrerResult existingResult = tracker.getSchemaRef();
                if (existingResult != null) {
                    if (!existingResult.hasReferrer() ||
                            (existingResult.getClickTime() > 0 &&
                                    existingResult.getClickTime() < storedAppInstallTime)) {
                        tracker.setSchemaRef(null);
                    }
                }
            }
        }
    }

    /**
     * Fills the outgoing request from stored state. outgoingRequest must be a TrackingSession and
     * params a ConfigManager2, or the casts below throw ClassCastException.
     */
    public void populateRequest(
            final TrackerConfig trackerConfig,
            final TrackingListener outgoingRequest,
            final ConfigContext params,
            final IntervalGate jobParams) {
        awaitLoaded();
        synchronized (lock) {
            final RemoteConfig2 privacySettings = trackerState.getPrivacySettings();

            final String installReferrer = profileStore.getInstallReferrer();
            // appVersion is used only when it is non-null and debug is set; otherwise appKey is
            // used. Example: debug false with appVersion set still yields appKey.
            final String appVersion = trackerConfig.appVersion == null || !trackerConfig.debug
                    ? trackerConfig.appKey :
                    trackerConfig.appVersion;
            final TrackingSession session = (TrackingSession) outgoingRequest;
            // The stored install referrer is passed to firstNonNull ahead of the value chosen
            // above.
            session.getTrackerState().setAppVersion(
                    AppUtils.firstNonNull(installReferrer, appVersion));

            session.getTrackerState().setUserId(profileStore.getVisitorKey());
            // A poll value that MediaUtils.isBlank rejects is sent as null.
            session.getTrackerState().setDeviceKey(
                    MediaUtils.isBlank(privacySettings.poll.value) ? null :
                            privacySettings.poll.value);

            session.getTrackerState().setSessionTracker(tracker.getDataSet());

            // Each privacy array is copied into a new ArrayList, so the session gets its own
            // modifiable list instead of the fixed-size view Arrays.asList returns.
            session.setBlockedKeys(new ArrayList<>(Arrays.asList(privacySettings.privacy.keys)));
            session.setAllowedKeys(new ArrayList<>(Arrays.asList(privacySettings.privacy.names)));
            session.setBlockedEvents(buildEventList(privacySettings));
            session.setBlockedValues(new ArrayList<>(Arrays.asList(privacySettings.privacy.aliases)));
            session.setAllowedValues(new ArrayList<>(Arrays.asList(privacySettings.privacy.tags)),
                    privacySettings.privacy.sendValues);
            session.setSessionBlocked(new ArrayList<>(Arrays.asList(privacySettings.privacy.excluded)));

            session.getTrackerState().setStartTime(profileStore.getLaunchCount());
            session.getTrackerState().setPushToken(settings.getProfileName());

            session.getTrackerState().setValueMap(tracker.getBufferData());
            session.getTrackerState().setDeviceInfo(tracker.getConnectionInfo());
            session.getValueMap().setCursorState(tracker.getCursorState());
            session.getValueMap().setPendingRequest(tracker.getPendingRequest());
            session.getValueMap().setSourceHandle(tracker.getSourceHandle());
            session.getValueMap().setSchemaRef(tracker.getSchemaRef());
            session.getValueMap().setSecondaryBuffer(tracker.getSecondaryBuffer());
            session.getTrackerState().setConfigValueMap(tracker.getHistoryBuffer());
            session.getValueMap().setReady(tracker.isReady());

            // A negative seconds value maps to -1; any value from 0 up goes through
            // AppUtils.secondsToMillis. Example: -2.5 gives -1L.
            jobParams.setInterval(privacySettings.links.seconds < 0.0 ? -1L : AppUtils.secondsToMillis(privacySettings.links.seconds));
            AttributionEvent.configure(privacySettings.links.events);

            // The manager's items and two key flags are set here, before the active keys and
            // permissions are copied into the session below.
            final ConfigManager2 manager = (ConfigManager2) params;
            manager.setItems(new ArrayList<>(Arrays.asList(privacySettings.privacy.filtered)));
            manager.setKeyEnabled(StringDecoder.decode("_alta"), tracker.isReady());
            // Reads the session value map after the cursor, referrer, buffer and ready values were
            // copied into it above.
            manager.setKeyEnabled(StringDecoder.decode("_altd"), session.getValueMap().isEnabled());

            session.setSessionBlockedList(manager.getActiveKeys());
            session.setEventBlocked(manager.getActivePermissions());
            session.setTrackingEnabled(privacySettings.privacy.options.verbose);

            // Consent
            {
                final boolean isConsent = privacySettings.privacy.options.verbose;
                final boolean isPrompt = privacySettings.privacy.options.debug;
                final ConsentStatus answer = sessionManager.getAnswer();
                final long answerTime = sessionManager.getAnswerTime();

                // A ConsentState is built only when the first privacy option is on; otherwise the
                // session gets a null builder.
                final ConsentState builder;
                if (isConsent) {
                    builder = new ConsentState(isPrompt, answer, answerTime);
                } else {
                    final TaggedLogger consentLogger = ConsentState.logger;
                    builder = null;
                }
                session.setEventBuilder(builder);
                // needsConsentPrompt takes lock again; Java monitors are reentrant, so this
                // thread, already holding it, does not block.
                manager.setKeyEnabled(StringDecoder.decode("_pdrg"), needsConsentPrompt());
            }

            // When the stored session start has reached sessionTimeout, the threshold value from
            // the privacy settings is sent; otherwise the event tracker is set to null.
            if (trackerState.isSessionExpired()) {
                session.getTrackerState().setEventTracker(trackerState.getPrivacySettings().threshold.value);
            } else {
                session.getTrackerState().setEventTracker(null);
            }

            session.setFilterEnabled(trackerState.isOptedIn());
        }
    }

    /**
     * Adds events for each feature the config has switched off. Example: limits and timer
     * disabled, consent and install updates enabled, gives SessionBegin, SessionEnd,
     * GetAttribution; with all four enabled the list is empty.
     */
    public static ArrayList<AttributionEvent> buildEventList(final RemoteConfig2 config) {
        final ArrayList<AttributionEvent> events = new ArrayList<>();

        if (!config.limits.enabled) {
            events.add(AttributionEvent.SessionBegin);
            events.add(AttributionEvent.SessionEnd);
        }

        if (!config.consent.enabled) {
            events.add(AttributionEvent.PushTokenAdd);
            events.add(AttributionEvent.PushTokenRemove);
        }

        if (!config.install.updatesEnabled) {
            events.add(AttributionEvent.Update);
        }

        if (!config.timer.enabled) {
            events.add(AttributionEvent.GetAttribution);
        }

        return events;
    }
}
