/*
 * A one-pin TrackSourceBase that takes extra-data, track and release callbacks and ignores them in
 * empty methods. Its start does not call the base version, so no output allocator is started, and
 * it always returns StubError.DEVICE_ERROR_2. StubError packs results under this class's registry
 * type code.
 */
package app.media4;

import app.api.MediaInfo;
import app.api.Pin;
import app.api.ReleaseCallback;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.media.compat.ExtraCallback;
import app.media.compat.TrackListener;
import app.state.PackedResult;
import audio.sync.CompletionGate;

import java.util.UUID;

public final class StubSource extends TrackSourceBase implements ExtraCallback, TrackListener, ReleaseCallback.ReleaseListener {
    public static final class StubError extends PackedResult {
        public StubError(ErrorKind kind, short code) {
            super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(StubSource.class.getName()), code, (short) 0);
        }

        /**
         * Derives a variant of an existing error by keeping getWidth, getFlags and getHeight and
         * putting code in the last slot. For example, new StubError(DEVICE_ERROR_2, (short) 5)
         * keeps whatever DEVICE_ERROR_2 holds in its first three slots and ends in 5.
         */
        public StubError(StubError _MediaError, short code) {
            super(_MediaError.getWidth(), _MediaError.getFlags(), _MediaError.getHeight(), code);
        }

        public static final StubError DEVICE_ERROR_2;
        public static final StubError DEVICE_ERROR_3;
        public static final StubError DEVICE_ERROR_6;

        static {
            new StubError(ErrorKind.STATE_ERROR, (short) 1);
            DEVICE_ERROR_2 = new StubError(ErrorKind.DEVICE_ERROR, (short) 2);
            DEVICE_ERROR_3 = new StubError(ErrorKind.DEVICE_ERROR, (short) 3);
            new StubError(ErrorKind.PROCESSOR_ERROR, (short) 4);
            new StubError(ErrorKind.PARAMETER_ERROR, (short) 5);
            DEVICE_ERROR_6 = new StubError(ErrorKind.DEVICE_ERROR, (short) 6);
            new StubError(ErrorKind.PARAMETER_ERROR, (short) 7);
            new StubError(ErrorKind.DEVICE_ERROR, (short) 8);
        }
    }

    @Override
    public final MediaInfo onInit() {
        throw null;
    }

    protected StubSource() {
        super(null);
    }

    @Override
    public final MediaInfo onStart(CompletionGate gate) {
        try {
            // The finally block arrives at the gate after the return value is chosen, so anyone
            // waiting on the gate is released even though start reports an error.
            return StubError.DEVICE_ERROR_2;
        } finally {
            gate.arrive(this);
        }
    }

    @Override
    public final void onAcquired() {

    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final MediaInfo onStop(CompletionGate gate) {
        throw null;
    }

    @Override
    public final MediaInfo onPrepare() {
        UUID.randomUUID();
        throw null;
    }

    @Override
    public final Pin getTrack(int index) {
        return null;
    }

    @Override
    public final void onReleased() {

    }

    public final void configure(int index) {
        throw null;
    }

    @Override
    public final void onStopped2() {

    }
}
