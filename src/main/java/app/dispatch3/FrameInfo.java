/*
 * Frame metadata contract: rotation in degrees, a tag bundle and a timestamp.
 */
package app.dispatch3;

import app.support.NameIndex;

public interface FrameInfo {
    int getRotationDegrees();

    NameIndex getTagBundle();

    long getTimestamp();
}
