/*
 * Handles cancellation of a dialog by logging whether the cancel came from a button, reporting a
 * cancel event tagged with the login source to analytics, then calling AppUtils.showIfAllowed.
 */
package app.login.facebook;

import StringDecoder.StringDecoder;

import android.content.DialogInterface;

import app.core4.Logger;
import app.report2.AnalyticsReporter;
import app.util3.AppUtils;

public final class FacebookCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Set at construction and appended to the log line on cancel.
     */
    public final boolean fromButton;
    public final String loginSource;

    public FacebookCancelListener(boolean fromButton, String loginSource) {
        this.fromButton = fromButton;
        this.loginSource = loginSource;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Logger logger = Logger.instance;
        Logger.log(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("GiirgplroiE argbavDAiao iAelyoltlo") + this.fromButton);
        String event = StringDecoder.decode("geUnaplepraCgcd");
        String platform = StringDecoder.decode("gplig_no");
        String extra = StringDecoder.decode("");
        // Uses -1 as the first argument and an extra value decoded from an empty input, as the
        // other login error reports in this package do.
        AnalyticsReporter.reportFull(-1, event, this.loginSource, platform, extra);
        AppUtils.showIfAllowed();
    }
}
