package app.interests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config11.ClientConfig;
import app.home.HomeActivity;
import app.identity3.DeviceInfo2;
import app.user3.UserManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile setup of a new user: interests, then the avatar, then home. The profile update cannot
 * reach the server here (the API client's interceptor asks for a charset under a hidden name), so
 * the interests step ends on its own screen after the update is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ProfileSetupJobTest {

    @Before
    public void setUp() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static InterestsActivity interests(Intent intent) {
        return Robolectric.buildActivity(InterestsActivity.class, intent).setup().get();
    }

    private static ViewGroup selectedRow(InterestsActivity screen) {
        return screen.findViewById(R.id.dbg);
    }

    @Test
    public void pickedInterestIsShownAndSentWithoutLeavingOnFailure() throws Exception {
        InterestsActivity screen = interests(new Intent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.o8l).getVisibility());

        ((ViewGroup) screen.findViewById(R.id.dbi)).getChildAt(1).performClick();
        assertEquals(List.of(screen.allInterests.get(1)), screen.selectedInterests);
        assertEquals(1, selectedRow(screen).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.o8l).getVisibility());

        screen.findViewById(R.id.hrs).performClick();
        idle();
        assertNull("no next step without the server's answer", shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void storedInterestIdsAreShownAsTheirLabelsAndAtMostFiveArePicked() {
        InterestsActivity screen = interests(new Intent().putExtra("ue_ssetrtneri", "kl_0,kl_0,kl_0,kl_0,kl_0,kl_1"));
        assertEquals(5, screen.selectedInterests.size());
        assertEquals(screen.allInterests.get(0), screen.selectedInterests.get(0));

        ((ViewGroup) screen.findViewById(R.id.dbi)).getChildAt(1).performClick();
        assertEquals(5, screen.selectedInterests.size());
        assertEquals(screen.getString(R.string.qc7), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingThePickedInterestEmptiesTheRow() {
        InterestsActivity screen = interests(new Intent().putExtra("ue_ssetrtneri", "kl_1"));
        assertEquals(1, selectedRow(screen).getChildCount());

        selectedRow(screen).getChildAt(0).findViewById(R.id.o1c).performClick();
        assertTrue(screen.selectedInterests.isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.o8l).getVisibility());
    }

    @Test
    public void editModeShowsWhyTheSaveFailedAndStays() throws Exception {
        InterestsActivity screen = interests(new Intent().putExtra("rfsuqe_moter", 33).putExtra("ue_ssetrtneri", "kl_0"));
        ShadowToast.reset();
        screen.findViewById(R.id.hrs).performClick();
        idle();
        assertTrue("the failure is shown", ShadowToast.shownToastCount() > 0);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void avatarStepCanBeSkippedToHome() {
        UserInfo user = new UserInfo();
        user.setUid("1001");
        user.setGender("M");
        UserManager.saveUser(user);
        AvatarUploadActivity screen = Robolectric.buildActivity(AvatarUploadActivity.class).setup().get();

        screen.findViewById(R.id.hak).performClick();

        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue("home replaces the setup screens",
                (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pickedPhotoTurnsTheButtonIntoUpload() {
        AvatarUploadActivity screen = Robolectric.buildActivity(AvatarUploadActivity.class).setup().get();
        screen.showSelectedAvatar(List.of(new LocalMedia()));
        assertEquals(screen.getString(R.string.q8p), ((TextView) screen.findViewById(R.id.tvConfirm)).getText().toString());
    }
}
