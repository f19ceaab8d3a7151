package app.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.calltask.ListType;
import app.chat.activity.ChatActivity;
import app.home.live.room.ui.LiveRoomActivity;

import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import entry.ChatEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The launcher that opens a user from a screen: outside the push room it opens the chat with the
 * user in full screen (the half-screen room dialog exists only inside that room), and its defaults
 * mask forces the full screen and drops the extra.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LiveRoomLauncherTest {

    private LiveRoomActivity host;

    @Before
    public void setUp() throws InterruptedException {
        ScreenTestSupport.trackThisTestsApplication();
        ScreenTestSupport.signOut();
        host = Robolectric.buildActivity(LiveRoomActivity.class).setup().get();
    }

    /** Runs the launch, whose anchor check runs off the main thread, and returns what it started. */
    private Intent launch(AfterCallAction mode, int defaults) throws InterruptedException {
        LiveRoomLauncher.launchRoom(host, "1001", ChatEntry.Notification, ListType.Chat, mode, "from the room", defaults);
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(host).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void autoOutsideThePushRoomOpensTheChatWithTheUser() throws Exception {
        Intent chat = launch(AfterCallAction.Auto, 0);
        assertNotNull(chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("account"));
        assertEquals("from the room", chat.getStringExtra("iantadit_"));
    }

    @Test
    public void theHalfScreenDialogOpensNothingOutsideThePushRoomUnlessFullScreenIsForced() throws Exception {
        assertNull(launch(AfterCallAction.HalfScreenDialog, 0));

        Intent chat = launch(AfterCallAction.HalfScreenDialog, 0x10 | 0x20);
        assertNotNull(chat);
        assertEquals("1001", chat.getStringExtra("account"));
        assertFalse("the extra is dropped", chat.hasExtra("iantadit_"));
    }
}
