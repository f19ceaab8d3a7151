/*
 * Carries a Surface with its rotation, flags, surface controller and secure flag; receive copies
 * these from another SurfaceFormat and throws for any other type, null included.
 */
package app.media3;

import app.api.FormatReceiver;
import app.egl.surface.EglSurfaceController;
import app.media.Marker;
import StringDecoder.StringDecoder;

import android.view.Surface;

public final class SurfaceFormat implements FormatReceiver, Marker {
    public Surface surface;
    public int rotation;
    public int flags;
    public EglSurfaceController pool;
    public boolean secure;

    {
        // The instance initializer sets both references to null, the same value the fields would
        // have by default.
        surface = null;
        pool = null;
    }

    @Override
    public final void receive(FormatReceiver other) {
        if (!((Object) other instanceof SurfaceFormat)) {
            throw new RuntimeException(StringDecoder.decode("c yoeormrporFr"));
        }
        SurfaceFormat surfaceHolder = (SurfaceFormat) (Object) other;
        this.surface = surfaceHolder.surface;
        this.pool = surfaceHolder.pool;
        this.rotation = surfaceHolder.rotation;
        // The secure field is not copied here, so this object keeps its own value for it.
        this.flags = surfaceHolder.flags;
    }
}
