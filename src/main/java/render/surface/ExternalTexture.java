/*
 * Holds a Surface, its SurfaceTexture and a GL texture id, and frees all three in release.
 */
package render.surface;

import app.gl.core.GlUtil;
import app.gl.filter.CacheManager;

import StringDecoder.StringDecoder;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

public final class ExternalTexture extends TextureHolder {

    public Surface surface;
    public SurfaceTexture surfaceTexture;

    public ExternalTexture() {
        super(CacheManager.EXTERNAL);
    }

    /**
     * Clears the frame listener before releasing the SurfaceTexture, and deletes the texture,
     * which needs a current GL context; each handle is nulled or zeroed, so repeat calls do
     * nothing.
     */
    public final void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{ textureId }, 0);
            GlUtil.checkGlError(StringDecoder.decode("gTlxletetereDues"));
            textureId = 0;
        }
    }
}
