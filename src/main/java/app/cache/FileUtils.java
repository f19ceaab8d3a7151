/*
 * Two file helpers for the cache: one makes sure a directory exists, the other orders files by
 * modification time, oldest first.
 */
package app.cache;

import StringDecoder.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;

public final class FileUtils {
    /**
     * An existing path that is not a directory throws. A missing path is created together with its
     * parents, and a failed mkdirs also throws IOException.
     */
    public static void ensureDirectory(File directory) throws IOException {
        if (directory.exists()) {
            if (!directory.isDirectory()) {
                throw new IOException(StringDecoder.decode("Fel i") + directory + StringDecoder.decode(" dy !r oetoitsicnr"));
            }
            return;
        }
        if (!directory.mkdirs()) {
            throw new IOException(String.format(StringDecoder.decode("Dy'eccceaarbrti or  dets e%tn"), new Object[]{directory.getAbsolutePath()}));
        }
    }

    public static final class LastModifiedComparator implements Comparator<File> {
        @Override
        public final int compare(File lhs, File rhs) {
            File lhsFile = lhs;
            File rhsFile = rhs;
            long lastModified = lhsFile.lastModified();
            long otherLastModified = rhsFile.lastModified();
            if (lastModified < otherLastModified) {
                return -1;
            }
            return lastModified == otherLastModified ? 0 : 1;
        }
    }

}
