/*
 * Declares nine timer callbacks: start, tick, pause, adjust, alarm, reset, stop, cancel and
 * expire. PlaybackEventActivity implements each one, calling its helpers with literal arguments
 * instead of these parameters.
 */
package com.prirerex.lite.vibe.app.playback.events;

public interface TimerEventListener {

    void onTimerStart(String time, double duration, long thumbSize, long artSize);

    void onTimerExpire();

    void onTimerAlarm(double alarmTime, long appearTime, long lastUsedTime, long triggerTime);

    void onTimerStop();

    void onTimerAdjust(float adjustTime);

    void onTimerPause();

    void onTimerCancel();

    void onTimerReset(String time, float duration, String artSize, double thumbSize,  String alarmTime);

    void onTimerTick(double displayTime, int duration, double playbackSpeed, long id);
}
