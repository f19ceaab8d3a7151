/*
 * Coordinates a video output and an AudioDecoder for one player host, starting or stopping both
 * under a lock shared by every instance. pausePlayback stops each output right away when it is
 * idle, or sets flags so its running loop stops and cleans up when it ends. startWhenReady either
 * restarts both outputs with a new source or, when not started, stores the request as a
 * DeferredStart and notifies the host. The released flag is read by AudioDecoder.releaseWorker to
 * decide whether its worker thread may be torn down.
 */
package app.player;

import android.os.Handler;

import app.callback2.LoadListener;
import app.lifecycle3.Scheduler;
import app.media2.DataSource2;

public final class PlaybackController {
    public final PlayerHost host;
    public final ChatViewModel loader;
    public final Scheduler errorHandlers;

    public VideoDecoder videoOutput;
    public AudioDecoder audioDecoder;
    public boolean suspended;
    public int sessionId = 1;
    public boolean buffering;
    public boolean released;
    public boolean playing;
    public LoadListener listener;
    public boolean started;
    public DeferredStart pendingStart;
    public int state;
    public int pendingSeek;
    public int maxRetries;
    /** Passes still to play, kept with the outputs' counts (VideoDecoder updates all of them at each end of stream). */
    public int loopsRemaining;

    public PlaybackController(PlayerHost host) {
        this.host = host;
        this.loader = new ChatViewModel(this);
        this.errorHandlers = new Scheduler(this);
    }

    public void pausePlayback() {
        // Locks on the class object, so every instance shares this lock with startWhenReady.
        synchronized (PlaybackController.class) {
            started = false;
            playing = false;
            if (videoOutput != null) {
                // A running output cannot be torn down from here; its flags make its own loop end
                // and then clean up.
                if (videoOutput.running) {
                    videoOutput.recreateOnStop = true;
                    videoOutput.stopPending = true;
                } else {
                    videoOutput.shutdown();
                }
            }
            if (audioDecoder != null) {
                if (audioDecoder.running) {
                    audioDecoder.restartPending = true;
                    audioDecoder.stopRequested = true;
                } else {
                    audioDecoder.releaseWorker();
                }
            }
        }
    }

    // starts playback if already started, otherwise defers it and notifies the host
    public static void startWhenReady(PlaybackController controller, DataSource2 request) {
        // Under the same lock as pausePlayback, so a start and a pause never interleave.
        synchronized (PlaybackController.class) {
            if (controller.started) {
                controller.playing = false;
                if (controller.videoOutput != null) {
                    // Clears flags a prior pause may have left, so the new run is not stopped or
                    // recreated at once.
                    controller.videoOutput.stopPending = false;
                    controller.videoOutput.recreateOnStop = false;
                    controller.videoOutput.running = true;
                    Handler h = controller.videoOutput.endHolder.getHandler();
                    if (h != null) {
                        h.post(new FollowHolder(controller.videoOutput, request));
                    }
                }
                // Audio starts only when the controller is not suspended; video starts either way.
                if (!controller.suspended && controller.audioDecoder != null) {
                    controller.audioDecoder.start(request);
                }
            } else {
                controller.pendingStart = new DeferredStart(controller, request);
                controller.host.notifyReady();
            }
        }
    }

}
