/*
 * Runs one of several deferred UI, camera and session jobs chosen by taskId, casting target to the
 * type that job expects; a mismatched pair throws ClassCastException when run. An id with no case
 * here returns without doing anything.
 */
package app.dispatch2;

import app.live.room2.PipLiveController;

import app.live.room3.LivePreviewHolder;

import app.call.dialog.CallChatFragment;

import app.game.ReportBridge;

import app.camera.CameraSessionThread;

import app.analytics4.EventBuilder;

import app.game.web.SplashActivity;

import app.call.message.AppSession;
import app.call.message.UpdateResult;

import android.app.Dialog;
import android.hardware.camera2.CameraCaptureSession;
import android.view.View;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.lib_commons.widget.MarqueeTextView;
import com.prirerex.lite.vibe.app.live.view.LuckyGiftFloatAnimView;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.image.recycle.ViewCleaner;

import app.core4.ActivityTracker;
import app.core4.AppLog;

import StringDecoder.StringDecoder;

import app.live.DialogUtils;

import kotlin.Unit;



import log.api.Analytics.EventDispatcher;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run and must agree with the runtime type of target.
     */
    public final int taskId;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    // Runs the deferred action selected by taskId on the target object.
    // The unposted tasks 0, 1, 11 and the default branch are in DispatchRunnableInternals.
    @Override
    public final void run() {
        int taskId = this.taskId;
        // Stays null; it is the fallback only when DatingApplication.instance is null, so start
        // then receives null.
        DatingApplication datingApplication = null;
        switch (taskId) {
            case 2: {
                // Clears the background drawable's callback before removing it, so the drawable no
                // longer refers to this view; each step has its own try so a failure there still
                // lets the drawing cache be destroyed.
                View view = (View) this.target;
                try {
                    if (view.getBackground() != null) {
                        view.getBackground().setCallback(null);
                    }
                    view.setBackgroundDrawable(null);
                } catch (Throwable throwable) {
                    ViewCleaner.report(throwable);
                }
                try {
                    view.destroyDrawingCache();
                } catch (Throwable throwable) {
                    ViewCleaner.report(throwable);
                }
                return;
            }
            case 3:
                // Hands the same target and id 3 to DispatchTask and runs it on this thread.
                new DispatchTask(this.target, 3).run();
                return;
            case 4: {
                // target may be null or an UpdateResult.DiffPendingPartial; any other subtype
                // throws NoWhenBranchMatchedException, after logout has already run.
                UpdateResult result = (UpdateResult) this.target;
                AppSession session = AppSession.INSTANCE;
                NimUIKit.logout();
                AppLog logger = AppLog.INSTANCE;
                AppLog.log(StringDecoder.decode("AshripeootutRy"), StringDecoder.decode("dtgoounhoqLwils -og"));
                boolean updated = result instanceof UpdateResult.DiffPendingPartial;
                // count stays -1 unless the result is a DiffPendingPartial with dataRefreshed
                // true; e.g. dataRefreshed true and count 5 passes 5 to SplashActivity,
                // dataRefreshed false passes -1.
                int count = -1;
                if (updated) {
                    UpdateResult.DiffPendingPartial updatedResult = (UpdateResult.DiffPendingPartial) result;
                    if (updatedResult.dataRefreshed) {
                        count = updatedResult.count;
                    }
                } else if (result != null) {
                    throw new NoWhenBranchMatchedException();
                }
                AppSession.INSTANCE.getClass();
                ActivityTracker.INSTANCE.getClass();
                // Foreground state is read before refresh(), so the logged and tested value is the
                // one from before this refresh.
                boolean inBackground = !ActivityTracker.inForeground;
                ActivityTracker.refresh();
                AppLog.log(StringDecoder.decode("AshripeootutRy"),
                        StringDecoder.decode("dtggLoou,o l-ohnisqw") + count + StringDecoder.decode("\uff0cugcako=drbn") + inBackground);
                // The splash screen is started only when the app was in the foreground.
                if (!inBackground) {
                    boolean active = SplashActivity.active;
                    DatingApplication application = DatingApplication.instance;
                    SplashActivity.Companion.start(count, application != null ? application : datingApplication);
                }
                // Set whether or not the splash started, but not when the cast check above has
                // thrown.
                AppSession.initialized = true;
                return;
            }
            case 5: {
                // A closed camera thread is released as a whole; otherwise only the capture
                // session's repeating request is stopped and the session closed, each step guarded
                // against a null session.
                CameraSessionThread cameraThread = (CameraSessionThread) this.target;
                int sessionCount = CameraSessionThread.INITIAL_STATE;
                try {
                    if (cameraThread.closed.get()) {
                        cameraThread.release();
                    } else {
                        CameraCaptureSession captureSession = cameraThread.captureSession;
                        if (captureSession != null) {
                            captureSession.stopRepeating();
                        }
                        CameraCaptureSession captureSession1 = cameraThread.captureSession;
                        if (captureSession1 != null) {
                            captureSession1.close();
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged and reported as an analytics event carrying its
                    // message, the camera id and the reverse flag, then swallowed so run returns
                    // normally.
                    AppLog.INSTANCE.e(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("serm apr acrrote o") + e.getMessage());
                    EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("aeocrodir_tcn"));
                    eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("s_toewonruhrdr", eventBuilder, StringDecoder.decode("soinbcaut_"), "eorrr"),
                            String.valueOf(e.getMessage()));
                    eventBuilder.putParam(StringDecoder.decode("cdi"), cameraThread.cameraId);
                    eventBuilder.putParam(StringDecoder.decode("reverse"), String.valueOf(cameraThread.reverse));
                    EventDispatcher.Companion.send(eventBuilder, false, 3);
                }
                return;
            }
            case 6: {
                // Re-applies the controller's layout with false.
                PipLiveController controller = (PipLiveController) this.target;
                boolean isInPip = PipLiveController.pipRequested;
                controller.applyLayout(false);
                CopyOnWriteArrayList<Dialog> shownDialogs = DialogUtils.shownDialogs;
                return;
            }
            case 7:
                ((LivePreviewHolder) this.target).showNextMedia();
                return;
            case 8: {
                // Android TextViews scroll a marquee only while selected or focused, so the view
                // is selected here together with turning its marquee on.
                MarqueeTextView marqueeText = ((LuckyGiftFloatAnimView) this.target).marqueeText;
                marqueeText.setSelected(true);
                marqueeText.setMarquee(true);
                return;
            }
            case 9: {
                // getExpandButton may return null, and the layout request is skipped then.
                View expandButton = ((CallChatFragment) this.target).getExpandButton();
                if (expandButton != null) {
                    expandButton.requestLayout();
                }
                return;
            }
            case 10: {
                ReportBridge bridge = (ReportBridge) this.target;
                // Runs a fixed script in the bridge's WebView through loadUrl, then logs under the
                // bridge's name.
                String script = StringDecoder.decode("jpUbsaa:ate}ttttsdStcd:0ua:n0a{seu(vuorSs)smgi,p");
                bridge.webView.loadUrl(script);
                AppLog logger = AppLog.INSTANCE;
                String message = StringDecoder.decode("fAotGluemcldlaay");
                logger.d(bridge.bridgeName, message);
                return;
            }
        }
    }
}
