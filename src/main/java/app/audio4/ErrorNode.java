/*
 * Declares a stream node that reports one track and ignores flush. It also defines ErrorCode2, a
 * packed result for device errors that carries the type code registered for this class's name.
 */
package app.audio4;

import app.api.MediaInfo;
import app.api.Pin;
import app.state.StateMachine;
import app.api.Stream;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.state.PackedResult;
import app.task3.TaskGroup;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

public final class ErrorNode extends ForwardNode implements Stream {
    @Override
    public final MediaInfo onRelease() {
        throw null;
    }

    @Override
    public final MediaInfo onStart(CompletionGate completionGate) {
        throw null;
    }

    @Override
    public final MediaInfo onPrepare() {
        throw null;
    }

    @Override
    public final MediaInfo onStop(CompletionGate completionGate) {
        throw null;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Pin getTrack(int i) {
        return null;
    }

    @Override
    public final TaskGroup.GroupMember open(Timestamp timestamp) {
        if (isIn(StateMachine.State.STATE_PREPARED)) {
            throw null;
        }
        throw null;
    }

    /**
     * Packs four fields into a result: the error kind's code, this class's registered type code, a
     * reserved short and zero.
     */
    public static final class ErrorCode2 extends PackedResult {
        public static final ErrorCode2 deviceError;

        static {
            // Three codes are built with reserved values 1, 2 and 3, but only the first is kept,
            // in deviceError.
            ErrorKind kind = ErrorKind.DEVICE_ERROR;
            deviceError = new ErrorCode2(kind, (short) 1);
            new ErrorCode2(kind, (short) 2);
            new ErrorCode2(kind, (short) 3);
        }

        public ErrorCode2(ErrorKind kind, short reserved) {
            super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(ErrorNode.class.getName()), reserved, (short) 0);
        }

        /** An error code already packed (MediaPipeline's reports): its four fields as they are. */
        public ErrorCode2(long packed) {
            // Each field is one 16-bit slice of the long, taken from the top slice down. For
            // example, 0x0001000200030004 yields 1, 2, 3 and 4.
            super(packed >>> 48, (short) (packed >>> 32), (short) (packed >>> 16), (short) packed);
        }
    }

    protected ErrorNode() {
        // The node is built with a null name.
        super(null);
    }

    @Override
    public final void flush() {
    }
}
