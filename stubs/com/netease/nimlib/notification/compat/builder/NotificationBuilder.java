/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.notification.compat.builder;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** The notifier's notification builder: AndroidX's NotificationCompat.Builder on a given channel. */
public class NotificationBuilder extends NotificationCompat.Builder {

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
