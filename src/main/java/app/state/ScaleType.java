package app.state;

/**
 * How a video texture is fitted into the viewport (ViewFitter.computeFitMatrices).
 */
public enum ScaleType {
    /** Keeps the aspect ratio; only the scale matrix changes. */
    KEEP_ASPECT,
    /** Fills the viewport and crops the overflow, centred; only the projection changes. */
    CENTER_CROP,
    /** Stretches to the viewport; both matrices stay unchanged. */
    FIT_XY
}
