package app.dispatch4;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.strictmode.Violation;
import applogger.EventLoggerWrapper;
import camera.SurfaceRequestHandle;
import camera.UseCase;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.netease.nimlib.net.download.d;
import com.netease.nimlib.net.download.e;
import app.safety.CrashShield;
import fbevents.EventForwarder;
import render.SurfaceReleaser;
import app.live.RoomSession;
import StringDecoder.StringDecoder;
import strictmode.FragmentPolicyChecker;
import usecase.UseCaseRegistry;
import usecase.UseCaseSettings;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import StringDecoder.StringDecoder;

/**
 * Branches of {@link MiscDispatchRunnable#run()} moved unchanged here: the tree
 * posts only opcodes 4 (ChatActionHandler) and 5 (GiftWonFloatAnimView.ParserCallback). Opcodes 0 and 1 drive CameraX
 * copies (CameraImpl/UseCaseRegistry, camera.view.lg), 2 FragmentStrictMode, 3 a RoomSession.Callback, 6-8 and the
 * default branch event forwarding, ExoPlayer and NIM download internals (shrunk). This file stays out of the build.
 */
final class MiscDispatchRunnableInternals {
    public final int opcode;
    public final Object target;
    public final Object argument;

    MiscDispatchRunnableInternals(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (opcode) {
            case 0: {
                CameraImpl owner = (CameraImpl) target;
                UseCase useCase = (UseCase) argument;
                UseCaseRegistry registry = owner.useCaseRegistry;
                owner.debugLog("Use case " + useCase + " ACTIVE", null);

                try {
                    String key = useCase.getName() + useCase.hashCode();
                    UseCaseSettings settings = useCase.settings;
                    HashMap entries = registry.entries;
                    UseCaseRegistry.Entry entry = (UseCaseRegistry.Entry) entries.get(key);
                    if (entry == null) {
                        entry = new UseCaseRegistry.Entry(settings);
                        entries.put(key, entry);
                    }

                    entry.active = true;
                    registry.updateUseCase(useCase.getName() + useCase.hashCode(), useCase.settings);
                    owner.refreshSessionConfig();
                } catch (NullPointerException error) {
                    owner.debugLog("Failed to set already detached use case active", null);
                }

                return;
            }
            case 1: {
                androidx.camera.view.lg provider = (androidx.camera.view.lg) target;
                SurfaceRequestHandle request = (SurfaceRequestHandle) argument;
                SurfaceRequestHandle pending = provider.mq;
                // The provider's request fields are cleared only when the arriving request is the
                // same instance it holds. A different request leaves them untouched.
                if (pending != null && pending == request) {
                    provider.mq = null;
                    provider.jh = null;
                }

                androidx.camera.view.jf_2.L releaser = provider.tc;
                // The releaser runs whichever request arrived, then is cleared so a later call
                // does not release it again.
                if (releaser != null) {
                    ((SurfaceReleaser) releaser).release();
                    provider.tc = null;
                }

                return;
            }
            case 2: {
                String fragmentName = (String) target;
                Violation violation = (Violation) argument;
                FragmentPolicyChecker.Companion companion = FragmentPolicyChecker.Companion;
                // Logs with the fragment name first, then throws the violation itself, so it
                // escapes run().
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
            case 3:
                ((RoomSession.Callback) target).onRoomEvent((String) argument, RoomSession.defaultMode);
                return;
            case 6: {
                String eventName = (String) target;
                Bundle params = (Bundle) argument;
                EventForwarder forwarder = EventForwarder.INSTANCE;
                // Skipped entirely once CrashShield lists this class as crashing. Any Throwable
                // raised inside goes to handleThrowable instead of propagating.
                if (!CrashShield.crashingClasses.contains(EventForwarder.class)) {
                    try {
                        Context context = com.facebook.FacebookSdk.getApplicationContext();
                        new EventLoggerWrapper(context).logger.logEvent(eventName, params);
                    } catch (Throwable error) {
                        CrashShield.handleThrowable(EventForwarder.class, error);
                    }
                }

                return;
            }
            case 7: {
                com.facebook.login.z2 loginHelper = (com.facebook.login.z2) target;
                Bundle bundle = (Bundle) argument;
                ScheduledExecutorService executor = com.facebook.login.z2.jf;
                // Same guard as above, keyed on the login helper's class.
                if (!CrashShield.crashingClasses.contains(com.facebook.login.z2.class)) {
                    try {
                        loginHelper.cv.cv(bundle, StringDecoder.decode("feht_amiaoeg_elobtbi_nbrl"));
                    } catch (Throwable error) {
                        CrashShield.handleThrowable(com.facebook.login.z2.class, error);
                    }
                }

                return;
            }
            case 8:
                VideoRendererEventListener.EventDispatcher.fE((VideoRendererEventListener.EventDispatcher) target,
                        (Exception) argument);
                return;
            default:
                d.mq((d) target, (e) argument);
                return;
        }
    }
}
