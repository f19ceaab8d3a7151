/*
 * Turns a notification tap into a destination screen, then closes itself. It reads an integer
 * notification type from the launch extras and compares it with NotificationType ordinals. A
 * pending update dialog takes priority over any route. One type goes to HomeActivity. Two others
 * open a live room from a string extra. Any other value ends with no navigation.
 */
package app.game.web;

import log.api.Analytics.EventDispatcher;

import app.anchor.LiveRoomLauncher;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.HomeActivity;

import com.prirerex.lite.vibe.app.R;

import StringDecoder.StringDecoder;

import app.calltask.ListType;

import notification.NotificationType;

import entry.ChatEntry;

import app.analytics4.EventBuilder;

import app.update.UpdateDialog;

import util.TextLog;

public final class NotificationRouterActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Stays null when there are no extras or reading them throws. A null value fails every
        // type check below, so the activity just finishes.
        Integer num;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m7i);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                num = null;
            } else {
                // Bundle.getInt returns 0 for a missing key, so an absent type reads as whichever
                // NotificationType has ordinal 0.
                num = extras.getInt(StringDecoder.decode("nxyitfear_ot"));
            }
        } catch (Exception ignored) {
            num = null;
        }
        // The update dialog is checked before routing, so routing is skipped whenever it is shown,
        // even with valid extras.
        if (UpdateDialog.UpdateLauncher.canShowUpdate()) {
            UpdateDialog.UpdateLauncher.showUpdateDialog(this);
            finish();
            return;
        }
        // Routes by the notification type passed in the extras.
        NotificationType pelraTro = NotificationType.PelraTro;
        if (num == null || num.intValue() != pelraTro.ordinal()) {
            NotificationType moneyOnline = NotificationType.MoneyOnline;
            // Reached only when the value is not PelraTro's ordinal. A value equal to
            // MoneyOnline.ordinal() makes this test false and continues at the string-extra read.
            if (num == null || num.intValue() != moneyOnline.ordinal()) {
                NotificationType anchorOffline = NotificationType.AnchorOffline;
                if (num == null || num.intValue() != anchorOffline.ordinal()) {
                    finish();
                    return;
                }
                TextLog.log(StringDecoder.decode("ntitiAicitovfy"), StringDecoder.decode("aafo clhfmelauon rinn"));
                EventDispatcher.Companion.dispatch(new EventBuilder(StringDecoder.decode("afrciioc_llnanrofbkceh_")), false, 3);
                Intent intent = new Intent(this, HomeActivity.class);
                // Passes the same ordinal on to HomeActivity under the same key it was read from.
                intent.putExtra(StringDecoder.decode("nxyitfear_ot"), anchorOffline.ordinal());
                startActivity(intent);
                finish();
                return;
            }
            String stringExtra = getIntent().getStringExtra(StringDecoder.decode("tiudrtea_g"));
            // Without this string the room cannot be launched, so the activity closes silently.
            if (stringExtra == null) {
                finish();
                return;
            }
            LiveRoomLauncher.launchRoom(this, stringExtra, ChatEntry.Notification, ListType.Notification, null, null, 48);
            finish();
            return;
        }
        String stringExtra2 = getIntent().getStringExtra(StringDecoder.decode("tiudrtea_g"));
        if (stringExtra2 == null) {
            finish();
            return;
        }
        LiveRoomLauncher.launchRoom(this, stringExtra2, ChatEntry.Notification, ListType.Notification, null, null, 48);
        // Only the PelraTro path dispatches this event, and it does so after the room launch.
        EventDispatcher.Companion.dispatch(new EventBuilder(StringDecoder.decode("anc_heonntooiiclllcnao___kclri")), false, 3);
        finish();
    }
}
