/*
 * Declares two sensor callbacks, a reading and an update, both implemented by
 * PlaybackEventActivity with renamed parameters.
 */
package com.prirerex.lite.vibe.app.playback.events;

public interface SensorEventListener {

    void onSensorReading(float trackNumber, float volume, String thumSpec, String albumTitle, int gain, double thumbSize);

    void onSensorUpdate(float playbackSpeed, boolean shuffleMode, double trackNumber, long frequency, String thumSpec, float volume);
}
