/*
 * Contract for a media buffer that bundles a ByteBuffer payload with its format receiver,
 * BufferInfo output, crypto FormatInfo, duration and presentation timestamps, index, size and
 * flags, plus a release call.
 */
package app.api;

import app.media3.MediaFormatHolder;
import app.state.FormatInfo;
import audio.sync.Timestamp;
import buffer.BufferInfo;

import java.nio.ByteBuffer;

public interface MediaBuffer {
    FormatReceiver getFormat();

    ByteBuffer getBuffer();

    BufferInfo getOutput();

    FormatInfo getCryptoInfo();

    Timestamp getDuration();

    void setFormat(MediaFormatHolder holder);

    void setOutput(BufferInfo bufferInfo);

    void setDuration(Timestamp timestamp);

    int getIndex();

    int getSize();

    void setFlags(int i);

    void setPresentationTime(Timestamp timestamp);

    Timestamp getPresentationTime();

    void release();
}
