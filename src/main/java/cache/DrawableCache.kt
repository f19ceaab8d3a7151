package cache

import android.graphics.drawable.Drawable

/**
 * Drawables kept in memory under a key; CardMessageViewHolder keeps one per holder for the images
 * of a card's HTML text (keyed by image source).
 */
class DrawableCache<K> {
    private val items = HashMap<K, Drawable>()

    fun get(key: K): Drawable? = items[key]

    fun put(drawable: Drawable, key: K) {
        items[key] = drawable
    }

    fun remove(key: K): Drawable? = items.remove(key)
}
