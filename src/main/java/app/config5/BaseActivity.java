/*
 * Carries the static AppDataCache.isDebug flag across activity recreation. onSaveInstanceState
 * writes it into the bundle, and onRestoreInstanceState reads it back under the same key and
 * re-initializes the shared PlaybackController with it.
 */
package app.config5;

import StringDecoder.StringDecoder;

import android.os.Bundle;

import player.PlaybackController;

import app.service.ServiceLocator;

public class BaseActivity extends app.ui14.BaseActivity {

    // Restores the debug flag when the activity is recreated.
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // A bundle without the entry yields false, so the flag is reset to off before the
            // controller is re-initialized.
            AppDataCache.isDebug = savedInstanceState.getBoolean(StringDecoder.decode("_udsi_b__e_g"),false);
            ((PlaybackController) ServiceLocator.get(PlaybackController.class)).init(getApplicationContext(),AppDataCache.isDebug);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The key must match the restore path's key exactly, or restoring silently falls back to
        // false.
        outState.putBoolean(StringDecoder.decode("_udsi_b__e_g"), AppDataCache.isDebug);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initComponents() {

    }

}
