package app.diag;

import android.os.SystemClock;

import app.api.ConnectionResult2;
import app.api.MediaInfo;
import app.api.MediaTrack;
import app.api.PairListener;
import app.api.Pin;
import app.api.ReleaseCallback;
import app.api.Tag;
import app.compat.ErrorKind;
import app.listen.ListenerSource;
import app.progress.Lifecycle;
import app.state.HandlerThread2;
import app.state.StateMachine;
import app.transcode.MediaPipeline;
import audio.sync.CompletionGate;
import audio.sync.PinUtils;
import audio.sync.Timestamp;

import java.util.ArrayList;
import java.util.Vector;

/**
 * A transcode engine's node graph. It keeps the nodes registered with it ({@link #tracks}, in
 * registration order, sources first as MediaPipeline builds them), links an output pin to an input
 * pin ({@link #connectPins}; {@link #connect} takes the first free pins of two nodes), and
 * prepares, starts, stops and releases its nodes with its own life cycle: start runs from the last
 * node to the first, so each node's receivers run before it sends, stop from the first to the last.
 * Its state changes go to {@link #listeners}. Positions reported by nodes that take progress
 * listeners (the muxer) reach the callback ({@link #setCallback}) and the stall watch
 * (DiagnosticSession) on the dispatcher thread; the callback hears onFinished when the graph stops.
 */
public final class PipelineGraph extends StateMachine implements Tag, DiagnosticSession.SessionListener {

    /** How long the stall watch waits for a new position before it reports a stall. */
    public static final Timestamp DEFAULT_DURATION = Timestamp.fromMillis(10000L);

    public final String tag;
    public final HandlerThread2 thread;
    public final String workDir;

    /** The registered nodes, in registration order. */
    public final Vector<MediaTrack> tracks = new Vector<>();

    /** Told every state change of the graph; add and remove while holding the list. */
    public final ArrayList<PairListener> listeners = new ArrayList<>();

    /** The pipeline that owns this graph. */
    public ReleaseCallback.Marker owner;

    /** Time since the graph last started. */
    public final Timer timer = new Timer();

    /** The stall watch: told each position, armed while running. */
    public final DiagnosticSession session;

    /** How many stall snapshots the watch wrote. */
    public int reportsWritten;

    private Lifecycle callback;

    private final PositionRelay relay = new PositionRelay(this);

    public PipelineGraph(String tag, HandlerThread2 thread, String workDir, Timestamp duration,
            MediaPipeline.EngineListener engineListener) {
        this.tag = tag;
        this.thread = thread;
        this.workDir = workDir;
        this.session = new DiagnosticSession(workDir, this, this, duration, engineListener);
        this.listeners.add(this.session);
    }

    public void setCallback(Lifecycle callback) {
        this.callback = callback;
    }

    /** Adds the node to the graph (once); a node that reports positions reports them to the graph. */
    public void registerNode(MediaTrack node) {
        synchronized (this.tracks) {
            if (this.tracks.contains(node)) {
                return;
            }
            this.tracks.add(node);
        }
        if (node instanceof ListenerSource) {
            ((ListenerSource) node).addListener(this.relay);
        }
    }

    /** Takes the node out of the graph, with its connections. */
    public void removeNode(MediaTrack node) {
        synchronized (this.tracks) {
            if (!this.tracks.remove(node)) {
                return;
            }
        }
        for (int i = 0; i < node.getCount(); i++) {
            Pin pin = node.getTrack(i);
            if (pin != null && pin.isConnected()) {
                if (pin.isInput()) {
                    Pin peer = pin.getPeer();
                    if (peer != null) {
                        peer.disconnect();
                    }
                } else {
                    pin.disconnect();
                }
            }
        }
    }

    /** Links the first free output pin of {@code from} to the first free input pin of {@code to}. */
    public ConnectionResult2 connect(MediaTrack from, MediaTrack to) {
        Vector<Pin.Entry> outputs = PinUtils.findPins(from, PinUtils.PinQuery.PIN_NOT_CONNECTED);
        Vector<Pin.Sink> inputs = PinUtils.findInputPins(to, PinUtils.PinQuery.PIN_NOT_CONNECTED);
        if (outputs.isEmpty() || inputs.isEmpty()) {
            return ConnectionResult2.CONNECTED_FAILED;
        }
        return connectPins(outputs.get(0), inputs.get(0));
    }

    /** Links an output pin to an input pin; both must be pins of the graph's node kind. */
    public ConnectionResult2 connectPins(Pin.Entry output, Pin.Sink input) {
        if (!(output instanceof Pin.Sender) || !(input instanceof Pin.Receiver)) {
            return ConnectionResult2.PIN_TYPE_NOT_MATCHED;
        }
        return ((Pin.Sender) output).connect((Pin.Receiver) input);
    }

    /** The stall watch wrote a snapshot. */
    public void onReportWritten() {
        this.reportsWritten++;
    }

    private ArrayList<MediaTrack> nodes() {
        synchronized (this.tracks) {
            return new ArrayList<>(this.tracks);
        }
    }

    @Override
    public String describe() {
        return this.tag;
    }

    /** Prepares every node that is not prepared yet; the first failure is the graph's. */
    @Override
    public MediaInfo onPrepare() {
        for (MediaTrack node : nodes()) {
            if (node.isIn(State.STATE_NONE) || node.isIn(State.STATE_STOP)) {
                MediaInfo result = node.prepare();
                if (!result.isKeyFrame()) {
                    return result;
                }
            }
        }
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onStart(CompletionGate gate) {
        ArrayList<MediaTrack> nodes = nodes();
        CompletionGate nodesGate = new CompletionGate(nodes.size());
        MediaInfo result = ErrorKind.SUCCESS;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            MediaTrack node = nodes.get(i);
            if (node.isIn(State.STATE_RUNNING)) {
                nodesGate.arrive(node);
                continue;
            }
            if (node.isNotIn(State.STATE_PREPARED) && node.isNotIn(State.STATE_PREVIEW)) {
                // A node that is not prepared cannot start: the graph's start fails instead.
                nodesGate.arrive(node);
                result = ErrorKind.STATE_ERROR;
                break;
            }
            result = node.start(nodesGate);
            if (!result.isKeyFrame()) {
                break;
            }
        }
        gate.arrive(this);
        if (result.isKeyFrame()) {
            this.timer.start();
            this.session.onStopped2();
        }
        return result;
    }

    @Override
    public MediaInfo onStop(CompletionGate gate) {
        ArrayList<MediaTrack> nodes = nodes();
        CompletionGate nodesGate = new CompletionGate(nodes.size());
        MediaInfo result = ErrorKind.SUCCESS;
        for (MediaTrack node : nodes) {
            if (node.isNotIn(State.STATE_RUNNING) && node.isNotIn(State.STATE_PAUSE)
                    && node.isNotIn(State.STATE_PREVIEW)) {
                nodesGate.arrive(node);
                continue;
            }
            MediaInfo stopped = node.stop(nodesGate);
            if (!stopped.isKeyFrame() && result.isKeyFrame()) {
                result = stopped;
            }
        }
        gate.arrive(this);
        this.session.checkpoint();
        report(null);
        return result;
    }

    /**
     * Releases every node (one still running, as after a failed start, is stopped first) and
     * empties the graph; the stall watch's thread ends.
     */
    @Override
    public MediaInfo onRelease() {
        for (MediaTrack node : nodes()) {
            if (node.isIn(State.STATE_RUNNING) || node.isIn(State.STATE_PAUSE) || node.isIn(State.STATE_PREVIEW)) {
                node.stop(new CompletionGate(1));
            }
            if (node.isNotIn(State.STATE_RELEASE)) {
                node.release();
            }
        }
        synchronized (this.tracks) {
            this.tracks.clear();
        }
        this.session.onReleased();
        return ErrorKind.SUCCESS;
    }

    @Override
    public void onStateChanged(State oldState, State newState) {
        ArrayList<PairListener> copy;
        synchronized (this.listeners) {
            copy = new ArrayList<>(this.listeners);
        }
        for (PairListener listener : copy) {
            listener.onPair(oldState, newState);
        }
    }

    /** Hands a position (or, for null, the end) to the stall watch and the callback, on the dispatcher thread. */
    void report(Timestamp position) {
        final Timestamp copy = position == null ? null : new Timestamp(position.nanos);
        if (copy != null) {
            this.session.updateState(copy);
        }
        final Lifecycle callback = this.callback;
        if (callback == null) {
            return;
        }
        this.thread.post(new Runnable() {
            @Override
            public void run() {
                if (copy == null) {
                    callback.onFinished();
                } else {
                    callback.onProgress(copy);
                }
            }
        });
    }

    /** The graph's clock: milliseconds since it last started, 0 before. */
    public static final class Timer {
        private volatile long startedAt = -1L;

        void start() {
            this.startedAt = SystemClock.elapsedRealtime();
        }

        public long now() {
            long started = this.startedAt;
            return started < 0L ? 0L : SystemClock.elapsedRealtime() - started;
        }
    }

    /** Passes the positions a node reports on to the graph. */
    static final class PositionRelay implements app.listen.Lifecycle {
        private final PipelineGraph graph;

        PositionRelay(PipelineGraph graph) {
            this.graph = graph;
        }

        @Override
        public void onOutput(Timestamp outputPeriod) {
            this.graph.report(outputPeriod);
        }

        @Override
        public void onTimestamp(Timestamp timestamp) {
            this.graph.report(timestamp);
        }

        @Override
        public void onNotify() {
        }

        @Override
        public void onReleased() {
        }
    }
}
