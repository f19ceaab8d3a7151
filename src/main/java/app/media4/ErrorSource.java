/*
 * A one-pin TrackSourceBase that is also a FrameSource. Its ParameterError type packs error
 * results tagged with this class's registry type code. onStart first runs the base start, which
 * starts each output pin's allocator and arrives at the gate.
 */
package app.media4;

import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.state.PackedResult;
import app.stream.FrameSource;
import audio.sync.CompletionGate;

public final class ErrorSource extends TrackSourceBase implements FrameSource {
    /**
     * The two-argument constructor fills in the ErrorKind's code, this class's type code, the
     * given code and 0. The public constants instead use PARAMETER_ERROR with 1 and a last value
     * of -102 or -1.
     */
    public static final class ParameterError extends PackedResult {
        public static final ParameterError PARAMETER_ERROR_102;
        public static final ParameterError PARAMETER_ERROR_1;

        public ParameterError(long arg2, short arg4, short arg5, short arg6) {
            super(arg2, arg4, arg5, arg6);
        }

        static {
            new ParameterError(ErrorKind.ALLOCATOR_ERROR, (short) 2);
            new ParameterError(ErrorKind.SUCCESS, (short) 3);
            new ParameterError(ErrorKind.STATE_ERROR, (short) 4);
            new ParameterError(ErrorKind.STATE_ERROR, (short) 5);
            new ParameterError(ErrorKind.STATE_ERROR, (short) 6);
            PARAMETER_ERROR_102 = new ParameterError(ErrorKind.PARAMETER_ERROR.getCode(), TypeRegistry.INSTANCE.getTypeCode(ErrorSource.class.getName()), (short) 1, (short) -102);
            PARAMETER_ERROR_1 = new ParameterError(ErrorKind.PARAMETER_ERROR.getCode(), TypeRegistry.INSTANCE.getTypeCode(ErrorSource.class.getName()), (short) 1, (short) -1);
        }

        public ParameterError(ErrorKind kind, short code) {
            super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(ErrorSource.class.getName()), code, (short) 0);
        }
    }

    @Override
    public final MediaInfo onInit() {
        ((Object) null).getClass();
        throw null;
    }

    protected ErrorSource() {
        super(null);
    }

    @Override
    public final Pin getTrack(int index) {
        return null;
    }

    @Override
    public final MediaInfo onStart(CompletionGate gate) {
        // The cast holds for the base shown here, whose onStart returns ErrorKind.SUCCESS.
        ErrorKind state = (ErrorKind) super.onStart(gate);
        if (!state.isKeyFrame()) {
            throw null;
        }
        return state;
    }


    @Override
    public final MediaInfo onStop(CompletionGate gate) {
        throw null;
    }

    /**
     * One pin, so the base start and stop loops look only at pin 0.
     */
    @Override
    public final int getCount() {
        return 1;
    }


    @Override
    public final MediaInfo onPrepare() {
        throw null;
    }
}
