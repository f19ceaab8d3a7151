/*
 * Sends analytics events to Firebase Analytics, gated by a flag that ConfigReader supplies once
 * when the class loads. logPurchase builds a bundle holding currency, value and item id, then
 * passes it to logEvent2. When the flag is on, logEvent2 hands the event to Firebase using the
 * application from AppContextHolder2; when it is off, it only writes a debug line.
 */
package app.analytics4;

import app.service.ServiceLocator;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core4.Logger;

import app.config15.ConfigReader;

import app.context5.AppContextHolder2;

public final class AnalyticsLogger {
    /**
     * Read once at class initialization, so a later config change has no effect within the same
     * process.
     */
    public static final boolean enabled = ((ConfigReader) ServiceLocator.get(ConfigReader.class)).isFirebaseEnabled();

    public static void logEvent2(String name, Bundle bundle) {
        if (!AnalyticsLogger.enabled) {
            // Disabled path: the flag and the whole bundle go to the debug log and nothing is
            // sent.
            Logger.INSTANCE.d(StringDecoder.decode("df-bq"), StringDecoder.decode("l Og_GtTn_SoPSevIP=PUER") + AnalyticsLogger.enabled + StringDecoder.decode(",bnelu=d") + bundle);
            return;
        }

        Application application = AppContextHolder2.application;
        // The application held by AppContextHolder2 is the context Firebase gets its instance
        // from.
        FirebaseAnalytics.getInstance(application).logEvent(name, bundle);
    }

    public static void logPurchase(double value, String itemId) {
        Bundle bundle = new Bundle();
        Logger.log(StringDecoder.decode("df-bq"), StringDecoder.decode("duvpa=ceh-,paulq esyar") + value);
        bundle.putString(StringDecoder.decode("curcnrye"), StringDecoder.decode("UDS"));
        bundle.putDouble(StringDecoder.decode("vulea"), value);
        // A null item id is replaced by a decoded default string, so the key is always written.
        bundle.putString(StringDecoder.decode("item_id"), itemId == null ? StringDecoder.decode("") : itemId);
        AnalyticsLogger.logEvent2(StringDecoder.decode("pucsareh"), bundle);
    }
}
