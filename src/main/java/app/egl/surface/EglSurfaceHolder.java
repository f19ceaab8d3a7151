/*
 * Pairs one EglState with one EGLSurface, which starts as EGL_NO_SURFACE. destroySurface throws if
 * EGL refuses.
 */
package app.egl.surface;

import StringDecoder.StringDecoder;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import gl.egl.EglState;
import app.media.Marker;

public class EglSurfaceHolder implements Marker {

    public final EglState display;

    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public EglSurfaceHolder(EglState display) {
        this.display = display;
    }

    public final void destroySurface() {
        boolean destroyed = EGL14.eglDestroySurface(display.display, eglSurface);
        if (!destroyed) {
            throw new RuntimeException(StringDecoder.decode("ruraelceeS raf resore"));
        }
        // Reset only after a successful destroy, so a failed destroy keeps the handle.
        eglSurface = EGL14.EGL_NO_SURFACE;
    }

}
