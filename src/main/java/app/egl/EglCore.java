/*
 * Sets up an EGL display and an OpenGL ES context that surface classes read from the public
 * fields. The constructor initializes the default display and creates a context, trying client
 * version 3 before version 2. checkError turns the last EGL error into an exception. release tears
 * everything down and resets the fields, and finalize calls it for an instance dropped while it
 * still holds a display.
 */
package app.egl;

import StringDecoder.StringDecoder;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

import unnamed.ReflectionUtils;
import unnamed.StringUtils;

public final class EglCore {
    public static final String TAG = StringDecoder.decode("EglCore");
    public EGLConfig config = null;
    public EGLContext context;
    public EGLDisplay display;

    public EglCore() {
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context = EGL14.EGL_NO_CONTEXT;
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException(StringDecoder.decode("Eauepy t rldeLGsa "));
        }
        EGLContext eGL_NO_CONTEXT = EGL14.EGL_NO_CONTEXT;
        // Display id 0 is EGL_DEFAULT_DISPLAY, and eglInitialize writes the major and minor
        // version into slots 0 and 1 of iArr.
        EGLDisplay eglGetDisplay = EGL14.eglGetDisplay(0);
        this.display = eglGetDisplay;
        if (eglGetDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException(StringDecoder.decode("uoLl Ga  bEn a4tpdte1seligy"));
        }
        int[] iArr = new int[2];
        if (!EGL14.eglInitialize(eglGetDisplay, iArr, 0, iArr, 1)) {
            this.display = null;
            throw new RuntimeException(StringDecoder.decode("uol1tinnE ee i4ailb iLGtaz"));
        }
        // Try a version 3 context first, fall back to version 2
        EGLConfig chooseConfig = chooseConfig(3);
        if (chooseConfig != null) {
            // 12440 is EGL_CONTEXT_CLIENT_VERSION and 12344 is EGL_NONE. The context is kept only
            // if the last error is 12288, EGL_SUCCESS.
            int[] iArr2 = {12440, 3, 12344};
            EGLContext eglCreateContext = EGL14.eglCreateContext(this.display, chooseConfig, eGL_NO_CONTEXT, iArr2, 0);
            if (EGL14.eglGetError() == 12288) {
                this.config = chooseConfig;
                this.context = eglCreateContext;
            }
        }
        // Having no context here means there was no version 3 config or the create failed. Version
        // 2 must then work, or the constructor throws.
        if (this.context == EGL14.EGL_NO_CONTEXT) {
            EGLConfig chooseConfig2 = chooseConfig(2);
            if (chooseConfig2 == null) {
                throw new RuntimeException(StringDecoder.decode("Uo ef a gftotinilbunsab CE daLelGni"));
            }
            int[] iArr3 = {12440, 2, 12344};
            EGLContext eglCreateContext2 = EGL14.eglCreateContext(this.display, chooseConfig2, eGL_NO_CONTEXT, iArr3, 0);
            checkError(StringDecoder.decode("eegorxntaCeCltet"));
            this.config = chooseConfig2;
            this.context = eglCreateContext2;
        }
        int[] iArr4 = new int[1];
        EGL14.eglQueryContext(this.display, this.context, 12440, iArr4, 0);
        Log.d(TAG, StringDecoder.decode("Exenottt  cse iceC,GdLitr aelenovrn") + iArr4[0]);
    }

    public static void checkError(String str) {
        int eglGetError = EGL14.eglGetError();
        if (eglGetError != 12288) {
            throw new RuntimeException(ReflectionUtils.newBuilder(str).append(StringDecoder.decode(":rE:eGx0  roL r")).append(Integer.toHexString(eglGetError)).toString());
        }
    }

    public final EGLConfig chooseConfig(int i) {
        EGLConfig[] eGLConfigArr = new EGLConfig[1];
        int[] iArr = new int[1];
        // Asks for one config with 8-bit red, green, blue and alpha, 16-bit depth and 8-bit
        // stencil. The renderable mask is 68 (ES3 bit 64 plus ES2 bit 4) for version 3 and up,
        // else 4, and the first 12344 ends the list.
        if (EGL14.eglChooseConfig(this.display, new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 16, 12326, 8, 12352, i >= 3 ? 68 : 4, 12344, 0, 12344}, 0, eGLConfigArr, 0, 1, iArr, 0)) {
            // A successful call that matches nothing leaves this slot null, so callers still get
            // null.
            return eGLConfigArr[0];
        }
        Log.w(TAG, StringUtils.appendLabeled("uoG  8bd/i naBtl88n R e8f", new StringBuilder(), i, " ifgGoCEnL"));
        return null;
    }

    public final void release() {
        EGLDisplay eGLDisplay = this.display;
        if (eGLDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound before it is destroyed and the display terminated. Resetting
            // the fields afterwards makes a second call skip EGL.
            EGL14.eglMakeCurrent(eGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(this.display, this.context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.display);
        }
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context = EGL14.EGL_NO_CONTEXT;
        this.config = null;
    }

    @Override
    public final void finalize() throws Throwable {
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            Log.w(TAG, StringDecoder.decode("W   tasykGeeydelIrxr- ACtet : l egpsaNoeeoi Ecmwedialellt ns aNR-ab"));
            release();
        }
    }
}
