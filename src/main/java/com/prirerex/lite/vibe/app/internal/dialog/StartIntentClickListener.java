/*
 * Opens ExperienceActivity from a DailyTaskDialog button. It disables the button and reports a
 * click event with the dialog's source. It then starts the activity from the dialog's activity
 * context, dismisses the dialog and re-enables the button after 600 ms.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import app.game.web.ExperienceActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import StringDecoder.StringDecoder;
import app.message2.RequestSender;

public final class StartIntentClickListener implements View.OnClickListener {
    public final DailyTaskDialog dialog;
    public final View button;

    public StartIntentClickListener(TextView button, DailyTaskDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View vv) {
        button.setClickable(false);
        RequestSender.sendTripleNineteen(StringDecoder.decode("clali_klcc"), StringDecoder.decode("no_estdu"), dialog.source);
        DailyTaskDialog dailyTaskDialog = dialog;
        Context context = dailyTaskDialog.activity;
        Intent intent = new Intent(context, ExperienceActivity.class);
        // Started before the dialog is dismissed; the intent carries no extras or flags.
        context.startActivity(intent);
        dialog.dismiss();
        button.postDelayed(new ReenableIntentRunnable(button), 600L);
    }
}
