/*
 * Puts notices over ActivityTracker.currentActivity. show builds a top-anchored, full-width,
 * non-focusable tip dialog and closes it in two independent ways: a coroutine in the activity's
 * lifecycle scope dismisses it after 5 seconds, and a lifecycle observer dismisses it when the
 * activity is destroyed. The two campaign methods only fill fragment arguments and show a
 * DialogFragment through the support fragment manager. Each method returns silently when there is
 * no usable activity.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;

import app.ui11.ClickDispatcher2;
import app.core4.ActivityTracker;
import app.core4.DensityUtils;
import app.device3.RomDetector;
import app.dispatch2.ShortEdgesCutout;
import app.svga.CommonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.media5.AppUtils;
import StringDecoder.StringDecoder;
import app.ui14.LifecycleHooks;
import app.ui14.RtlDialog;

public final class TipDialogs {


    public static void show(final String text) {
        // Null or empty text ends the call before the activity is even looked up.
        if (text == null || text.length() == 0)
            return;
        Activity activity = ActivityTracker.currentActivity;
        if (activity == null)
            return;
        // The activity must be an AppCompatActivity, since the auto-close coroutine later uses it
        // as a LifecycleOwner.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        AppCompatActivity activityTyped = (AppCompatActivity) activity;


        // A destroyed or finishing activity can no longer host a new dialog window, so nothing is
        // shown.
        if (activityTyped.isDestroyed() || activityTyped.isFinishing()) return;
        final View view = LayoutInflaterProvider.from(activityTyped).inflate(R.layout.ma_, null);
        final RtlDialog dialog = new RtlDialog(activityTyped, R.style.w9v);
        dialog.setContentView(view);


        dialog.getWindow().setGravity(Gravity.TOP);
        //去除黑色背景
        dialog.getWindow().setBackgroundDrawableResource(R.color.fta);


        //计算status bar高度,指定ROM且低于安卓8时不留白
        int ret = 0;
        if (!RomDetector.brand.contains(StringDecoder.decode("elseitsan")) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The cached height is reused; when it is 0 or less, it is measured from the activity
            // and written back. For example, a cached 0 and a measured 72 store 72 and pad by 72,
            // and a negative measure is clamped to 0.
            ret = DensityUtils.statusBarHeight;
            if (ret <= 0) {
                ret = AppUtils.getStatusBarHeight(activityTyped);
                DensityUtils.statusBarHeight = ret;
            }
            ret = Math.max(ret, 0);
        }
        // When the brand check skips the block, ret stays 0 and the tip sits flush with the top.
        if (ret < 0) {
            ret = 0;
        }
        // 顶部留出status bar高度
        dialog.getWindow().getDecorView().setPadding(0, ret, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the tip spans the width and is as tall as
        // its content.
        lp.width = -1;
        lp.height = -2;

        //不可获得焦点
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        //安卓9及以上的版本
        if (Build.VERSION.SDK_INT >= 28) {
            ShortEdgesCutout.applyShortEdges(lp);
        }

        // Changes to lp only reach the window once they are set back here, before show.
        dialog.getWindow().setAttributes(lp);

        final TextView tv = (TextView) view.findViewById(R.id.ot2);
        tv.setText(text);
        // The whole content view, not only the text, takes the tap, through ClickDispatcher2 with
        // the dialog.
        view.setOnClickListener(new ClickDispatcher2(dialog, 3));
        dialog.show();

        // 5秒后自动关闭
        final class DismissLater extends SuspendLambda implements Function2<Object, Object, Object> {

            /**
             * 0 before the delay and 1 once it has been started; any other value throws.
             */
            public int state;

            public DismissLater(Continuation<? super DismissLater> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new DismissLater((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object continuation) {
                return ((DismissLater) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Captures the dialog local from show, so each launch closes only the tip it was
                // created with.
                Dialog tipDialog = dialog;
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.state;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    // Exceptions from starting the delay are printed and end the coroutine without
                    // dismissing. CancellationException is an Exception, so an already cancelled
                    // scope also lands here.
                    try {
                        this.state = 1;
                        if (DelayKt.delay(5000L, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Unit.INSTANCE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                } else {
                    try {
                        // A delay ended by cancellation, such as the lifecycle scope being
                        // cancelled on destroy, is rethrown here and caught, which leaves the
                        // dialog to the destroy observer.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return Unit.INSTANCE;
                    }
                }
                try {
                    // isShowing skips a tip that is already closed, and errors from dismiss are
                    // only printed.
                    if (tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }

        // The DismissLater passed here is a template: launch calls its create to make the instance
        // that actually runs, so the null continuation is never used. The lifecycle scope cancels
        // the delay when the activity is destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(((LifecycleOwner) activity).getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DismissLater(null));

        // Only onDestroy acts: it dismisses the tip so its window does not outlive the activity,
        // which also covers a delay that was cancelled.
        CommonUtils.attachObserver(activityTyped.getLifecycle(),
                new LifecycleHooks() {
                    @Override
                    public void onCreateHook() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStop() {

                    }


                });
    }


    /**
     * Shows the common campaign notice in the campaign dialog (CampaignDialogFragment, which reads
     * the command from its arguments under the same key) over the current activity. Nothing is
     * shown without a current FragmentActivity. The second argument is passed by the notice handler
     * as true; the tree gives no other use of it, so it changes nothing here.
     */
    public static void showCommonCampaign(com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd cmd, boolean fromNotice) {
        Activity activity = ActivityTracker.currentActivity;
        // Also returns when the activity is finishing; the cast below relies on the instanceof
        // check.
        if (!(activity instanceof androidx.fragment.app.FragmentActivity) || activity.isFinishing()) {
            return;
        }
        CampaignDialogFragment dialog = new CampaignDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable(StringDecoder.decode("daat"), cmd);
        dialog.setArguments(args);
        // The fragment is shown with no tag, so each call adds a new one; show commits the
        // transaction asynchronously.
        dialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    /**
     * Shows the game campaign reward notice in the campaign reward dialog (RewardDialogFragment, whose
     * view model reads its params from the saved state under the key used here) over the current
     * activity: the notice's pop id, rank and rewards, each reward as its icon and name. Nothing is
     * shown without a current FragmentActivity.
     */
    public static void showGameCampaignReward(app.live.notice.CampaignRewardCmd cmd) {
        Activity activity = ActivityTracker.currentActivity;
        // A finishing activity also returns early.
        if (!(activity instanceof androidx.fragment.app.FragmentActivity) || activity.isFinishing()) {
            return;
        }
        java.util.ArrayList<com.prirerex.lite.vibe.app.adapter.CampaignRewardItem> items = new java.util.ArrayList<>();
        // A null reward list gives an empty item list, and a null icon or name becomes "". For
        // example, a reward with no icon and the name "Gem" becomes ("", "Gem").
        if (cmd.getRewards() != null) {
            for (com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CampaignReward reward : cmd.getRewards()) {
                String icon = reward.getIconUrl();
                String name = reward.getName();
                items.add(new com.prirerex.lite.vibe.app.adapter.CampaignRewardItem(icon != null ? icon : "", name != null ? name : ""));
            }
        }
        // A null pop id is likewise passed as an empty string, while the rank is passed unchanged.
        String popId = cmd.getPopId();
        com.prirerex.lite.vibe.app.live.dialog.CampaignRewardDialogParams params =
                new com.prirerex.lite.vibe.app.live.dialog.CampaignRewardDialogParams(popId != null ? popId : "", cmd.getRank(), items);
        app.live.ui.RewardDialogFragment dialog = new app.live.ui.RewardDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable(StringDecoder.decode(""), params);
        dialog.setArguments(args);
        dialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), null);
    }
}
