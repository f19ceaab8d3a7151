/*
 * Static helpers that each wrap one Android platform call: copying an AudioFocusRequest into a new
 * builder, turning on vibration for a notification channel, and clearing a bitmap decode's output
 * colour space.
 */
package app.call3;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;

public final class PlatformCompat {

    public static AudioFocusRequest.Builder createFocusBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    public static void enableChannelVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
