/*
 * Hands out the owner fragment's current RecyclerView, or null when it has none, each time it is
 * invoked.
 */
package app.photowall

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewProvider(private val owner: PhotoWallFragment2) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? {
        return owner.recyclerView
    }
}
