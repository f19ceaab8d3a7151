/*
 * Rewrites an MP4 file so that its moov box comes before the data it points into. quickStartFile
 * opens the input and output files and hands their channels to relocateMoov. relocateMoov walks
 * the top-level boxes, keeps the one typed mdatBoxType in memory and requires the walk to end on
 * moov. It then adds the moov size to every stco and co64 chunk offset inside moov. Finally it
 * writes the kept box, the patched moov and then the bytes between them. Box types are compared as
 * big-endian ints, and failures surface as QtFastStartException subclasses, which quickStartFile
 * turns into false and a deleted output.
 */
package com.prirerex.lite.vibe.app.lib_commons.helper.video;

import StringDecoder.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public final class Mp4QuickStart {
    /**
     * Box type codes are computed once at class load by readBigEndianInt and compared with ==
     * against the type ints read from box headers in relocateMoov.
     */
    public static final int co64BoxType = readBigEndianInt(new byte[]{});
    /**
     * Assigned in the static block after the inline constants; relocateMoov compares it with the
     * int at byte 12 of the moov box.
     */
    public static final int fragmentedMarkerType;
    public static final int knownTopLevelBoxType1 = readBigEndianInt(new byte[]{});
    public static final int knownTopLevelBoxType2 = readBigEndianInt(new byte[]{});
    public static final int knownTopLevelBoxType3 = readBigEndianInt(new byte[]{});
    public static final int knownTopLevelBoxType4 = readBigEndianInt(new byte[]{});
    public static final int knownTopLevelBoxType5 = readBigEndianInt(new byte[]{});
    public static final int knownTopLevelBoxType6 = readBigEndianInt(new byte[]{});
    public static final int knownTopLevelBoxType7 = readBigEndianInt(new byte[]{});
    public static final int knownTopLevelBoxType8 = readBigEndianInt(new byte[]{});
    public static final int mdatBoxType = readBigEndianInt(new byte[]{});
    public static final int moovBoxType = readBigEndianInt(new byte[]{});
    public static final int stcoBoxType = readBigEndianInt(new byte[]{});

    static {
        fragmentedMarkerType = readBigEndianInt(new byte[]{});
    }

    /**
     * Narrows a box size to int for ByteBuffer.allocate and buffer indexing, rejecting negatives
     * and anything above Integer.MAX_VALUE; for example 3000000000 is refused instead of being
     * cast to a negative int.
     */
    public static int checkedIntSize(long size) throws UnsupportedFileException {
        if (size > Integer.MAX_VALUE || size < 0) {
            throw new UnsupportedFileException(StringDecoder.decode(""));
        }
        return (int) size;
    }

    /**
     * Null is skipped and an IOException from close is swallowed, so each stream in
     * quickStartFile's finally block gets its own close attempt even if the other one fails.
     */
    public static void closeQuietly(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (IOException ignored) {
                String outputTxt = StringDecoder.decode("");
            }
        }
    }

    /**
     * Returns true only when relocateMoov returns true; any exception, including a file that
     * cannot be opened, is printed and yields false. Closing each stream also closes the channel
     * taken from it.
     */
    public static boolean quickStartFile(String inputPath, String outputPath) {
        File output = null;
        FileInputStream inputStream = null;
        FileChannel nio_input;
        FileOutputStream outputStream = null;
        FileChannel nio_output;
        boolean success = false;

        try {
            File input = new File(inputPath);
            output = new File(outputPath);
            inputStream = new FileInputStream(input);
            nio_input = inputStream.getChannel();
            outputStream = new FileOutputStream(output);
            nio_output = outputStream.getChannel();

            success = relocateMoov(nio_input, nio_output);
            return success;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);

            // the output is only kept when the moov atom was relocated
            if (!success && output != null) {
                output.delete();
            }
        }
    }

    /**
     * Expects inChannel at the start of the file and expects moov to end the file, because moov is
     * read back from size() minus its size. Returns false when the box walk does not stop on moov,
     * and throws for sizes that do not fit an int, a short moov read, the fragmented marker or an
     * offset table that does not fit.
     */
    public static boolean relocateMoov(FileChannel inChannel, FileChannel outChannel) throws IOException, MalformedFileException, UnsupportedFileException {
        // Holds one 8-byte box header, a 32-bit size followed by a 32-bit type; the extended-size
        // path reuses it to read a 64-bit size.
        ByteBuffer fourByteBuffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
        long atomBytesRemaining = 0;
        int atomType = 0;
        long ftypAtomPosition = 0;
        ByteBuffer ftypAtom = null;
        // Each pass reads one header and skips the box body by moving the channel position.
        // atomType and atomBytesRemaining keep the last header read once the loop stops.
        while (true) {
            fourByteBuffer.clear();
            boolean success = inChannel.read(fourByteBuffer) == fourByteBuffer.capacity();
            fourByteBuffer.flip();
            if (success) {
                // The mask keeps the size unsigned, so header bytes FF FF FF F0 give 4294967280
                // rather than -16.
                atomBytesRemaining = fourByteBuffer.getInt() & 0xFFFFFFFFL;
                atomType = fourByteBuffer.getInt();
                // A box of this type is read whole, header included, so it can be written first in
                // the output; ftypAtomPosition then marks where the copied tail begins.
                if (atomType == mdatBoxType) {
                    int atomSize = checkedIntSize(atomBytesRemaining);
                    ftypAtom = ByteBuffer.allocate(atomSize).order(ByteOrder.BIG_ENDIAN);
                    fourByteBuffer.rewind();
                    ftypAtom.put(fourByteBuffer);
                    // The 8 header bytes are already in the buffer, so only atomSize - 8 more are
                    // needed; a short read ends the walk.
                    success = inChannel.read(ftypAtom) >= (atomSize - 8);
                    if (!success)
                        break;
                    ftypAtom.flip();
                    ftypAtomPosition = inChannel.position();
                } else if (atomBytesRemaining == 1) {
                    fourByteBuffer.clear();
                    fourByteBuffer.clear();
                    success = inChannel.read(fourByteBuffer) == fourByteBuffer.capacity();
                    fourByteBuffer.flip();
                    if (!success)
                        break;
                    atomBytesRemaining = fourByteBuffer.getLong();
                    if (atomBytesRemaining < 0)
                        throw new UnsupportedFileException(StringDecoder.decode(""));
                    inChannel.position(inChannel.position() + atomBytesRemaining - 16);
                } else {
                    inChannel.position(inChannel.position() + (atomBytesRemaining - 8));
                }
                // Only these types let the walk go on; any other type stops it with atomType set
                // to that type, which makes relocateMoov return false.
                if (atomType == knownTopLevelBoxType1 || atomType == knownTopLevelBoxType2
                        || atomType == knownTopLevelBoxType3 || atomType == moovBoxType
                        || atomType == knownTopLevelBoxType4
                        || atomType == knownTopLevelBoxType5 || atomType == knownTopLevelBoxType6
                        || atomType == knownTopLevelBoxType7 || atomType == knownTopLevelBoxType8
                        || atomType == mdatBoxType) {
                    // A size below 8 cannot hold its own header. Without this break, a size of 0
                    // would move the position back 8 bytes onto the same header and the loop would
                    // never end.
                    if (atomBytesRemaining < 8) {
                        break;
                    }
                } else {
                    String outputTxt = StringDecoder.decode("");
                    break;
                }
            } else {
                break;
            }
        }

        // Because any later recognised box would overwrite atomType, moov has to be the last
        // top-level box the walk reads.
        if (atomType != moovBoxType) {
            String outputTxt = StringDecoder.decode("");
            return false;
        }

        int moovAtomSize = checkedIntSize(atomBytesRemaining);

        // moov is taken to end the file, so it starts at the file size minus its size; for
        // example, a 1200-byte file with a 200-byte moov gives 1000.
        long remainingLength = inChannel.size() - moovAtomSize;

        ByteBuffer remainingLengthByteBuffer = ByteBuffer.allocate(moovAtomSize).order(ByteOrder.BIG_ENDIAN);
        remainingLengthByteBuffer.clear();
        // The positional read leaves the channel position alone; anything short of the whole box
        // is reported as malformed.
        boolean success = inChannel.read(remainingLengthByteBuffer, remainingLength) == remainingLengthByteBuffer.capacity();
        remainingLengthByteBuffer.flip();
        if (!success) {
            throw new MalformedFileException(StringDecoder.decode(""));
        }

        // fragmented files are rejected
        int fragmentedMarker = remainingLengthByteBuffer.getInt(12);
        if (fragmentedMarker == fragmentedMarkerType) {
            throw new UnsupportedFileException(StringDecoder.decode(""));
        }

        // do updates to moov live inside of the remaining Buffer
        while (remainingLengthByteBuffer.remaining() >= 8) {
            int i = remainingLengthByteBuffer.position();
            int type = remainingLengthByteBuffer.getInt(i + 4);
            if (type == co64BoxType || type == stcoBoxType) {
                // Rejects a table whose declared size runs past the bytes left from its own start
                // to the end of moov.
                long stcoRemaining = remainingLengthByteBuffer.getInt(i) & 0xFFFFFFFFL;
                if (stcoRemaining > remainingLengthByteBuffer.remaining()) {
                    throw new MalformedFileException(StringDecoder.decode(""));
                }

                remainingLengthByteBuffer.position(i + 12);
                // the 4-byte entry count must follow the 12 header bytes
                if (remainingLengthByteBuffer.remaining() < 4) {
                    throw new MalformedFileException(StringDecoder.decode(""));
                }

                int co64Entries = remainingLengthByteBuffer.getInt();
                if (co64Entries < 0) {
                    throw new UnsupportedFileException(StringDecoder.decode(""));
                }

                if (type == stcoBoxType) {
                    String outputTxt = StringDecoder.decode("");

                    if (remainingLengthByteBuffer.remaining() < co64Entries * 4) {
                        throw new MalformedFileException(StringDecoder.decode(""));
                    }

                    // The absolute getInt reads the entry at the current position, and the
                    // relative putInt overwrites it and advances 4 bytes, so the table is
                    // rewritten in place. Adding moovAtomSize matches the shift caused by writing
                    // moov ahead of the data; with a 200-byte moov, an offset of 5000 becomes
                    // 5200.
                    for (int j = 0; j < co64Entries; j++) {
                        int position = remainingLengthByteBuffer.position();
                        int offsetVal = remainingLengthByteBuffer.getInt(position);
                        int offsetFinalVal = offsetVal + moovAtomSize;
                        // account for overflow
                        if (offsetVal < 0 && offsetFinalVal >= 0) {
                            throw new UnsupportedFileException(StringDecoder.decode(""));
                        }

                        remainingLengthByteBuffer.putInt(offsetFinalVal);
                    }
                } else if (type == co64BoxType) {
                    String outputTxt = StringDecoder.decode("");

                    if (remainingLengthByteBuffer.remaining() < co64Entries * 8) {
                        throw new MalformedFileException(StringDecoder.decode(""));
                    }

                    // The same in-place walk with 8-byte entries: getLong reads at the position,
                    // and putLong writes and advances 8.
                    for (int j = 0; j < co64Entries; j++) {
                        long offsetVal = remainingLengthByteBuffer.getLong(remainingLengthByteBuffer.position());
                        remainingLengthByteBuffer.putLong(offsetVal + moovAtomSize);
                    }
                }
            } else {
                remainingLengthByteBuffer.position(remainingLengthByteBuffer.position() + 1);
            }
        }

        inChannel.position(ftypAtomPosition);

        // When no box of the kept type was seen, ftypAtomPosition stays 0 and the output is moov
        // followed by the input from its first byte up to moov.
        if (ftypAtom != null) {
            String outputTxt = StringDecoder.decode("");
            ftypAtom.rewind();
            outChannel.write(ftypAtom);
        }

        String outputTxt = StringDecoder.decode("");
        remainingLengthByteBuffer.rewind();
        outChannel.write(remainingLengthByteBuffer);
        String outputTxt2 = StringDecoder.decode("");
        // Copies from just after the kept box up to the start of moov. With a 32-byte kept box
        // first and a 200-byte moov at 1000, the output is 32 + 200 + 968 = 1200 bytes.
        inChannel.transferTo(ftypAtomPosition, remainingLength - ftypAtomPosition, outChannel);

        return true;
    }

    /**
     * Read big endian integer from bytes. Used here to equate the atom names with the magic int
     * values.
     *
     * @param bytes The four bytes corresponding to a name.
     * @return The bytes as a big endian int.
     */
    public static int readBigEndianInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).getInt();
    }

    /**
     * Common base of the two failures relocateMoov throws, so one catch clause covers both.
     */
    public static class QtFastStartException extends Exception {
        public QtFastStartException(String msg) {
            super(msg);
        }
    }

    /**
     * Thrown when the data is not in a format which can be qt-fast-started.
     */
    public static class UnsupportedFileException extends QtFastStartException {
        public UnsupportedFileException(String msg) {
            super(msg);
        }
    }

    /**
     * Thrown when the data doesn't conform to expected MP4 format (e.g. it is corrupt).
     */
    public static class MalformedFileException extends QtFastStartException {
        public MalformedFileException(String msg) {
            super(msg);
        }
    }
}
