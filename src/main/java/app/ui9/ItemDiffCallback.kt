/*
 * Compares UserProfile items for DiffUtil: items match by equals, but contents match only for the
 * same instance, so an equal new object is still rebound.
 */
package app.ui9

import androidx.recyclerview.widget.DiffUtil
import app.live.model2.UserProfile

class ItemDiffCallback : DiffUtil.ItemCallback<UserProfile>() {
    
    override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
        return oldItem === newItem
    }

    override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
        return oldItem == newItem
    }
}
