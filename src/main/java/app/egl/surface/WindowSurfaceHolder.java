/*
 * Tags a holder whose surface is bound to a window Surface, so release can tell the kinds apart.
 */
package app.egl.surface;

import gl.egl.EglState;

public final class WindowSurfaceHolder extends EglSurfaceHolder {

    public WindowSurfaceHolder(EglState display) {
        super(display);
    }

}
