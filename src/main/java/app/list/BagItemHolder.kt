package app.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the diffed lists (UserListAdapter's bag-user rows, TimelineAdapter's badge timeline):
 * an androidx [ListAdapter] over untyped rows compared by the given [DiffUtil.ItemCallback];
 * rows are read with getItem and replaced with submitList.
 */
abstract class BagItemHolder(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback)
