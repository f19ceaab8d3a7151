/*
 * A click handler that disables its view, stores a boolean flag in KvStore, dismisses and clears
 * the holder's dialog, starts SplashActivity, and makes the view clickable again 600 ms later.
 */
package app.splash2;

import StringDecoder.StringDecoder;

import app.game.web.SplashActivity;
import app.ui12.KvStore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    public final View view;

    public final AlertHolder holder;

    public SkipClickListener(View v, AlertHolder h) {
        this.view = v;
        this.holder = h;
    }

    @Override
    public final void onClick(View it) {
        // Disabling the view first means further taps are ignored until ResetClickableTask runs.
        this.view.setClickable(false);
        KvStore.putBoolean2(StringDecoder.decode("hk_iycoecatug_b_sal"), true);
        AlertHolder h = this.holder;
        Dialog d = h.dialog;
        if (d != null) {
            d.dismiss();
        }
        h.dialog = null;
        int i = SplashActivity.DEFAULT_INDEX;
        Context ctx = h.context;
        if (ctx == null) {
            ctx = null;
        }
        ctx.startActivity(new Intent(ctx, SplashActivity.class));
        View v = this.view;
        // The view posts the task itself, so it runs on that view's thread 600 ms after the click.
        v.postDelayed(new ResetClickableTask(v), 600L);
    }
}
