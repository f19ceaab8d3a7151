/*
 * Builds the tracker's object graph from one TrackerConfig and reacts to lifecycle, session and
 * config callbacks. The constructor creates the gate, session, ProfileManager, SessionTracker and
 * ConfigManager2 and bundles them in a JobContext for a JobScheduler. It then loads component
 * manifests into a ServiceRegistry and copies the registry summary and config identifiers into the
 * session's TrackerState. start passes this object to the ProfileManager. refreshTracking syncs
 * debug mode, populates the request, registers listeners, then starts the sender and scheduler.
 */
package app.tracker3;

import android.content.Context;

import app.config2.ConfigListener;
import app.config2.ConfigManager2;
import app.controller.ServiceRegistry;
import app.device.util.AppUtils;
import app.dispatch.TaskDispatcher;
import app.dispatch.UncaughtListener;
import app.jobs.JobCallbacks;
import app.jobs.JobContext;
import app.jobs.JobSpec;
import logging.Logger;
import logging.TaggedLogger;
import app.media.units.DebugLog.MediaHelper;
import app.manifest.ComponentManifest;
import app.profile2.ProfileListener;
import app.session3.SessionListener;
import app.session3.SessionTracker;
import StringDecoder.StringDecoder;
import app.tasks.JobScheduler;
import app.throttle.IntervalGate;
import app.tracker.ProfileManager;
import app.tracker2.TrackingSession;
import app.logging.TrackerLog;

import java.util.List;

/**
 * The main coordinator.
 *
 * On init, creates and wires everything.
 */
public final class Tracker2 implements TrackerCallbacks, ProfileListener,
        UncaughtListener, SessionListener, ConfigListener {
    public final TrackerConfig config;
    public final ProfileManager engine;
    public final JobScheduler dispatcher;
    public final SessionTracker sender;
    public final ConfigManager2 listener;
    public final TrackingSession sessionData;
    /**
     * The same gate object is placed in the JobContext, so jobs reading the context share its
     * interval state.
     */
    public final IntervalGate trackingState;

    public static final TaggedLogger LOG;

    static {
        final Logger logger = TrackerLog.getTracker();
        LOG = MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), StringDecoder.decode("Celrnorolt"));
    }

    public Tracker2(TrackerConfig config) {
        this.config = config;

        // Removing before adding keeps this listener from appearing twice in the dispatcher's
        // error list.
        final List uncaughtListeners = ((TaskDispatcher) config.environment).errorListeners;
        uncaughtListeners.remove(this);
        uncaughtListeners.add(this);

        final IntervalGate IntervalGate = new IntervalGate();
        // The gate starts with a zero interval, a zero last time and unblocked.
        IntervalGate.intervalMillis = 0L;
        IntervalGate.lastTime = 0L;
        IntervalGate.blocked = false;
        this.trackingState = IntervalGate;

        this.sessionData = new TrackingSession();

        this.engine = new ProfileManager(
                config.context,
                config.environment,
                config.timestamp
        );

        this.sender = new SessionTracker(
                this.engine,
                config,
                sessionData
        );

        this.listener = new ConfigManager2(
                config.environment
        );

        // One context carries the engine, config, session, sender, config manager and gate to the
        // jobs the scheduler runs.
        final JobContext job = new JobContext(
                this.engine,
                config,
                sessionData,
                sender,
                listener,
                trackingState
        );

        this.dispatcher = new JobScheduler<>(
                config.environment,
                job
        );

        final Context appContext = config.context;

        final ServiceRegistry registry = new ServiceRegistry(appContext);

        ComponentManifest settings = config.settings;
        // The config's manifest becomes the registry's primary loader only when one was given.
        if (settings != null) {
            registry.setPrimaryLoader(settings);
        }

        // A manifest found by a decoded class name becomes the fallback loader only if it reports
        // valid. The lookup and assignment both run under the registry's lock.
        synchronized (registry) {
            ComponentManifest manifest = ComponentManifest.fromClassName(
                            appContext,
                            StringDecoder.decode("ca.norocBg.Cvdaiekolif.ocmuh")
            );

            if (manifest.valid) {
                registry.fallbackLoader = manifest;
            }
        }

        // The remaining loaders, this controller and this crash handler are all attached before
        // buildSummary and collectSourceNames are read below.
        registry.loadAuxLoader();

        registry.loadDataLoader();

        registry.loadFileLoader();

        registry.attachController(this);

        registry.attachCrashHandler(this);

        registry.loadDebugLoader();

        LOG.verbose(StringDecoder.decode("Reers iuMetddgeosl"));
        LOG.verbose(registry.buildSummary());

        this.sessionData.getTrackerState().setSummary(registry.buildSummary());

        this.sessionData.getTrackerState().setSourceNames(registry.collectSourceNames());

        // The install ID, endpoint, API key and region from the config are copied into the session
        // state along with a fixed schema version string.
        this.sessionData.getTrackerState().setInstallId(config.installId);

        this.sessionData.getTrackerState().setEndpoint(config.endpoint);

        this.sessionData.getTrackerState().setApiKey(config.apiKey);

        this.sessionData.getTrackerState().setSchemaVersion(
                StringDecoder.decode("20")
        );

        this.sessionData.getTrackerState().setRegion(config.region);
    }

    @Override
    public final void onUncaught(final Thread thread, Throwable t) {
        final String message = StringDecoder.decode("UEnhot eunit,acxcpg") + thread.getName();
        LOG.error(message);
        LOG.error(t);
    }

    @Override
    public final synchronized void onSessionChanged() {
        // A session change restarts the scheduler.
        this.dispatcher.restart();
    }

    @Override
    public final synchronized void onEnabled() {
        // Pushes the config manager's active keys and permissions into the session as its blocked
        // lists.
        this.sessionData.setSessionBlockedList(this.listener.getActiveKeys());

        this.sessionData.setEventBlocked(this.listener.getActivePermissions());
    }

    @Override
    public final synchronized void registerModule(JobCallbacks jobCallbacks) {
        // registerModule queues callbacks and registerHandler adds a task spec; both go to the
        // same scheduler under this object's lock.
        this.dispatcher.enqueueJob(jobCallbacks);
    }

    @Override
    public final synchronized void registerHandler(JobSpec job) {
        this.dispatcher.addTask(job);
    }

    @Override
    public final synchronized void onDisabled() {
    }

    @Override
    public final synchronized void start() {
        // Hands this coordinator to the ProfileManager.
        this.engine.start(this);
    }

    public final synchronized void refreshTracking() {
        // With an app version set, leaving debug mode resets the tracker: a stored debug flag of
        // true with config.debug false triggers resetTracker, and the stored flag then takes
        // config.debug. Going from false to true only updates the flag.
        if (this.config.appVersion != null) {
            if (this.engine.getTrackerState().isDebugMode() && !this.config.debug) {
                this.engine.resetTracker();
            }

            this.engine.getTrackerState().setDebugMode(this.config.debug);
        }

        this.engine.populateRequest(
                this.config,
                this.sessionData,
                this.listener,
                this.trackingState
        );

        // Remove-then-add lets refreshTracking run repeatedly without registering this listener
        // twice.
        final List configListeners = this.listener.listeners;
        configListeners.remove(this);
        configListeners.add(this);

        this.sender.addListener(this);

        this.sender.initialize();

        // The scheduler starts only after the request is populated and the listeners are
        // registered.
        this.dispatcher.start();

        TrackerLog.logMessage(LOG, new StringBuilder()
                .append(StringDecoder.decode("Tsi h"))
                .append(StringDecoder.decode(this.engine.getProfileStore().isTrackingEnabled() ? "is" : "i ostn"))
                .append(StringDecoder.decode(" sea a ecurShrt ilrthcftKD nk")).toString());

        // Logs the visitor ID, or the device ID when firstNonNull finds the visitor ID null.
        TrackerLog.logInfo(LOG, StringDecoder.decode("Tac v  es ideehk dhcivoia") +
                AppUtils.firstNonNull(this.engine.getProfileStore().getVisitorId(),
                        this.engine.getProfileStore().getDeviceId()));
    }

    @Override
    public final Context getContext() {
        return this.config.context;
    }
}
