/*
 * Drives an Android MediaCodec video decoder in asynchronous callback mode, taking compressed
 * frames from the host and handing decoded buffers back to it. Input callbacks push free buffer
 * indices into availableInputs and post InputFeeder to the decoder's own thread, which polls the
 * host's next pending frame, lets it fill the buffer, then queues it. Each decoded output goes to
 * the host, which renders it, drops it, or defers it into pendingOutputs for OutputReleaser to
 * release later at its timestamp. Lifecycle steps run as task objects that signal completion
 * through a latch or a CompletionGate, sharing the volatile flags with the callbacks.
 */
package app.codec.decoder;

import app.audio3.GameLobbyList;

import StringDecoder.StringDecoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import app.device.util.AppUtils;
import app.media.Marker;
import app.state.HandlerThread2;
import app.task3.BlockingTask;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import androidx.core.util.Pools;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as the codec's callback object, since ConfigureTask passes this instance to setCallback;
 * every callback casts host to GameLobbyList, so any other FrameConsumer fails with
 * ClassCastException.
 */
public final class VideoDecoder extends MediaCodec.Callback implements Marker {

    /**
     * Started in the constructor so InputFeeder posts can run as soon as a codec exists; onError
     * quits it, after which posted feeders no longer run.
     */
    public final HandlerThread2 thread = new HandlerThread2(StringDecoder.decode("AiideVeaoncseyedoDdodcMceCr"));
    public final FrameConsumer host;

    /**
     * Null until ConfigureTask creates it, and set back to null by StopTask and ReleaseOnlyTask,
     * which is why the feeder and input callback test it first.
     */
    public MediaCodec codec = null;
    public MediaFormat outputFormat = null;
    public MediaFormat pendingFormat = null;
    public Surface outputSurface = null;

    /**
     * Indices are kept in arrival order; the feeder peeks the head and pops it only after
     * queueing, so an unfilled index stays for the next attempt.
     */
    public final LinkedBlockingDeque<Integer> availableInputs = new LinkedBlockingDeque<>();
    public final LinkedBlockingDeque<PooledBuffer> pendingOutputs = new LinkedBlockingDeque<>();

    public final InputFeeder inputFeeder = new InputFeeder(this);
    public final OutputReleaser outputReleaser = new OutputReleaser(this);

    /**
     * Recycles deferred-output holders; acquire returns null when the pool is empty, and a release
     * beyond the capacity of 50 simply does not keep the holder.
     */
    public final Pools.SynchronizedPool<PooledBuffer> bufferPool = new Pools.SynchronizedPool<>(50);
    /**
     * Overwritten on every output, so deferred entries copy its nanos rather than keeping a
     * reference.
     */
    public final Timestamp clock = new Timestamp(0L);

    public volatile boolean stopped = false;
    public volatile boolean flushing = false;
    public volatile boolean formatReady = false;
    public volatile boolean errored = false;
    public final AtomicBoolean endOfStream = new AtomicBoolean(false);

    public VideoDecoder(FrameConsumer host) {
        this.host = host;
        thread.start();
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        // Set before anything else so later stop paths skip codec.stop() and OutputReleaser stops
        // touching the codec.
        errored = true;
        e.printStackTrace();
        AppUtils.logDebug(StringDecoder.decode("AiideVeaoncseyedoDdodcMceCr"), e.toString());
        e.getErrorCode();
        GameLobbyList lobby = (GameLobbyList) host;
        lobby.setState(GameLobbyList.TextureError.CODEC);
        // Once the thread quits, queued and future InputFeeder posts are not run.
        thread.quit();
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        // Late callbacks after StopTask are ignored without releasing the buffer, since the codec
        // is being or has been released.
        if (stopped) {
            return;
        }

        var output = codec.getOutputBuffer(index);
        // Recomputed for each output, so a later buffer without the flag clears it again; with
        // flags 4, 4 & 4 equals 4 and the branch below takes the end-of-stream path.
        endOfStream.set((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        // Updated before the host call so the host sees this frame's presentation time.
        clock.setMicros(info.presentationTimeUs);

        if (!endOfStream.get()) {
            var pooled = (PooledBuffer) bufferPool.acquire();
            if (pooled == null) {
                pooled = new PooledBuffer();
            }
            pooled.index = index;
            // Copies the time because clock is reused by the next output.
            pooled.timestamp.nanos = clock.nanos;

            // RENDER sends the buffer to the surface at once, DROP discards it, and any other
            // result defers it to OutputReleaser.
            var result = host.onFrame(output, info.offset, info.size, info.flags, clock);
            if (result == FrameConsumer.FrameResult.RENDER) {
                this.codec.releaseOutputBuffer(pooled.index, true);
            } else if (result == FrameConsumer.FrameResult.DROP) {
                this.codec.releaseOutputBuffer(pooled.index, false);
            } else {
                pendingOutputs.offer(pooled);
            }

        } else {
            // The end-of-stream buffer is not handed to the host; instead an EndOfStreamTask is
            // posted to the lobby's looper.
            AppUtils.logInfo(StringDecoder.decode("AiideVeaoncseyedoDdodcMceCr"),
                    StringDecoder.decode("onaetfn:da Srt pmu OnmerdiE atu") + pendingOutputs.size());
            GameLobbyList lobby = (GameLobbyList) host;
            AppUtils.logInfo(StringDecoder.decode("AeProonooescyrdcsesiedVcD"),
                    StringDecoder.decode("otaEanStfienwmOdr  g:ni") + lobby.queuedFrames.size());
            lobby.looper.post(new GameLobbyList.EndOfStreamTask(lobby));
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        outputFormat = format;
        formatReady = true;
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        if (stopped) {
            return;
        }
        // The index is kept even while no codec is set; it waits in the deque until a later post
        // finds one.
        availableInputs.offer(index);
        if (this.codec != null) {
            thread.post(inputFeeder);
        }
    }

    /**
     * Marks stopped first so callbacks arriving during teardown return early, skips stop() on an
     * errored codec, then releases it and clears both queues because their indices belonged to
     * that codec.
     */
    public static final class StopTask extends DecoderTask {

        public final VideoDecoder decoder;

        public StopTask(VideoDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final void execute() {
            AppUtils.logInfo(StringDecoder.decode("AiideVeaoncseyedoDdodcMceCr"), StringDecoder.decode("surnsf liathtg"));
            decoder.stopped = true;
            if (!decoder.errored) {
                decoder.codec.stop();
            }
            decoder.codec.release();
            decoder.codec = null;
            decoder.availableInputs.clear();
            decoder.pendingOutputs.clear();
        }

    }

    /**
     * Copies the caller's time at construction, so later changes to that object do not affect the
     * request; rendered holds the host's answer once the latch has been counted down.
     */
    public static final class RenderTask extends DecoderTask {

        public final Timestamp frameTime = new Timestamp(0L);
        public boolean rendered = false;
        public final VideoDecoder decoder;

        public RenderTask(VideoDecoder decoder, Timestamp timestamp) {
            this.frameTime.nanos = timestamp.nanos;
            this.decoder = decoder;
        }

        @Override
        public final void execute() {
            this.rendered = decoder.host.queueTimestamp(this.frameTime);
        }

    }

    /**
     * Stops the codec without releasing it, sets flushing so the feeder discards pending frames,
     * and synchronously runs a DrainTask on the lobby's looper; the gate is reached in finally so
     * waiters are freed even if stop throws.
     */
    public static final class ReleaseTask implements Runnable, Marker {

        public final VideoDecoder decoder;
        public final CompletionGate gate;

        public ReleaseTask(VideoDecoder decoder, CompletionGate gate) {
            this.decoder = decoder;
            this.gate = gate;
        }

        @Override
        public final void run() {
            try {

                AppUtils.logDebug(StringDecoder.decode("AiideVeaoncseyedoDdodcMceCr"),
                        StringDecoder.decode("SaupoRnelntb"));

                if (!decoder.errored) {
                    decoder.codec.stop();
                }

                decoder.availableInputs.clear();
                decoder.pendingOutputs.clear();
                decoder.flushing = true;

                GameLobbyList lobby = (GameLobbyList) decoder.host;
                new BlockingTask(StringDecoder.decode("SoinocAttp"), lobby.looper,
                        new GameLobbyList.DrainTask(lobby), false).run();

            } finally {
                this.gate.arrive(this);
            }
        }
    }

    /**
     * Releases without calling stop and leaves both queues as they are, unlike StopTask.
     */
    public static final class ReleaseOnlyTask extends DecoderTask {

        public final VideoDecoder decoder;

        public ReleaseOnlyTask(VideoDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final void execute() {
            AppUtils.logDebug(StringDecoder.decode("AiideVeaoncseyedoDdodcMceCr"),
                    StringDecoder.decode("RulaeeelesnnabR"));
            decoder.codec.release();
            decoder.codec = null;
            decoder.flushing = true;
        }
    }

    /**
     * Reuses an existing codec and only creates one, by the type string read from the format, when
     * none is set; success reports whether the codec ended up started.
     */
    public static final class ConfigureTask extends DecoderTask {

        public boolean success = false;
        public final VideoDecoder decoder;
        public final MediaFormat format;
        public final boolean needsSync;

        public ConfigureTask(VideoDecoder decoder, MediaFormat format, boolean needsSync) {
            this.decoder = decoder;
            this.format = format;
            this.needsSync = needsSync;
        }

        @Override
        public final void execute() {

            try {
                if (decoder.codec == null) {
                    decoder.codec = MediaCodec.createDecoderByType(format.getString(StringDecoder.decode("miem")));
                }

                // Clears indices left from an earlier configuration, which would be invalid for
                // the reconfigured codec.
                decoder.availableInputs.clear();
                decoder.pendingOutputs.clear();

                decoder.codec.setCallback(decoder);
                // A null outputSurface makes the codec deliver decoded frames in output buffers
                // rather than to a surface.
                decoder.codec.configure(format, decoder.outputSurface, null, 0);

                if (this.needsSync) {
                    GameLobbyList lobby = (GameLobbyList) decoder.host;
                    new BlockingTask(StringDecoder.decode("FicAtnsuohl"), lobby.looper,
                            new GameLobbyList.SyncDrainTask(lobby), false).run();

                    // The synchronous drain on the lobby's looper runs first, so the port check
                    // sees its result.
                    success = lobby.outputPort.canRead();
                    // stopped is cleared here even when the codec is not started.
                    decoder.stopped = false;
                    AppUtils.logInfo(StringDecoder.decode("AiideVeaoncseyedoDdodcMceCr"),
                            StringDecoder.decode("eh :iulsgdnnf ") + success);
                    // Without an active output the codec is left configured but not started.
                    if (!success) {
                        return;
                    }
                }

                // Starting resets the error, flush and end-of-stream state so the fresh session is
                // not mistaken for the old one.
                decoder.stopped = false;
                decoder.codec.start();
                decoder.flushing = false;
                decoder.errored = false;
                decoder.endOfStream.set(false);
                // Read after start so it reflects the started codec's output format.
                decoder.outputFormat = decoder.codec.getOutputFormat();

                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
    }

        /**
         * Feeds at most one input buffer per run; a frame that is neither valid nor key leaves the
         * index at the head for the next run.
         */
        public static final class InputFeeder implements Runnable, Marker {

            public final VideoDecoder decoder;

            public InputFeeder(VideoDecoder decoder) {
                this.decoder = decoder;
            }

            @Override
            public final void run() {
                if (decoder.codec == null) {
                    return;
                }

                if (decoder.availableInputs.isEmpty()) {
                    return;
                }

                // While flushing, pending frames are run without an input buffer and nothing is queued.
                if (decoder.flushing) {
                    GameLobbyList lobby = (GameLobbyList) decoder.host;
                    var source = lobby.pendingFrames.poll();
                    if (source != null) {
                        // The host's pool is reset and the frame runs with no buffer, so frames
                        // are consumed without being queued.
                        lobby.bufferPool.resetAll();
                        source.buffer = null;
                        source.run();
                    }
                    return;
                }

                // Peeked, not removed, so the index survives if the frame below is not queued.
                var index = decoder.availableInputs.peekFirst();
                if (index == null) {
                    throw new NullPointerException(StringDecoder.decode("i xnlulesidn "));
                }

                var input = decoder.codec.getInputBuffer(index);

                GameLobbyList lobby = (GameLobbyList) decoder.host;
                var source = lobby.pendingFrames.poll();
                FrameConsumer.FrameState frame;
                // With no pending frame the host's shared frameInfo is used as the frame to queue.
                if (source == null) {
                    frame = lobby.frameInfo;
                } else {
                    source.buffer = input;
                    source.run();
                    frame = source.state;
                }

                if (frame.valid || frame.keyFrame) {

                    // A negative size is clamped, so -1 becomes 0 and an empty buffer is queued.
                    int size = Math.max(frame.size, 0);
                    int flags = frame.keyFrame ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;

                    decoder.codec.queueInputBuffer(
                            index,
                            0,
                            size,
                            frame.timestamp.toMicros(),
                            flags
                    );
                    decoder.availableInputs.pop();

                }
            }
        }

        /**
         * Releases one deferred output per run, rendering it at its stored nanosecond timestamp,
         * then returns the holder to the pool.
         */
        public static final class OutputReleaser implements Runnable, Marker {

            public final VideoDecoder outputReleaser;

            public OutputReleaser(VideoDecoder decoder) {
                this.outputReleaser = decoder;
            }

            @Override
            public final void run() {
                if (outputReleaser.stopped || outputReleaser.errored) {
                    return;
                }
                if (outputReleaser.stopped) {
                    return;
                }

                var source = outputReleaser.pendingOutputs.poll();
                if (source != null) {
                    outputReleaser.codec.releaseOutputBuffer(source.index, source.timestamp.nanos);
                    outputReleaser.bufferPool.release(source);
                }

            }
        }

        /**
         * Holds a codec output index and its own copy of the presentation time for a deferred
         * buffer.
         */
        public static final class PooledBuffer implements Marker {

            public int index;
            public final Timestamp timestamp = new Timestamp(0L);
        }


        /**
         * Lets a caller block on a task: run always counts the latch down in finally, so
         * awaitLatch returns even if execute throws; an interrupted wait is printed and returns
         * before the task ends.
         */
        public abstract static class DecoderTask implements Runnable, Marker {

            public final CountDownLatch latch = new CountDownLatch(1);

            public abstract void execute();

            public final void awaitLatch() {
                try {
                    latch.await();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void run() {
                try {
                    execute();
                } finally {
                    latch.countDown();
                }
            }
        }

    }
