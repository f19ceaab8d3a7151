/*
 * Wraps a width and height in a Size and keeps the larger and smaller of the two. For example,
 * PreviewSize(1080, 1920) gives longSide 1920 and shortSide 1080. toString uses only those two
 * sides, so both orientations print the same text.
 */
package app.camera;

import StringDecoder.StringDecoder;

import android.util.Size;

import app.livecall.TextBuilders;

public final class PreviewSize {
    public final int longSide;
    public final Size size;
    public final int shortSide;

    public PreviewSize(int width, int height) {
        super();
        size = new Size(width, height);
        longSide = Math.max(size.getWidth(), size.getHeight());
        shortSide = Math.min(size.getWidth(), size.getHeight());
    }

    @Override
    public final String toString() {
        return TextBuilders.appendIntChar(new StringBuilder().append(StringDecoder.decode("Sez(aStmir")).append(this.longSide).append('x'), this.shortSide, ')');
    }
}
