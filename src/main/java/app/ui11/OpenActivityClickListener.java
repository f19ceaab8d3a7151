package app.ui11;

import app.account.settings.AccountSettingsFragment;
import app.account.settings.AppIconActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

public final class OpenActivityClickListener implements View.OnClickListener {
    public final View clickView;
    public final AccountSettingsFragment host;

    public OpenActivityClickListener(TextView textView, AccountSettingsFragment settings) {
        this.clickView = textView;
        this.host = settings;
    }

    @Override
    public final void onClick(View view) {
        // Turned off before startActivity, so a fast second tap cannot launch AppIconActivity
        // twice. It is turned back on after 600 ms.
        this.clickView.setClickable(false);
        int appIconFlag = AppIconActivity.INITIAL_INDEX;
        Context context = this.host;
        context.startActivity(new Intent(context, AppIconActivity.class));
        this.clickView.postDelayed(new ReenableClickRunnable(this.clickView), 600);
    }

    /**
     * Posted with a delay on clickView itself, so it runs on the UI thread that owns that view.
     */
    public static final class ReenableClickRunnable implements Runnable {
        public final View view;

        public ReenableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
