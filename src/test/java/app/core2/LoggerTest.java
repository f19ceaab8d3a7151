package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.log.LogProvider;

import com.prirerex.lib.appjoint.AppJoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private static final class RecordingProvider implements LogProvider {
        final List<String> lines = new ArrayList<>();
        Throwable thrown;

        @Override public void v(String tag, String msg) { lines.add("V/" + tag + " " + msg); }
        @Override public void d(String tag, String msg) { lines.add("D/" + tag + " " + msg); }
        @Override public void i(String tag, String msg) { lines.add("I/" + tag + " " + msg); }
        @Override public void w(String tag, String msg) { lines.add("W/" + tag + " " + msg); }
        @Override public void e(String tag, String msg) { lines.add("E/" + tag + " " + msg); }
        @Override public void e(String tag, String msg, Throwable tr) {
            lines.add("E/" + tag + " " + msg);
            thrown = tr;
        }
    }

    /**
     * With no log back end in AppJoint the first call fails; once the app registers one, every
     * level reaches it under the caller's tag, the throwable included.
     */
    @Test
    public void levelsReachTheProviderRegisteredWithAppJoint() {
        try {
            Logger.INSTANCE.d("Tag", "lost");
            fail("a log call without a provider must fail");
        } catch (IllegalStateException expected) {
        }

        RecordingProvider provider = new RecordingProvider();
        AppJoint.register(LogProvider.class, provider);
        IllegalStateException boom = new IllegalStateException("boom");

        Logger.INSTANCE.v("Tag", "one");
        Logger.INSTANCE.d("Tag", "two");
        Logger.INSTANCE.i("Tag", "three");
        Logger.INSTANCE.w("Tag", "four");
        Logger.INSTANCE.e("Tag", "five");
        Logger.INSTANCE.e("Tag", "six", boom);

        assertEquals(Arrays.asList("V/Tag one", "D/Tag two", "I/Tag three", "W/Tag four", "E/Tag five", "E/Tag six"),
                provider.lines);
        assertSame(boom, provider.thrown);
    }
}
