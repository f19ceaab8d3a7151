package com.prirerex.lite.vibe.app.xxzsrvlz3d.hELepuaM.XLBY.xd.listeners;

/**
 * Both onProgressStep and onElapsed take a long as their first value, not an int.
 */
public interface ProgressListener {
    void onProgressStep(long i, float floatValue, int i2, double d);
    void onPercent(double v);
    void onElapsed(long i, double v);
    void onScaleChanged(float floatValue, boolean flag, float floatValue2);
    void onRangeChanged(float floatValue, boolean flag, float floatValue2, String message, boolean flag2, double v);
}
