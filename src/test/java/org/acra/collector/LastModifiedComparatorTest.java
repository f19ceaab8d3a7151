/*
 * Checks that LastModifiedComparator orders files newest first. Files stamped 1,000,000, 2,000,000
 * and 3,000,000 ms, given in the order mid, old, recent, come out as recent, mid, old.
 */
package org.acra.collector;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Crash report files are taken newest first. */
public class LastModifiedComparatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newestFileSortsFirst() throws Exception {
        File old = folder.newFile("old");
        File mid = folder.newFile("mid");
        File recent = folder.newFile("recent");
        // The stamps are set explicitly because files created in quick succession can share the
        // same modification time.
        old.setLastModified(1_000_000L);
        mid.setLastModified(2_000_000L);
        recent.setLastModified(3_000_000L);
        List<File> files = Arrays.asList(mid, old, recent);

        files.sort(new LastModifiedComparator());

        assertEquals(Arrays.asList(recent, mid, old), files);
    }
}
