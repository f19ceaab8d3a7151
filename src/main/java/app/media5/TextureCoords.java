package app.media5;

import app.player.Rect2;

/**
 * Texture coordinates of a region of a video frame, for the quad the vertex helper builds.
 */
public final class TextureCoords {

    private TextureCoords() {
    }

    /**
     * Writes the corners of [rect] (pixels of a width x height frame) as 0..1 texture coordinates
     * into the first 8 slots of out, in the order of the quad's vertices: top-left, bottom-left,
     * top-right, bottom-right.
     */
    public static void fillTextureCoords(int width, int height, Rect2 rect, float[] out) {
        float left = rect.left / (float) width;
        float right = (rect.left + rect.width) / (float) width;
        float top = rect.top / (float) height;
        float bottom = (rect.top + rect.height) / (float) height;
        out[0] = left;
        out[1] = top;
        out[2] = left;
        out[3] = bottom;
        out[4] = right;
        out[5] = top;
        out[6] = right;
        out[7] = bottom;
    }
}
