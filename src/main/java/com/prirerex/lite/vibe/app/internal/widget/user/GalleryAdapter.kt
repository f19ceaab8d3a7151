/*
 * Shows a list of GalleryItem in a RecyclerView as fixed 66dp GalleryItemView cells. ListAdapter
 * diffs each submitted list with AuditScene, where a matching id means the same row and data-class
 * equality means unchanged contents. On bind, each item is mapped to a display type: typed items
 * carry their own, and plain items show as IMAGE.
 */
package com.prirerex.lite.vibe.app.internal.widget.user

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.ui12.ViewAndNetUtil
import kotlin.NoWhenBranchMatchedException

/**
 * 相册适配器
 */
class GalleryAdapter : ListAdapter<GalleryItem, GalleryAdapter.GalleryViewHolder>(AuditScene()) {

    /**
     * 视图绑定
     */
    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // currentList is the list last submitted to ListAdapter.
        val item = currentList[position]
        val type = if (item is GalleryItem.TypedGalleryItem) {
            item.type
        } else if (item is GalleryItem.PlainGalleryItem) {
            GalleryItemView.Type.IMAGE
        } else {
            // GalleryItem is sealed with only the two implementations checked above, so this
            // branch is not reached.
            throw NoWhenBranchMatchedException()
        }

        holder.galleryView.bind(item.getLabel(), type)
    }

    /**
     * There is only one view type, and each holder wraps a new GalleryItemView built with the
     * parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GalleryViewHolder(parent.context)

    class GalleryViewHolder(context: Context) : RecyclerView.ViewHolder(
        GalleryItemView(context, null).apply {
            // The 66dp size is converted to pixels for both width and height, giving square cells.
            layoutParams = ViewGroup.LayoutParams(
                ViewAndNetUtil.dpToPxInt(66),
                ViewAndNetUtil.dpToPxInt(66)
            )
        }
    ) {
        // The cast holds because itemView is always the GalleryItemView built in the constructor.
        val galleryView: GalleryItemView
            get() = itemView as GalleryItemView
    }

    private class AuditScene : DiffUtil.ItemCallback<GalleryItem>() {
        override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            // Data-class equality compares every constructor property, so a changed label or type
            // rebinds the row.
            return oldItem == newItem
        }
    }
}
