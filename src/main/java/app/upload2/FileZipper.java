/*
 * Writes a file, or a directory tree walked depth-first, into a caller-owned ZipOutputStream, and
 * keeps entry names unique through a name set shared across the recursion.
 */
package app.upload2;

import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import pathutil.PathConcat;

import unnamed.MiscUtils;

/**
 * Handles zipping of files (per folder) recursively.
 */
public final class FileZipper {
    public static final String logTag = "GE#" + StringDecoder.decode("FieitllU");

    /**
     * Recursively adds files or folders to the ZipOutputStream.
     * Ensures duplicate file names are resolved in the zip archive.
     */
    public static void addToZip(String rootPath, String relativePathOrFile, ZipOutputStream zipOut, LinkedHashSet<String> fileSet) throws IOException {
        // A path that does not exist is silently skipped, so a missing child leaves no entry and
        // raises no error.
        File fileOrDir = new File(MiscUtils.concat(rootPath, relativePathOrFile));
        if (!fileOrDir.exists()) {
            // Skip if file or dir does not exist
            return;
        }
        if (fileOrDir.isFile()) {
            String originalName = relativePathOrFile;
            // Handle duplicate file names: ensure entry names are unique in ZIP
            String fileName = originalName;
            // Children are added under their bare names, so files with the same name in different
            // folders clash and get a numeric suffix.
            boolean isDuplicate = fileSet.contains(fileName);
            if (isDuplicate) {
                String baseName;
                String extension;
                // A result of -1 means no extension was found, so the whole name becomes the base.
                int lastDotIdx = StringUtils.lastIndexOf(originalName, '.', 0, 6);
                if (lastDotIdx != -1) {
                    baseName = originalName.substring(0, lastDotIdx);
                } else {
                    baseName = originalName;
                }
                if (lastDotIdx != -1) {
                    extension = originalName.substring(lastDotIdx);
                } else {
                    extension = StringDecoder.decode("");
                }
                int suffixNumber = 1;
                do {
                    // If "log.txt" and "log(1).txt" are both taken, the loop tries "log(1).txt"
                    // and then settles on "log(2).txt".
                    fileName = baseName + '(' + suffixNumber + ')' + extension;
                    suffixNumber++;
                } while (fileSet.contains(fileName));
            }
            fileSet.add(fileName);

            ZipEntry entry = new ZipEntry(fileName);
            // The stream is opened before the entry, and the finally block closes it even when
            // writing fails; the zip stream itself stays open for the caller.
            FileInputStream fis = new FileInputStream(fileOrDir);
            try {
                zipOut.putNextEntry(entry);

                byte[] buffer = new byte[4096];
                int bytesRead = fis.read(buffer);
                while (bytesRead != -1) {
                    zipOut.write(buffer, 0, bytesRead);
                    bytesRead = fis.read(buffer);
                }
                zipOut.closeEntry();
            } finally {
                fis.close();
            }
        } else {
            // Directory: recursively zip all children
            String[] list = fileOrDir.list();
            int len;
            if (list != null) {
                len = 0;
                int length = list.length;
                while (len < length) {
                    // Build path for nested relative file or directory
                    String childPath = PathConcat.concat3(rootPath, relativePathOrFile, "/");
                    String childRelative = list[len];
                    // Recursive call for directory contents
                    addToZip(childPath, childRelative, zipOut, fileSet);
                    len++;
                }
                return;
            }
            return;
        }
    }
}
