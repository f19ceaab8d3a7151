/*
 * Copies a ranged HTTP download into segment cache files while handing each read to the caller
 * unchanged. fetchInfo gets the response info from the wrapped HttpDownloadSource, then opens the
 * first cache file. Each read copies the delivered bytes into files capped at maxChunkSize,
 * rolling to a new file when the current one is full. flushAndClose syncs a finished file and, if
 * it is non-empty, registers it as a Segment in the shared SegmentCache while holding that cache's
 * lock. IOExceptions matching one of two known messages set writeDisabled, so later calls only
 * forward data; other IOExceptions surface as DownloadWriteCacheException.
 */
package app.download3;

import StringDecoder.StringDecoder;

import StringUtils.StringSplitter;

import com.prirerex.lib.downloader.exception.DownloadHttpException;
import com.prirerex.lib.downloader.exception.DownloadWriteCacheException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import app.downloader.cache.Segment;
import app.downloader.cache.SegmentCache;

import app.download.FileUtils;

import app.download.settings.DownloadConfig;

import app.service3.AppServiceLocator;

import pay.net.MediaUtils;

public final class CacheWriteFile extends DownloadSource {
    public final SegmentCache cache;
    public final HttpDownloadSource delegate;
    /**
     * Bytes in the current cache file; openNewFile resets it to zero, and read compares it with
     * maxChunkSize to decide when to roll over.
     */
    public long chunkWritten;
    public BufferedOutputStream output;
    public FileDescriptor fileDescriptor;
    public File tempFile;
    /**
     * Upper bound on one cache file's size, taken from the configured buffer size.
     */
    public final long maxChunkSize;
    /**
     * Bytes cached across all files so far; openNewFile adds it to position to find the byte
     * offset where the next file starts.
     */
    public int totalWritten;
    /**
     * Once set, read and fetchInfo skip the cache and only forward to the delegate.
     */
    public boolean writeDisabled;

    public CacheWriteFile(String url, SegmentCache cache, String path, long start, long end, Map<String, String> headers) {
        super(url, path, start, end);
        this.cache = cache;
        this.delegate = new HttpDownloadSource(url, path, start, end, headers);
        this.maxChunkSize = DownloadConfig.getBufferSize();
    }

    @Override
    public final void close() throws DownloadWriteCacheException {
        try {
            this.flushAndClose();
        } catch (IOException e) {
            this.handleIOException(e);
        } finally {
            // The delegate is closed even when flushing fails or handleIOException throws.
            this.delegate.close();
        }
    }

    @Override
    public final int read(byte[] buffer, int size) throws DownloadHttpException, DownloadWriteCacheException {
        // The delegate is read first and its count is returned whatever happens to the copy,
        // unless handleIOException throws.
        int count = this.delegate.read(buffer, size);
        if (this.writeDisabled) {
            return count;
        } else {
            int offset = 0;

            try {
                // Copies the bytes into cache files of at most maxChunkSize each.
                while (offset < count) {
                    // Example: with maxChunkSize 4096, chunkWritten 4000 and count 200, the first
                    // pass writes 96 bytes and fills the file; the second pass rolls to a new file
                    // and writes the remaining 104.
                    if (this.chunkWritten == this.maxChunkSize) {
                        this.flushAndClose();
                        this.openNewFile();
                    }

                    BufferedOutputStream stream = this.output;
                    if (stream == null) {
                        // No file is open, for instance after a failed flush or open, so the rest
                        // of this buffer is not cached.
                        break;
                    }

                    int length = (int) Math.min(count - offset, this.maxChunkSize - this.chunkWritten);
                    stream.write(buffer, offset, length);
                    offset += length;
                    this.chunkWritten += (long) length;
                    this.totalWritten += length;
                }
            } catch (IOException e) {
                this.handleIOException(e);
            }

            return count;
        }
    }

    @Override
    public final ResponseInfo2 fetchInfo() throws DownloadWriteCacheException {
        ResponseInfo2 info = this.delegate.fetchInfo();
        if (this.writeDisabled) {
            return info;
        } else {
            try {
                // The first file is opened only after the response info arrives, so it starts at
                // position because totalWritten is still zero.
                this.openNewFile();
            } catch (IOException e) {
                this.handleIOException(e);
            }

            return info;
        }
    }

    @Override
    public final String getType() {
        return StringDecoder.decode("HercuhetCtoScpaDtaa");
    }

    /**
     * Flushes and syncs the current file, then hands it to the cache. If syncing fails, the file
     * is deleted and the exception rethrown. Fields are cleared, so a second call returns at once.
     */
    public final void flushAndClose() throws IOException {
        OutputStream stream = this.output;
        if (stream == null) {
            return;
        }

        try {
            stream.flush();
            FileDescriptor descriptor = this.fileDescriptor;
            if (descriptor != null) {
                // Forces the data to the device before the file can become a visible segment.
                descriptor.sync();
            }
        } catch (Throwable e) {
            FileUtils.closeQuietly(this.output);
            this.output = null;
            this.fileDescriptor = null;
            File file = this.tempFile;
            if (file != null) {
                this.tempFile = null;
                MediaUtils.deleteFile(AppServiceLocator.getContext(), file);
            }
            throw e;
        }

        FileUtils.closeQuietly(this.output);
        this.output = null;
        this.fileDescriptor = null;
        File file = this.tempFile;
        if (file != null) {
            this.tempFile = null;
            // A zero-length file, such as one opened by fetchInfo and closed before any read, is
            // deleted instead of registered.
            if (file.length() > 0L) {
                SegmentCache cache = this.cache;
                synchronized (cache) {
                    // Only files the factory turns into a Segment are added to the cache.
                    Segment segment = new Segment.SegmentFactory().fromFile(file);
                    if (segment != null) {
                        cache.addSegment(segment);
                    }
                }
            } else {
                MediaUtils.deleteFile(AppServiceLocator.getContext(), file);
            }
        }
    }

    // Two known error messages only turn caching off; any other failure is rethrown.
    public final void handleIOException(IOException e) throws DownloadWriteCacheException {
        String message = e.getMessage();
        if (message == null || !StringSplitter.contains(message, StringDecoder.decode("EOPNCS"), false)) {
            String otherMessage = e.getMessage();
            if (otherMessage == null || !StringSplitter.contains(otherMessage, StringDecoder.decode("N pofetsec la"), false)) {
                // tempFile may already be null here if no file was open.
                throw new DownloadWriteCacheException(this.tempFile, e);
            }
        }

        // A matched error disables caching for the rest of this source and drops the partial file.
        this.writeDisabled = true;
        File file = this.tempFile;
        if (file != null) {
            try {
                MediaUtils.deleteFile(AppServiceLocator.getContext(), file);
            } catch (Exception ignored) {
                // The partial cache file is dropped anyway.
            }
        }

        // Cleared so flushAndClose will neither register nor delete this file again.
        this.tempFile = null;
    }

    public final void openNewFile() throws IOException {
        // Example: position 1000 and totalWritten 8192 give a file starting at byte 9192; the name
        // combines that offset, the current time and the cache name.
        long start = this.position + this.totalWritten;
        SegmentCache cache = this.cache;
        File file;
        // Uses the same lock as flushAndClose, so directory creation and naming are serialized
        // with segment registration on this cache.
        synchronized (cache) {
            if (!cache.directory.exists()) {
                File directory = cache.directory;
                MediaUtils.prepareFolder(AppServiceLocator.getContext(), directory);
            }

            File directory = cache.directory;
            String name = cache.name;
            long currentTimeMillis = System.currentTimeMillis();
            String fileName = new Segment.SegmentFactory().buildFileName(start, currentTimeMillis, name);
            file = new File(directory, fileName);
        }

        this.tempFile = file;
        File target = this.tempFile;
        FileOutputStream stream = new FileOutputStream(target);
        // The descriptor comes from the raw stream so that flushAndClose can sync it after the
        // buffer is flushed.
        this.fileDescriptor = stream.getFD();
        this.output = new BufferedOutputStream(stream);
        this.chunkWritten = 0L;
    }
}
