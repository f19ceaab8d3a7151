package app.gl.filter;

/**
 * The GL target a texture is bound to: NORMAL is GL_TEXTURE_2D, EXTERNAL is
 * GL_TEXTURE_EXTERNAL_OES (a SurfaceTexture's camera or decoder frames).
 */
public enum CacheManager {
    NORMAL,
    EXTERNAL
}
