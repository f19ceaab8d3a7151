/*
 * Turns foreground and background reports from an AppStateTracker into sessions. initialize seeds
 * the start time from the config timestamp and registers as an observer. onVisibilityChanged then
 * notifies listeners and, on a real flip, calls startSession or endSession. Both keep their
 * counters in the profile's consent settings: snooze time, elapsed total, count, a shown counter
 * and a held event. When sessions are enabled in the tracker config, they build begin or end
 * events and run them on the shared executor through the dispatcher. A report that arrives before
 * initialize is only remembered.
 */
package app.session3;

import app.dispatch.TaskDispatcher;
import app.dispatch.TaskHost;
import app.dispatch.Threads;

import app.dispatch3.ActionRunnable;
import app.dispatch3.DispatchRunnable;

import app.jobs3.AttributionEvent;
import app.jobs3.Trackable;
import app.jobs3.TrackerEvent;

import app.lifecycle2.AppStateTracker;
import app.lifecycle2.LifecycleListener;

import app.tracker.Lifecycle;
import app.tracker.ProfileManager;
import app.tracker.UserSettings;

import app.tracker2.TrackingListener;
import app.tracker2.TrackingSession;

import app.tracker3.TrackerConfig;

import logging.Logger;
import logging.TaggedLogger;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionTracker implements SessionCallback, LifecycleListener {
    public static final TaggedLogger LOGGER;
    public final Lifecycle host;
    public final TrackingListener eventSink;
    public final TrackerConfig sessionContext;
    public final AppStateTracker sender;
    /**
     * addListener removes and then re-adds a listener, so each one appears once and moves to the
     * end of the list.
     */
    public final List pendingListeners = Collections.synchronizedList(new ArrayList());
    /**
     * Visibility reported before initialize set a start time; initialize prefers it over the
     * sender's current flag.
     */
    public Boolean foregroundState = null;
    /**
     * Stays 0 until initialize runs, and onVisibilityChanged treats 0 as not yet initialized.
     */
    public long sessionStartTime = 0;
    /**
     * Holds the last accepted visibility, so a repeated report of the same state changes nothing.
     */
    public boolean sessionStarted = false;
    public boolean backgroundPending = false;

    static {
        Logger tracker = app.logging.TrackerLog.getTracker();
        LOGGER = app.media.units.DebugLog.MediaHelper.createPair(tracker, tracker, StringDecoder.StringDecoder.decode("Tracker"), StringDecoder.StringDecoder.decode("SasennoMgseair"));
    }

    @Override
    public final synchronized void onBackground() {
    }

    public SessionTracker(ProfileManager profileManager, TrackerConfig context, TrackingSession tracker) {
        this.sessionContext = context;
        this.host = profileManager;
        this.eventSink = tracker;
        TaskHost app2 = context.environment;
        Context appContext = context.context;
        this.sender = new AppStateTracker(appContext, app2);
    }

    /**
     * Begin events carry zero elapsed time and a count of 1. End events carry the stored elapsed
     * total and session count from the consent settings.
     */
    public final TrackerEvent buildSessionEvent(long sessionTimeMillis, boolean start) {
        TrackerConfig context = this.sessionContext;
        Lifecycle inspector = this.host;
        if (start) {
            return TrackerEvent.create(AttributionEvent.SessionBegin, context.timestamp, ((ProfileManager) inspector).getProfileStore().getSessionId(), sessionTimeMillis, 0l, true, 1);
        }
        return TrackerEvent.create(AttributionEvent.SessionEnd, context.timestamp, ((ProfileManager) inspector).getProfileStore().getSessionId(), sessionTimeMillis, ((ProfileManager) inspector).getConsent().getLastSubmitted(), true, ((ProfileManager) inspector).getConsent().getCount());
    }

    public final synchronized void addListener(SessionListener eventListener) {
        this.pendingListeners.remove(eventListener);
        this.pendingListeners.add(eventListener);
    }

    /**
     * Adds this foreground stretch to the stored elapsed total, then either holds an end event for
     * a possible resume or sends it at once. Example: a stored 30000, a start of 1000 and now 6000
     * give 35000.
     */
    public final void endSession() {
        boolean sessionEnabled = ((ProfileManager) this.host).getTrackerState().getConfig().sessionOptions.enabled;
        long currentTime = System.currentTimeMillis();
        ((ProfileManager) this.host).getConsent().setLastSubmitted(((ProfileManager) this.host).getConsent().getLastSubmitted() + (currentTime - this.sessionStartTime));
        boolean surveyEnabled;
        UserSettings profile;
        synchronized (profile = ((ProfileManager) this.host).getConsent()) {
            surveyEnabled = profile.surveyEnabled;
        }
        // A session already marked as ended is not ended a second time.
        if (surveyEnabled) {
            LOGGER.verbose(StringDecoder.StringDecoder.decode("Sea nosaewbirtwg t,sd ilsnyo iohndet nsirdna e"));
            return;
        } else if (((ProfileManager) this.host).getConsent().getLastShown() > 1 && currentTime <= ((ProfileManager) this.host).getConsent().getSnoozeUntil() + app.util8.AppUtils.toMillis(((ProfileManager) this.host).getTrackerState().getConfig().sessionOptions.timeoutSeconds)) {
            LOGGER.verbose(StringDecoder.StringDecoder.decode("U sen ncsadpedsg ihcenitoad"));
            if (sessionEnabled) {
                TrackerEvent sessionEvent = buildSessionEvent(currentTime, false);
                ((ProfileManager) this.host).getConsent().setSurvey(sessionEvent);
                TaskHost app2 = this.sessionContext.environment;
                ActionRunnable action = new ActionRunnable(this, 8);
                TaskDispatcher dispatcher = (TaskDispatcher) app2;
                Threads.getExecutor().execute(dispatcher.wrapRunnable(action));
            }
        } else {
            LOGGER.verbose(StringDecoder.StringDecoder.decode("Qseeg ne unuoed stisn niosd"));
            if (sessionEnabled) {
                TrackerEvent sessionEvent = buildSessionEvent(currentTime, false);
                TaskHost app2 = this.sessionContext.environment;
                DispatchRunnable action = new DispatchRunnable(10, this, sessionEvent);
                TaskDispatcher dispatcher = (TaskDispatcher) app2;
                Threads.getExecutor().execute(dispatcher.wrapRunnable(action));
            }
            ((ProfileManager) this.host).getConsent().setSurveyEnabled(true);
            ((ProfileManager) this.host).getConsent().setSurvey(null);
        }
        if (!sessionEnabled) {
            LOGGER.verbose(StringDecoder.StringDecoder.decode("S drsssonnit ietelionsbeas sa ds,eoicng"));
        }
    }

    public final synchronized int getSessionCount() {
        return ((ProfileManager) this.host).getConsent().getCount();
    }

    public final void startSession() {
        boolean sessionEnabled = ((ProfileManager) this.host).getTrackerState().getConfig().sessionOptions.enabled;
        long currentTime = System.currentTimeMillis();
        this.sessionStartTime = currentTime;
        // A new session starts only once now passes the snooze time plus the converted background
        // timeout. Example: with snooze 10000 and a 30000 ms timeout, a resume at 35000 continues
        // the session and one at 45000 starts a new one.
        if (currentTime > ((ProfileManager) this.host).getConsent().getSnoozeUntil() + app.util8.AppUtils.toMillis(((ProfileManager) this.host).getTrackerState().getConfig().sessionOptions.backgroundTimeoutSeconds)) {
            ((ProfileManager) this.host).getConsent().setSnoozeUntil(this.sessionStartTime);
            ((ProfileManager) this.host).getConsent().setSurveyEnabled(false);
            ((ProfileManager) this.host).getConsent().setLastSubmitted(0L);
            ((ProfileManager) this.host).getConsent().setCount(1);
            ((ProfileManager) this.host).getConsent().setLastShown(((ProfileManager) this.host).getConsent().getLastShown() + 1);
            // An end event held from the previous session is enqueued unless consent was declined,
            // and cleared either way, before the begin event is sent.
            synchronized (((ProfileManager) this.host).getConsent()) {
                Trackable pendingEvent = ((ProfileManager) this.host).getConsent().getSurvey();
                if (pendingEvent != null) {
                    LOGGER.verbose(StringDecoder.StringDecoder.decode("Qd  snene e uddis eneefosenoiturrdsg"));
                    if (!((ProfileManager) this.host).isConsentDeclined()) {
                        ((ProfileManager) this.host).getEventStore().enqueue(pendingEvent);
                    }
                    ((ProfileManager) this.host).getConsent().setSurvey(null);
                }
            }
            // With sessions disabled, the counters are still reset but no begin event is built.
            if (!sessionEnabled) {
                LOGGER.verbose(StringDecoder.StringDecoder.decode("S drsssonnit ietelionsbeas sa ds,eoicng"));
                return;
            }
            LOGGER.verbose(StringDecoder.StringDecoder.decode("Qsb iotuns ieeuggoiednns nse "));
            TrackerEvent sessionEvent = buildSessionEvent(this.sessionStartTime, true);
            TaskHost app2 = this.sessionContext.environment;
            DispatchRunnable action = new DispatchRunnable(10, this, sessionEvent);
            TaskDispatcher dispatcher = (TaskDispatcher) app2;
            Threads.getExecutor().execute(dispatcher.wrapRunnable(action));
            return;
        }
        // Within the timeout, the old session continues and only its count rises.
        LOGGER.verbose(StringDecoder.StringDecoder.decode("Weinivisomcnswneiweindnuneo ghic,  tto tatircs n"));
        ((ProfileManager) this.host).getConsent().setCount(((ProfileManager) this.host).getConsent().getCount() + 1);
    }

    public final synchronized long getSessionStartTime() {
        return this.sessionStartTime;
    }

    public final synchronized boolean isStarted() {
        return this.sessionStarted;
    }

    /**
     * On first use (shown counter 0 or less), this marks the session started and seeds the
     * counters from the config timestamp. Later calls replay the current visibility instead.
     */
    public final synchronized void initialize() {
        this.sessionStartTime = this.sessionContext.timestamp;
        if (((ProfileManager) this.host).getConsent().getLastShown() <= 0) {
            LOGGER.verbose(StringDecoder.StringDecoder.decode("S tgrcgit rinttiend u  aiaallthnisihaiznfn"));
            this.sessionStarted = true;
            ((ProfileManager) this.host).getConsent().setLastShown(1);
            ((ProfileManager) this.host).getConsent().setSnoozeUntil(this.sessionContext.timestamp);
            ((ProfileManager) this.host).getConsent().setLastSubmitted(System.currentTimeMillis() - this.sessionContext.timestamp);
            ((ProfileManager) this.host).getConsent().setCount(1);
        } else {
            Boolean storedState = this.foregroundState;
            // The state captured before initialize wins; without it, the sender's current flag is
            // used.
            boolean isForeground = storedState != null ? storedState.booleanValue() : this.sender.foreground;
            if (isForeground) {
                LOGGER.verbose(StringDecoder.StringDecoder.decode("S act  rstg attenanweviesihit"));
                onVisibilityChanged(true);
            } else {
                LOGGER.verbose(StringDecoder.StringDecoder.decode("S anaeivw eniiertt hiatsstgnc t"));
            }
        }
        List observers = this.sender.observers;
        // Removing before adding keeps a single registration even if initialize runs again.
        observers.remove(this);
        observers.add(this);
    }

    @Override
    public final synchronized void onVisibilityChanged(boolean isForeground) {
        LOGGER.verbose(new StringBuilder().append(StringDecoder.StringDecoder.decode("At  ead c eeagtosvcnatih ths")).append(isForeground ? StringDecoder.StringDecoder.decode("atvcei") : StringDecoder.StringDecoder.decode("incviaet")).toString());
        ArrayList copiedListeners = app.util8.AppUtils.copyListSynchronized(this.pendingListeners);
        // Nothing is posted when no listeners are registered. Otherwise the copy is delivered
        // later on the dispatcher.
        if (!copiedListeners.isEmpty()) {
            ((TaskDispatcher) this.sessionContext.environment).post(new ListenerNotifier(copiedListeners, isForeground));
        }
        if (this.sessionStartTime == 0) {
            LOGGER.verbose(StringDecoder.StringDecoder.decode("Nt   ssenltasiv ,t eitttidnetaetircitygatoa e"));
            this.foregroundState = Boolean.valueOf(isForeground);
        } else if (this.sessionStarted == isForeground) {
            LOGGER.verbose(StringDecoder.StringDecoder.decode("De g gltntiapitiroua,ecns"));
        } else {
            this.sessionStarted = isForeground;
            if (isForeground) {
                this.backgroundPending = false;
                startSession();
            } else {
                this.backgroundPending = true;
                endSession();
            }
        }
    }

    /**
     * In the foreground, the result is this stretch plus the stored total; otherwise it is the
     * time since the config timestamp. Example: a start of 1000, now 4000 and a stored 2000 give
     * 5000.
     */
    public final synchronized long getElapsedTime() {
        if (this.sessionStarted) {
            return (System.currentTimeMillis() - this.sessionStartTime) + ((ProfileManager) this.host).getConsent().getLastSubmitted();
        }
        return System.currentTimeMillis() - this.sessionContext.timestamp;
    }
}
