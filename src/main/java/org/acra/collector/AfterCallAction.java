package org.acra.collector;

import java.io.File;
import java.io.FileFilter;

/**
 * The filter ScreenRecorderCollector lists the recording folder with: only recording files pass.
 */
final class AfterCallAction implements FileFilter {
    @Override
    public boolean accept(File file) {
        return ScreenRecorderCollector.isRecordingFile(file);
    }
}
