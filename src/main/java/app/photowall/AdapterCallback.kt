package app.photowall

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the photo wall's card adapter the list it is shown in (null before the view is bound),
 * where it restarts the cards' animations.
 */
class AdapterCallback(private val fragment: PhotoWallFragment) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? = fragment.recyclerView
}
