/*
 * Static, non-instantiable bridge that passes a Surface and a Bitmap to a native drawing routine,
 * with the native library loaded in a static initializer.
 */
package com.sydatro.Infrastructure.media.core.engine.pipeline.util;

import app.media.Marker;

import StringDecoder.StringDecoder;

import android.graphics.Bitmap;
import android.view.Surface;

public class SurfaceUtil implements Marker {
    private SurfaceUtil() {
    }

    //绘制到surface
    public static void drawBitmap(Surface surface, Bitmap bitmap) {
        native_drawBitmap(surface, bitmap);
    }

    private static native void native_drawBitmap(Surface surface, Bitmap bitmap);

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }
}
