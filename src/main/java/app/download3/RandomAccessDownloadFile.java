/*
 * Serves a byte range from a local file through the DownloadSource interface. fetchInfo opens the
 * file as a RandomAccessFile and seeks to the inherited position. It then reports the remaining
 * length, the absolute path and a MIME type guessed from the file name, and read continues from
 * that offset. fetchInfo must run before read, or read throws IllegalStateException; close
 * releases the file only if it was opened.
 */
package app.download3;

import StringDecoder.StringDecoder;

import com.prirerex.lib.downloader.exception.DownloadFileException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.download.FileUtils;

public final class RandomAccessDownloadFile extends DownloadSource {
    public RandomAccessFile raf;
    public final File file;

    public RandomAccessDownloadFile(String url, File file, long start, long end) {
        super(url, file.getAbsolutePath(), start, end);
        this.file = file;
    }

    @Override
    public final void close() throws DownloadFileException {
        RandomAccessFile raf = this.raf;
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
                throw new DownloadFileException(this.file, e);
            }
        }

    }

    @Override
    public final int read(byte[] buffer, int size) throws DownloadFileException {
        try {
            RandomAccessFile raf = this.raf;
            if (raf == null) {
                throw new IllegalStateException(StringDecoder.decode("R aeanrwu i v.ueusldellq").toString());
            } else {
                // Fills buffer from index zero with at most size bytes. At end of file
                // RandomAccessFile returns -1, which is passed on to the caller.
                return raf.read(buffer, 0, size);
            }
        } catch (IOException e) {
            throw new DownloadFileException(this.file, e);
        }
    }

    @Override
    public final ResponseInfo2 fetchInfo() throws DownloadFileException {
        try {
            File file = this.file;
            RandomAccessFile opened;
            try {
                String mode = StringDecoder.decode("r");
                opened = this.raf = new RandomAccessFile(file, mode);
            } catch (IOException e) {
                throw new DownloadFileException(file, e);
            }

            long position = this.position;
            opened.seek(position);
            RandomAccessFile current = this.raf;
            if (current == null) {
                throw new IllegalStateException(StringDecoder.decode("R aeanrwu i v.ueusldellq").toString());
            } else {
                // For a 1000-byte file and position 100, this reports 900 bytes remaining.
                long remaining = current.length() - position;
                String absolutePath = file.getAbsolutePath();
                String mimeType = FileUtils.guessMimeType(file.getName());
                return new ResponseInfo2(remaining, true, absolutePath, mimeType, null);
            }
        } catch (Throwable e) {
            // I/O errors from seek and length leave unchanged.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final String getType() {
        return StringDecoder.decode("FDcdeteuaaeaoliSRr");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
