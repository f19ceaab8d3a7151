/*
 * Holds one EGL display, context, config and client version, and wraps the EGL14 calls that pick a
 * config, unbind the current context and tear everything down. GlThread's init task fills the
 * fields. release returns them to the no-display, no-context state, and finalize calls it if a
 * display is still set.
 */
package gl.egl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import StringDecoder.StringDecoder;

import unnamed.ReflectionUtils;

import app.media.Marker;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.util.Log;

public final class EglState implements Marker {
    public EGLDisplay display;
    public EGLContext context;
    public EGLConfig config;
    public int version;

    /**
     * EGL errors are per thread, so this must run on the same thread, right after the call being
     * checked. The message ends with the error code in hex.
     */
    public static void checkError(@NonNull String message) {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS)
            throw new RuntimeException(ReflectionUtils.newBuilder(message)
                    .append(StringDecoder.decode(":rE:eGx0  roL r"))
                    .append(Integer.toHexString(error))
                    .toString());
    }

    @Nullable
    public
    final EGLConfig chooseConfig(int version) {
        // At version 3 or higher, the mask accepts configs that render ES3 or ES2. Otherwise only
        // ES2 is accepted. Each RGBA channel is asked for 8 bits.
        int opengl_mask = version >= 3
                ? EGLExt.EGL_OPENGL_ES3_BIT_KHR | EGL14.EGL_OPENGL_ES2_BIT
                : EGL14.EGL_OPENGL_ES2_BIT;

        int[] attribs = { EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                          EGL14.EGL_RENDERABLE_TYPE, opengl_mask, EGL14.EGL_NONE, 0, EGL14.EGL_NONE };

        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only one config is requested. A failed call logs a warning and returns null, which
        // GlThread's init task treats as a cue to fall back to ES2 or to throw.
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0)) {
            Log.w(StringDecoder.decode("MGlUtil"), StringDecoder.decode("uoG  8bd/i naBtl88n R e8f") + version + StringDecoder.decode(" ifgGoCEnL"));
            return null;
        }
        return configs[0];
    }

    public final void makeNoCurrent() {
        if (!EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT))
            throw new RuntimeException(StringDecoder.decode("euaatlnMfCdier eeklrg"));
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            if (display != EGL14.EGL_NO_DISPLAY) {
                Log.w(StringDecoder.decode("MGlUtil"), StringDecoder.decode("W   tasykGeeydelIrxr- ACtet : l egpsaNoeeoi Ecmwedialellt ns aNR-ab"));
                release();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * The context is unbound before it is destroyed, then the thread is released and the display
     * terminated. The fields are reset even when no display was set, so repeated calls do no
     * further EGL work.
     */
    public final void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }
}
