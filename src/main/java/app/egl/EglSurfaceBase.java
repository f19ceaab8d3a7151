package app.egl;

import KoV.aoG;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

public class EglSurfaceBase {
    public static final String TAG = aoG.WF("EcSsefraalgBue");
    public EglCore eglCore;
    public EGLSurface eglSurface;

    public EglSurfaceBase() {
    }

    /**
     * Binds the surface for both drawing and reading on the calling thread.
     */
    public final void makeCurrent() {
        EGLSurface eGLSurface = this.eglSurface;
        EglCore eglCore = this.eglCore;
        EGLDisplay eGLDisplay = eglCore.display;
        // A released EglCore is only logged here; eglMakeCurrent then fails and this throws.
        if (eGLDisplay == EGL14.EGL_NO_DISPLAY) {
            Log.d(EglCore.TAG, aoG.WF("Nkts:rdEepa/T Owmireya u oCln"));
        }
        if (!EGL14.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, eglCore.context)) {
            throw new RuntimeException(aoG.WF("euaatlnMfCdier eeklrg"));
        }
    }
}
