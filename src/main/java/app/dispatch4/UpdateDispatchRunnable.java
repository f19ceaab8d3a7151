/*
 * Packs one of several deferred actions into a Runnable: the opcode fixed at construction picks
 * the branch, and run() casts the two captured values to the types that branch needs. The branches
 * cover camera use-case updates, removing a coroutine job from its queue, failing an unbound photo
 * capture, reporting success to an error listener, forwarding audio and network events, and
 * queueing a job in a scheduler. Any opcode outside 0 to 6, negatives included, falls to the
 * default branch, so every opcode value does something. Opcodes 1 and 6 change queue state only
 * while holding that queue's lock.
 */
package app.dispatch4;

import androidx.camera.core.ImageCaptureException;

import camera.PhotoCapture;
import camera.PhotoCapture$CaptureCallback;
import camera.UseCase;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.luck.picture.lib.camera.CustomCameraView;
import com.netease.nimlib.report.u_2;
import errors.ErrorHub;
import job.task.MideLixTask;
import app.tasks.JobScheduler;
import usecase.UseCaseSettings;

// Runs one of several deferred actions; the opcode picks the action, target and argument are its captured values.
public final class UpdateDispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public UpdateDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                CameraImpl owner = (CameraImpl) target;
                UseCase useCase = (UseCase) argument;
                owner.debugLog("Use case " + useCase + " UPDATED", null);
                // The key joins the use case's name with its hash code, so separate instances of
                // one kind get separate entries; a name "Preview" with hash 12345 gives the key
                // "Preview12345".
                String key = useCase.getName() + useCase.hashCode();
                UseCaseSettings settings = useCase.settings;
                owner.useCaseRegistry.updateUseCase(key, settings);
                // The refresh comes after the registry update, so any rebuild of the session
                // config reads the new settings.
                owner.refreshSessionConfig();
                return;
            }
            case 1:
                removeAndNotify();
                return;
            case 2: {
                PhotoCapture capture = (PhotoCapture) target;
                PhotoCapture.Callback callback = (PhotoCapture.Callback) argument;
                PhotoCapture.Defaults defaults = PhotoCapture.DEFAULT_CONFIG;
                // The failure is reported straight to the callback's target with code 4 and the
                // capture in the message, without any capture being attempted.
                ImageCaptureException exception = new ImageCaptureException(4, "Not bound to a valid Camera [" + capture + "]",
                        null);
                ((CustomCameraView.eu) ((PhotoCapture$CaptureCallback) callback).val$jf).h1(exception);
                return;
            }
            case 3: {
                ErrorHub.ErrorListener listener = (ErrorHub.ErrorListener) target;
                ErrorHub hub = ErrorHub.INSTANCE;
                listener.onSuccess();
                return;
            }
            case 4:
                AudioRendererEventListener.EventDispatcher.mq((AudioRendererEventListener.EventDispatcher) target,
                        (String) argument);
                return;
            case 5:
                NetworkTypeObserver.h1((NetworkTypeObserver) target, (NetworkTypeObserver.Listener) argument);
                return;
            case 6: {
                JobScheduler scheduler = (JobScheduler) target;
                MideLixTask task = (MideLixTask) argument;
                Object lock;
                lock = scheduler.lock;
                // Adding the job and reading started happen under one lock, so a concurrent start
                // cannot slip in between them. When the scheduler has not started, the job simply
                // stays queued.
                synchronized (lock) {
                    scheduler.addJob(task);
                    if (!scheduler.started) {
                        return;
                    }

                    task.attachContext(scheduler.context);
                }

                // Queue processing and the start of ready jobs happen after the lock is released,
                // and only when the scheduler had already started.
                scheduler.processQueue();
                scheduler.startReadyJobs();
                return;
            }
            default:
                // Every opcode without its own case reaches this call, so target and argument must
                // then be a u_2 and a String.
                u_2.jf((u_2) target, (String) argument);
                return;
        }
    }

    /**
     * The job is taken out of both the pending and the running collection under the queue's lock,
     * because it may sit in either one. The state callback is then called after the lock is
     * released, so listener code never runs while holding it.
     */
    private final void removeAndNotify() {
        CoroutineJob job = (CoroutineJob) target;
        JobState newState = (JobState) argument;
        JobQueue queue = job.queue;
        synchronized (queue.lock) {
            // Removing an element that a collection does not hold leaves it unchanged, so calling
            // both removals is harmless.
            queue.pending.remove(job);
            queue.running.remove(job);
        }
        job.stateCallback.onStateChanged(newState);
    }
}
