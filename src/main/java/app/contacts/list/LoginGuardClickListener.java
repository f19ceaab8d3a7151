/*
 * Guards a tap behind a permission check. It disables the clicked view and checks three
 * conditions: the anchor view is in an Activity, that Activity lacks the required permission, and
 * the CallState does not ask to skip the check. When all three hold, it either reports an
 * analytics event and requests the permission with code 10071, or, once AppPrefs says the tip was
 * shown, opens the app settings. In every case clickView is made clickable again 600 ms later
 * through ClickGuardReenableTask.
 */
package app.contacts.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils;

import app.permission.PermissionUtils;
import app.prefs3.AppPrefs;
import app.message2.AnalyticsTracker;

public final class LoginGuardClickListener implements View.OnClickListener {
    public final View clickView;
    public final View anchorView;
    public final CallState userState;

    public LoginGuardClickListener(View clickView, View anchorView, CallState userState) {
        super();
        this.clickView = clickView;
        this.anchorView = anchorView;
        this.userState = userState;
    }

    @Override
    public final void onClick(View view) {
        clickView.setClickable(false);
        // The context comes from anchorView, not from the view that was tapped.
        Context context = anchorView.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && !PermissionUtils.hasPermissions(activity, 
                StringDecoder.StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")) 
                && !userState.skipPermissionCheck) {
            kotlin.Lazy lazyV = AppPrefs.prefsLazy;
            if (!AppPrefs.isTipsShown()) {
                AnalyticsTracker.report(
                        StringDecoder.StringDecoder.decode("call"),
                        StringDecoder.StringDecoder.decode("shwo")
                );
                // The result for request code 10071 arrives in the Activity's permission callback,
                // so that callback has to recognise this code.
                PermissionUtils.requestPermissions(activity, 
                        activity.getString(R.string.qwo), 
                        10071, 
                        StringDecoder.StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"));
            } else {
                PermissionDialogUtils.openAppSettings(activity);
            }
        }
        // This runs even when no permission step was taken, so the view does not stay disabled.
        Runnable runnable = new ClickGuardReenableTask(clickView);
        clickView.postDelayed(runnable, 600L);
    }
}
