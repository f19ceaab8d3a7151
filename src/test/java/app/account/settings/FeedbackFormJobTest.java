package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.config11.ClientConfig;
import app.identity3.DeviceInfo2;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The problem-report form (WebLoginActivity). Its submission cannot reach the server here (the API
 * client's interceptor asks for a charset under a hidden name), so a sent form ends as a refused
 * one: the screen stays open with the text kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FeedbackFormJobTest {

    private WebLoginActivity form;

    @Before
    public void open() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
        form = Robolectric.buildActivity(WebLoginActivity.class, new Intent().putExtra("sneec", "login")).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void submittedFormThatTheServerDoesNotTakeKeepsTheScreenOpen() throws Exception {
        ((EditText) form.findViewById(R.id.oo8)).setText("The call dropped");
        ((EditText) form.findViewById(R.id.oxo)).setText("5550100");

        form.findViewById(R.id.hrs).performClick();
        assertFalse("no double submission", form.findViewById(R.id.hrs).isClickable());
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(20);
        }
        idle(700);
        assertFalse(form.isFinishing());
        assertTrue("the button works again", form.findViewById(R.id.hrs).isClickable());
        assertEquals("The call dropped", ((EditText) form.findViewById(R.id.oo8)).getText().toString());
    }

    @Test
    public void emptyFormIsNotSentAndSaysWhy() {
        form.findViewById(R.id.hrs).performClick();
        assertEquals(form.getString(R.string.jgy), ShadowToast.getTextOfLatestToast());
        idle(700);
        assertFalse(form.isFinishing());
    }

    @Test
    public void counterFollowsTheTextLength() {
        ((EditText) form.findViewById(R.id.oo8)).setText("hello");
        assertTrue(((TextView) form.findViewById(R.id.hsm)).getText().toString().startsWith("(5"));
    }
}
