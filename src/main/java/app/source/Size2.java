/*
 * Immutable width and height pair.
 */
package app.source;

import FieldFormatter.BuilderAppender;

public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        // Prints width, then x, then height, for example 1920 and 1080 give 1920x1080.
        String sep = "x";
        StringBuilder buf = new StringBuilder();
        BuilderAppender.appendIntString(buf, this.width, sep);
        return buf.append(this.height).toString();
    }
}
