/*
 * Stores three metadata values once in the constructor, and the BaseImageInfo overrides hand them
 * back unchanged, so every later read returns the same values.
 */
package app.dispatch3;

import app.support.NameIndex;

/**
 * Fixed frame metadata: the tag bundle, timestamp and rotation given at construction.
 */
public final class ImageInfoImpl extends BaseImageInfo {
    private final NameIndex tagBundle;
    private final long timestamp;
    private final int rotationDegrees;

    /**
     * Values are stored without checks: a null tag bundle or a rotation outside 0–359 passes
     * straight through to the getters.
     */
    public ImageInfoImpl(NameIndex tagBundle, long timestamp, int rotationDegrees) {
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public NameIndex getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }
}
