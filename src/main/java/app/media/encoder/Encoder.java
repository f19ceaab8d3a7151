/*
 * Declares the audio encoder operations: prepare with a format, encode input into an output
 * buffer, drain, flush, segment timing, external format data, and release.
 */
package app.media.encoder;

import app.format.AudioFormatInfo;

import app.media3.MediaFormatHolder;

import audio.sync.Timestamp;

import java.nio.ByteBuffer;

public interface Encoder {
    int drainEncodedData(ByteBuffer buffer);
    int encode(ByteBuffer input, int remaining, ByteBuffer output);
    int flush();
    MediaFormatHolder getMediaFormatExternalData();
    Timestamp getTimestamp();
    void newSegment(Timestamp duration);
    int prepare(AudioFormatInfo format);
    int release();
}
