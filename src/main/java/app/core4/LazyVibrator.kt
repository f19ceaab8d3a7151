/*
 * Holds the device vibrator, looked up once from the application context on first access and
 * cached after that.
 */
package app.core4

import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.context5.AppContextHolder2
import StringDecoder.StringDecoder

object LazyVibrator {

    val vibrator = lazy {
        try {
            // On Android 12 (API S) and later, the vibrator comes from the VibratorManager's
            // defaultVibrator; older releases cast the service to Vibrator directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (AppContextHolder2.context.getSystemService(
                    StringDecoder.decode("v_iaaenromgrbatr")
                ) as? VibratorManager)?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                (AppContextHolder2.context.getSystemService(
                    StringDecoder.decode("virotbra")
                ) as? Vibrator)
            }
        } catch (e: Throwable) {
            // Any failure yields null, and lazy caches that null, so later reads never retry the
            // lookup.
            null
        }
    }
}
