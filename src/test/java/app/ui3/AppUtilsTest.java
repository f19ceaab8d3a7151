package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.download2.DownloadPayload;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How a stored download row's url text becomes its payload: a braced text is read as JSON, any
 * other text (or JSON that does not parse) as "url|uuid", with pieces past the second dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AppUtilsTest {

    @Test
    public void bracedTextIsReadAsJson() {
        DownloadPayload payload = AppUtils.parseItem(
                "{\"url\":\"https://files.example.org/a.zip\",\"uuid\":\"u1\",\"header\":{\"Range\":\"bytes=0-\"}}");
        assertEquals("https://files.example.org/a.zip", payload.getUrl());
        assertEquals("u1", payload.getUuid());
        assertEquals(Collections.singletonMap("Range", "bytes=0-"), payload.getHeaders());
    }

    @Test
    public void plainTextIsSplitIntoUrlAndUuid() {
        DownloadPayload pair = AppUtils.parseItem("https://files.example.org/b.zip|u2|extra");
        assertEquals("https://files.example.org/b.zip", pair.getUrl());
        assertEquals("u2", pair.getUuid());

        DownloadPayload single = AppUtils.parseItem("https://files.example.org/c.zip");
        assertEquals("https://files.example.org/c.zip", single.getUrl());
        assertNull(single.getUuid());
    }

    @Test
    public void bracedTextThatIsNoJsonFallsBackToTheSplit() {
        DownloadPayload payload = AppUtils.parseItem("{not json|u3}");
        assertEquals("{not json", payload.getUrl());
        assertEquals("u3}", payload.getUuid());
    }
}
