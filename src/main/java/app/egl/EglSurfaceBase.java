/*
 * Holds an EGL surface together with the EglCore it belongs to and binds them as the current
 * target for drawing and reading. Subclasses fill both fields.
 */
package app.egl;

import StringDecoder.StringDecoder;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

public class EglSurfaceBase {
    public static final String TAG = StringDecoder.decode("EcSsefraalgBue");
    public EglCore eglCore;
    public EGLSurface eglSurface;

    public EglSurfaceBase() {
    }

    public final void makeCurrent() {
        EGLSurface eGLSurface = this.eglSurface;
        EglCore eglCore = this.eglCore;
        EGLDisplay eGLDisplay = eglCore.display;
        // A released core is only logged here; the bind is still attempted and throws if EGL
        // rejects it.
        if (eGLDisplay == EGL14.EGL_NO_DISPLAY) {
            Log.d(EglCore.TAG, StringDecoder.decode("Nkts:rdEepa/T Owmireya u oCln"));
        }
        if (!EGL14.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, eglCore.context)) {
            throw new RuntimeException(StringDecoder.decode("euaatlnMfCdier eeklrg"));
        }
    }
}
