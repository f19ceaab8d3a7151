/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The four message notification channels (ring and vibrate, ring only, vibrate only, silent). They are
 * created on Android 8.0 and later; earlier versions ignore the channel id.
 */
public final class NotifyChannels {

    private static final String RING_AND_VIBRATE = "nim_message_ring_vibrate";
    private static final String RING = "nim_message_ring";
    private static final String VIBRATE = "nim_message_vibrate";
    private static final String SILENT = "nim_message_silent";

    private NotifyChannels() {
    }

    public static void initChannels(Context context) {
        SDKOptions options = SdkContext.getOptions();
        initChannels(context, options == null ? null : options.statusBarNotificationConfig);
    }

    public static void initChannels(Context context, StatusBarNotificationConfig config) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.createNotificationChannel(channel(RING_AND_VIBRATE, "Messages", true, true, config));
        manager.createNotificationChannel(channel(RING, "Messages (sound)", true, false, config));
        manager.createNotificationChannel(channel(VIBRATE, "Messages (vibrate)", false, true, config));
        manager.createNotificationChannel(channel(SILENT, "Messages (silent)", false, false, config));
    }

    private static NotificationChannel channel(String id, String name, boolean ring, boolean vibrate,
                                               StatusBarNotificationConfig config) {
        int importance = ring || vibrate ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.enableVibration(vibrate);
        if (!ring) {
            channel.setSound(null, null);
        } else if (config != null && !TextUtils.isEmpty(config.notificationSound)) {
            channel.setSound(Uri.parse(config.notificationSound), null);
        }
        if (config != null && config.ledARGB != -1) {
            channel.enableLights(true);
            channel.setLightColor(config.ledARGB);
        }
        return channel;
    }

    /** The channel for a message: silent when asked to be silent, in the cooldown, or with neither ring nor vibrate. */
    public static String getChannelId(Context context, boolean silent, boolean inCooldown, boolean ring, boolean vibrate) {
        if (silent || inCooldown || (!ring && !vibrate)) {
            return getSilentChannel(context);
        }
        if (ring && vibrate) {
            return getRingAndVibrateChannel(context);
        }
        return ring ? getRingChannel(context) : getVibrateChannel(context);
    }

    public static String getRingAndVibrateChannel(Context context) {
        return RING_AND_VIBRATE;
    }

    public static String getRingChannel(Context context) {
        return RING;
    }

    public static String getVibrateChannel(Context context) {
        return VIBRATE;
    }

    public static String getSilentChannel(Context context) {
        return SILENT;
    }
}
