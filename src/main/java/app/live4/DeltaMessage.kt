package app.live4

import androidx.recyclerview.widget.RecyclerView

/**
 * The private room list's scroll listener (PrivateRoomListFragment; declared nowhere in the tree, named by that one
 * call). Paging is the adapter's load-more and the periodic reload is the screen's ticker; what else the list does on
 * scroll is not in the tree, so it takes the scroll as it comes (nothing to run is given).
 */
class DeltaMessage(val fragment: PrivateRoomListFragment) : RecyclerView.OnScrollListener()
