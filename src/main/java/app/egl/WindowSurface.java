/*
 * Creates an EGL window surface for a SurfaceTexture on a given EglCore, whose display and config
 * must already be set by its constructor.
 */
package app.egl;

import StringDecoder.StringDecoder;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

public final class WindowSurface extends EglSurfaceBase {
    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        this.eglCore = eglCore;
        // A null texture fails both instanceof checks and throws.
        if (!((Object) surfaceTexture instanceof Surface) && !(surfaceTexture instanceof SurfaceTexture)) {
            throw new RuntimeException(StringDecoder.decode("is uvada:enifrlc ") + surfaceTexture);
        }
        // The attribute list holds only EGL_NONE, so default surface attributes apply.
        EGLSurface eglCreateWindowSurface = EGL14.eglCreateWindowSurface(eglCore.display, eglCore.config, surfaceTexture, new int[]{12344}, 0);
        EglCore.checkError(StringDecoder.decode("eeuCdeicnlStrafgawoerW"));
        if (eglCreateWindowSurface == null) {
            throw new RuntimeException(StringDecoder.decode("swusal  eaufrncl"));
        }
        this.eglSurface = eglCreateWindowSurface;
    }
}
