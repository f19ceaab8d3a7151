/*
 * Plays PCM audio through an Android AudioTrack. The constructor probes a fixed list of encoding,
 * sample rate and channel combinations and keeps each one the device reports a positive minimum
 * buffer size for. initialize then creates one track for a chosen format, and release tears it
 * down. The initialized flag guards both: initialize returns early while a track exists, and
 * release does nothing until one was created.
 */
package app.audio.sink;

import app.format.AudioFormatInfo;

import app.device.util.AppUtils;

import app.media.Marker;

import StringDecoder.StringDecoder;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import java.util.Vector;

public final class AudioTrackSink implements Marker {

    /**
     * Null until initialize succeeds and again after release; it is read together with
     * initialized, which is true only while this holds a track in the initialized state.
     */
    public AudioTrack audioTrack;
    public boolean initialized;
    public final Vector<AudioFormatInfo> supportedFormats;
    /**
     * Probed in this order, so supportedFormats keeps the same relative order; note the single
     * 16000 Hz mono 16-bit entry placed among the 48000 Hz ones.
     */
    public static final AudioFormatInfo[] SUPPORTED_FORMATS = new AudioFormatInfo[]{new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 48000, 2), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_16_BIT, 48000, 2), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 48000, 1), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_16_BIT, 48000, 1), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_16_BIT, 16000, 1), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 44100, 2), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_16_BIT, 44100, 2), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 44100, 1), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_16_BIT, 44100, 1), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 32000, 2), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_16_BIT, 32000, 2), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 32000, 1), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_16_BIT, 32000, 1), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 16000, 2), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_16_BIT, 16000, 2), new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 16000, 1)};

    public AudioTrackSink() {
        this.initialized = false;
        Vector<AudioFormatInfo> vector = new Vector<>();
        this.supportedFormats = vector;
        for (int i = 0; i < SUPPORTED_FORMATS.length; i++) {
            AudioFormatInfo toCheck = SUPPORTED_FORMATS[i];
            // getMinBufferSize returns a negative error code for combinations the device can't
            // play, so only a positive result adds the entry; if none pass, the vector stays
            // empty.
            if (AudioTrack.getMinBufferSize(toCheck.sampleRate, AudioFormatInfo.toChannelMask(toCheck.channels), AudioFormatInfo.toAudioFormatEncoding(toCheck.encoding)) > 0) {
                vector.add(toCheck);
            }
        }
    }

    public final void release() {
        // Calling release twice, or before initialize, does nothing.
        if (!this.initialized) {
            return;
        }
        try {
                this.audioTrack.stop();
                this.audioTrack.flush();
                this.audioTrack.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.audioTrack = null;
                this.initialized = false;
            }
    }

    public final boolean initialize(AudioFormatInfo format) {
        // A second initialize returns true without looking at format, so switching formats needs
        // release first.
        if (this.initialized) {
            return true;
        }
        int minBufferSize = AudioTrack.getMinBufferSize(format.sampleRate, AudioFormatInfo.toChannelMask(format.channels), AudioFormatInfo.toAudioFormatEncoding(format.encoding));
        // A negative size means the device rejects the format and no track is created; otherwise
        // this minimum size also becomes the track's buffer size.
        if (minBufferSize < 0) {
            return false;
        }
        // API 26 and up use the builder, which lets AudioTrackTuning add its settings; older
        // versions use the stream-type constructor with the same format, buffer size and streaming
        // mode.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(format.sampleRate).setEncoding(AudioFormatInfo.toAudioFormatEncoding(format.encoding)).setChannelMask(AudioFormatInfo.toChannelMask(format.channels)).build();
            AudioTrack.Builder transferMode = new AudioTrack.Builder().setAudioFormat(audioFormat).setBufferSizeInBytes(minBufferSize).setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build()).setTransferMode(1);
            AudioTrackTuning.enablePerformanceMode(transferMode);
            try {
                this.audioTrack = transferMode.build();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                this.audioTrack = new AudioTrack(3, format.sampleRate, AudioFormatInfo.toChannelMask(format.channels), AudioFormatInfo.toAudioFormatEncoding(format.encoding), minBufferSize, 1);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // A track can be built yet fail to initialize; 1 is AudioTrack.STATE_INITIALIZED. On any
        // other state the error is logged and the track is released and dropped, leaving
        // initialized false.
        if (this.audioTrack.getState() == 1) {
            this.initialized = true;
            return true;
        }
        AppUtils.logError(StringDecoder.decode("AccakPiblrTkyduaoa"), StringDecoder.decode("Accac k irTadranaikroieaTPol idou kubyrtr"));
        this.audioTrack.release();
        this.audioTrack = null;
        return false;
    }
}
