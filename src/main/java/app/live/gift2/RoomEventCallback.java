/*
 * A callback with two notifications: one for a close and one that delivers a FloatCounter result.
 */
package app.live.gift2;

import app.live.model2.FloatCounter;

    public interface RoomEventCallback {
    void onClose();

    void onResult(FloatCounter floatCounter);
}
