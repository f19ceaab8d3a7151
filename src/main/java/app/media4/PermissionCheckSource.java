/*
 * A one-pin TrackSourceBase whose prepare step tests a runtime permission with
 * ContextCompat.checkSelfPermission against PackageManager.PERMISSION_GRANTED. It throws a
 * RuntimeException when the permission is not granted. PermissionError packs error results under
 * this class's registry type code.
 */
package app.media4;

import android.content.pm.PackageManager;

import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import androidx.core.content.ContextCompat;
import app.state.PackedResult;
import StringDecoder.StringDecoder;
import audio.sync.CompletionGate;

public final class PermissionCheckSource extends TrackSourceBase {
    /**
     * Each instance carries the kind's code, this class's type code, the given code and 0.
     * DEVICE_ERROR_2 is the one kept as a public constant.
     */
    public static final class PermissionError extends PackedResult {
        public static final PermissionError DEVICE_ERROR_2;
        static {
            new PermissionError(ErrorKind.STATE_ERROR, (short) 1);
            DEVICE_ERROR_2 = new PermissionError(ErrorKind.DEVICE_ERROR, (short) 2);
            new PermissionError(ErrorKind.DEVICE_ERROR, (short) 4);
        }

        public PermissionError(ErrorKind kind, short code) {
            super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(PermissionCheckSource.class.getName()), code, (short) 0);
        }
    }

    @Override
    public final MediaInfo onInit() {
        throw null;
    }

    @Override
    public final MediaInfo onPrepare() {
        boolean  permitted = ContextCompat.checkSelfPermission(
                null, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")
        ) == PackageManager.PERMISSION_GRANTED;
        if (permitted)
            throw null;
        // A denied permission ends prepare with this exception instead of a result value, so
        // callers have to catch it.
        throw new RuntimeException(StringDecoder.decode("ntrsgam msnptao aicenor redie"));
    }

    @Override
    public final MediaInfo onStart(CompletionGate gate) {
        throw null;
    }

    @Override
    public final Pin getTrack(int index) {
        return null;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final MediaInfo onStop(CompletionGate gate) {
        throw null;
    }

    protected PermissionCheckSource() {
        super(null);
    }
}
