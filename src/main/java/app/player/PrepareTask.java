/*
 * Loads the data source through the controller's loader, then decides whether to start playback. A
 * failed load, a thrown exception, or a frame info at end of stream while not buffering yields
 * code 10005. Otherwise the scheduler's tasks are asked in turn, and the first non-zero answer
 * becomes the code. A non-zero code sends onFailed with a message chosen by code, then onFinished,
 * to the video output. Zero starts playback when the frame info is at end of stream or the
 * listener accepts it.
 */
package app.player;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import app.callback2.LoadListener;
import app.lifecycle3.Scheduler;
import app.lifecycle3.Task2;
import app.media2.DataSource2;

import java.util.Iterator;
import java.util.Objects;

public final class PrepareTask implements Runnable {
    public final DataSource2 request;
    public final PlaybackController controller;

    public PrepareTask(PlaybackController controller2, DataSource2 request) {
        this.controller = controller2;
        this.request = request;
    }

    @Override
    public void run() {
        DataSource2 currentRequest = this.request;
        boolean successLoad = false;
        PlaybackController controller2 = this.controller;
        ChatViewModel loader = controller2.loader;
        // buffering, sessionId and maxRetries are read once before loading, so changes made during
        // the load do not affect this run.
        boolean buffering = controller2.buffering;
        int sessionId = controller2.sessionId;
        int retries = controller2.maxRetries;

        // Starts as the failure code so a path that never sets it still reports failure.
        int errorCode = 10005;
        try {
            SystemClock.elapsedRealtime();
            successLoad = loader.load(currentRequest, sessionId, retries);
            StringDecoder.decode("AeoalmnanrAarM.eCPngigminify");
            StringDecoder.decode("pf=ircostsaC geon");
            SystemClock.elapsedRealtime();
            StringDecoder.decode("me1l=eeorbaVi ssnn");
            StringDecoder.decode(" rstle=u");

            if (successLoad) {
                FrameInfo frameInfo = loader.frameInfo;
                // Example: a successful load whose frame info has endOfStream true fails with
                // 10005 when buffering is false, but goes to the handlers when buffering is true.
                if (frameInfo == null || !frameInfo.endOfStream || buffering) {
                    if (frameInfo != null) {
                        Scheduler errorHandlers = loader.controller.errorHandlers;
                        StringDecoder.decode("AelalmnaurAarM.ePPnnigminigy");
                        StringDecoder.decode("oCotrifgaCnene");
                        // the first handler returning a non-zero code decides the result
                        Iterator iterator = ((Iterable) errorHandlers.tasks).iterator();
                        // With no tasks, or every task returning 0, result ends as 0 and
                        // preparation succeeds.
                        int result;
                        do {
                            if (!iterator.hasNext()) {
                                result = 0;
                                break;
                            }
                            result = ((Task2) iterator.next()).prepare(frameInfo);
                        } while (result == 0);
                        errorCode = result;
                    } else {
                        errorCode = 0;
                    }
                } else {
                    errorCode = 10005;
                }
            } else {
                errorCode = 10005;
            }
        } catch (Throwable th) {
            StringDecoder.decode("AeoalmnanrAarM.eCPngigminify");
            StringDecoder.decode("pfrn gsr oCirraeeo");
            th.toString();
            errorCode = 10005;
        }

        if (errorCode != 0) {
            controller2.playing = false;
            // Failure is only reported when a video output exists.
            PlaybackCallback callback = controller2.videoOutput;
            if (callback != null) {
                final StringBuilder sb3 = new StringBuilder();
                final String str3;
                // Each code from 10001 to 10006 picks its own message; any other non-zero code
                // from a handler gets the default text.
                switch (errorCode) {
                    case 10001: str3 = StringDecoder.decode("0aotecpdrnteEcxotMxxei ar1 i"); break;
                    case 10002: str3 = StringDecoder.decode("0axxopee  MeCntcecoidid2"); break;
                    case 10003: str3 = StringDecoder.decode("0ae rl ic3tetafxraeh d"); break;
                    case 10004: str3 = StringDecoder.decode("0ee rl ic4tdrafxnaee r"); break;
                    case 10005: str3 = StringDecoder.decode("0e pf5n gslfociiraa x"); break;
                    case 10006: str3 = StringDecoder.decode("0 vxial xp6fa"); break;
                    default: str3 = StringDecoder.decode("unknown"); break;
                }
                sb3.append(str3);
                callback.onFailed(errorCode, sb3.append(' ').append(StringDecoder.decode("")).toString());
            }
            PlaybackCallback callback2 = controller2.videoOutput;
            if (callback2 != null) {
                callback2.onFinished();
            }
        } else {
            StringDecoder.decode("AelPiinmPyraA.mealyrn");
            StringDecoder.decode("prea s");
            ChatViewModel loader3 = controller2.loader;
            Objects.toString(loader3.frameInfo);

            // A successful prepare without frame info, or one the listener declines, does not
            // start playback.
            FrameInfo frameInfo2 = loader3.frameInfo;
            if (frameInfo2 != null) {
                // End of stream starts playback without asking the listener.
                if (frameInfo2.endOfStream) {
                    PlaybackController.startWhenReady(controller2, currentRequest);
                    return;
                }
                LoadListener loadListener = controller2.listener;
                if (loadListener != null && loadListener.accept(frameInfo2)) {
                    PlaybackController.startWhenReady(controller2, currentRequest);
                    return;
                }
            }
            StringDecoder.decode("AelPiinmPyraA.mealyrn");
            StringDecoder.decode("oodnViesnregre iydufl aetaCofRn");
        }
    }
}
