/*
 * Opens a file through the content resolver as a raw file descriptor, then moves and closes it
 * with Os system calls while tracking the offset itself in position. open must succeed before
 * seek, because seek and close(false) throw an IOException while descriptor is null. A failed
 * lseek calls close(true) and open() on the same object, so a seek can replace the descriptor. The
 * static lock serializes seeks across instances, and SafeRandomAccessFile takes the same lock for
 * its writes.
 */
package app.download.io;

import app.storage.DocumentEntry;
import StringDecoder.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 通过 {@link android.content.ContentResolver#openFileDescriptor} 打开文件，并以 {@link Os}
 * 系统调用进行定位与关闭，作为 {@link java.io.RandomAccessFile} 的后备实现。
 */
public final class ContentFileDescriptor implements Closeable {
    public final Context context;
    public final File file;
    public final String mode;

    /**
     * Null until open succeeds; it is taken from the ParcelFileDescriptor, which is not kept as a
     * field.
     */
    public FileDescriptor descriptor;

    /**
     * Offset last sought to; open resets it to 0 and SafeRandomAccessFile advances it after
     * writes.
     */
    public long position;

    public static final Object lock = new Object();


    public ContentFileDescriptor(Context context, File file, String mode) {
        this.context = context;
        this.file = file;
        this.mode = mode;
    }

    /**
     * Returns false when the file cannot be mapped to a document entry, and rethrows
     * FileNotFoundException unchecked when the resolver cannot open the URI in mode; the entry is
     * released on both paths once the open attempt is done.
     */
    public final boolean open() {
        ParcelFileDescriptor pfd;
        DocumentEntry document = DocumentEntry.of(StorageUtils.resolveDocumentFileOf(this.file, this.context, false));
        if (document == null) {
            document = DocumentEntry.of(StorageUtils.resolveDocumentFileOf(this.file, this.context, false));
        }
        if (document == null) {
            StringDecoder.decode("RcmAooldcpctneanAeDe12msiFsiu");
            StringDecoder.decode("Dsenel:UDinintlnoleresFleu mm,iruec tuc lftoutg t");
            this.file.getAbsolutePath();
            return false;
        }
        Uri fileUri = document.getUri();

        try {
            pfd = this.context.getContentResolver().openFileDescriptor(fileUri, this.mode);
        } catch (FileNotFoundException e) {
            document.release();
            throw sneakyThrow(e);
        }

        document.release();

        // A fresh descriptor starts at offset 0, so the stored position is reset to match.
        this.position = 0L;
        this.descriptor = pfd.getFileDescriptor();

        return true;
    }

    public final void seek(long position) throws IOException {
        if (this.descriptor == null) {

            throw new IOException(StringDecoder.decode("n!epn! t!oo"));
        }

        synchronized (lock) {

            ErrnoException lastError = null;

            int attempt = 0;

            do {
                attempt++;
                try {
                    // SEEK_SET makes position absolute from the start of the file, so repeating
                    // the call with the same value lands on the same offset.
                    Os.lseek(this.descriptor, position, OsConstants.SEEK_SET);
                    lastError = null;
                } catch (ErrnoException e) {
                    // close(true) suppresses close errors so that the reopen still runs on a
                    // broken descriptor.
                    close(true);
                    open();
                    lastError = e;
                }

            } while (attempt < 5);

            // lastError reflects only the final attempt, because a later successful lseek clears
            // an earlier failure.
            if (lastError != null) {
                throw new IOException(lastError.getMessage(), lastError);
            }

            this.position = position;
        }


    }

    @Override
    public void close() throws IOException {
        close(false);

    }


    public final void close(boolean quiet) throws IOException {
        FileDescriptor fd = this.descriptor;

        if (fd != null) {
            try {
                Os.close(fd);

            } catch (Exception e) {
                if(!quiet) {
                    if (e instanceof ErrnoException) {
                        throw new IOException(e);

                    } else {

                        throw sneakyThrow(e);
                    }
                }
            }

        } else if (!quiet) {
            throw new IOException(StringDecoder.decode("n!epn! t!oo"));
        }
    }

    /**
     * Casts the exception to the inferred type T so a checked exception can escape methods that
     * don't declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
