/*
 * Starts the live-user lookup for a DailyTaskDialog. The tapped button is disabled and a click
 * event with the dialog's source is reported. LoadUserInfoCoroutine is launched in the scope tied
 * to the dialog's activity, and the button returns after 600 ms.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import coroutines.CoroutineLauncher;
import StringDecoder.StringDecoder;
import app.chat.message.ContextHolder;
import app.message2.RequestSender;

public final class LaunchActionClickListener implements View.OnClickListener {
    public final DailyTaskDialog dialog;
    public final View button;

    public LaunchActionClickListener(TextView button, DailyTaskDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View vv) {
        button.setClickable(false);
        RequestSender.sendTripleNineteen(
                StringDecoder.decode("clcg_iok"),
                StringDecoder.decode("uehdfinnsi"),
                dialog.source
        );
        // The dialog is not dismissed here; LoadUserInfoCoroutine dismisses it only when a live
        // room opens.
        CoroutineLauncher.launch(
                ContextHolder.scopeOf(dialog.activity),
                null,
                null,
                new LoadUserInfoCoroutine(dialog, null),
                3
        );
        button.postDelayed(new ReenableActionRunnable(button), 600L);
    }
}
