/*
 * Holds a static toFansInfo method that takes a Markers and is declared to return FansInfo.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import app.constants2.Markers;

public final class FansInfoKt {
    public static final FansInfo toFansInfo(Markers markers) {
        throw null;
    }
}
