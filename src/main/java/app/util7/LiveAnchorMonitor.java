/*
 * Decides whether the signed-in user should be nudged toward anchoring and, if so, runs a
 * background coroutine that polls every two seconds until a dialog can be shown.
 * refreshAnchorStatus checks the user's profile, isAnchorEligible, the foreground state and a
 * CodeMatcher gate. It then stamps lastCheckTime and launches the loop on GlobalScope, keeping the
 * Job in checkJob. The loop shows the dialog once RemoteConfig2.refreshIntervalMs has passed since
 * lastCheckTime, or stops when eligibility is lost. Either way it calls cancelAnchorCheck, so a
 * single launch leads to at most one dialog attempt.
 */
package app.util7;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import api.FormBodyHolder;
import app.calltask.SessionManager;
import app.core4.ActivityTracker;
import app.core4.CodeMatcher;
import app.core4.Logger;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import app.dialog.internal.AfterCallAction;
import StringDecoder.StringDecoder;
import app.dialog.internal.DialogPresenter;
import app.lifecycle6.FlowViewModel;
import functions.CallbackTypes;
import app.ui12.ActivityHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.live.api.LiveApiService;
import app.media5.FlowUtils;
import api.gson.ServiceFactory;
import app.room.share.RoomStateUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import app.settings4.RemoteConfig2;
import app.user3.UserManager;

public final class LiveAnchorMonitor {
    /**
     * Wall-clock millisecond stamp shared by refreshAnchorStatus and the loop; it is set both at
     * launch and at each dialog attempt, so the interval is counted from whichever came last.
     */
    public static long lastCheckTime;
    /**
     * The running check loop, or null once cancelAnchorCheck has run; refreshAnchorStatus reads it
     * to avoid starting a second loop.
     */
    public static Job checkJob;
    /**
     * The anchor settings the home screen last received; stored before it posts AnchorConfigEvent,
     * so the event's handlers read the new value. Null before the first fetch.
     */
    public static com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData anchorConfig;

    /**
     * 判断当前是否符合条件
     */
    public static boolean isAnchorEligible() {
        // True only when no session is active, the user is in neither a live room nor a group
        // room, and UserManager allows ads; the loop re-evaluates this on every pass because these
        // states can change while it waits.
        return !SessionManager.Holder.getInstance().isAnyActive() &&
                !RoomStateUtils.isLiveRoom() &&
                UserManager.isEligibleForAds() &&
                !RoomStateUtils.isGroupRoom();
    }

    /**
     * 触发一次状态检测
     */
    public static void refreshAnchorStatus() {
        UserProperties properties = UserManager.getCurrentUser();
        Logger logger = Logger.INSTANCE;
        logger.d(StringDecoder.decode("xhs-log"),
                StringDecoder.decode("pTervt=ktrellSsae a")
                        + (properties != null ? Integer.valueOf(properties.getLevel()) : null)
                        + StringDecoder.decode(" otii=nondc") + isAnchorEligible() + ' ');
        // A null profile is treated like an anchor here, so a missing user can still pass this
        // gate if the other checks hold.
        if ((properties == null || properties.isAnchor()) && isAnchorEligible()
                && CodeMatcher.containsCode(7, 6, 0, 8, 44, 40)) {
            // When this extra match holds, a current user who is not named stops the refresh; a
            // null user still passes.
            if (CodeMatcher.matches(0)) {
                UserInfo info = UserManager.getCurrentUser();
                if (info != null && !info.isNamed()) {  //认证
                    return;
                }
            }

            // 只允许前台触发
            if (ActivityTracker.inForeground && (properties == null || !properties.isLiveShowAnchor())) {
                String tag = StringDecoder.decode("xhs-log");
                String prefix = StringDecoder.decode("jvtci  beao");
                Job current = checkJob;
                logger.d(tag, prefix + (current != null ? Boolean.valueOf(current.isActive()) : null));
                Job running = checkJob;
                // An active loop is left untouched, and lastCheckTime is not reset, so repeated
                // refreshes do not push back a pending dialog.
                if (running != null && running.isActive()) {
                    return;
                }
                lastCheckTime = System.currentTimeMillis();
                // Clears a stale, inactive Job reference before the new one is stored.
                cancelAnchorCheck();
                logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("sktraTast"));

                // 先等待两秒，再循环检测；条件满足且超过间隔时弹出引导对话框
                final class AnchorCheckLoop extends SuspendLambda implements CallbackTypes {
                    public int label;

                    public AnchorCheckLoop(int arity, Continuation continuation) {
                        super(arity, continuation);
                    }

                    @Override
                    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                        return (Continuation<Unit>) (Continuation) new AnchorCheckLoop(2, continuation);
                    }

                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return ((AnchorCheckLoop) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object obj) {
                        // Coroutine state machine: label 0 is the first entry, and label 1 is a
                        // resume after one of the two-second delays.
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        int label = this.label;
                        if (label != 0) {
                            if (label != 1) {
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            ResultKt.throwOnFailure(obj);
                        } else {
                            ResultKt.throwOnFailure(obj);
                            this.label = 1;
                            // First wait; because lastCheckTime was just set, with a 60000 ms
                            // interval the dialog can appear no earlier than about 60 seconds
                            // after the refresh.
                            if (DelayKt.delay(2000L, this) == suspended) {
                                return suspended;
                            }
                        }
                        while (true) {
                            if (isAnchorEligible() && System.currentTimeMillis() - lastCheckTime > RemoteConfig2.refreshIntervalMs) {
                                lastCheckTime = System.currentTimeMillis();
                                Activity activity = ActivityTracker.currentActivity;
                                // The view model is observed with the activity as LifecycleOwner,
                                // so only a live FragmentActivity is used; with no such activity
                                // the attempt is still counted and the loop still ends.
                                if (activity != null && !ActivityHelper.isDestroyed(activity) && activity instanceof FragmentActivity) {
                                    FlowViewModel viewModel = FlowUtils.wrapFlowWithBuffer(
                                            ServiceFactory.getService(LiveApiService.class, true, true)
                                                    .zeroAttention(FormBodyHolder.getEmptyFormBody()));
                                    AfterCallAction action = AfterCallAction.INSTANCE;
                                    viewModel.errorEvents.observe((LifecycleOwner) activity, action);
                                    // Loading runs in the activity lifecycle's coroutine scope, so
                                    // it is cancelled along with that lifecycle.
                                    viewModel.loadOn(LifecycleKt.getCoroutineScope(((LifecycleOwner) activity).getLifecycle()),
                                            CoroutineStart.DEFAULT);
                                    DialogPresenter.showDialogForActivity(viewModel, activity);
                                }
                                // Cancels this coroutine's own Job; no suspension follows, so the
                                // body returns Unit normally.
                                cancelAnchorCheck();
                                Logger.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("solgoiDhaw"));
                            } else {
                                if (isAnchorEligible()) {
                                    this.label = 1;
                                    // A suspended delay leaves through break and returns
                                    // COROUTINE_SUSPENDED; on resume, label 1 re-enters the while
                                    // loop.
                                    if (DelayKt.delay(2000L, this) == suspended) {
                                        break;
                                    }
                                    continue;
                                }
                                // Eligibility lost while waiting ends the loop without showing
                                // anything.
                                cancelAnchorCheck();
                                Logger.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("nicooin dntto"));
                            }
                            return Unit.INSTANCE;
                        }
                        return suspended;
                    }
                }
                // GlobalScope ties the loop to no screen, so only cancelAnchorCheck or completion
                // stops it.
                checkJob = CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null, new AnchorCheckLoop(2, null), 3);
            }
        }
    }

    /**
     * 取消检测任务
     */
    public static void cancelAnchorCheck() {
        Job job = checkJob;
        if (job != null) {
            job.cancel(null);
            checkJob = null;
            Logger.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("cnealc"));
        }
    }
}
