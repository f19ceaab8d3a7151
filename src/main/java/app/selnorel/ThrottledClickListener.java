/*
 * Click handler for the live room's mic button. It disables the view, runs the camera permission
 * check for the controller's activity, and re-enables the view 600 ms later through
 * EnableClickRunnable, so taps inside that window are dropped.
 */
package app.selnorel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View $view;
    public final LiveRoomFragment this$0;

    public ThrottledClickListener(View view, LiveRoomFragment liveRoomFragment) {
        this.$view = view;
        this.this$0 = liveRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        this.$view.setClickable(false);
        FragmentActivity activity = this.this$0.activity;
        if (activity == null) {
            activity = null;
        }
        StoragePermissionHelper.checkCameraPermission(activity);
        this.$view.postDelayed(new EnableClickRunnable(this.$view), 600L);
    }
}
