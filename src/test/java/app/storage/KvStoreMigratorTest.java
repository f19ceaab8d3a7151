package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KvStoreMigratorTest {
    /** The checksum-file suffix literal the migrator hands to the string helper. */
    private static final String CRC = ".ccr";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Store pairs of another directory move into the main one; a file without checksum is dropped. */
    @Test
    public void mergeMovesStorePairsAndWritesMarker() throws Exception {
        File mainDir = new File(tmp.getRoot(), "main");
        File dataDir = tmp.newFolder("data");
        File oldDir = tmp.newFolder("old");
        String crc = CRC;
        write(new File(oldDir, "user"), "kv");
        write(new File(oldDir, "user" + crc), "sum");
        write(new File(oldDir, "lonely"), "x");

        KvStoreMigrator.Companion.mergeStores(mainDir, dataDir, Collections.singletonList(oldDir), null);

        assertEquals("kv", new String(Files.readAllBytes(new File(mainDir, "user").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(mainDir, "user" + crc).exists());
        assertFalse(new File(mainDir, "lonely").exists());
        assertFalse(oldDir.exists());
        assertTrue(KvStoreMigrator.Companion.hasMergeMarker(mainDir));
    }

    /** A data directory that does not exist yet is created, so the moved stores are kept. */
    @Test
    public void mergeIntoMissingDataDirKeepsStores() throws Exception {
        File mainDir = new File(tmp.getRoot(), "main3");
        File dataDir = new File(tmp.getRoot(), "data3");
        File oldDir = tmp.newFolder("old3");
        write(new File(oldDir, "user"), "kv");
        write(new File(oldDir, "user" + CRC), "sum");

        KvStoreMigrator.Companion.mergeStores(mainDir, dataDir, Collections.singletonList(oldDir), null);

        assertEquals("kv", new String(Files.readAllBytes(new File(mainDir, "user").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(mainDir, "user" + CRC).exists());
    }

    /** With nothing to merge only the marker is written, and a later run stops at it. */
    @Test
    public void nothingToMergeStillMarksDone() throws Exception {
        File mainDir = tmp.newFolder("main2");
        File dataDir = new File(tmp.getRoot(), "missing");
        File oldDir = new File(tmp.getRoot(), "gone");

        KvStoreMigrator.Companion.mergeStores(mainDir, dataDir, Collections.singletonList(oldDir), null);
        assertTrue(KvStoreMigrator.Companion.hasMergeMarker(mainDir));

        // The marker makes the next run leave a newly appearing directory alone.
        assertTrue(oldDir.mkdirs());
        write(new File(oldDir, "a"), "1");
        write(new File(oldDir, "a" + CRC), "2");
        KvStoreMigrator.Companion.mergeStores(mainDir, dataDir, Collections.singletonList(oldDir), null);
        assertTrue(new File(oldDir, "a").exists());
        assertFalse(new File(mainDir, "a").exists());
    }
}
