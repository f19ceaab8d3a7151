/*
 * Bundles a small deferred action as an opcode and two untyped arguments, letting one Runnable
 * type carry several unrelated actions; run casts the arguments to the types that opcode expects
 * and performs the action once. Opcodes cover shutting down a holder's executor and handler
 * thread, notifying a state observer, refreshing fragment or seat views, queuing analytics events,
 * caching user data, and forwarding to static helpers of other classes. Any opcode above 9 takes
 * the default branch.
 */
package app.dispatch3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.apm.event.a_2;
import com.netease.nimlib.report.n;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.appevents.AppIdPair;
import app.appevents.EventCollection;
import app.appevents.EventQueue;
import app.appevents.EventsLogger;
import app.appevents.EventsLoggerImpl;
import app.appevents.FlushReason;
import app.appevents.LoggedEvent;
import app.appevents.SessionEvents;
import app.appevents.UserDataCache;
import app.live.pk.PkSeatHolder;
import app.live4.PartyWallFragment;
import app.live.ctrl.PkSessionInfo;
import app.pkinfo.PkSideInfo;
import app.safety.CrashShield;
import app.support.StateObservable;

/**
 * Runs one of several deferred actions, selected by {@code opcode}.
 */
public final class TaskRunner2 implements Runnable {
    /**
     * Arguments whose real types depend on opcode; a mismatch fails with ClassCastException in
     * run.
     */
    public final Object arg1;
    public final Object arg2;

    public final int opcode;

    public TaskRunner2(int opcode, Object arg1, Object arg2) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Runs only when the holder has a handler thread: it shuts down the executor if it is a
     * DispatchQueue, quits the thread, then completes the callback with null. With no handler
     * thread nothing happens and the completer is left untouched.
     */
    private final void shutdown() {
        AppContextHolder cameraX = (AppContextHolder) this.arg1;
        CallbackToFutureAdapter.Completer callback = (CallbackToFutureAdapter.Completer) this.arg2;
        if (cameraX.handlerThread != null) {
            Executor executor = cameraX.executor;
            if (executor instanceof DispatchQueue) {
                DispatchQueue dispatchQueue = (DispatchQueue) executor;
                // The check and the shutdown share the queue's lock, so they do not interleave
                // with other code holding that lock.
                synchronized (dispatchQueue.lock) {
                    if (!dispatchQueue.executor.isShutdown()) {
                        dispatchQueue.executor.shutdown();
                    }
                }
            }
            // The completer is set only after the thread has been asked to quit.
            cameraX.handlerThread.quit();
            callback.set(null);
        }
    }

    @Override
    public final void run() {
        int n = this.opcode;
        switch (n) {
            case 0:
                this.shutdown();
                return;
            case 1: {
                StateValue value = (StateValue) this.arg1;
                StateObservable.Observer observer = (StateObservable.Observer) this.arg2;
                // getClass() forces a NullPointerException when value is null, before the observer
                // is called.
                value.getClass();
                observer.onStateChanged(value);
                return;
            }
            case 2: {
                PartyWallFragment fragment = (PartyWallFragment) this.arg1;
                List list = (List) this.arg2;
                int screenId = PartyWallFragment.SCREEN_ID;
                // The adapter is updated only while the fragment is attached, so a task that runs
                // after removal does nothing.
                if (fragment.isAdded()) {
                    fragment.getAdapter().setNewData(list);
                }
                return;
            }
            case 3: {
                PkSeatHolder seatHolder = (PkSeatHolder) this.arg1;
                LiveRoomInfo roomInfo = (LiveRoomInfo) this.arg2;
                // Each side's win count falls back to null when the PK info or that side's info is
                // missing; for example, a room without PK info shows null, null.
                PkSessionInfo pkInfo = roomInfo.getPkInfo();
                Integer selfWins;
                PkSideInfo selfInfo;
                if (pkInfo != null && (selfInfo = pkInfo.getSelfInfo()) != null) {
                    selfWins = selfInfo.getWin();
                } else {
                    selfWins = null;
                }
                Integer targetWins = null;
                PkSessionInfo targetPkInfo = roomInfo.getPkInfo();
                if (targetPkInfo != null) {
                    PkSideInfo targetInfo = targetPkInfo.getPkTargetInfo();
                    if (targetInfo != null) {
                        targetWins = targetInfo.getWin();
                    }
                }
                seatHolder.showWinCounts(selfWins, targetWins);
                return;
            }
            case 4: {
                AppIdPair pair = (AppIdPair) this.arg1;
                LoggedEvent event = (LoggedEvent) this.arg2;
                String queueTag = EventQueue.TAG;
                // Skipped entirely once CrashShield has recorded EventQueue as crashing; any
                // throwable inside is handed back to CrashShield instead of propagating.
                if (!CrashShield.crashingClasses.contains(EventQueue.class)) {
                    try {
                        EventCollection collection = EventQueue.collection;
                        // The event is added under the collection's lock and dropped when no
                        // session state exists for the pair.
                        synchronized (collection) {
                            SessionEvents sessionEvents = collection.getState(pair);
                            if (sessionEvents != null) {
                                sessionEvents.addEvent(event);
                            }
                        }
                        String loggerTag = EventsLoggerImpl.TAG;
                        // An immediate flush happens only when flushing is not explicit-only and
                        // the count exceeds the threshold, for example a count one above it.
                        // Otherwise a flush is scheduled 15 seconds out unless one is already
                        // pending.
                        if (EventsLoggerImpl.Companion.getFlushBehavior() != EventsLogger.FlushBehavior.EXPLICIT_ONLY
                                && EventQueue.collection.eventCount() > EventQueue.threshold) {
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD);
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS);
                        }
                    }
                    catch (Throwable throwable) {
                        CrashShield.handleThrowable(EventQueue.class, throwable);
                    }
                }
                return;
            }
            case 5: {
                String key = (String) this.arg1;
                String value = (String) this.arg2;
                UserDataCache cache = UserDataCache.INSTANCE;
                if (!CrashShield.crashingClasses.contains(UserDataCache.class)) {
                    try {
                        // The preference store is initialized lazily on the first write if it has
                        // not been yet; apply stores the pair without waiting for the disk write.
                        if (!UserDataCache.initialized.get()) {
                            UserDataCache.INSTANCE.initStore();
                        }
                        SharedPreferences preferences = UserDataCache.preferences;
                        preferences.edit().putString(key, value).apply();
                    }
                    catch (Throwable throwable) {
                        CrashShield.handleThrowable(UserDataCache.class, throwable);
                    }
                }
                return;
            }
            case 6:
                // Opcodes 6 through 9 and the default cast both arguments and hand them to static
                // helpers on other classes, where their behavior is defined.
                VideoRendererEventListener.EventDispatcher.h1((VideoRendererEventListener.EventDispatcher) this.arg1, (DecoderCounters) this.arg2);
                return;
            case 7:
                RolloutsStateSubscriptionsHandler.cv((RolloutsStateSubscriber) this.arg1, (RolloutsState) this.arg2);
                return;
            case 8:
                MessageListPanelEx.h1((MessageListPanelEx) this.arg1, (Collection) this.arg2);
                return;
            case 9:
                a_2.cv((a_2) this.arg1, (Context) this.arg2);
                return;
            default:
                com.netease.nimlib.report.n.cv((n) this.arg1, (String) this.arg2);
                return;
        }
    }
}
