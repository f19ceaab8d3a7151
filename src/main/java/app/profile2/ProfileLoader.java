package app.profile2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch.TaskDispatcher;

import app.dispatch.TaskHost;

import app.dispatch.Threads;

import app.task.ScheduledTask;

import app.task.TaskListener;

import app.task.TaskPriority;

import app.task2.ActionTask;

import app.task2.Executable;

import app.tracker3.Tracker2;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Handler;

import com.kochava.core.profile.internal.ProfileLoadException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Loads profile data.
 */
public abstract class ProfileLoader implements Executable, TaskListener
{
    /**
     * Lock required for this section to ensure a single loading on the profile occurs.
     */
    public final Object loadLock = new Object();

    /**
     * Lock required for this section when {@link #loadedLatch}, {@link #started}, or
     * {@link #listener} is used.
     */
    public final Object stateLock = new Object();

    /**
     * Latch that is released when a profile has been loaded.
     */
    public final CountDownLatch loadedLatch = new CountDownLatch(1);

    /**
     * Protected by {@link #stateLock}.
     */
    public volatile boolean started = false;

    /**
     * Protected by {@link #stateLock}.
     */
    @Nullable
    public volatile ProfileListener listener = null;

    @NonNull
    public final Context context;
    @NonNull
    public final TaskHost config;

    public ProfileLoader(@NonNull final Context context, @NonNull final TaskHost config)
    {
        this.context = context;
        this.config = config;
    }

    /*
     * Actually loads the Profile.
     *
     * This will return after it has been loaded or failed.
     */
    @Override
    public final void run()
    {
        // loadLock keeps two run calls from loading at the same time. Each run still counts the
        // latch down.
        synchronized (loadLock) {
            load();
        }

        // After a single run of the load, the latch is released.
        synchronized (stateLock) {
            // The latch starts at 1, so the first finished run releases every waiter. Later runs
            // leave it at zero.
            loadedLatch.countDown();
        }
    }

    public final boolean isLoaded()
    {
        synchronized (stateLock) {
            return loadedLatch.getCount() == 0L;
        }
    }

    @Override
    public final void onFinished()
    {
        ProfileListener copy = null;

        synchronized (stateLock) {
            // The listener is read under the lock and called outside it, so refreshTracking never
            // runs while stateLock is held.
            copy = listener;
        }

        if (copy != null) {
            // The listener must be a Tracker2.
            Tracker2 tracker = (Tracker2) copy;
            tracker.refreshTracking();
        }
    }

    /**
     * Will start loading the profile.
     *
     * If already started, the call is ignored.
     */
    public final void start(@NonNull final ProfileListener listener)
    {
        synchronized (stateLock) {
            // start works only once. A listener passed to a later call is ignored.
            if (started) {
                return;
            }

            started = true;
            this.listener = listener;
        }

        final TaskHost config = this.config;
        final TaskPriority priority = TaskPriority.IO;
        final ActionTask action = new ActionTask<>(this);
        final TaskDispatcher dispatcher = (TaskDispatcher) config;
        final Threads threads = dispatcher.threads;
        final Handler primaryHandler = threads.workerHandler;
        final Handler uiHandler = threads.mainHandler;
        final ExecutorService executor = Threads.getExecutor();
        // Scheduled with no delay at IO priority, so ScheduledTask runs run() on the executor
        // service and calls onFinished here once it completes.
        new ScheduledTask(primaryHandler, uiHandler, executor, priority, dispatcher, action, this).schedule(0L);
    }

    /**
     * Waits for the profile to have been loaded. Returns immediately if it is already loaded.
     */
    public final void awaitLoaded()
            throws ProfileLoadException
    {
        // Exit immediately if it was loaded.
        if (isLoaded()) {
            return;
        }

        synchronized (stateLock) {
            // Load isn't scheduled, exception.
            if (!started) {
                // Without start(), nothing would ever release the latch, so waiting would only
                // time out.
                throw new ProfileLoadException(StringDecoder.decode(
                        "Foe .tsegtrrtafi sfmsoepiee.appoii en abddcaec eltrs ll tdooddael "));
            }
        }

        // Hasn't been loaded but is started.  Now it waits to see if the profile will finish or
        // if it will exceed the timeout.
        try {
            // Waits at most 5,000 ms. A false result means the load did not finish in that time.
            if (!loadedLatch.await(5_000L, TimeUnit.MILLISECONDS)) {
                throw new ProfileLoadException(StringDecoder.decode(
                        "Foe ,od d t ii tseadouafismotlir.rt eppdeell"));
            }
        } catch (final InterruptedException ie) {
            // Interruption is surfaced as a ProfileLoadException wrapping the cause.
            throw new ProfileLoadException(ie);
        }
    }

    /**
     * Runs under loadLock on the executor thread. It must return once the profile has loaded or
     * failed, because the latch is released only after that.
     */
    public abstract void load();
}
