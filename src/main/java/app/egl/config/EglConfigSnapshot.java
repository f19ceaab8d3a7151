/*
 * An immutable record of an EGL config's color channel, alpha, depth, stencil and sample sizes,
 * copied field by field from a mutable Builder when it is constructed.
 */
package app.egl.config;

import app.media.Marker;

public final class EglConfigSnapshot implements Marker {

    public final int redSize;
    public final int greenSize;
    public final int blueSize;
    public final int alphaSize;
    public final int depthSize;
    public final int stencilSize;
    public final int sampleCount;

    public EglConfigSnapshot(Builder b) {
        this.redSize = b.redSize;
        this.greenSize = b.greenSize;
        this.blueSize = b.blueSize;
        this.alphaSize = b.alphaSize;
        this.depthSize = b.depthSize;
        this.stencilSize = b.stencilSize;
        this.sampleCount = b.sampleCount;
    }

    /**
     * Fields start at 0, and the snapshot keeps its own copies, so later changes to the Builder do
     * not affect it.
     */
    public static final class Builder implements Marker {

        public int redSize;
        public int greenSize;
        public int blueSize;
        public int alphaSize;
        public int depthSize;
        public int stencilSize;
        public int sampleCount;

    }
}
