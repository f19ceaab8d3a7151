/*
 * Reads one string and one integer from the device's secure settings and returns them as a pair of
 * the string and a boolean flag.
 */
package app.identity;

import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

import logging.Logger;
import logging.TaggedLogger;

public final class DeviceIdentifiers {
    public static final TaggedLogger TRACKER_LOGGER;

    static {
        Logger tracker = app.logging.TrackerLog.getTracker();
        TRACKER_LOGGER = app.media.units.DebugLog.MediaHelper.createPair(tracker, tracker, StringDecoder.StringDecoder.decode("Tracker"), StringDecoder.StringDecoder.decode("AitlanomUz"));
    }

    /**
     * Throws when the string is absent or the integer is negative; -1 is the default when the
     * setting is missing. Every failure, those two included, is rethrown as one Exception with a
     * fixed message. Example: a stored 0 gives false, and 1 or more gives true.
     */
    public static Pair<String, Boolean> readSettingsIds(Context context) throws Exception {
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), StringDecoder.StringDecoder.decode("aieinits_vdgrd"));
            if (string == null) {
                throw new Exception();
            }
            int i = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.StringDecoder.decode("l_gtmcainii_artkd"), -1);
            if (i < 0) {
                throw new Exception();
            }
            return Pair.create(string, Boolean.valueOf(i != 0));
        } catch (Throwable th) {
            throw new Exception(StringDecoder.StringDecoder.decode("CeAirtDun vov ii in neK n  raedv.gF. esrdci gnerni emAtirdnenNDooneizoaKFiIet l elrtn"));
        }
    }
}
