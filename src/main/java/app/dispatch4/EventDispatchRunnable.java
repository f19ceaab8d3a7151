package app.dispatch4;

import android.util.Log;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.Fragment;

import app.dispatch2.AppUtils;
import app.dispatch3.LogTags;
import camera.UseCase;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.netease.nimlib.biz.dispatch.b_2;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.net.trace.TraceRoute;
import app.ui12.KvStore;
import app.live.game.GameRoomPanel;
import app.live.game.RankGuideShower;
import kotlin.Unit;
import app.banner3.RankViewModel;
import StringDecoder.StringDecoder;
import serial.SerialTaskRunner;
import app.dispatch.TaskDispatcher;
import app.user3.UserManager;
import usecase.UseCaseRegistry;
import usecase.UseCaseSettings;
import app.core4.Logger;
import web.JsBridgeHost;
import web.JsPayload;

import java.util.concurrent.atomic.AtomicInteger;

// Runs one of several deferred actions; the opcode picks the action, target and argument are its captured values.
public final class EventDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value other than 0 through 7 falls to the default branch.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    public EventDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each branch casts target and argument to the types it expects. A mismatched pairing
        // fails with ClassCastException only when run() executes.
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
            case 3: {
                GameRoomPanel panel = (GameRoomPanel) target;
                LiveRoomInfo roomInfo = (LiveRoomInfo) argument;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = panel.lifecycleOwner;
                Object hostFragment = lifecycleOwner;
                // Only a Fragment owner is passed to isHostGone. Any other lifecycle owner is
                // passed as null.
                if (!(lifecycleOwner instanceof Fragment)) {
                    hostFragment = null;
                }

                // Stops before any theme or panel change when the host is reported gone.
                if (panel.isHostGone((Fragment) hostFragment)) {
                    return;
                }

                if (roomInfo.isGameRoom()) {
                    GameInfo game = roomInfo.getGameInfo();
                    Unit result;
                    if (game != null) {
                        // A normal theme falls back to the room params' game info, which may be
                        // null when roomParams is unset.
                        if (game.isNormalTheme()) {
                            BaseRoomParams params = panel.roomParams;
                            panel.showDefaultTheme(params != null ? params.getGameInfo() : null);
                        } else {
                            panel.showGameTheme(game, false);
                        }

                        // Breaking out of l1 skips only the rank guide. The theme is already
                        // applied and result is still set.
                        l1:
                        {
                            long now = System.currentTimeMillis();
                            // The guide is offered only up to guideDeadline inclusive: a time
                            // equal to the deadline still qualifies.
                            boolean valid = now <= ((Number) panel.guideDeadline.getValue()).longValue();
                            if (valid) {
                                KvStore store = KvStore.INSTANCE;
                                String key = StringDecoder.decode("sa_wreed_okgeiuh_nadgm");
                                Boolean defaultValue = Boolean.FALSE;
                                // Skipped once the stored flag is true. A missing value reads as
                                // false.
                                if (!KvStore.getBoolean(key, defaultValue)) {
                                    // Interviewees get the guide regardless. Other users get it
                                    // only when private calls are enabled.
                                    if (!AppUtils.isCurrentUserInterviewee()) {
                                        boolean canPrivate = UserManager.isPrivateCallEnabled();
                                        if (!canPrivate) {
                                            break l1;
                                        }
                                    }

                                    RankViewModel viewModel = panel.rankViewModel;
                                    (viewModel == null ? null : viewModel).loadRankGuide().fE(lifecycleOwner, new RankGuideShower(panel));
                                }
                            }
                        }

                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }

                    // result is null only when the game room has no game info. In that case the
                    // default theme is shown instead.
                    if (result == null) {
                        BaseRoomParams params2 = panel.roomParams;
                        panel.showDefaultTheme(params2 != null ? params2.getGameInfo() : null);
                    }
                } else {
                    panel.hideGamePanel();
                }

                return;
            }
            case 4: {
                JsBridgeHost host = (JsBridgeHost) target;
                JsPayload content = (JsPayload) argument;
                // The payload is concatenated as-is between the two decoded pieces, so it must
                // already be valid script text at that position.
                String script = StringDecoder.decode("jpnga:GyrgTie:Cmoeneecv{(psahamt") + content.getPayload() + StringDecoder.decode("})");
                host.webView.loadUrl(script);
                Logger logger = Logger.INSTANCE;
                String message = StringDecoder.decode("smtpsGheyiwTce");
                logger.d(host.logTag, message);
                return;
            }
            case 5:
                AudioRendererEventListener.EventDispatcher.p3((AudioRendererEventListener.EventDispatcher) target,
                        (DecoderCounters) argument);
                return;
            case 6: {
                TaskDispatcher taskDispatcher = (TaskDispatcher) target;
                Runnable runnable = (Runnable) argument;

                // Any Throwable, Errors included, goes to onTaskError with the current thread
                // instead of escaping run().
                try {
                    runnable.run();
                    return;
                } catch (Throwable error) {
                    Thread thread = Thread.currentThread();
                    taskDispatcher.onTaskError(thread, error);
                    return;
                }
            }
            case 7:
                b_2.h1((b_2) target, (a_2) argument);
                return;
            default:
                // Every opcode above 7 lands here. A new opcode needs its own case ahead of
                // default.
                TraceRoute.cv((TraceRoute) target, (String) argument);
                return;
        }
    }
}
