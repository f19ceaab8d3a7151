package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * A pooled buffer's surface format takes another surface format's values: surface, pool,
 * rotation and flags are copied, while its secure flag stays its own.
 */
public class SurfaceFormatTest {

    @Test
    public void receivingAnotherSurfaceFormatCopiesItsRotationAndFlags() {
        SurfaceFormat source = new SurfaceFormat();
        source.rotation = 90;
        source.flags = 2;
        source.secure = true;
        SurfaceFormat target = new SurfaceFormat();

        target.receive(source);

        assertEquals(90, target.rotation);
        assertEquals(2, target.flags);
        assertFalse(target.secure);
    }
}
