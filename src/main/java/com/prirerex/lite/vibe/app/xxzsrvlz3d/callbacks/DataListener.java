package com.prirerex.lite.vibe.app.xxzsrvlz3d.callbacks;

/**
 * Every method is abstract, so an implementer must handle all five events, including the
 * argument-free onReset.
 */
public interface DataListener {
    void onSampleRecorded(int i, int j, int k, long l, boolean flag, float f, double d, boolean flag1);
    void onTextUpdated(float f, String s, int i, int j, String s1, String s2, long l, String s3);
    void onFlagChanged(int i, boolean flag, boolean flag1, long l);
    void onValueChanged(String s, double d, boolean flag, float f);
    void onReset();
}
