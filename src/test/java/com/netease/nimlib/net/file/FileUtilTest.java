package com.netease.nimlib.net.file;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The chunk reader an upload opens on the file it sends. */
public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileThatCannotBeOpenedIsKept() throws Exception {
        // A directory cannot be opened for reading, as a file the app may not read cannot be.
        File picked = folder.newFolder("photo.jpg");
        try {
            FileUtil.createReader(null, picked, "photo.jpg");
            fail();
        } catch (IOException expected) {
        }
        assertTrue(picked.exists());
    }
}
