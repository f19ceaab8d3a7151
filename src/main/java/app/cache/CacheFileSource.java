/*
 * Implements a file-backed cache store that treats a file as complete or still downloading based
 * only on its name suffix. A new download is written to a suffixed sibling file opened for read
 * and write. Writes append at the current length, and reads seek to any offset. finish() renames
 * the file to drop the suffix and reopens it read-only. Closing and finishing both hand the file
 * to the listener's executor as a trim task, so the listener must be a CacheManager.
 */
package app.cache;

import app.cachestore.CacheStore;
import StringDecoder.StringDecoder;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class CacheFileSource implements CacheStore {
    public final CacheListener listener;
    public File cacheFile;
    public RandomAccessFile accessFile;

    /**
     * A null listener throws NullPointerException, which is not wrapped. An existing file is
     * opened read-only as a finished entry. Otherwise the suffixed partial file is opened "rw",
     * which keeps any bytes it already holds, so an interrupted download resumes from its current
     * length.
     */
    public CacheFileSource(File file, CacheListener listener) throws ProxyCacheException {
        try {
            if (listener == null) {
                throw new NullPointerException();
            } else {
                this.listener = listener;
                FileUtils.ensureDirectory(file.getParentFile());
                boolean s = file.exists();
                this.cacheFile = s ? file : new File(file.getParentFile(), file.getName() + StringDecoder.decode(".ddwoloan"));
                this.accessFile = new RandomAccessFile(this.cacheFile, s ? StringDecoder.decode("r") : StringDecoder.decode("rw"));
            }
        } catch (IOException e) {
            throw new ProxyCacheException(StringDecoder.decode("Ei nrfuoelr  gris") + file + StringDecoder.decode("   hcsiccsaade"), e);
        }
    }

    @Override
    public synchronized long available() throws ProxyCacheException {
        try {
            // The length is narrowed to int before being returned as long, so a file longer than
            // Integer.MAX_VALUE bytes (for example 3 GiB) reports a wrapped, negative size.
            return (int) this.accessFile.length();
        } catch (IOException e) {
            throw new ProxyCacheException(StringDecoder.decode("Eanfr foliehrgrtr gd e no ile") + cacheFile, e);
        }
    }

    @Override
    public synchronized void close() throws ProxyCacheException {
        try {
            accessFile.close();
            CacheListener cacheListener = listener;
            File file = cacheFile;
            // The listener is assumed to be a CacheManager; any other implementation fails here
            // with ClassCastException after the file is already closed. The trim runs later on the
            // executor, not before this returns.
            CacheManager cacheManager = (CacheManager) cacheListener;
            cacheManager.executor.submit(cacheManager.new TrimTask(file));
        } catch (IOException e) {
            throw new ProxyCacheException(StringDecoder.decode("Eolcil nrrf eoisrg ") + cacheFile, e);
        }
    }

    @Override
    public synchronized void finish() throws ProxyCacheException {
        if (isCompleted()) {
            return;
        }

        // close() already queues one trim task, and the reopen below queues a second one for the
        // renamed file.
        close();
        // Drops as many trailing characters as the suffix is long, so a partial file named as the
        // final name plus the suffix maps back to that final name.
        String fileName = cacheFile.getName().substring(0, cacheFile.getName().length() -
                StringDecoder.decode(".ddwoloan").length());
        File completedFile = new File(cacheFile.getParentFile(), fileName);
        if (!cacheFile.renameTo(completedFile)) {
            throw new ProxyCacheException(StringDecoder.decode("Eni  rfe naorrielmrg") + cacheFile +
                    StringDecoder.decode(" t o") + completedFile + StringDecoder.decode(" pfe ntmoloroic!"));
        }
        cacheFile = completedFile;
        try {
            accessFile = new RandomAccessFile(cacheFile, StringDecoder.decode("r"));
            CacheListener cacheListener = listener;
            File file = cacheFile;
            CacheManager cacheManager = (CacheManager) cacheListener;
            cacheManager.executor.submit(cacheManager.new TrimTask(file));
        } catch (IOException e) {
            throw new ProxyCacheException(StringDecoder.decode("Eeogno pnrrir ") + cacheFile + StringDecoder.decode("   hcsiccsaade"), e);
        }
    }

    @Override
    public synchronized int read(byte[] buffer, long offset) throws ProxyCacheException {
        try {
            this.accessFile.seek(offset);
            // Up to the buffer length in bytes is read. At end of file the result is
            // -1.
            return this.accessFile.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new ProxyCacheException(String.format(StringDecoder.decode("Ea ieo%]fyr  sm o%rnstftfede l d yfe tg  tsd%b[ifybtre%frwdo ]dr[bueohiberst "), new Object[]{Integer.valueOf(8192), Long.valueOf(offset), Long.valueOf(available()), Integer.valueOf(buffer.length)}), e);
        }
    }

    @Override
    public synchronized void write(int length, byte[] buffer) throws ProxyCacheException {
        try {
            if (isCompleted()) {
                throw new ProxyCacheException(StringDecoder.decode("Epherdcee   h :oercnl caaipafcr") + cacheFile + StringDecoder.decode(" l demopesitc!"));
            }
            // Seeking to the current length makes every write an append, whatever offset the
            // caller assumes. length must not exceed buffer.length, or write() throws.
            accessFile.seek(available());
            accessFile.write(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException(String.format(StringDecoder.decode("Ei om zr  ow ry eete hobr wtfrtfr tguibnisdsfsr%d%i% "), length, accessFile, buffer.length), e);
        }
    }

    @Override
    public synchronized boolean isCompleted() {
        // Completion depends only on the file name, so after a successful finish() this stays true
        // for the rest of the object's life.
        return !cacheFile.getName().endsWith(StringDecoder.decode(".ddwoloan"));
    }
}
