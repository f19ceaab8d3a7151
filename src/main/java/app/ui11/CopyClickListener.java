package app.ui11;

import app.account.settings.AccountSettingsFragment;
import helper.DialogHelper;
import live.audit.LiveRoomActions;
import app.service.ServiceLocator;

import android.view.View;
import android.widget.TextView;

public final class CopyClickListener implements View.OnClickListener {
    public final View clickView;
    public final AccountSettingsFragment host;

    public CopyClickListener(TextView textView, AccountSettingsFragment settings) {
        this.clickView = textView;
        this.host = settings;
    }

    @Override
    public final void onClick(View view) {
        // Blocks repeat taps until the runnable posted below runs 600 ms later.
        this.clickView.setClickable(false);
        // The copy URL is read from config on every click, so a changed value applies without
        // making a new listener.
        String url = DialogHelper.getConfig().getCopyUrl();
        ((LiveRoomActions) ServiceLocator.get(LiveRoomActions.class)).openPage(this.host, url, true);
        this.clickView.postDelayed(new ReenableClickRunnable(this.clickView), 600);
    }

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
