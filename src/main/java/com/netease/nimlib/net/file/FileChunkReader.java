/*
 * Reads a file in byte ranges through one RandomAccessFile that the constructor opens and that
 * stays open until close() is called. The display name falls back to the file's own name when the
 * given one is null or blank. readBytes moves to an offset and fills a buffer of the requested
 * size, and getLength asks the file for its size on every call rather than caching it.
 */
package com.netease.nimlib.net.file;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件分块读取
 */
public class FileChunkReader {

    private static final String TAG = FileUtil.buildTag(FileChunkReader.class);

    private final File file;
    private final String fileName;
    private final RandomAccessFile raf;

    public FileChunkReader(File file, String fileName) throws FileNotFoundException {
        this.file = file;
        this.raf = new RandomAccessFile(file, StringDecoder.decode("r"));
        // Blank means empty after trim, so a name of "   " is replaced by file.getName().
        this.fileName = fileName == null || fileName.trim().length() <= 0 ? file.getName() : fileName;
    }

    public long getLength() {
        long fileLen = file.length();
        return fileLen;
    }


    public void close() {
        if (raf != null) {
            try {
                raf.close();
            } catch (Throwable throwable) {
                // A failure while closing is logged and swallowed, so callers need no try block
                // around close().
                TaggedLogger.logError(TAG, StringDecoder.decode("clt eepinxesofeoi lc"), throwable);
            }
        }
    }

    /**
     * 分段读字节数据
     *
     * @param offset 起始位置
     * @param size   读取字节数
     * @return 读取到的字节数组
     */
    public byte[] readBytes(long offset, int size) throws IOException {
        // An empty file read at offset 0 for 0 bytes gives an empty array rather than null, so a
        // zero-length file can still be read once.
        if (offset == 0 && size == 0 && getLength() == 0) {
            return new byte[0];
        }

        // Any offset at or past the end gives null, e.g. offset 100 on a 100-byte file.
        if (offset >= getLength()) {
            return null;
        }
        byte[] data = new byte[size];
        raf.seek(offset);
        raf.read(data);
        return data;
    }
}
