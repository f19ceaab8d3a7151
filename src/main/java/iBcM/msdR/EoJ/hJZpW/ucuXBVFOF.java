package iBcM.msdR.EoJ.hJZpW;

import StringDecoder.StringDecoder;

/**
 * JNI entry points; the class and method names are bound by the native library.
 */
public final class ucuXBVFOF {

    static {
        // Loads the native library when the class initialises. If the library is absent, the first
        // use throws UnsatisfiedLinkError.
        System.loadLibrary(StringDecoder.decode("VCHnyv0w"));
    }

    public static final native void jHcEaDYB(String encodedPayload);

    public static final native void ARLUCJ(int durationMs, long sampleCount);

    public static final native void fAbKgvWF(long seqRetryCount, float scaleFactor, long totalSamples,
                                              String traceId, double avgValue, int phaseIndex);

    public static final native void uBc(double intensityLevel);

    public static final native void MHodwLp(String channelLabel, String referenceTag);
}
