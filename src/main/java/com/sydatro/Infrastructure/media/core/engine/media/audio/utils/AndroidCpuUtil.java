/*
 * Pins the calling thread to the CPU cores Android reports as exclusive to this process, by
 * passing the core list from android.os.Process to native code.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.media.Marker;

import StringDecoder.StringDecoder;

import android.os.Build;
import android.util.Log;

public class AndroidCpuUtil implements Marker {
    private static final String TAG = "AndroidCpuUtil";

    private static int[] getExclusiveCores() {
        int[] cores/*core*/ = new int[0];

        int sdkInt = Build.VERSION.SDK_INT;
        // Process.getExclusiveCores exists from API 24; below that an empty array is passed on.
        if (sdkInt < 24) {
            Log.w(StringDecoder.decode("ApriudiCtdnUol"), StringDecoder.decode("gsssdae cr .aneeoeiAx(o  l  b+etlEty2)l4uavnuOilnI rpvPoCopt"));
        } else {
            try {
                cores/*core*/ = android.os.Process.getExclusiveCores();
            } catch (RuntimeException e/*cause*/) {
                Log.w(StringDecoder.decode("ApriudiCtdnUol"), StringDecoder.decode("gssorticrnti.vipheCt vi oeepdeue(dxst Eeo ns osul )c"));
            }
        }

        return cores/*core*/;
    }

    /**
     * 将当前线程绑定到独占的CPU核心上
     */
    public static boolean/*status*/setThreadAffinity() {
        // Returns the native status; the core array may be empty.
        return native_setThreadAffinity(getExclusiveCores());
    }

    private static native boolean/*status*/native_setThreadAffinity(int[] cores);

    static {
        // Loads the shared native library before the native affinity call can run.
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }
}
