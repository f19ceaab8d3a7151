/*
 * Puts the activity's decor view back on one fixed system-UI flag set each time the system UI
 * visibility changes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * The window of this activity is the one whose decor view is reset.
     */
    public final Activity activity;

    public ImmersiveModeListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        // Re-applies the fullscreen immersive flags whenever the system UI changes.
        this.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
