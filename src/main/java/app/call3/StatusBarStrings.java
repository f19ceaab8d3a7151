/*
 * Pushes a set of NIM notification-bar texts to the SDK and holds the broadcast receiver that
 * triggers the same push again. updateStatusBarStrings fills each listed NimStrings field from one
 * string resource and hands the set to NIMClient.updateStrings. Holder creates the single instance
 * and wires it and its receiver to each other.
 */
package app.call3;

import android.content.Context;

import com.prirerex.lite.vibe.app.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;

import app.context4.AppContext;

final public class StatusBarStrings {

    public StatusBarReceiver receiver;

    public static void updateStatusBarStrings() {
        Context context = AppContext.get();
        NimStrings strings = new NimStrings();
        // Every field gets R.string.qqe, so all message kinds show the same text.
        strings.status_bar_multi_messages_incoming = context.getString(R.string.qqe);
        strings.status_bar_image_message = context.getString(R.string.qqe);
        strings.status_bar_audio_message = context.getString(R.string.qqe);
        strings.status_bar_custom_message = context.getString(R.string.qqe);
        strings.status_bar_file_message = context.getString(R.string.qqe);
        strings.status_bar_location_message = context.getString(R.string.qqe);
        strings.status_bar_notification_message = context.getString(R.string.qqe);
        strings.status_bar_ticker_text = context.getString(R.string.qqe);
        strings.status_bar_unsupported_message = context.getString(R.string.qqe);
        strings.status_bar_video_message = context.getString(R.string.qqe);
        strings.status_bar_hidden_message_content = context.getString(R.string.qqe);
        // Any Throwable from updateStrings is swallowed, so neither SdkInitializer nor the
        // receiver sees a failure here.
        try {
            NIMClient.updateStrings(strings);
        } catch (Throwable e) {
        }
    }

    public static final class Holder {
        public static final StatusBarStrings INSTANCE;

        static {
            StatusBarStrings strings = new StatusBarStrings();
            strings.receiver = new StatusBarReceiver(strings);
            INSTANCE = strings;
        }
    }
}
