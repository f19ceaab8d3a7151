/*
 * Holds one shared instance, h1, and declares an empty nested interface, L.
 */
package com.opensource.svgaplayer;

import java.util.LinkedHashMap;

public final class r2 {
    public static final r2 h1 = new r2();

    static {
        new LinkedHashMap<>();
    }

    public interface L {
    }
}
