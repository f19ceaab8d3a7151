/*
 * Returns the system ConnectivityManager only after a package permission check passes. It throws
 * UnsupportedOperationException when the check fails or the service lookup returns null.
 */
package app.device.util;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityUtil {

    public static ConnectivityManager getConnectivityManager(Context context) throws UnsupportedOperationException {
        if (context.getPackageManager().checkPermission(StringDecoder.decode("apoSKdmCWErCRoiEnsTiATs_iS.rNEe.n_TASdO"), context.getPackageName()) != 0) { // PackageManager.PERMISSION_GRANTED == 0
            throw new UnsupportedOperationException(StringDecoder.decode("MpoSKsmCWErCRiiEisTnATs_iS sNEe n_TASgO"));
        }
        // Checked for null here so callers get either a usable manager or the exception, never
        // null.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
        if (cm == null) {
            throw new UnsupportedOperationException(StringDecoder.decode("Uontr ealCybontiacnt M gegetivean"));
        }
        return cm;
    }
}
