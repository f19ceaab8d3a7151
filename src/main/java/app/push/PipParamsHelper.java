/*
 * Holds two platform wrappers: one returns a fresh picture-in-picture params builder, the other
 * turns off a notification channel's badge.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.PictureInPictureParams;

public final class PipParamsHelper {

    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
