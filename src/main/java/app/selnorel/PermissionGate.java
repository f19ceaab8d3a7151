/*
 * Opens a routed page only when PermissionUtils reports that the activity holds two permissions.
 * When that check fails it requests both, passing a rationale string resource and request code
 * 5001.
 */
package app.selnorel;

import android.app.Activity;

import com.prirerex.lite.vibe.app.R;

public final class PermissionGate {
    // Opens the page when both permissions are granted, otherwise requests them
    public static final void openAfterPermissionCheck(Activity activity) {
        if (app.permission.PermissionUtils.hasPermissions(activity, StringDecoder.StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"), StringDecoder.StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
            app.common.PageRouter.open(activity, StringDecoder.StringDecoder.decode("fermohom_"));
        } else {
            // Code 5001 identifies this request when the activity receives the permission result;
            // this method opens nothing on this path.
            app.permission.PermissionUtils.requestPermissions(activity, app.core4.AppResources.getString(R.string.jea), 5001, StringDecoder.StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"),
                    StringDecoder.StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"));
        }
    }
}
