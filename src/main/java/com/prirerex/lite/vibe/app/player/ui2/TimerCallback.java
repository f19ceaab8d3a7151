/*
 * Declares three timer-related notifications, for sleep timer ticks, fade steps and saved
 * positions, which PanelDemoActivity implements.
 */
package com.prirerex.lite.vibe.app.player.ui2;

public interface TimerCallback {
    void onSleepTimerTick(float amount);

    void onFadeStep(float amount, boolean flag, boolean flag2, double value, float amount2, boolean flag3, boolean flag4, double value2);

    void onPositionSaved(long millis, boolean flag, String text, long millis2, float amount, double value);
}
