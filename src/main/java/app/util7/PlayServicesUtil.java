/*
 * Holds two static helpers. isPlayServicesAvailable asks GoogleApiAvailability about the
 * application in AppContextHolder2 and returns true only for ConnectionResult.SUCCESS.
 * openAppStorePage builds an intent from decoded strings plus the activity's package name, limits
 * it to a decoded package and starts it.
 */
package app.util7;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import StringDecoder.StringDecoder;

import app.context5.AppContextHolder2;
import app.core4.Logger;
import app.dispatch3.CameraErrorLogger;

public final class PlayServicesUtil {
    public static final boolean isPlayServicesAvailable() {
        // The default of false is what the method returns when the check throws.
        boolean z = false;
        try {
            final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            Application application = AppContextHolder2.application;
            int result = availability.isGooglePlayServicesAvailable(application != null ? application : null);
            // Any status other than SUCCESS, such as one that says an update is needed, counts as
            // unavailable.
            z = result == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("dg-pq");
            CameraErrorLogger.logError("griyevtSl=civliealoib gAeoae", new StringBuilder(), e, logger, tag);
        }
        return z;
    }

    public static final void openAppStorePage(FragmentActivity activity) {
        try {
            Intent intent = new Intent(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
            intent.setData(Uri.parse(StringDecoder.decode("hpgsplp.oaisotd=y/etl/igede//r:o/so?tmcpsala.t") + activity.getPackageName()));
            intent.setPackage(StringDecoder.decode("coiddrg.aonen.dimvn"));
            // An exception here, such as no activity for the intent, is printed and dropped, and
            // the caller gets no signal.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
