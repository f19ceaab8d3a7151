/*
 * Stores string values as files in one directory, each named after its key's hash code, and keeps
 * the directory's total size under a cap by deleting the least recently touched files. FileCache's
 * write and read go through CacheDirectory, which holds shared counters (totalSize, fileCount) and
 * a synchronized map of each file's last-touch time that eviction scans. CacheEntryFormat parses
 * an optional header holding a save time and a lifetime, so read deletes expired entries and
 * strips the header from live ones. getInstance keeps one FileCache per directory path and process
 * id in a static map.
 */
package app.core;

import StringDecoder.StringDecoder;
import strings.StringConcat;

import android.content.Context;
import android.os.Process;

import app.live.tasks.LiveActionTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class FileCache {
    public final CacheDirectory directory;
    
    /**
     * Keyed by the cache directory's absolute path, a separator string and the process id, as
     * built in getInstance.
     */
    public static final HashMap instances = new HashMap();

    public FileCache(File directory) {
        // mkdirs is tried only when the directory is missing, and its failure throws a
        // RuntimeException with the path appended.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new RuntimeException(StringDecoder.decode("ckim a dtasrn' eni ") + directory.getAbsolutePath());
        }
        this.directory = new CacheDirectory(directory);
    }

    /**
     * Returns the stored instance for this path and process id, or creates one and stores it under
     * the same key.
     */
    public static FileCache getInstance(Context context) {
        File cacheDirectory = new File(context.getCacheDir(), StringDecoder.decode("AahCec"));
        HashMap hashMap = instances;
        String key = cacheDirectory.getAbsoluteFile() + StringDecoder.decode("_") + Process.myPid();
        FileCache fileCache = (FileCache) hashMap.get(key);
        if (fileCache == null) {
            fileCache = new FileCache(cacheDirectory);
            hashMap.put(cacheDirectory.getAbsolutePath() + StringDecoder.decode("_") + Process.myPid(), fileCache);
        }
        return fileCache;
    }

    public final void write(String key, String value) {
        if (key != null) {
            CacheDirectory cacheDirectory = this.directory;
            File file = cacheDirectory.fileFor(key);
            // Takes the old file's size and count out first so that rewriting a key does not count
            // it twice: a 200-byte file rewritten lowers totalSize by 200 and fileCount by 1, and
            // recordFile then adds the new length.
            if (cacheDirectory.fileTimes.remove(file) != null && file.exists()) {
                cacheDirectory.totalSize.addAndGet(-file.length());
                cacheDirectory.fileCount.addAndGet(-1);
            }
            BufferedWriter bufferedWriter = null;
            try {
                // FileWriter truncates any existing file before the new value is written.
                bufferedWriter = new BufferedWriter(new FileWriter(file), 1024);
                bufferedWriter.write(value);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.flush();
                        bufferedWriter.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
                // Runs in finally, so the file is counted even when writing failed, using whatever
                // length is on disk.
                CacheDirectory.recordFile(cacheDirectory, file);
            }
        }
    }

    public final String read(String key) {
        if (key != null) {
            CacheDirectory cacheDirectory = this.directory;
            File file = cacheDirectory.fileFor(key);
            long currentTimeMillis = System.currentTimeMillis();
            // Reading counts as use, so the new time moves this file to the back of the eviction
            // order.
            file.setLastModified(currentTimeMillis);
            cacheDirectory.fileTimes.put(file, currentTimeMillis);
            if (!file.exists()) {
                return null;
            }
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                StringBuilder builder = new StringBuilder();
                // readLine drops line terminators, so a multi-line value comes back with its lines
                // joined.
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                // An expired entry is deleted from disk and read returns null, as if the key were
                // absent.
                if (CacheEntryFormat.isExpired(builder.toString())) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                    File expiredFile = cacheDirectory.fileFor(key);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    expiredFile.setLastModified(currentTimeMillis2);
                    cacheDirectory.fileTimes.put(expiredFile, currentTimeMillis2);
                    expiredFile.delete();
                    return null;
                }
                String content = builder.toString();
                if (content != null) {
                    byte[] bytes = content.getBytes();
                    // Only the value after the first space is returned: "0000000001000-60 hello"
                    // yields "hello".
                    if (CacheEntryFormat.isHeaderFormat(bytes)) {
                        content = content.substring(content.indexOf(32) + 1);
                    }
                }
                try {
                    bufferedReader.close();
                    return content;
                } catch (IOException ie) {
                    ie.printStackTrace();
                    return content;
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            }
            // Reached only when opening or reading the file threw an IOException.
            return null;
        } else {
            return StringDecoder.decode("");
        }
    }

    public static final class CacheDirectory {
        /**
         * Last-touch time in milliseconds per file; evictOldest removes the entry with the
         * smallest time.
         */
        public final Map<File, Long> fileTimes;
        public final File cacheDir;
        public final AtomicInteger fileCount;
        public final long maxSize;
        public final AtomicLong totalSize;
        public final int maxCount;

        public CacheDirectory(File cacheDir) {
            this.fileTimes = Collections.synchronizedMap(new HashMap<>());
            this.cacheDir = cacheDir;
            // Cap in bytes on totalSize, enforced in recordFile.
            this.maxSize = 5000000L;
            // With this value, currentCount + 1 > maxCount in recordFile can never be true for an
            // int, so eviction is driven by size alone.
            this.maxCount = (int) Integer.MAX_VALUE;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // Starts a thread running LiveActionTask with this directory and 10.
            new Thread(new LiveActionTask(this, 10)).start();
        }

        /**
         * Adds file to the counters and the time map, first evicting oldest files until it fits.
         * With totalSize 4,900,000 and a 300,000-byte file, the sum passes 5,000,000; evicting a
         * 250,000-byte file leaves 4,650,000, the sum 4,950,000 fits, and totalSize becomes
         * 4,950,000.
         */
        public static void recordFile(CacheDirectory directory, File file) {
            while (true) {
                int currentCount = directory.fileCount.get();
                if (currentCount + 1 > directory.maxCount) {
                    directory.totalSize.addAndGet(-directory.evictOldest());
                    directory.fileCount.addAndGet(-1);
                } else {
                    directory.fileCount.addAndGet(1);
                    long length = file.length();
                    // The loop also stops once the map is empty, so a single file larger than
                    // maxSize is still kept and counted.
                    for (long currentSize = directory.totalSize.get(); currentSize + length > directory.maxSize && !directory.fileTimes.isEmpty(); currentSize = directory.totalSize.addAndGet(-directory.evictOldest())) {
                    }
                    directory.totalSize.addAndGet(length);
                    long currentTimeMillis = System.currentTimeMillis();
                    file.setLastModified(currentTimeMillis);
                    // The file enters the map only after eviction, so it cannot evict itself.
                    directory.fileTimes.put(file, currentTimeMillis);
                    return;
                }
            }
        }

        /**
         * The name is the key's decimal hash code plus a decoded suffix, so keys with equal hash
         * codes share one file.
         */
        public final File fileFor(String key) {
            return new File(this.cacheDir, key.hashCode() + StringDecoder.decode(""));
        }

        /**
         * Returns the number of bytes freed so callers can lower totalSize, or 0 when nothing is
         * tracked.
         */
        public final long evictOldest() {
            if (fileTimes.isEmpty()) {
                return 0L;
            }
            Set entrySet = fileTimes.entrySet();
            File file = null;
            // Iterating a synchronizedMap's entry set requires holding the map's own lock.
            synchronized (fileTimes) {
                Long oldestTime = null;
                for (Object entry : entrySet) {
                    if (file == null) {
                        file = (File) ((Map.Entry) entry).getKey();
                        oldestTime = (Long) ((Map.Entry) entry).getValue();
                    } else {
                        Long time = (Long) ((Map.Entry) entry).getValue();
                        // Strict less-than keeps the first entry seen among equal times.
                        if (time.compareTo(oldestTime) < 0) {
                            file = (File) ((Map.Entry) entry).getKey();
                            oldestTime = time;
                        }
                    }
                }
            }
            if (file != null) {
                long length = file.length();
                // The entry is dropped whether or not the delete succeeds. The length is read
                // before deleting and returned either way.
                file.delete();
                fileTimes.remove(file);
                return length;
            }
            return 0L;
        }
    }

    /*
     * Header: 13-digit time in milliseconds, '-', lifetime in seconds, then a space before the value.
     */
    public static final class CacheEntryFormat {
        /**
         * Requires more than 15 bytes, '-' at index 13 and a first space after index 14, so at
         * least one lifetime byte sits between them; "0000000001000-60 x" passes with the space at
         * 16. The digits themselves are not checked.
         */
        public static boolean isHeaderFormat(byte[] bytes) {
            if (bytes != null && bytes.length > 15 && bytes[13] == 45) {
                int index = 0;
                while (index < bytes.length && bytes[index] != 32) {
                    index++;
                }
                if (index < bytes.length && index > 14) {
                    return true;
                }
                return false;
            }
            return false;
        }

        /**
         * Text without a header never expires. Otherwise the entry expires once now exceeds
         * savedAt + lifetime * 1000: a save time of 1000 with lifetime 60 expires after 61000 ms.
         */
        public static boolean isExpired(String text) {
            long seconds;
            byte[] bytes = text.getBytes();
            String[] parts = null;
            String timestamp;
            int index;
            if (isHeaderFormat(bytes)) {
                timestamp = new String(copyRange(0, 13, bytes));
                index = 0;
                while (index < bytes.length && bytes[index] != 32) {
                    index++;
                }
                parts = new String[]{timestamp, new String(copyRange(14, index, bytes))};
            }
            if (parts != null && parts.length == 2) {
                String saveTime = parts[0];
                // Repeatedly removes a decoded prefix from the front of the save time before
                // parsing.
                while (saveTime.startsWith(StringDecoder.decode("0"))) {
                    saveTime = saveTime.substring(1);
                }
                // Non-digit text makes parseLong throw NumberFormatException, which read does not
                // catch.
                long savedAt = Long.parseLong(saveTime);
                seconds = Long.parseLong(parts[1]);
                if (System.currentTimeMillis() > (seconds * 1000) + savedAt) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns to - from bytes; if the source ends early, the remaining bytes of the copy stay
         * zero.
         */
        public static byte[] copyRange(int from, int to, byte[] bytes) {
            int length = to - from;
            if (length < 0) {
                throw new IllegalArgumentException(StringConcat.appendAll("  >", new StringBuilder().append(from), to));
            }
            Object copy = new byte[length];
            System.arraycopy(bytes, from, copy, 0, Math.min(bytes.length - from, length));
            return (byte[]) copy;
        }
    }

}
