package app.game.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.call.ui2.VideoChatActivity;
import app.valdazo.MatchCallFragment;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.RandomMatchAnchorData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The experience call job: the experience screen shows the match panel, asks for an experience
 * anchor (that request stops where the app's API client is built: its response charset's name is a
 * hidden string), and a match answer, as the request hands it on, starts the call to the anchor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ExperienceCallJobTest {

    private static MatchCallFragment open(ActivityController<ExperienceActivity> controller) {
        // The phone is online.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        ExperienceActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (MatchCallFragment) activity.getSupportFragmentManager().findFragmentByTag("MghanetcartmF");
    }

    @Test
    public void experienceMatchStartsTheCallToTheMatchedAnchor() {
        MatchCallFragment.visible = false;
        ActivityController<ExperienceActivity> controller = Robolectric.buildActivity(ExperienceActivity.class);
        MatchCallFragment panel = open(controller);
        assertNotNull("the match panel is added", panel);
        assertTrue("and shown (the flag a meet-match call checks)", MatchCallFragment.visible);

        // No anchor to call: the preview video plays, 30 s when the answer gives no length.
        panel.getRandomViewModel().anchorData.setValue(new RandomMatchAnchorData("anchor-5", true, "https://v/preview.mp4", 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull("the call screen is started", started);
        assertEquals(VideoChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("anchor-5", started.getStringExtra("KE_ITRAGUYE_TD"));
        assertEquals("https://v/preview.mp4", started.getStringExtra("KOVERUL_EDY_I"));
        assertEquals(30, started.getIntExtra("KOOEND_TUDI_AYERVI", 0));
        assertFalse("an outgoing call", started.getBooleanExtra("KNYM__GNESOCIII", true));
    }

    @Test
    public void failedMatchClosesTheExperienceScreen() {
        ActivityController<ExperienceActivity> controller = Robolectric.buildActivity(ExperienceActivity.class);
        MatchCallFragment panel = open(controller);

        panel.getMatchViewModel().getToastLiveData().setValue("");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
    }
}
