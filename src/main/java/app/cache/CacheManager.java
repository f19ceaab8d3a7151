/*
 * Cache listener that owns one single-thread executor, so TrimTasks run one at a time and file
 * touching and deletion never overlap. Each task first refreshes the modification time of the file
 * just used. It then deletes the oldest files in that file's directory until their total size fits
 * the SizeLimitedCacheManager limit.
 */
package app.cache;

import StringDecoder.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CacheManager implements CacheListener {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final class TrimTask implements Callable {
        public final File file;

        public TrimTask(File file) {
            this.file = file;
        }

        @Override
        public final Object call() throws Exception {
            CacheManager manager = CacheManager.this;
            File file = this.file;
            boolean exists = file.exists();
            long totalSize = 0L;
            if (exists) {
                long now = System.currentTimeMillis();
                // When the timestamp can't be set directly, rewrite the last byte to update it.
                if (!file.setLastModified(now)) {
                    long length = file.length();
                    // A zero-length file has no byte to rewrite, so it is deleted and recreated to
                    // get a fresh modification time.
                    if (length == 0L) {
                        if (!file.delete() || !file.createNewFile()) {
                            throw new IOException(StringDecoder.decode("Ece otirazrzlefri rsrere- eo e") + file);
                        }
                    } else {
                        RandomAccessFile accessFile = new RandomAccessFile(file, StringDecoder.decode("rdw"));
                        // Reading the last byte and writing the same byte back leaves the content
                        // unchanged but updates the modification time.
                        long lastByte = length - 1L;
                        accessFile.seek(lastByte);
                        byte readByte = accessFile.readByte();
                        accessFile.seek(lastByte);
                        accessFile.write(readByte);
                        accessFile.close();
                    }
                    if (file.lastModified() < now) {
                        String.format(StringDecoder.decode("Lit  emdsf%f%sldsta t d s  eoireso o anifite"),
                                new Date(file.lastModified()), file.getAbsolutePath());
                    }
                }
            }
            File parentFile = file.getParentFile();
            List<File> files = new LinkedList<>();
            // listFiles returns null when the parent is not a readable directory; then the list
            // stays empty and nothing is deleted.
            File[] listed = parentFile.listFiles();
            if (listed != null) {
                files = Arrays.asList(listed);
                // Sorting oldest first means the file touched above sorts last and is deleted
                // last. For example, with a limit of 100 and files of 40, 50 and 30 bytes (total
                // 120), deleting the 40-byte file leaves 80, and the rest are skipped.
                Collections.sort(files, new FileUtils.LastModifiedComparator());
            }
            for (File cached : files) {
                totalSize += cached.length();
            }
            files.size();
            // Delete the oldest files until the cache fits the size limit.
            for (File cached : files) {
                if (totalSize <= ((SizeLimitedCacheManager) manager).maxBytes) {
                    continue;
                }
                long length = cached.length();
                // The size is subtracted only after a successful delete, so a file that cannot be
                // deleted still counts and later files are tried instead.
                if (cached.delete()) {
                    totalSize -= length;
                    StringDecoder.decode("Clf i hceea");
                    cached.toString();
                    StringDecoder.decode(" tuxaiesee eehdadm cibssile  iedeccte tl c");
                    continue;
                }
                StringDecoder.decode("Eli  rfe neordieltrg");
                cached.toString();
                StringDecoder.decode(" mcraien fc hrimogt");
            }
            return null;
        }
    }
}
