package app.gl.filter;

/**
 * The full-surface quad the drawers draw as a four-vertex triangle strip (x, y per vertex, in the
 * order bottom-left, bottom-right, top-left, top-right): the positions in clip space and the texture
 * coordinates that map the whole texture onto them.
 */
public final class AfterCallAction {
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private AfterCallAction() {
    }
}
