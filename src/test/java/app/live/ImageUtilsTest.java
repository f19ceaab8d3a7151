package app.live;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paths that are not a regular file give no digest and no base64 image. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void nonFilePathsGiveNull() {
        assertNull(ImageUtils.fileMd5(null));
        assertNull(ImageUtils.fileMd5(System.getProperty("java.io.tmpdir")));
        assertNull(ImageUtils.compressToBase64(null));
    }
}
