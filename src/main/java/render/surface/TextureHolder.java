/*
 * Base holder that pairs a texture id, which is -1 until assigned, with the CacheManager target
 * given at construction.
 */
package render.surface;

import androidx.annotation.NonNull;

import app.gl.filter.CacheManager;

import app.media.Marker;

public class TextureHolder implements Marker {

    public final CacheManager target;
    public int textureId = -1;

    public TextureHolder(@NonNull CacheManager target) {
        this.target = target;
        CacheManager defaultTarget = CacheManager.NORMAL;
    }
}
