/*
 * Owns a single EGL surface together with the EglState it was created on. If no outputSurface is
 * set, it creates an offscreen pbuffer of the given size; otherwise it creates a window surface on
 * that Surface. makeCurrent and swapBuffers act on the surface created last, and return false when
 * there is none. release destroys the surface, clears the output surface and releases the display
 * state, so a new surface requires another createSurface call.
 */
package app.egl.surface;

import StringDecoder.StringDecoder;

import android.opengl.EGL14;
import android.util.Log;
import android.view.Surface;

import gl.egl.EglState;
import app.media.Marker;

public final class EglSurfaceController implements Marker {

    public EglState display = null;
    public EglSurfaceHolder current = null;
    public Surface outputSurface = null;

    public EglSurfaceController() {
    }

    /**
     * Width and height are used only for a pbuffer; if either is zero, it returns false without
     * creating anything, while a window surface takes its size from outputSurface.
     */
    public final boolean createSurface(EglState display, int width, int height) {
        if (outputSurface == null) {
            if (width == 0 || height == 0) {
                return false;
            }
            var surface = new PbufferSurfaceHolder(display);
            if (surface.eglSurface != EGL14.EGL_NO_SURFACE) {
                throw new IllegalStateException(StringDecoder.decode("sacret eearu acalydedfr"));
            }
            // The attribute list is pairs ended by EGL_NONE, for example 640 by 480 gives
            // {EGL_WIDTH, 640, EGL_HEIGHT, 480, EGL_NONE}.
            var eglSurface = EGL14.eglCreatePbufferSurface(
                    surface.display.display,
                    surface.display.config,
                    new int[]{
                            EGL14.EGL_WIDTH, width,
                            EGL14.EGL_HEIGHT, height,
                            EGL14.EGL_NONE
                    }, 0);
            EglState.checkError(StringDecoder.decode("eeSluatrafbgrferPeecfCu"));
            if (eglSurface == null) {
                throw new RuntimeException(StringDecoder.decode("swusal  eaufrncl"));
            }
            surface.eglSurface = eglSurface;
            current = surface;
        } else {
            var surface = new WindowSurfaceHolder(display);
            if (surface.eglSurface != EGL14.EGL_NO_SURFACE) {
                throw new IllegalStateException(StringDecoder.decode("sacret eearu acalydedfr"));
            }
            var eglSurface = EGL14.eglCreateWindowSurface(
                    surface.display.display,
                    surface.display.config,
                    outputSurface,
                    new int[]{EGL14.EGL_NONE}, 0);
            EglState.checkError(
                    StringDecoder.decode("eeuCdeicnlStrafgawoerW"));
            if (eglSurface == null) {
                throw new RuntimeException(StringDecoder.decode("swusal  eaufrncl"));
            }
            surface.eglSurface = eglSurface;
            current = surface;
        }
        // The display is stored only after a surface was created, so release has something to
        // release.
        this.display = display;
        return true;
    }

    /**
     * The finally block clears every field and releases the display even when destroying the
     * surface throws; clearing outputSurface makes the next createSurface build a pbuffer unless a
     * Surface is set again.
     */
    public final void release() {
        if (current == null) {
            return;
        }
        try {
            if (current instanceof WindowSurfaceHolder win) {
                win.destroySurface();
            } else if (current instanceof PbufferSurfaceHolder pbuffer) {
                pbuffer.destroySurface();
            }
        } finally {
            current = null;
            outputSurface = null;
            if (display != null) {
                display.release();
            }
            display = null;
        }

    }

    /**
     * Binds the same surface for drawing and reading; it returns false only when no surface
     * exists, and an EGL failure throws instead.
     */
    public final boolean makeCurrent() {
        if (current == null) {
            return false;
        }
        var surface = current.eglSurface;
        if (current.display.display == EGL14.EGL_NO_DISPLAY) {
            Log.d(StringDecoder.decode("MGlUtil"), StringDecoder.decode("Nkts:rdEepa/T Owmireya u oCln"));
        }
        boolean made = EGL14.eglMakeCurrent(current.display.display, surface, surface, current.display.context);
        if (!made) {
            throw new RuntimeException(StringDecoder.decode("euaatlnMfCdier eeklrg"));
        }
        return true;
    }

    /**
     * Returns EGL's result and logs on failure, rather than throwing as makeCurrent does.
     */
    public final boolean swapBuffers() {
        if (current == null) {
            return false;
        }
        var surface = current.eglSurface;
        boolean swapped = EGL14.eglSwapBuffers(current.display.display, surface);
        if (!swapped) {
            Log.d(StringDecoder.decode("MGlUtil"),
                    StringDecoder.decode("W faIB Nui:sReArGfpsdeNa)(wlf"));
        }
        return swapped;
    }

}
