/*
 * Click handler for a VIP purchase prompt. It disables the view, opens the VIP card screen with a
 * source made from a prefix and the current scene number, and dismisses the dialog. It then sends
 * an analytics event and runs the callback, and re-enables the view after 600 ms.
 */
package app.dialog;

import StringDecoder.StringDecoder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;


import app.ui14.RtlDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import log.api.Analytics;

import app.analytics4.EventBuilder;

/**
 * Clicklistener that handles a purchase CTA press event by opening
 * VipCardActivity, dismissing the dialog and running the callback.
 */
public final class VipCardClickListener implements View.OnClickListener {

    public final View motionTarget;
    public final Context context;
    public final String userId;
    public final String ctaId;
    public final Dialog dialog;
    public final Function0<Unit> callback;

    public VipCardClickListener(View motionTarget, Context context, String userId, String ctaId, RtlDialog dialog, Function0<Unit> callback) {
        this.motionTarget = motionTarget;
        this.context = context;
        this.userId = userId;
        this.ctaId = ctaId;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        motionTarget.setClickable(false);
        // The source ends with SceneHolder.currentScene as text, so scene 4 appends "4". The value
        // is read at click time, not when the listener is built.
        VipCardActivity.Launcher.start(context, StringDecoder.decode("ved_pugii_")+SceneHolder.currentScene, EventScene.ChatVip, userId, ctaId);
        // Dismissal comes after the launch, and the callback runs only after the dialog is gone
        // and the event is sent.
        dialog.dismiss();
        Analytics.EventDispatcher.send(new EventBuilder(StringDecoder.decode("vncmliied_t_p_yekric")), false, 3);
        callback.invoke();
        // Until this runnable runs, further taps on the view are ignored.
        motionTarget.postDelayed(new ReenableVipClickRunnable(motionTarget), 600L);
    }
}
