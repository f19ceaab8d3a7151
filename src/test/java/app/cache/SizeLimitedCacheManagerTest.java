/*
 * Checks that a trim deletes the least recently modified files in a folder until their total size
 * fits the limit, that it keeps the file just touched, and that a zero limit is refused.
 */
package app.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SizeLimitedCacheManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Creates a file of the given number of zero bytes and backdates it; the 10 s gaps keep the
     * order clear even where file times are stored in whole seconds.
     */
    private File write(String name, int bytes, long modified) throws IOException {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Over the limit, the oldest files go first until the directory fits; the touched file stays. */
    @Test
    public void trimDeletesOldestUntilWithinLimit() throws Exception {
        long now = System.currentTimeMillis();
        File oldest = write("a", 60, now - 30_000);
        File middle = write("b", 50, now - 20_000);
        File touched = write("c", 30, now - 10_000);
        SizeLimitedCacheManager manager = new SizeLimitedCacheManager(100);

        // Runs the inner task synchronously. 60 + 50 + 30 = 140 bytes exceeds 100; deleting the
        // 60-byte oldest file leaves 80, so deletion stops there.
        manager.new TrimTask(touched).call();

        assertFalse(oldest.exists());
        assertTrue(middle.exists());
        assertTrue(touched.exists());
    }

    /** Within the limit nothing is deleted. */
    @Test
    public void trimKeepsFilesWithinLimit() throws Exception {
        long now = System.currentTimeMillis();
        File first = write("a", 40, now - 20_000);
        File second = write("b", 40, now - 10_000);

        // 40 + 40 = 80 is within 100, so nothing is deleted.
        new SizeLimitedCacheManager(100).new TrimTask(second).call();

        assertTrue(first.exists());
        assertTrue(second.exists());
    }

    @Test(expected = IllegalArgumentException.class)
    public void zeroLimitIsRejected() {
        new SizeLimitedCacheManager(0);
    }
}
