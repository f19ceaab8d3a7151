package jni.bridge;

import StringDecoder.StringDecoder;

public final class NativeBridge {
    public static final native void bJOvS(String first, String second, int number);

    public static final native void H_tnAbvED(int number, boolean flag, long longValue, double doubleValue, String text);

    public static final native void KcncpkH(float floatValue, boolean flag, String text, int number);

    static {
        // The first use of this class loads the native library. If the library is missing, that
        // first use fails.
        System.loadLibrary(StringDecoder.decode("OXEXMq1"));
    }
}
