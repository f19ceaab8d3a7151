package blocklist

import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners of the block list. Screens add themselves with [addListener] and remove every copy
 * of themselves from [listeners] when they go away; whoever changes the list tells them through
 * [notifyAdded] / [notifyRemoved].
 */
object BlockListManager {
    /** Registered listeners, in the order they were added (the same listener may be added twice). */
    @JvmField
    val listeners: MutableList<BlockListChangeListener> = CopyOnWriteArrayList()

    @JvmStatic
    fun addListener(listener: BlockListChangeListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun notifyAdded(uid: String?, list: ArrayList<BlockInfo>, isAll: Boolean) {
        for (listener in listeners) {
            listener.onBlockListAdded(uid, list, isAll)
        }
    }

    @JvmStatic
    fun notifyRemoved(uid: String?, list: ArrayList<BlockInfo>, isAll: Boolean) {
        for (listener in listeners) {
            listener.onBlockListRemoved(uid, list, isAll)
        }
    }
}
