package app.audio3;

import app.api.ConnectionResult2;
import app.api.FrameQueue;
import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.device.util.AppUtils;
import app.dispatch4.FieldAppender;
import app.state.NamedState;
import StringDecoder.StringDecoder;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import filter.pin.OutputPin;
import filter.pin.SinkPin;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Node whose input pins map one-to-one, by index, onto output pins with the same pinId.
 */
public abstract class MultiPinNode extends NamedState {
    public abstract Vector<OutputPinBase> getOutputPins();

    public abstract Vector<InputPinBase> getInputPins();

    public MultiPinNode(String str) {
        super(str);
    }

    /**
     * Puts the node's running position back to its start (a trim window, a running clock) before
     * the stream is played again; nodes without such state have nothing to do.
     */
    public MediaInfo reset() {
        return ErrorKind.SUCCESS;
    }

    /** Holds the pin with this index; true once it is held (a node with nothing to hold is at once). */
    public boolean pause(int index) {
        return true;
    }

    /** Lets the pin with this index run again; true once it runs. */
    public boolean resume(int index) {
        return true;
    }

    /** A new segment starting at start reaches the pin with this index; true when it is taken. */
    public boolean handleSegment(int pinIndex, Timestamp start) {
        return true;
    }

    /** The node's pins: its input pins, then its output pins. */
    @Override
    public int getCount() {
        return getInputPins().size() + getOutputPins().size();
    }

    /** The pin at index, counting the input pins first and then the output pins; null past the end. */
    @Override
    public Pin getTrack(int index) {
        Vector<InputPinBase> inputs = getInputPins();
        if (index < inputs.size()) {
            return inputs.get(index);
        }
        Vector<OutputPinBase> outputs = getOutputPins();
        int outputIndex = index - inputs.size();
        return outputIndex < outputs.size() ? outputs.get(outputIndex) : null;
    }

    public static abstract class InputPinBase extends SinkPin {
        public final MultiPinNode owner5;
        public final int index;

        public InputPinBase(MultiPinNode multiPinNode, int index) {
            super(multiPinNode);
            this.owner5 = multiPinNode;
            this.index = index;
        }

        @Override
        public boolean isEmpty() {
            String tag = StringDecoder.decode("APrrsectosbacorst");
            StringBuilder sb = new StringBuilder();
            FieldAppender.appendField(sb, this.owner5.name, "_pni");
            int index = this.index;
            AppUtils.logInfo(tag, sb.append(index).append(StringDecoder.decode(" EevremOertSacdnefi")).toString());
            return this.owner5.prepareSink(index);
        }

        @Override
        public boolean isFull() {
            return this.owner5.flushPin(this.index);
        }

        @Override
        public boolean offer(Timestamp timestamp) {
            return this.owner5.pushToPin(this.index, timestamp);
        }
    }

    public static abstract class OutputPinBase extends OutputPin {
        public final MultiPinNode owner;
        public final int pinId;

        public OutputPinBase(MultiPinNode multiPinNode, int index) {
            super(multiPinNode);
            this.owner = multiPinNode;
            this.pinId = index;
        }

        /**
         * True once this pin's stream has ended (OverlapFilter then forwards what still comes).
         * Nothing in the tree marks a pin's end, so false.
         */
        public boolean hasEnded() {
            return false;
        }

        /**
         * True only when connected, the peer has a queue, and that queue is empty.
         */
        public final boolean canRead() {
            if (!isConnected()) {
                return false;
            }
            FrameQueue queue = this.connectedPin.getQueue();
            if (queue == null) {
                return false;
            }
            return queue.isEmpty();
        }

        /**
         * True only when connected, the peer has a queue, and that queue is full.
         */
        public final boolean canFlush() {
            if (!isConnected()) {
                return false;
            }
            FrameQueue queue = this.connectedPin.getQueue();
            if (queue == null) {
                return false;
            }
            return queue.isFull();
        }

        @Override
        public final ConnectionResult2 connect(Pin.Receiver peer) {
            // Every required input pin must be connected before an output can connect
            Iterator<InputPinBase> it = this.owner.getInputPins().iterator();
            // Optional input pins may stay unconnected; any other unconnected input makes the
            // output connection fail.
            while (it.hasNext()) {
                InputPinBase b = it.next();
                if (!b.isOptional() && !b.isConnected()) {
                    return ConnectionResult2.UPSTREAM_INPUT_PIN_NOT_CONNECTED;
                }
            }
            return super.connect(peer);
        }

        /**
         * False when not connected or when the peer has no queue; otherwise reports the queue's
         * offer result.
         */
        public boolean writeTo(Timestamp buffer) {
            if (!isConnected()) {
                return false;
            }
            FrameQueue queue = this.connectedPin.getQueue();
            if (queue == null) {
                return false;
            }
            return queue.offer(buffer);
        }
    }

    @Override
    public MediaInfo onStart(CompletionGate gate) {
        // Pins are activated before arriving at the gate, so anything waiting on it sees them
        // active.
        startAllPins();
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onStop(CompletionGate gate) {
        stopAllPins();
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    public boolean flushPin(int index) {
        // First output pin with a matching pinId wins; no match returns false. The same rule
        // applies to pushToPin and prepareSink.
        for (OutputPinBase pin : getOutputPins()) {
            if (pin.pinId == index) {
                return pin.canFlush();
            }
        }
        return false;
    }

    public boolean pushToPin(int index, Timestamp buffer) {
        for (OutputPinBase pin : getOutputPins()) {
            if (pin.pinId == index) {
                return pin.writeTo(buffer);
            }
        }
        return false;
    }

    public boolean prepareSink(int i) {
        for (OutputPinBase pin : getOutputPins()) {
            if (pin.pinId == i) {
                return pin.canRead();
            }
        }
        return false;
    }

    /**
     * Only non-optional output pins have their allocators deactivated; startAllPins activates the
     * same set.
     */
    public final void stopAllPins() {
        List<OutputPinBase> pins = getOutputPins();
        for (int i = 0; i < pins.size(); i++) {
            OutputPin outputPin = pins.get(i);
            if (!outputPin.isOptional()) {
                outputPin.allocator.deactivate();
            }
        }
    }

    public final void startAllPins() {
        List<OutputPinBase> pins = getOutputPins();
        for (int i = 0; i < pins.size(); i++) {
            OutputPin outputPin = pins.get(i);
            if (!outputPin.isOptional()) {
                outputPin.allocator.activate();
            }
        }
    }
}
