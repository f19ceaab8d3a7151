/*
 * Creates and tears down an EGL10 target on a SurfaceTexture so that OpenGL ES 2 drawing can reach
 * it. initEgl fills the shared fields in order (EGL instance, display, config, Surface wrapper,
 * window surface, context) and makes the context current. swapBuffers presents through those
 * fields and release undoes them. swapBuffers and release do nothing until initEgl has set egl.
 */
package app.player

import StringDecoder.StringDecoder
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.view.Surface
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface

class EglHelper {

    var egl: EGL10? = null
    var display: EGLDisplay? = EGL10.EGL_NO_DISPLAY
    var config: EGLConfig? = null
    var surface: Surface? = null
    var eglSurface: EGLSurface? = EGL10.EGL_NO_SURFACE
    var context: EGLContext? = EGL10.EGL_NO_CONTEXT

    /**
     * Sets up an EGL display, an RGBA8888 config, a window surface on the texture
     * and an OpenGL ES 2 context, and makes them current.
     */
    fun initEgl(texture: SurfaceTexture) {
        try {
            egl = EGLContext.getEGL() as EGL10
            display = egl!!.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            egl?.eglInitialize(display, version)
            val configNum = IntArray(1)
            val configs = arrayOfNulls<EGLConfig>(1)
            // Requests 8 bits for each RGBA channel, no depth or stencil buffer, and OpenGL ES 2
            // rendering; EGL_NONE ends the list.
            val configSpec = intArrayOf(
                EGL10.EGL_RENDERABLE_TYPE,
                EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_RED_SIZE,
                8,
                EGL10.EGL_GREEN_SIZE,
                8,
                EGL10.EGL_BLUE_SIZE,
                8,
                EGL10.EGL_ALPHA_SIZE,
                8,
                EGL10.EGL_DEPTH_SIZE,
                0,
                EGL10.EGL_STENCIL_SIZE,
                0,
                EGL10.EGL_NONE
            )
            // Only one matching config is asked for. If none matches, config becomes null and the
            // surface and context calls below receive null.
            config =
                if (egl?.eglChooseConfig(display, configSpec, configs, 1, configNum) == true) configs[0] else null
            surface = Surface(texture)
            eglSurface = egl?.eglCreateWindowSurface(display, config, surface, null)
            val contextSpec = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
            context =
                egl?.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextSpec)
            // Without a valid window surface, the method returns before eglMakeCurrent and leaves
            // the context created but not current.
            if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
                StringDecoder.decode("Aeiyl.mUEalrLinGPt")
                StringDecoder.decode("errr:o")
                val error: Int = egl?.eglGetError() ?: 0
                Integer.toHexString(error)
                return
            }
            if (egl?.eglMakeCurrent(
                    display,
                    eglSurface,
                    eglSurface,
                    context
                ) == false
            ) {
                StringDecoder.decode("Aeiyl.mUEalrLinGPt")
                StringDecoder.decode("mrourr:t arerenek c")
                val error: Int = egl?.eglGetError() ?: 0
                Integer.toHexString(error)
            }
        } catch (t: Throwable) {
            // Every Throwable from setup is caught here, so initEgl never throws, and the fields
            // keep whatever was assigned before the failure.
            StringDecoder.decode("Aeiyl.mUEalrLinGPt")
            StringDecoder.decode("errr:o")
            t.toString()
        }
    }

    fun swapBuffers() {
        // Before initEgl runs, egl is null, so nothing is swapped.
        if (display != null && eglSurface != null && egl != null) {
            egl?.eglSwapBuffers(display, eglSurface)
        }
    }

    fun release() {
        if (egl != null) {
            // The context and surface are unbound first so they can be destroyed, and only then is
            // the display terminated.
            egl!!.eglMakeCurrent(
                display,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
            egl?.eglDestroySurface(display, eglSurface)
            egl?.eglDestroyContext(display, context)
            egl?.eglTerminate(display)
            if (surface != null) {
                surface!!.release()
            }
            surface = null
        }
    }
}
