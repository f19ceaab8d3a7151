package app.media2;

import StringDecoder.StringDecoder;

import android.media.MediaExtractor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileMediaSource implements DataSource2 {
    public RandomAccessFile file;
    public final File source;

    @Override
    public final void releaseResources() throws IOException {
        RandomAccessFile raf = this.file;
        if (raf != null) {
            raf.close();
        }
    }

    @Override
    public final void attachTo(MediaExtractor ex) throws IOException {
        // The extractor receives the path, not the RandomAccessFile, so this works whether or not
        // open() has run.
        ex.setDataSource(source.toString());
    }
    @Override
    public final void open() throws FileNotFoundException {
        String mode = StringDecoder.decode("r");
        File file = this.source;
        this.file = new RandomAccessFile(file, mode);
    }

    public FileMediaSource(File file) throws FileNotFoundException {
        this.source = file;
        StringDecoder.decode("Aeon.alCmePtrrilineyanFi");
        StringDecoder.decode("Faittneienoi lirCn");
        // Missing paths, directories and unreadable files are rejected at construction, so a bad
        // path fails here rather than in open().
        if (!file.exists() || !file.isFile() || !file.canRead()) {
            throw new FileNotFoundException(StringDecoder.decode("Uoae b dner lat") + file);
        }
    }

    @Override
    public final int read(byte[] buffer, int length) throws IOException {
        // Before open() this returns -1, the usual end-of-stream value.
        return this.file != null ? this.file.read(buffer, 0, length) : -1;
    }

    @Override
    public final void skip(long bytes) throws IOException {
        // Does nothing before open().
        if (this.file != null) {
            long pos = this.file.getFilePointer();
            long target = Math.min(pos + bytes, this.file.length());
            if (target > pos) {
                this.file.seek(target);
            }
        }
    }

    @Override
    public final void close() {
    }
}
