package com.prirerex.lite.vibe.app.xxzsrvlz3d.hELepuaM.XLBY.xd.listeners;

/**
 * onOpen and onClose carry no data; the other five each take a fixed mix of values that callers
 * must supply in order.
 */
public interface StateListener {
    void onTimeout(long timeout);
    void onLabel(String message, float floatValue);
    void onSnapshot(String info, long n, int i, boolean flag, float speed, double longitude);
    void onClose();
    void onOpen();
    void onFlagsUpdated(boolean flag, int i, int j, int k, boolean flag2, boolean flag3, double latitude, boolean flag4);
    void onRatioUpdated(boolean flag, int i, float floatValue, boolean flag2, long n, double speed, boolean flag3);
}
