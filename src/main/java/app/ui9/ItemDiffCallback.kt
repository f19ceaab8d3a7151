package app.ui9

import androidx.recyclerview.widget.yO
import app.live.model2.UserProfile

/**
 * cv matches only the same instance, while h1 compares using equals.
 */
class ItemDiffCallback : yO.lg<UserProfile>() {
    
    override fun cv(oldItem: UserProfile, newItem: UserProfile): Boolean {
        return oldItem === newItem
    }

    override fun h1(oldItem: UserProfile, newItem: UserProfile): Boolean {
        return oldItem == newItem
    }
}
