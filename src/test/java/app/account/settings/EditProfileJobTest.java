package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.config11.ClientConfig;
import app.identity3.DeviceInfo2;
import app.upload4.ProfileViewModel;
import app.upload4.SharedViewModelFactory;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing the profile: the edit screens open on the rows the profile screen built from the user
 * (one shared view model). A changed value is sent as a profile update, which cannot reach the
 * server here (the API client's interceptor asks for a charset under a hidden name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class EditProfileJobTest {

    @Before
    public void profileRows() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
        UserInfo user = new UserInfo();
        user.setUid("1001");
        user.setNickName("Ann");
        user.setIntro("Hello there");
        user.setLanguage("kj_1");
        SharedViewModelFactory.INSTANCE.clear();
        SharedViewModelFactory.INSTANCE.create(ProfileViewModel.class).initOptions(user);
        ShadowToast.reset();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void changedNicknameIsSentAndAFailureKeepsTheScreen() throws Exception {
        NicknameEditActivity screen = Robolectric.buildActivity(NicknameEditActivity.class).setup().get();
        assertEquals("Ann", ((EditText) screen.findViewById(R.id.dx1)).getText().toString());

        type(screen.getWindow().getDecorView(), R.id.dx1, "Annabel");
        screen.findViewById(R.id.hak).performClick();
        idle();

        assertTrue("the failure is shown", ShadowToast.shownToastCount() > 0);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void nicknameNeedsThreeCharactersAfterTrimming() {
        NicknameEditActivity screen = Robolectric.buildActivity(NicknameEditActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.dx1, "  ab ");
        assertFalse(screen.findViewById(R.id.hak).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hi9).getVisibility());

        type(root, R.id.dx1, " abc");
        assertTrue(screen.findViewById(R.id.hak).isEnabled());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.hi9).getVisibility());
    }

    @Test
    public void unchangedNicknameClosesWithoutARequest() throws Exception {
        NicknameEditActivity screen = Robolectric.buildActivity(NicknameEditActivity.class).setup().get();
        type(screen.getWindow().getDecorView(), R.id.dx1, " Ann ");
        screen.findViewById(R.id.hak).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void introCounterCountsSpacesButConfirmNeedsText() throws Exception {
        IntroEditActivity screen = Robolectric.buildActivity(IntroEditActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("Hello there", ((EditText) screen.findViewById(R.id.dx4)).getText().toString());

        type(root, R.id.dx4, "   ");
        assertEquals("3/200", ((TextView) screen.findViewById(R.id.hs1)).getText().toString());
        assertFalse(screen.findViewById(R.id.hak).isEnabled());

        type(root, R.id.dx4, " Hello there ");
        assertTrue(screen.findViewById(R.id.hak).isEnabled());
        screen.findViewById(R.id.hak).performClick();
        assertTrue("an unchanged intro closes without a request", screen.isFinishing());
    }

    @Test
    public void languageScreenPreselectsTheStoredLanguages() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ViewGroup tabs = screen.findViewById(R.id.h3f);
        assertEquals(1, tabs.getChildCount());
        assertEquals("kj_1", ((TextView) tabs.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertTrue(screen.findViewById(R.id.hak).isEnabled());
    }
}
