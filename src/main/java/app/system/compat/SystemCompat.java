/*
 * Static wrappers for three platform calls: looking up one fixed notification channel, building
 * color-space transfer parameters, and waiting for a process with a timeout.
 */
package app.system.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;

import java.util.concurrent.TimeUnit;

public final class SystemCompat {
    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // NotificationManager returns null when no channel with this id has been created.
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
        return notificationChannel;
    }

    public static ColorSpace.Rgb.TransferParameters createTransferParameters(double d, double d2, double d3, double d4, double d5, double d6, double d7) {
        // The seven values are passed in order as the coefficients a through g of the transfer
        // function.
        ColorSpace.Rgb.TransferParameters transferParameters = new ColorSpace.Rgb.TransferParameters(d, d2, d3, d4, d5, d6, d7);
        return transferParameters;
    }

    public static void waitForProcess(Process process, long timeout, TimeUnit timeUnit) throws InterruptedException {
        // The boolean from waitFor, which tells whether the process ended before the timeout, is
        // not passed on, so callers learn only that the wait returned; an interrupt surfaces as
        // InterruptedException.
        process.waitFor(timeout, timeUnit);
    }
}
