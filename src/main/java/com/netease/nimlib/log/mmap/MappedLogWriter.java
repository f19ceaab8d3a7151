/*
 * Buffers log text in a memory-mapped file and drains it into a separate target file. The first 4
 * bytes of the mapped region hold an int giving the next write offset, so pending data sits in
 * bytes 4 up to that offset and stays in the log file between sessions. open maps the file and
 * restores the offset from that header, then compact appends any leftover bytes to the target and
 * resets the header to 4. write adds UTF-8 bytes, rewrites the header after each successful put,
 * and compacts once the offset reaches flushThreshold; text too large for the remaining space goes
 * straight to the target file instead. close flushes before dropping the mapping.
 */
package com.netease.nimlib.log.mmap;

import StringDecoder.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.log.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * <p/>
 * 基于内存映射的日志写入实现
 */
public class MappedLogWriter {

    // 映射文件大小，默认128KB
    private static final int DEFAULT_MAX_FILE_SIZE = 128 * 1024;

    // 缓冲区大小，64kB, 集中写入
    private static final int DEFAULT_BUFFER_SIZE = 64 * 1024;

    /**
     * Size in bytes of the mapped region, header included; it sets the byte limit of the mapped
     * buffer.
     */
    private final int capacity;
    /**
     * Write offset at which write drains the buffer to the target file.
     */
    private final int flushThreshold;

    // 随机访问文件
    private RandomAccessFile raf;

    /**
     * Mapped view of the log file; null whenever the writer is not open.
     */
    private MappedByteBuffer buffer;

    private File logFile;

    /**
     * File that compact and dumpBytes append drained bytes to.
     */
    private File targetFile;

    /**
     * Writes since the last forced sync; reset to 0 by forceIfNeeded.
     */
    private int writeCount = 0;

    private static final int FLUSH_INTERVAL = 100;

    public MappedLogWriter() {
        // Zero sizes select both defaults: 128 KB mapped, 64 KB threshold.
        this(0, 0);
    }

    /**
     * Each size falls back to its default unless it is positive and ordered against the other raw
     * argument. For example, (256 KB, 32 KB) is kept as given, while (1000, 2000) becomes 128 KB
     * and 64 KB. The threshold is checked against maxSize, not against the final capacity.
     */
    public MappedLogWriter(int maxSize, int bufferSize) {
        this.capacity = maxSize > 0 && maxSize > bufferSize ? maxSize : DEFAULT_MAX_FILE_SIZE;
        this.flushThreshold = bufferSize > 0 && bufferSize < maxSize ? bufferSize : DEFAULT_BUFFER_SIZE;
    }

    private void logError(String s) {
        if (com.netease.nimlib.log.util.LogUtils.isConsoleLogEnabled()) {
            Log.e(StringDecoder.decode("SaiWlerMMptpmier"), s);
        }
    }

    private void logInfo(String s) {
        if (com.netease.nimlib.log.util.LogUtils.isConsoleLogEnabled()) {
            Log.i(StringDecoder.decode("SaiWlerMMptpmier"), s);
        }
    }

    public boolean open(String logFilePath, String targetFilePath) {
        if (TextUtils.isEmpty(logFilePath) || TextUtils.isEmpty(targetFilePath)) {
            return false;
        }
        // Reopening first flushes and releases the previous mapping.
        if (isOpen()) {
            close();
        }

        try {
            targetFile = FileUtils.ensureFile(targetFilePath);
            if (targetFile == null) {
                logError(StringDecoder.decode("denp h,t allsveai t =hfadipti") + targetFilePath);
                return false;
            }
            logFile = FileUtils.ensureFile(logFilePath);
            if (logFile == null) {
                logError(StringDecoder.decode("mi ,p ahlv=pddnpieiet htlaf paa") + logFilePath);
                return false;
            }
            // create RandomAccessFile
            logInfo(StringDecoder.decode("tpe  mlr etptnpeapyido af=h o,") + logFile.getCanonicalPath());
            raf = new RandomAccessFile(logFile, StringDecoder.decode("rw"));

            // create buffer
            if (raf.length() <= 0) {
                // Only an empty file is sized here; mapping in READ_WRITE mode extends a shorter
                // file to capacity.
                raf.setLength(capacity);
            }
            FileChannel fc = raf.getChannel();
            buffer = fc.map(FileChannel.MapMode.READ_WRITE, 0, capacity);

            // Restores the offset saved by an earlier session, so compact can move its unflushed
            // bytes to the target before new writes start.
            int headerPosition = readHeaderPosition();
            buffer.position(headerPosition);
            compact();

            logInfo(StringDecoder.decode("oespspfsne   =acc,hlitue") + logFile.getCanonicalPath() + StringDecoder.decode(
                ",= fesotf") + buffer.position() + StringDecoder.decode(",eihn eltf gl=") + logFile.length());

        } catch (IOException e) {
            // On failure the writer is left closed, so later writes are rejected.
            logError(StringDecoder.decode("oe i,l=r proene erf") + e.getMessage());
            FileUtils.closeQuietly(raf);
            raf = null;
            buffer = null;
            return false;
        }
        return true;
    }

    public void close() {
        if (buffer != null) {
            flush();
            // clear only resets the buffer's position and limit; setting the field to null is what
            // makes isOpen return false.
            buffer.clear();
            buffer = null;
        }
        FileUtils.closeQuietly(raf);
        logInfo(StringDecoder.decode("fssos ecslcecliu e"));
    }

    private boolean isOpen() {
        return raf != null && buffer != null;
    }

    public void write(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (!isOpen()) {
            logError(StringDecoder.decode("SpBsdomdea iB  rafiie nereMiwehywt iltlvdpfuenp"));
            return;
        }
        if (logFile == null) {
            logError(StringDecoder.decode("miutdfl pir! ipniefla awl ds el,ee"));
            return;
        }
        if (targetFile == null) {
            logError(StringDecoder.decode("del eiwli,ilr!nasf d fsete luti "));
            return;
        }
        byte[] data;
        try {
            data = content.getBytes(StringDecoder.decode("UT8F"));
            // Zero bytes are replaced by spaces (0x20) before being stored.
            for (int i = 0; i < data.length; i++) {
                // 将空字节替换为空格
                if (data[i] == 0x00) {
                    data[i] = 0x20;
                }
            }
        } catch (UnsupportedEncodingException e) {
            logError(StringDecoder.decode("cgs  eeyrp,t vrteeteo nrwti=r eeg o tb!tnou i") + e.getMessage());
            e.printStackTrace();
            return;
        }

        // Content that does not fit, including an exact fit, is never split. dumpBytes compacts
        // the pending data first and then appends this content directly, so the order is kept.
        if (data.length >= buffer.remaining()) {
            logError(StringDecoder.decode("wn rn si,  rcse labr ped icmrp'getceiieeezo nrstfnnlotrm  f,  dn l=afee ouaeohiie iytminat teptdgtrazteesdpns") + data.length + StringDecoder.decode(", neir=mf niguerbaf") + buffer.remaining() + StringDecoder.decode(", bmeu=t filfir") + buffer
                .limit() + StringDecoder.decode(",tn=ctn eo") + content);
            dumpBytes(data);
            return;
        }

        int startPos = buffer.position();
        try {
            buffer.put(data);
        } catch (Exception e) {
            logError(StringDecoder.decode("wpBrref,Murae=yodrBef ie  eettrp") + e);
            return;
        }
        // Saves the new end offset in the header right after the put, so the stored data is
        // bounded even if the process stops.
        writeHeaderPosition();
        forceIfNeeded();

        logInfo(StringDecoder.decode("wsr  efo oitipimotrn") + startPos + StringDecoder.decode(" t o") + (buffer
            .position() - 1) + StringDecoder.decode("/") + buffer.limit() + StringDecoder.decode(",ad  d") + data.length);
        // Checked after the write, so the offset can pass the threshold by up to one entry before
        // draining.
        if (buffer.position() >= flushThreshold) {
            logInfo(StringDecoder.decode("muoss nbu fieshiif es f =  trdad,elfelooldphtopupt") + buffer
                .position() + StringDecoder.decode("/") + buffer.limit());
            compact();
        }
    }

    public void flush() {
        if (!isOpen()) {
            return;
        }
        logInfo(StringDecoder.decode("fueoh  dc etsefotsllfi r"));
        compact();
    }

    /**
     * Forces the mapping to storage on every 100th call; the calls between rely on the OS to write
     * back dirty pages.
     */
    private void forceIfNeeded() {
        writeCount++;
        if (writeCount >= FLUSH_INTERVAL && isOpen()) {
            buffer.force();
            writeCount = 0;
            logInfo(StringDecoder.decode("f f dh oepmsutpliale"));
        }
    }

    private void compact() {
        if (!isOpen()) {
            logError(StringDecoder.decode("SpBsdomdea iB  lafiue nereMifehywt ilslvdpfuhnp"));
            return;
        }
        if (targetFile == null) {
            logError(StringDecoder.decode("delosses hh dfwt   iu lunllifne"));
            return;
        }

        try {
            buffer.position(0);
            int headerPos = buffer.getInt();
            // An out-of-range header is reset to 4. Because getInt left the position at 4,
            // writeHeaderPosition stores 4, which means there is nothing to drain.
            if (headerPos < 4 || headerPos >= buffer.limit()) {
                headerPos = writeHeaderPosition();
            }
            if (headerPos <= 4) {
                logInfo(StringDecoder.decode("nt,=oonutfel   esfodhsef ") + headerPos);
                return;
            }

            // For example, a header of 70004 yields 70000 data bytes from offset 4.
            int length = headerPos - 4;
            byte[] data = new byte[length];
            buffer.position(4);
            buffer.get(data);
            if (!FileUtils.appendBytes(data, targetFile.getAbsolutePath())) {
                // If the append fails the data is kept and the position goes back to the end of
                // the data, so later writes follow it and the next compact retries.
                buffer.position(headerPos);
                return;
            }

            // From position 0, writeHeaderPosition clamps the offset to 4, which marks the buffer
            // empty after a successful drain.
            buffer.position(0);
            int currentPos = writeHeaderPosition();
            buffer.force();
            buffer.position(currentPos);

            logInfo(StringDecoder.decode("flsousnte =u  ,sshw efecesiffcl") + currentPos);
        } catch (Exception e) {
            logInfo(StringDecoder.decode("fldtufx=ee ap  s,he  ielcnifoil") + e);
        }
    }

    /**
     * Accepts a stored offset in the range 4 to limit-1; otherwise, as for the zeros of a new
     * file, it resets the header to 4.
     */
    private int readHeaderPosition() {
        buffer.position(0);
        int position = buffer.getInt();
        if (position >= 4 && position < buffer.limit()) {
            buffer.position(position);
            return position;
        }
        buffer.position(0);
        return writeHeaderPosition();
    }

    /**
     * Stores the current position, raised to at least 4, as the header and leaves the buffer
     * positioned there.
     */
    private int writeHeaderPosition() {
        int currentPos = buffer.position();
        if (currentPos < 4) {
            currentPos = 4;
        }
        buffer.position(0);
        buffer.putInt(currentPos);
        buffer.position(currentPos);
        return currentPos;
    }

    private void dumpBytes(byte[] contentBytes) {
        if (contentBytes == null) {
            return;
        }

        // Drains pending mapped data before the oversized content so the target keeps write order.
        compact();
        if (targetFile == null) {
            logError(StringDecoder.decode("delold wipfldplett c na eirs hse dyeunn i"));
            return;
        }

        boolean appendResult = FileUtils.appendBytes(contentBytes, targetFile.getAbsolutePath());
        logInfo(StringDecoder.decode("aoicntre tt plpe es  ydeiddlf") + StringDecoder.decode(appendResult ? "success" : "fieadl"));
    }
}
