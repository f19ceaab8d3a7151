/*
 * Routes file writes through a RandomAccessFile when the file opens directly, and otherwise
 * through a ContentFileDescriptor reached via the storage root. The constructor creates a missing
 * parent folder and opens at once, so an instance is usable only if construction did not throw.
 * seek, write, getFileDescriptor and close each use randomAccessFile first and fall back only when
 * it is null. Fallback writes run under ContentFileDescriptor.lock, finish partial writes, reopen
 * the descriptor after errors and keep its position in step with the bytes written.
 */
package app.download.io;

import StringDecoder.StringDecoder;
import pay.net.MediaUtils;

import android.content.Context;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A RandomAccessFile wrapper that falls back to ContentFileDescriptor
 * when direct file access fails.
 */
public final class SafeRandomAccessFile implements Closeable {

    public final Context context;
    public final File file;
    public final String mode;

    public RandomAccessFile randomAccessFile;

    public ContentFileDescriptor fallbackDescriptor;

    public SafeRandomAccessFile(Context context, File file, String mode) {
        this.context = context;
        this.file = file;
        this.mode = mode;

        StringDecoder.decode("RcCdFtsasnecopmaAlimoe");

        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            MediaUtils.prepareFolder(context, parent);
        }

        open(true);
    }

    /**
     * With retry true, a first failure drops any fallback and calls open(false), and only that
     * second call keeps a fallback. Example: the direct open fails twice but the content
     * descriptor opens, so randomAccessFile stays null and the fallback is used; if the descriptor
     * fails too, the RandomAccessFile exception is rethrown unchecked.
     */
    public final void open(boolean retry) {
        RandomAccessFile opened;
        try {
            opened = new RandomAccessFile(this.file, this.mode);
        } catch (Exception e) {
            StringDecoder.decode("ooFo:ml Rsrnsfdeeep n,eAelacrrcii");
            this.file.getAbsolutePath();
            e.toString();
            boolean descriptorOpened = false;
            try {
                // The content-resolver route is tried only for files under a known storage root;
                // otherwise descriptorOpened stays false.
                if (StorageUtils.findStorageRoot(this.context, this.file) != null) {
                    this.fallbackDescriptor = new ContentFileDescriptor(this.context, this.file, this.mode);
                    descriptorOpened = fallbackDescriptor.open();
                }
            } catch (Exception fallbackException) {
                StringDecoder.decode("tpmoirrncereeet,tomoocllnnide Dfs syFa re:Ruco A");
                this.file.getAbsolutePath();
                StringDecoder.decode(", ");
                fallbackException.toString();
                descriptorOpened = false;
            }

            // On the first failure, try opening once more.
            if (retry) {
                // The fallback opened on the first pass is closed and cleared so the retry starts
                // with no handle.
                if (this.fallbackDescriptor != null) {
                    try {
                        this.fallbackDescriptor.close();
                    } catch (Exception ignored) {
                    }
                    this.fallbackDescriptor = null;
                }
                open(false);
                return;
            } else if (!descriptorOpened) {
                throw sneakyThrow(e);
            }
            // Reached only when the fallback opened, so callers are routed to it.
            opened = null;
        }
        this.randomAccessFile = opened;
    }

    public FileDescriptor getFileDescriptor() throws IOException {
        FileDescriptor fd;
        if (this.randomAccessFile != null) {
            fd = this.randomAccessFile.getFD();
        } else if (this.fallbackDescriptor != null) {
            fd = this.fallbackDescriptor.descriptor;
            if (fd == null) {
                throw new IOException(StringDecoder.decode("n!epn! t!oo"));
            }
        } else {
            throw new IOException(StringDecoder.decode("RcCrnssdFtre meoA oo,slsrcllaeerlsduaimFpn cacmiAe noi"));
        }

        return fd;
    }

    public void seek(long position) throws IOException {

        if (this.randomAccessFile != null) {

            this.randomAccessFile.seek(position);
            return;
        }


        if (this.fallbackDescriptor != null) {
            this.fallbackDescriptor.seek(position);
            return;
        }

        throw new IOException(StringDecoder.decode("RcCrnssdFtre meoA oo,slsrcllaeerlsduaimFpn cacmiAe noi"));
    }

    public void write(byte[] buffer, int length) throws IOException {


        if (this.randomAccessFile != null) {
            this.randomAccessFile.write(buffer, 0, length);

            return;
        }


        ContentFileDescriptor fallback = this.fallbackDescriptor;
        if (fallback == null) {
            throw new IOException(StringDecoder.decode("RcCrnssdFtre meoA oo,slsrcllaeerlsduaimFpn cacmiAe noi"));
        }
        if (fallback.descriptor == null) {
            throw new IOException(StringDecoder.decode("n!epn! t!oo"));
        }

        synchronized (ContentFileDescriptor.lock) {
            int attempt = 0;
            int written = 0;
            // written counts bytes already sent from buffer, so each pass writes only the
            // remainder; for example, length 100 with a first write of 60 leads to a second call
            // for 40 bytes at offset 60.
            while (true) {
                attempt++;
                try {
                    // Retry the write when Os.write returns -101.
                    int count = Os.write(fallback.descriptor, buffer, written, length - written);
                    if (count == -101) {
                        continue;
                    }
                    written += count;
                    if (written < length) {
                        continue;
                    }
                } catch (Exception e) {
                    // Only errno and I/O failures are retried; any other exception is rethrown
                    // unchecked at once.
                    if (!(e instanceof ErrnoException) && !(e instanceof IOException)) {
                        throw sneakyThrow(e);
                    }
                    StringDecoder.decode("RcmAooldcpctneanAeDe12msiFsiu");
                    StringDecoder.decode("wcort sre rdci  ro !ee ur tnitac!e=tdrrwrnu");
                    StringDecoder.decode(",=  eor rr");
                    e.toString();
                    StringDecoder.decode(", file:");
                    fallback.file.getAbsolutePath();
                    // attempt counts every pass, including partial writes, and reaching 5 on an
                    // error ends the retries with an IOException.
                    if (attempt >= 5) {
                        throw new IOException(e);
                    }
                    // Reopen the descriptor and restore the last position before retrying.
                    long position = fallback.position;
                    fallback.close(true);
                    fallback.open();
                    // A reopened descriptor starts at offset 0, so a seek is needed only for a
                    // nonzero saved position.
                    if (position > 0L) {
                        fallback.seek(position);
                    }
                    fallback.position = position;
                    // The whole buffer is written again from the saved position, since bytes sent
                    // before the error are no longer counted.
                    written = 0;
                    continue;
                }
                break;
            }
        }
        // Advances by length rather than by the returned counts, which agree once the loop has
        // written every byte.
        fallback.position += (long) length;
    }

    @Override
    public void close() throws IOException {
        // Only the active handle is closed; when neither exists, close does nothing.
        if (this.randomAccessFile != null) {
            this.randomAccessFile.close();
        } else if (this.fallbackDescriptor != null) {
            this.fallbackDescriptor.close();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
