/*
 * Loads a native library in its static initializer and declares native entry points backed by it.
 * The library must load before any of these methods can run; if loading fails, class
 * initialization throws UnsatisfiedLinkError.
 */
package app.nativebridge;

import StringDecoder.StringDecoder;

public final class NativeBridge {
    static {
        System.loadLibrary(StringDecoder.decode("OXEXMq1"));
    }

    public static final native void LuLNDDj(long j, String str, float f, long j2, double d, long j3);

    public static final native void NqvdGUts(long j);

    public static final native void RCcL(float f, boolean z);

    public static final native void afLs(int i, float f, double d);

    public static final native void rVPeqGY(float f, long j, String str);

    public static final native void sWg(double d, int i);
}
