package com.netease.nimlib.log.file;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's file log is trimmed to its tail when the logger starts. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void failedTrimKeepsTheLog() throws Exception {
        File log = folder.newFile("nim.log");
        Files.write(log.toPath(), "0123456789".getBytes(StandardCharsets.UTF_8));

        // A tail longer than the file cannot be copied, so the log stays as it was.
        FileUtils.trimFile(log.getPath(), 8, 16);

        assertEquals("0123456789", new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }
}
