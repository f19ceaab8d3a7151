package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.os.Looper;
import android.widget.TextView;

import app.config11.ClientConfig;
import app.game.web.NotificationRouterActivity;
import app.identity3.DeviceInfo2;
import app.settings3.SharedPrefsAppConfig;
import app.text.detail.TextDetailActivity;

import com.google.gson.JsonObject;
import com.prirerex.lib.cloudconfig.core.ConfigManager;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app update: a notification tap while the cloud config offers an update shows it instead of
 * routing; a forced update opens the full-screen notes page with the offered version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class UpdateJobTest {

    /** The stats client's settings, which the app's start builds too. */
    @Before
    public void statsClient() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
    }

    @After
    public void clear() {
        SharedPrefsAppConfig.forced = false;
        SharedPrefsAppConfig.versionName = null;
        SharedPrefsAppConfig.description = null;
        ConfigManager.configs.clear();
        ConfigManager.entries.clear();
    }

    /** The update offer as the cloud config delivers it (group, section, flag). */
    private static void offerUpdate(boolean on) {
        JsonObject section = new JsonObject();
        section.addProperty("fd_crepetuoa", on);
        Map<String, com.google.gson.JsonElement> group = new HashMap<>();
        group.put("cniogf", section);
        ConfigManager.configs.put("udtpea", group);
    }

    @Test
    public void forcedUpdateOpensTheNotesPageWithTheOfferedVersion() {
        offerUpdate(true);
        SharedPrefsAppConfig.forced = true;
        SharedPrefsAppConfig.versionName = "2.4.0";
        SharedPrefsAppConfig.description = "Faster calls";

        NotificationRouterActivity router = Robolectric.buildActivity(NotificationRouterActivity.class).setup().get();
        Intent started = shadowOf(router).getNextStartedActivity();
        assertNotNull("the update page is started", started);
        assertEquals(TextDetailActivity.class.getName(), started.getComponent().getClassName());
        assertTrue("the router finishes", router.isFinishing());

        TextDetailActivity page = Robolectric.buildActivity(TextDetailActivity.class, started).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.hqd)).getText().toString().endsWith("2.4.0"));
        assertEquals("Faster calls", ((TextView) page.findViewById(R.id.hxn)).getText().toString());
    }

    @Test
    public void offeredUpdateThatIsNotForcedShowsTheDialogWhoseButtonOpensTheStorePage() {
        offerUpdate(true);
        SharedPrefsAppConfig.description = "Bug fixes";

        NotificationRouterActivity router = Robolectric.buildActivity(NotificationRouterActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the update dialog is shown", dialog);
        assertNull("no notes page", shadowOf(router).getNextStartedActivity());
        assertEquals("Bug fixes", ((TextView) dialog.findViewById(R.id.hxn)).getText().toString());

        dialog.findViewById(R.id.hji).performClick();
        assertTrue("the button closes the dialog", !dialog.isShowing());
        Intent store = shadowOf(router).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + router.getPackageName()), store.getData());
    }

    @Test
    public void withoutAnOfferTheNotificationIsRoutedAndNoUpdateIsShown() {
        offerUpdate(false);
        SharedPrefsAppConfig.forced = true;

        NotificationRouterActivity router = Robolectric.buildActivity(NotificationRouterActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(router).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }

    @Test
    public void notesPageLeavesOnlyOnASecondBackWithinTwoSeconds() {
        TextDetailActivity page = Robolectric.buildActivity(TextDetailActivity.class, new Intent()).setup().get();
        TextDetailActivity.lastBackPressTime = SystemClock.elapsedRealtime() - 10_000;

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue("the first back only warns", !page.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());

        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue("the second back closes the app's screens", page.isFinishing());
    }
}
