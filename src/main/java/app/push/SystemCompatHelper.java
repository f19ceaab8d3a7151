/*
 * Static one-line wrappers around platform setters. They turn off vibration on a notification
 * channel, start a foreground service, flag view-structure data as sensitive, and set a
 * StaticLayout builder's justification mode. Each one passes its argument on unchanged and adds no
 * checks.
 */
package app.push;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.text.StaticLayout;
import android.view.ViewStructure;

public final class SystemCompatHelper {

    // --- NotificationChannel ---
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    // --- Context ---
    public static void startForegroundService(Context ctx, Intent intent) {
        ctx.startForegroundService(intent);
    }

    // --- ViewStructure ---
    public static void markSensitive(ViewStructure structure) {
        structure.setDataIsSensitive(true);
    }

    // --- StaticLayout ---
    public static void setJustification(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
