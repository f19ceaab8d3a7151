package com.prirerex.lite.vibe.app.xxzsrvlz3d.services;

/**
 * BackgroundService implements all four hooks, so changing a signature here breaks it.
 */
public interface ServiceCallbacks {
    void onStartup();
    void onConfigured(boolean flag, String s, double d, long l);
    void onBackgroundTick(float f, float f1, String s, String s1, int i, double d, int j);
    void onStateRestored(boolean flag, long l);
}
