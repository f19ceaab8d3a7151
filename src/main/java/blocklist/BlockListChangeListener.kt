package blocklist

import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo

/** Told when entries are added to or removed from the signed-in user's block list. */
interface BlockListChangeListener {
    /** [list] holds the entries added; [isAll] is true when it is the whole list (a full reload). */
    fun onBlockListAdded(uid: String?, list: ArrayList<BlockInfo>, isAll: Boolean)

    /** [list] holds the entries removed; [isAll] is true when the whole list was cleared. */
    fun onBlockListRemoved(uid: String?, list: ArrayList<BlockInfo>, isAll: Boolean)
}
