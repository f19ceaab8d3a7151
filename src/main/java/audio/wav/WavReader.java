/*
 * Reads a WAV header and leaves the stream at the start of the sample data. open parses the chunks
 * from one small buffer, checks the tags and format code, then fills format and dataLength and
 * derives seekTarget and frameCounter; seekTo needs the header, stream and format from a
 * successful open and moves the channel to a block-aligned offset inside the data chunk.
 */
package audio.wav;

import androidx.annotation.NonNull;

import app.format.AudioFormatInfo;

import app.device.util.AppUtils;
import app.media.Marker;
import app.status.ExtendedCodes;
import app.status.StatusCode2;

import audio.sync.AudioTiming;
import audio.sync.Timestamp;

import StringDecoder.StringDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WavReader implements Marker {

    public FileInputStream file = null;
    public WavHeader header = null;
    public final AudioFormatInfo format = new AudioFormatInfo();
    public final Timestamp playbackPosition = new Timestamp(0L);
    public final Timestamp dataPosition = new Timestamp(0L);
    public final Timestamp seekTarget = new Timestamp(0L);
    public final Timestamp frameCounter = new Timestamp(0L);
    public int dataLength = 0;

    /**
     * A stream left by an earlier call is closed first; an unreadable header also closes the new
     * one before returning.
     */
    @NonNull
    public final StatusCode2 open(@NonNull String path) throws IOException {
        if (file != null) {
            file.close();
        }
        file = new FileInputStream(path);
        WavHeader parsedHeader = new WavHeader();
        try {
            file.getChannel().position(0);

            if (file.available() >= 44) {
                // At most 80 bytes are read, in native byte order; a chunk size or skip that runs
                // past them makes a get or position call throw, and the catch below closes the
                // file and rethrows.
                ByteBuffer buf = ByteBuffer.allocateDirect(Math.min(80, file.available()))
                        .order(ByteOrder.nativeOrder());
                file.getChannel().read(buf);
                buf.rewind();

                buf.get(parsedHeader.riffId);
                parsedHeader.riffSize = buf.getInt();
                buf.get(parsedHeader.waveId);

                buf.get(parsedHeader.fmtId);
                parsedHeader.fmtSize = buf.getInt();
                parsedHeader.formatTag = buf.getShort();
                parsedHeader.channels = buf.getShort();
                parsedHeader.sampleRate = buf.getInt();
                parsedHeader.byteRate = buf.getInt();
                parsedHeader.blockAlign = buf.getShort();
                parsedHeader.bitsPerSample = buf.getShort();

                // The extension size is skipped so the next read lands on the following chunk id.
                if (parsedHeader.fmtSize > 16) {
                    short extSize = buf.getShort();
                    buf.position(buf.position() + extSize);
                }

                byte[] tmpId = new byte[4];
                buf.get(tmpId);
                String tmpStr = new String(tmpId, StandardCharsets.UTF_8);

                // A matching chunk is skipped by its own size and the id after it becomes the data
                // id; otherwise the id just read is used as the data id.
                if (tmpStr.equals(StringDecoder.decode("fatc"))) {
                    int fatcSize = buf.getInt();
                    buf.position(buf.position() + fatcSize);
                    buf.get(parsedHeader.dataId);
                } else {
                    System.arraycopy(tmpId, 0, parsedHeader.dataId, 0, 4);
                }

                parsedHeader.dataSize = buf.getInt();
                // With the plain layout this is 44: 12 bytes of RIFF header, 24 of fmt chunk, 8 of
                // data id and size; an 18-byte fmt chunk with a zero extension size gives 46.
                parsedHeader.dataOffset = buf.position();

                file.getChannel().position(parsedHeader.dataOffset);

                // A header with nothing after it counts as unreadable.
                if (file.available() <= 0) {
                    parsedHeader = null;
                }
            } else {
                parsedHeader = null;
            }
        } catch (IOException | RuntimeException e) {
            file.close();
            throw e;
        }

        header = parsedHeader;

        if (header == null) {
            AppUtils.logError(StringDecoder.decode("WraRdavee"), StringDecoder.decode("FGSl=NH LTf _iE_zHsTiOI OELOT eR_e") + file.available());
            file.close();
            return ExtendedCodes.PRIMARY;
        }

        StatusCode2 valid = StatusCode2.SUCCESS;

        // Checks run in a fixed order and only the first failing tag or format code is reported.
        if (!new String(header.riffId).equals(StringDecoder.decode("RIFF")))
            valid = ExtendedCodes.SECONDARY;
        else if (!new String(header.waveId).equals(StringDecoder.decode("WAEV")))
            valid = ExtendedCodes.TERTIARY;
        else if (!new String(header.fmtId).equals(StringDecoder.decode("fm t")))
            valid = ExtendedCodes.QUATERNARY;
        else if (!new String(header.dataId).equals(StringDecoder.decode("daat")))
            valid = ExtendedCodes.QUINARY;
        else {
            short wavePcm = WaveFormat.WAVE_FORMAT_PCM.code();
            short waveFloat = WaveFormat.WAVE_FORMAT_IEEE_FLOAT.code();
            if (header.formatTag != wavePcm && header.formatTag != waveFloat)
                valid = ExtendedCodes.SENARY;
        }

        // A failing result returns here, before any format or timing field changes.
        if (!valid.isKeyFrame())
            return valid;

        AppUtils.logError(StringDecoder.decode("WraRdavee"), header.toString());

        dataLength = header.dataSize;

        format.sampleRate = header.sampleRate;
        format.channels = header.channels;

        AudioFormatInfo.SampleFormat detectedSampleFormat = null;

        // Bit depths other than 8, 16, 24 and 32 leave sampleFormat null; 32 bits map to float
        // only for the IEEE float tag.
        switch (header.bitsPerSample) {
            case 8:
                detectedSampleFormat = AudioFormatInfo.SampleFormat.PCM_8_BIT;
                break;
            case 24:
                detectedSampleFormat = AudioFormatInfo.SampleFormat.PCM_24_BIT;
                break;
            case 16:
                detectedSampleFormat = AudioFormatInfo.SampleFormat.PCM_16_BIT;
                break;
            case 32:
                detectedSampleFormat =
                        header.formatTag == WaveFormat.WAVE_FORMAT_IEEE_FLOAT.code()
                                ? AudioFormatInfo.SampleFormat.PCM_FLOAT
                                : AudioFormatInfo.SampleFormat.PCM_32_BIT;
                break;
        }

        format.sampleFormat = detectedSampleFormat;

        // The whole data length is passed to computeRate with seekTarget, and frameCounter copies
        // the resulting nanos.
        AudioTiming.computeRate(dataLength, format, seekTarget);
        frameCounter.nanos = seekTarget.nanos;

        playbackPosition.nanos = new Timestamp(0L).nanos;
        dataPosition.nanos = new Timestamp(0L).nanos;

        return StatusCode2.SUCCESS;
    }

    /**
     * The requested time goes into seekTarget, becomes a block-aligned byte count, is clamped and
     * applied; playbackPosition is cleared and rebuilt from seekTarget recomputed for that offset,
     * and the result is always true.
     */
    public final boolean seekTo(@NonNull Timestamp time) throws IOException {
        seekTarget.nanos = time.nanos - new Timestamp(0L).nanos;
        long targetBytes = AudioTiming.alignToBlock(seekTarget, format);
        // Example: with dataOffset 44 and dataLength 1000, an aligned 1200 clamps to 1000, so the
        // channel moves to byte 1044 and currentDataOffset is 1000.
        targetBytes = Math.min(targetBytes, dataLength);
        long byteOffset = header.dataOffset + targetBytes;
        file.getChannel().position(byteOffset);
        playbackPosition.nanos = 0L;
        int currentDataOffset = (int) (byteOffset - header.dataOffset);
        AudioTiming.computeRate(currentDataOffset, format, seekTarget);
        playbackPosition.add(seekTarget);
        return true;
    }
}
