package app.dispatch4;

import android.util.Log;
import androidx.camera.core.impl.DeferrableSurface;
import app.dispatch3.LogTags;
import camera.UseCase;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.netease.nimlib.net.trace.TraceRoute;
import serial.SerialTaskRunner;
import usecase.UseCaseRegistry;
import usecase.UseCaseSettings;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Cases of [EventDispatchRunnable#run] moved unchanged here (a move, not a deletion; decision 24), for opcodes
 * nothing in the tree constructs (EventDispatchRunnable is built only with 4, 6 and 7): 0 attaches a use case
 * through copies of CameraX internals (CameraImpl, camera.UseCase, usecase.UseCaseRegistry/UseCaseSettings, declared
 * nowhere); 1 reads CameraX's shrunk DeferrableSurface internals (jh, oN, mq, h1, fE, cv); 2 runs a
 * serial.SerialTaskRunner declared nowhere; 5 calls ExoPlayer's shrunk AudioRendererEventListener.EventDispatcher.p3;
 * the default case calls the IM SDK's shrunk TraceRoute.cv. This file stays out of the build.
 */
final class EventDispatchRunnableInternals {

    static void run(int opcode, Object target, Object argument) {
        switch (opcode) {
            case 0: {
                CameraImpl owner = (CameraImpl) target;
                UseCase useCase = (UseCase) argument;
                owner.debugLog("Use case " + useCase + " RESET", null);
                UseCaseRegistry registry = owner.useCaseRegistry;
                // The registry key is the use case name followed by its hashCode. The ACTIVE,
                // INACTIVE and UPDATED branches in the sibling runnables build the same key, so
                // all of them must change together.
                String useCaseKey = useCase.getName() + useCase.hashCode();
                UseCaseSettings settings = useCase.settings;
                registry.updateUseCase(useCaseKey, settings);
                // Reset and refresh come first so that a reopened session is built from the
                // updated config. In any state other than OPENED, only the config is refreshed.
                owner.resetSession();
                owner.refreshSessionConfig();
                if (owner.state == CameraImpl.State.OPENED) {
                    owner.openCaptureSession();
                }

                return;
            }
            case 1: {
                DeferrableSurface surface = (DeferrableSurface) target;
                String stackTrace = (String) argument;
                AtomicInteger surfaceCounter = DeferrableSurface.jh;

                try {
                    // If this call throws, the catch branch logs the captured stack trace and
                    // rethrows.
                    surface.oN.get();
                    surface.oN(DeferrableSurface.mq.decrementAndGet(), DeferrableSurface.jh.get(), "Surface terminated");
                    return;
                } catch (Exception error) {
                    String message = "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace;
                    String tag = LogTags.truncateTag("DeferrableSurface");
                    Log.e(tag, message, null);
                    // The surface's lock is held while its fields are read into the exception
                    // message.
                    synchronized (surface.h1) {
                        // The original exception is kept as the cause, so the termination failure
                        // propagates out of run().
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, Boolean.valueOf(surface.fE), Integer.valueOf(surface.cv)), error);
                    }
                }
            }
            case 2: {
                Runnable delegate = (Runnable) target;
                SerialTaskRunner requestCloser = (SerialTaskRunner) argument;

                try {
                    delegate.run();
                } finally {
                    requestCloser.scheduleNext();
                }

                return;
            }
            case 5:
                AudioRendererEventListener.EventDispatcher.p3((AudioRendererEventListener.EventDispatcher) target,
                        (DecoderCounters) argument);
                return;
            default:
                // Every opcode above 7 lands here. A new opcode needs its own case ahead of
                // default.
                TraceRoute.cv((TraceRoute) target, (String) argument);
                return;
        }
    }
}
