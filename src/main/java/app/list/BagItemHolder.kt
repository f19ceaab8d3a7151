package app.list

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the paged lists (UserListAdapter's bag-user rows, TimelineAdapter's badge timeline):
 * an androidx [PagingDataAdapter] over untyped rows compared by the given [DiffUtil.ItemCallback];
 * rows are read with getItem (null for a row not loaded yet) and come in with submitData; the
 * lists follow the load states with addLoadStateListener and reload with refresh.
 */
abstract class BagItemHolder(diffCallback: DiffUtil.ItemCallback<Any>) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(diffCallback)
