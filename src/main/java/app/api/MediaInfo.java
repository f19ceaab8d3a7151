/*
 * Per-frame metadata contract: timestamp, width, height, format, flags and a key-frame test.
 */
package app.api;

import app.marker.Marker;

public interface MediaInfo extends Marker {
    long getTimestamp();

    short getWidth();

    short getHeight();

    short getFormat();

    short getFlags();

    boolean isKeyFrame();
}
