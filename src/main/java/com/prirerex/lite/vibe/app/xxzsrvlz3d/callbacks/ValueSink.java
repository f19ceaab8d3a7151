package com.prirerex.lite.vibe.app.xxzsrvlz3d.callbacks;

/**
 * All four push methods are abstract; an implementer must supply each one.
 */
public interface ValueSink {
    void pushSample(double d, long l, float f, boolean flag, String s, double d1, float f1, int i);
    void pushLabel(int i, long l, String s, long l1, boolean flag, String s1);
    void pushEntry(boolean flag, long l, String s, float f);
    void pushRatio(boolean flag, double d);
}
