/*
 * Holds a 4x4 transform matrix with a generation count, size and camera position. On receive it
 * takes all of these from another TransformHolder and throws for any other type.
 */
package app.media3;

import app.api.FormatReceiver;
import app.egl.config.CameraPosition;
import app.gl.filter.CacheManager;
import app.media.Marker;
import StringDecoder.StringDecoder;

import android.opengl.Matrix;

public final class TransformHolder implements FormatReceiver, Marker {
    public final float[] matrix = new float[16];
    public int generation;
    public int width;
    public int height;
    public CameraPosition frame;

    public TransformHolder(CacheManager filter) {
        // A generation of -1 stays until receive copies one from another holder.
        generation = -1;
        // Starts from the identity matrix so the transform is neutral before any receive.
        Matrix.setIdentityM(matrix, 0);
    }

    public final CameraPosition getFrame() {
        return frame;
    }

    public final int getGeneration() {
        return generation;
    }

    @Override
    public final void receive(FormatReceiver holder) {
        if (!((Object) holder instanceof TransformHolder)) {
            throw new RuntimeException(StringDecoder.decode("c yoeormrporFr"));
        }
        TransformHolder frameHolder = (TransformHolder) (Object) holder;
        frameHolder.getClass();
        this.generation = frameHolder.generation;
        this.width = frameHolder.width;
        this.height = frameHolder.height;
        // The matrix field is final, so the 16 values go into this holder's own array instead of
        // sharing the other array; frame below is shared by reference.
        System.arraycopy(frameHolder.matrix, 0, matrix, 0, this.matrix.length);
        this.frame = frameHolder.frame;
    }
}
