package app.account.phonebind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.config11.ClientConfig;
import app.identity3.DeviceInfo2;
import app.user3.UserManager;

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
 * Binding a phone number to the signed-in account. The bind request cannot be sent here (the API
 * client's interceptor asks for a charset under a hidden name), so the job ends in its error path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PhoneBindJobTest {

    private PhoneBindActivity screen;

    @Before
    public void open() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
        UserInfo user = new UserInfo();
        user.setUid("1001");
        UserManager.saveUser(user);
        screen = Robolectric.buildActivity(PhoneBindActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bindRequestThatFailsShowsAnErrorAndEndsLoading() throws Exception {
        ((TextView) screen.findViewById(R.id.ocm)).setText("44");
        type(R.id.ock, "7700900123");
        type(R.id.oxv, "123456");
        assertTrue(screen.findViewById(R.id.dg1).isEnabled());

        screen.findViewById(R.id.dg1).performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertNotNull("the failure is shown", ShadowToast.getLatestToast());
        idle(600);
        assertFalse("the screen stays open", screen.isFinishing());
    }

    @Test
    public void confirmNeedsPhoneAndCodeAndSendCodeNeedsAPhone() {
        type(R.id.ock, "7700900123");
        assertTrue(screen.findViewById(R.id.h57).isEnabled());
        assertFalse(screen.findViewById(R.id.dg1).isEnabled());
        type(R.id.oxv, "1");
        assertTrue(screen.findViewById(R.id.dg1).isEnabled());
        type(R.id.ock, "");
        assertFalse(screen.findViewById(R.id.h57).isEnabled());
        assertFalse(screen.findViewById(R.id.dg1).isEnabled());
    }

    @Test
    public void confirmWithoutACountryCodeSendsNothing() {
        ((TextView) screen.findViewById(R.id.ocm)).setText("");
        type(R.id.ock, "7700900123");
        type(R.id.oxv, "123456");
        screen.findViewById(R.id.dg1).performClick();
        idle(1000);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void sendCodeAsksThePresenterWhichShowsWhyItFailed() throws Exception {
        type(R.id.ock, "7700900123");
        screen.findViewById(R.id.h57).performClick();
        TextView error = screen.findViewById(R.id.ocx);
        for (int i = 0; i < 100 && error.getText().length() == 0; i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertEquals(screen.getString(R.string.qxy), error.getText().toString());
    }

    @Test
    public void backLeavesTheScreen() {
        screen.findViewById(R.id.o1c).performClick();
        assertTrue(screen.isFinishing());
    }
}
