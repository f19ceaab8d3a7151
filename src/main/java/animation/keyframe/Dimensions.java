/*
 * Holds a mutable width and height pair, which defaults to 1 by 1, and prints both values around a
 * decoded separator.
 */
package animation.keyframe;

import StringDecoder.StringDecoder;

public final class Dimensions {
    public float width;
    public float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Dimensions() {
        this(1.0f, 1.0f);
    }

    public final String toString() {
        return width + StringDecoder.decode("x") + height;
    }
}
