package app.ui11;

import app.account.settings.AccountSettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.internal.activity.me.MyLanguageActivity;

import java.util.Map;

public final class LanguageClickListener implements View.OnClickListener {
    public final View clickView;
    public final AccountSettingsFragment host;

    public LanguageClickListener(TextView textView, AccountSettingsFragment settings) {
        this.clickView = textView;
        this.host = settings;
    }

    @Override
    public final void onClick(View view) {
        // Turned off before the activity starts, so a double tap cannot open MyLanguageActivity
        // twice. The 600 ms post turns it back on.
        this.clickView.setClickable(false);
        Map<String, String> languages = MyLanguageActivity.LANGUAGE_NAMES;
        Context context = this.host;
        context.startActivity(new Intent(context, MyLanguageActivity.class));
        this.clickView.postDelayed(new ReenableClickRunnable(this.clickView), 600);
    }

    /**
     * Holds only the view, not the fragment. It runs on the UI thread because View.postDelayed
     * posts it there.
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
