/*
 * Tags a holder whose surface is an offscreen pbuffer, so release can tell the kinds apart.
 */
package app.egl.surface;

import gl.egl.EglState;

public final class PbufferSurfaceHolder extends EglSurfaceHolder {

    public PbufferSurfaceHolder(EglState display) {
        super(display);
    }

}
