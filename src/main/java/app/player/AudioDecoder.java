/*
 * Plays the audio track of a media source on a worker thread: start() posts decodeLoop to the
 * worker handler, and decodeLoop pulls samples through a MediaExtractor into a MediaCodec and
 * writes the decoded bytes to an AudioTrack. The codec, extractor and track live in fields so that
 * releaseDecoder can free them from any exit path. The flags stopRequested, restartPending and
 * running are shared with PlaybackController, which sets them to end a running loop. After the
 * last pass, or on any failure, releaseDecoder frees everything and, when a restart is pending,
 * hands off to releaseWorker.
 */
package app.player;

import StringDecoder.StringDecoder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.HandlerThread;

import app.text.LogText;
import app.media2.DataSource2;
import app.media5.CodecSupport;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

// decodes audio to PCM and plays it through an AudioTrack
public final class AudioDecoder {
    /**
     * Read by releaseWorker, which only tears the worker thread down once this controller is
     * marked released.
     */
    public final PlaybackController owner;
    public final HandlerHolder worker;

    public MediaCodec codec;
    public MediaExtractor extractor;
    public AudioTrack audioTrack;
    /**
     * Passes still to play; decremented at each end of stream, and playback ends when it reaches
     * zero or below.
     */
    public int loopsRemaining;
    /**
     * Volatile because other threads set it to end the decode loop, which checks it on every
     * iteration.
     */
    public volatile boolean stopRequested;
    /**
     * Set by PlaybackController.pausePlayback while decoding runs, so that releaseDecoder also
     * calls releaseWorker when the loop ends.
     */
    public boolean restartPending;
    public boolean running;

    public AudioDecoder(PlaybackController owner) {
        this.owner = owner;
        this.worker = new HandlerHolder();
    }

    /**
     * Runs on the worker thread and returns only after the resources are released, on every normal
     * path.
     */
    public static void decodeLoop(AudioDecoder decoder, DataSource2 request) throws IOException {
        boolean codecsLoaded = CodecSupport.codecsLoaded;
        MediaExtractor extractor = new MediaExtractor();
        request.attachTo(extractor);
        // Stored at once so the early-return paths below, which call releaseDecoder, also free the
        // extractor.
        decoder.extractor = extractor;

        // find audio track
        int trackCount = extractor.getTrackCount();
        int audioTrackIndex = -1;
        MediaFormat audioFormat = null;

        // Keeps the first track whose MIME type matches the prefix; later matching tracks are
        // ignored.
        for (int i = 0; i < trackCount; i++) {
            audioFormat = extractor.getTrackFormat(i);
            String mime = audioFormat.getString(StringDecoder.decode("miem"));
            if (mime == null) mime = StringDecoder.decode("");
            if (mime.startsWith(StringDecoder.decode("adou/i"))) {
                audioTrackIndex = i;
                StringDecoder.decode("AeUliPaylermiaMit.nd");
                StringDecoder.decode("Ere   rekecltdoaarxttccts");
                StringDecoder.decode(" (");
                StringDecoder.decode(") :");
                audioFormat.toString();
                break;
            }
        }

        if (audioTrackIndex < 0) {
            StringDecoder.decode("AePmur.eAioyPyanaidllr");
            StringDecoder.decode("cion aft rdaiatondkcun ");
            decoder.releaseDecoder();
            return;
        }

        extractor.selectTrack(audioTrackIndex);
        // The format is read again after selecting the track, and this copy is the one used to
        // configure the codec and the AudioTrack.
        audioFormat = extractor.getTrackFormat(audioTrackIndex);
        String mime = audioFormat.getString(StringDecoder.decode("miem"));
        if (mime == null) mime = StringDecoder.decode("");

        StringDecoder.decode("AePmur.eAioyPyanaidllr");
        StringDecoder.decode("amm i=ideou");

        if (!CodecSupport.instance.isSupported(mime)) {
            StringDecoder.decode("AePmur.eAioyPyanaidllr");
            StringDecoder.decode("mem=i");
            StringDecoder.decode(" psto ptruno");
            decoder.releaseDecoder();
            return;
        }

        MediaCodec codec = MediaCodec.createDecoderByType(mime);
        // The codec is stored before it is configured, so later release paths cover it.
        decoder.codec = codec;
        codec.configure(audioFormat, null, null, 0);
        codec.start();

        ByteBuffer[] inputBufs = codec.getInputBuffers();
        ByteBuffer[] outputBufs = codec.getOutputBuffers();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        // Sample rate and channel count both come from the track format and size the AudioTrack
        // below.
        int sampleRate = audioFormat.getInteger(StringDecoder.decode("sa-erepmtla"));
        int channels = audioFormat.getInteger(StringDecoder.decode("ccnhnutn-laoe"));

        // channel config
        int channelConfig;
        // Only channel counts 1 through 7 have a mapping; any other count throws, and the Runnable
        // in start catches that and releases.
        switch (channels) {
            case 1: channelConfig = 2; break;
            case 2: channelConfig = 12; break;
            case 3: channelConfig = 28; break;
            case 4: channelConfig = 204; break;
            case 5: channelConfig = 220; break;
            case 6: channelConfig = 252; break;
            case 7: channelConfig = 1276; break;
            default:
                throw new RuntimeException(LogText.build("Utnton:e uanhslrncc euppod ",
                    new StringBuilder(), channels));
        }
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is the minimum size reported for this rate, channel mask and 16-bit PCM.
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, 2, bufferSize, 1);
        decoder.audioTrack = audioTrack;

        // A track that did not reach state 1 cannot play, so everything is released before
        // returning.
        if (audioTrack.getState() != 1) {
            decoder.releaseDecoder();
            StringDecoder.decode("AePmur.eAioyPyanaidllr");
            StringDecoder.decode("ii n iaktc aoelarfrduuti");
            return;
        }

        audioTrack.play();
        boolean sawInput = false;

        // Input feeding and output draining share one loop, so a slow consumer never blocks the
        // feeder outright; the input wait is up to 1000 microseconds and the output poll does not
        // wait.
        while (!decoder.stopRequested) {
            if (!sawInput) {
                int index = codec.dequeueInputBuffer(1000L);
                if (index >= 0) {
                    ByteBuffer buf = inputBufs[index];
                    ((Buffer) buf).clear();
                    int size = extractor.readSampleData(buf, 0);
                    // A negative size means the extractor has no more samples, so an empty buffer
                    // carrying flag 4 is queued and feeding stops until a seek restarts it.
                    if (size < 0) {
                        codec.queueInputBuffer(index, 0, 0, 0L, 4);
                        sawInput = true;
                    } else {
                        codec.queueInputBuffer(index, 0, size, 0L, 0);
                        extractor.advance();
                    }
                }
            }

            int outIndex = codec.dequeueOutputBuffer(info, 0L);
            // On -2 the output array is fetched again so later indices refer to the current
            // buffers.
            if (outIndex == -2) {
                outputBufs = codec.getOutputBuffers();
            }
            if (outIndex >= 0) {
                ByteBuffer out = outputBufs[outIndex];
                // Each decoded chunk is copied into a new array of exactly info.size bytes before
                // the codec buffer is returned.
                byte[] chunk = new byte[info.size];
                out.get(chunk);
                ((Buffer) out).clear();
                audioTrack.write(chunk, 0, info.size);
                codec.releaseOutputBuffer(outIndex, false);
            }

            // With loopsRemaining at 2, the first end of stream leaves 1 and seeks back to the
            // start; the second leaves 0 and stops. A starting value of 0 drops to -1 and stops
            // after one pass.
            if (sawInput && (info.flags & 4) != 0) {
                int remaining = --decoder.loopsRemaining;
                if (remaining <= 0) {
                    StringDecoder.decode("AePmur.eAioyPyanaidllr");
                    StringDecoder.decode("didesihof cne");
                    decoder.releaseDecoder();
                    break;
                } else {
                    StringDecoder.decode("AePmur.eAioyPyanaidllr");
                    StringDecoder.decode("REppeSgLdiy  pla,l onea >ohooc-O");
                    extractor.seekTo(0L, 2);
                    // Flushing drops buffers queued before the seek, so the next pass starts clean
                    // from position zero.
                    codec.flush();
                    sawInput = false;
                }
            }
        }

        // On the break path this is a second call; the fields are already null, so it only resets
        // running and checks restartPending again.
        decoder.releaseDecoder();
    }

    /**
     * Clears pending posts before quitting, so nothing queued runs once the thread stops; the
     * holder's thread is then set to null.
     */
    public void releaseWorker() {
        if (this.owner.released) {
            StringDecoder.decode("AePmur.eAioyPyanaidllr");
            StringDecoder.decode("dhreaedtTysro");
            HandlerHolder holder = this.worker;
            if (holder.getHandler() != null) {
                holder.getHandler().removeCallbacksAndMessages((Object) null);
            }
            HandlerThread thread = holder.getThread();
            if (thread != null) {
                thread.quitSafely();
            }
            holder.setThread(null);
        }
    }

    public void releaseDecoder() {
        // Each resource is stopped before it is released, and each field is nulled so a repeat
        // call skips it. A throw at any step skips every later step, and those fields keep their
        // old values.
        try {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
            codec = null;
            if (extractor != null) extractor.release();
            extractor = null;
            if (audioTrack != null) {
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.stop();
                audioTrack.release();
            }
            audioTrack = null;
        } catch (Throwable tr) {
            StringDecoder.decode("AePmur.eAioyPyanaidllr");
            StringDecoder.decode("ren =ceieesxtlepao");
            tr.toString();
        }
        // Runs whether or not the release threw, so the controller never sees a stale running
        // state.
        this.running = false;
        if (this.restartPending) {
            releaseWorker();
        }
    }

    public void start(DataSource2 request) {
        stopRequested = false;
        restartPending = false;
        String threadName = StringDecoder.decode("aidoihumaenat__rd");
        // Decoding is posted only when this call returns true for the worker and thread name.
        if (PlaybackCallback.CloseListener.hasHandler(worker, threadName)) {
            // If a loop is already running, this makes it exit; the new Runnable queues behind it
            // on the same handler and clears the flag before decoding.
            if (running) stopRequested = true;
            running = true;
            if (worker.getHandler() != null) {
                worker.getHandler().post(new Runnable() {
                    @Override public void run() {
                        AudioDecoder decoder = AudioDecoder.this;
                        decoder.stopRequested = false;
                        try {
                            decodeLoop(decoder, request);
                        } catch (Throwable th) {
                            StringDecoder.decode("AePmur.eAioyPyanaidllr");
                            StringDecoder.decode("Acupontxeeoidi =");
                            th.toString();
                            decoder.releaseDecoder();
                        }
                    }
                });
            }
        }
    }

}
