package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * A notification filled in field by field (NotifyService builds its foreground notification so) and
 * assembled by androidx's NotificationCompat.Builder in {@link #build}: {@link #notification} carries the
 * small icon and the plain content view, the other fields are the builder's values of the same names.
 */
public final class EventRegistry {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentText;
    public CharSequence subText;
    public CharSequence contentInfo;
    public int priority;
    public String category;
    public boolean autoCancel;
    public boolean ongoing;
    public int visibility;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public RemoteViews customContentView;
    public RemoteViews customHeadsUpContentView;
    public RemoteViews customBigContentView;
    /** Notification flags set or cleared through {@link #setFlag}. */
    public int flags;

    public EventRegistry(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets or clears a Notification flag (e.g. 2, FLAG_ONGOING_EVENT). */
    public void setFlag(int mask, boolean value) {
        if (value) {
            flags |= mask;
        } else {
            flags &= ~mask;
        }
    }

    public void setContentIntent(PendingIntent intent) {
        contentIntent = intent;
    }

    public void setContentInfo(CharSequence info) {
        contentInfo = info;
    }

    /** The text with its HTML markup applied; null stays null. */
    public static CharSequence fromHtml(CharSequence text) {
        if (text == null) {
            return null;
        }
        return Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY);
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentInfo(contentInfo)
                .setPriority(priority)
                .setCategory(category)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing || (flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setVisibility(visibility)
                .setContentIntent(contentIntent)
                .setCustomContentView(customContentView)
                .setCustomHeadsUpContentView(customHeadsUpContentView)
                .setCustomBigContentView(customBigContentView);
        if (notification.contentView != null) {
            builder.setContent(notification.contentView);
        }
        if (fullScreenIntent != null) {
            builder.setFullScreenIntent(fullScreenIntent, false);
        }
        Notification built = builder.build();
        built.flags |= flags;
        return built;
    }
}
