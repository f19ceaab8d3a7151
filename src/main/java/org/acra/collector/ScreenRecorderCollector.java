package org.acra.collector;

import progression.IndexIterator;

import progression.IndexProgression;

import StringDecoder.StringDecoder;

import configuration.AfterCallActionData;

import app.dispatch2.AppUtils;

import app.lifecycle4.CollectorContext;

import storage.ReportDirectories;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.core4.Logger;

import functions.Callback0;

import collector.CollectorCallback;
import collector.BaseReportFieldCollector;

import org.acra.ReportField;
import org.acra.collector.Collector.Order;

/**
 * Zips the most recently modified matching file from a configured directory into the report
 * directory.
 */
public class ScreenRecorderCollector extends BaseReportFieldCollector {

    public ScreenRecorderCollector() {
        super(ReportField.SCREEN_RECORDER);
    }

    /**
     * Only regular files whose names start with the decoded prefix count; directories never match.
     */
    private static final boolean isRecordingFileName(@NonNull File file) {
        return file.isFile() && file.getName().startsWith(StringDecoder.decode("se_nr_ercec"));
    }

    public static boolean isRecordingFile(@NonNull File file) {
        return isRecordingFileName(file);
    }

    @Override
    public void collect(@NonNull ReportField reportField, @NonNull Context context, @NonNull AfterCallActionData config, @NonNull CollectorContext collectContext, @NonNull CollectorCallback callback) {
        File largestFile;
        File targetFile;
        try  {
            File dir;
            // Mode picks the base directory: 1 files dir, 2 the configured report dir used as is,
            // 3 cache dir; any other mode collects nothing.
            switch (collectContext.mode) {
                case 1:
                    dir = (new ReportDirectories(context)).getFilesDir();
                    break;
                case 2:
                    dir = config.getReportDir();
                    if (dir == null) {
                        return;
                    }
                    break;
                case 3:
                    dir = (new ReportDirectories(context)).getCacheDir();
                    break;
                default:
                    return;
            }
            File reportDir = dir;
            // Modes 1 and 3 nest under a subdirectory named by REPORT_ID; a missing or non-string
            // id aborts.
            if (collectContext.mode != 2) {
                Object reportId = callback.report.opt(ReportField.REPORT_ID.toString());
                String dirName = reportId instanceof String ? (String)reportId : null;
                if (dirName == null) {
                    return;
                }

                reportDir = new File(dir, dirName);
            }

            // Created on demand so the zip can be written into it.
            if (!reportDir.exists()) {
                reportDir.mkdirs();
            }

            Callback0<String> directoryProvider = config.getDirectoryProvider();
            String directory;
            // A missing provider, a null result or an empty path means nothing is collected.
            if (directoryProvider == null || (directory = directoryProvider.invoke()) == null) {
                return;
            }

            if (directory.length() == 0) {
                return;
            }

            File srcDir = new File(directory);
            if (!srcDir.exists() || !srcDir.isDirectory()) {
                return;
            }

            // listFiles gives null when the path is not a readable directory.
            File[] files = srcDir.listFiles(new AfterCallAction());
            if (files == null) {
                return;
            }

            largestFile = null;
            if (files.length != 0) {
                largestFile = files[0];
                int lastIndex = files.length - 1;
                if (lastIndex != 0) {
                    // pick the most recently modified recording
                    long largestLastModified = largestFile.lastModified();
                    // Strict less-than keeps the first of equal timestamps; times 10, 30, 20
                    // select the second file.
                    IndexIterator iterator = new IndexProgression(1, lastIndex, 1).iterator();
                    while (iterator.hasNext) {
                        File otherFile = files[iterator.nextIndex()];
                        long otherLastModified = otherFile.lastModified();
                        if (largestLastModified < otherLastModified) {
                            largestLastModified = otherLastModified;
                            largestFile = otherFile;
                        }
                    }
                }
            }

            if (largestFile == null) {
                return;
            }
            // The file can be gone between listing and here.
            if (!largestFile.exists()) {
                return;
            }

            // The zip keeps the full source name plus ".zip", e.g. "a.mp4" becomes "a.mp4.zip".
            targetFile = new File(reportDir, largestFile.getName() + ".zip");
        } catch (Exception e){
            // Any failure while locating files is logged and ends collection without a zip.
            Logger logger = Logger.INSTANCE;
            String name = "b9e2011bc4";
            String message = "error:" + e.getMessage();
            logger.e(name, message , e);
            return;
        }

        // Failures while zipping are swallowed, so collect never throws from this step.
        try {
            this.zipFile(largestFile, targetFile);
        } catch (Exception e) {
        }
    }

    /**
     * Writes one entry named after the source file; each stream is closed in finally, given the
     * pending throwable if there is one.
     */
    private void zipFile(@NonNull File srcFile, @NonNull File toFile) throws IOException {
        FileInputStream inputStream;
        ZipOutputStream outputStream = new ZipOutputStream(new FileOutputStream(toFile));

        Throwable outputStreamException = null;
        try {
            inputStream = new FileInputStream(srcFile);
            Throwable inputStreamException = null;
            try {
                outputStream.putNextEntry(new ZipEntry(srcFile.getName()));
                byte[] buffer = new byte[4096];


                while (true) {
                    int len = inputStream.read(buffer);
                    // read returns -1 at end of stream, which ends the copy.
                    if (len <= 0) break;
                    outputStream.write(buffer, 0, len);
                }

                outputStream.closeEntry();
            } catch (Throwable t) {
                inputStreamException = t;
                throw t;
            } finally {
                AppUtils.closeQuietly(inputStream, inputStreamException);
            }
        } catch (Throwable t) {
            outputStreamException = t;
            throw t;
        } finally {
            AppUtils.closeQuietly(outputStream, outputStreamException);
        }
    }

    @Override
    public boolean enabled(@NonNull AfterCallActionData configuration) {
        return true;
    }

    @Override
    @NonNull
    public Order getOrder() {
        // Runs early among collectors.
        return Order.EARLY;
    }
}
