/*
 * Forwards an enabled flag to native code through one static method; the native library is loaded
 * when the class is first initialized.
 */
package com.sydatro.Infrastructure.media.core.engine.utils;

import app.media.Marker;

import StringDecoder.StringDecoder;

public class EasterEgg implements Marker {

    public static void setEnabled(boolean enabled) {
        native_setEnabled(enabled);
    }

    private native static void native_setEnabled(boolean enabled);

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

}
