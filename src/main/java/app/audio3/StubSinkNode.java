/*
 * Declares an AbstractNode that also implements Stream. It has one input pin and one output pin,
 * both at index 0. Its flush does nothing.
 */
package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Stream;
import app.task3.TaskGroup;
import audio.sync.Timestamp;

public final class StubSinkNode extends AbstractNode implements Stream {
    @Override
    public final Direction.Input createInputPin() {
        return new MyInputPin(this, 0);
    }

    @Override
    public final Direction.Output createOutputPin() {
        // Both pins use index 0, unlike LatencyMeasureNode, whose output pin has index 1.
        return new MyOutputPin(this, 0);
    }

    public final static class MyInputPin extends AbstractNode.InputPin {
        public MyInputPin(Direction direction, int index) {
            super(direction, index);
        }
    }

    public final static class MyOutputPin extends AbstractNode.OutputPin {
        public MyOutputPin(Direction direction, int index) {
            super(direction, index);
        }
    }

    @Override
    public final TaskGroup.GroupMember open(Timestamp timestamp) {
        throw null;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final MediaInfo processBuffer(MediaBuffer buffer) {
        buffer.getPresentationTime().isBefore(null);
        throw null;
    }

    protected StubSinkNode() {
        // Both the name and the kind passed to AbstractNode are null.
        super(null, null);
    }
}
