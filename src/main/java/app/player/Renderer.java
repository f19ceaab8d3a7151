package app.player;

/**
 * Draws the decoded video frames on the player's surface (GlTextureRenderer draws them from the
 * decoder's external texture).
 */
public interface Renderer {
    /** The size of the surface drawn on. */
    void setSize(int width, int height);

    /** Recomputes the quad and its texture coordinates for a frame layout. */
    void updateMatrices(FrameInfo frameInfo);

    /** Hands over a frame's Y, U and V planes (renderers that draw from the texture ignore them). */
    void uploadFrame(int width, int height, byte[] y, byte[] u, byte[] v);

    /** Draws the current frame. */
    void draw();

    /** The texture the decoder writes its frames to. */
    int getTextureId();

    void releaseTextures();

    /** Frees the textures and the drawing context. */
    void release();

    /** Clears the surface and shows the empty frame. */
    void clearScreen();

    void swapBuffers();

    /** After the decoder is released: its textures go, the drawing context stays for a restart. */
    default void destroy() {
        releaseTextures();
    }
}
