package app.dispatch4;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import applogger.EventLoggerWrapper;
import app.proto2.CallInfo;
import camera.SurfaceRequestHandle;
import camera.UseCase;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.prirerex.lite.vibe.app.live.view.GiftWonFloatAnimView;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.netease.nimlib.net.download.d;
import com.netease.nimlib.net.download.e;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.safety.CrashShield;
import fbevents.EventForwarder;
import app.live.room3.LiveRoomView;
import livesession.LiveSession;
import render.SurfaceReleaser;
import app.live.RoomSession;
import StringDecoder.StringDecoder;
import strictmode.FragmentPolicyChecker;
import svga.SvgaEntityDrawable;
import usecase.UseCaseRegistry;
import usecase.UseCaseSettings;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

// Runs one of several deferred actions; the opcode picks the action, target and argument are its captured values.
public final class MiscDispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public MiscDispatchRunnable(int opcode, Object target, Object argument) {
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
            case 4: {
                CallInfo call = (CallInfo) target;
                LiveRoomView view = (LiveRoomView) argument;
                // A null call, session or room info skips applying the call.
                if (call != null) {
                    LiveSession session = view.session;
                    if (session != null) {
                        LiveRoomInfo info = session.roomInfo;
                        if (info != null) {
                            info.applyCall(call);
                        }
                    }
                }

                return;
            }
            case 5: {
                SVGAVideoEntity entity = (SVGAVideoEntity) target;
                GiftWonFloatAnimView.SvgaCallback holder = (GiftWonFloatAnimView.SvgaCallback) argument;
                SvgaEntityDrawable drawable = new SvgaEntityDrawable(entity);
                SVGAImageView imageView = holder.imageViewRef.get();
                // When the reference yields no view, the new drawable is dropped.
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                    imageView.mq();
                }

                return;
            }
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
