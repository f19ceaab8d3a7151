/*
 * Loads a native library, whose name comes from a decoded string, when the class is first
 * initialized. It exposes one native method, yki, through the singleton INSTANCE.
 */
package com.melvinor.patch;

import StringDecoder.StringDecoder;

public final class PatchUtils {
    public static final PatchUtils INSTANCE = new PatchUtils();

    static {
        System.loadLibrary(StringDecoder.decode("mgao"));
    }

    private PatchUtils() {
    }

    public final native int yki(String path, String patchFile, String bitmatchFile);
}
