package callbacks

import api.gson.ServiceFactory
import app.api3.AccountApi
import app.call.message.FlagsCallback
import app.call.message.ListCallback
import app.flow.AppScope
import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The block list's store: the blocked users it was last given, and the listeners (held weakly)
 * told when the list or a block/unblock result changes. The list is fetched through
 * AccountApi.getBlockList.
 */
object MessageCallbacks {
    private const val PAGE_SIZE = 20

    /** Told of list refreshes and of block/unblock results. */
    @JvmField
    val flagsCallbacks = CopyOnWriteArrayList<WeakReference<FlagsCallback>>()

    /** Told when a page of the list was loaded or the list changed. */
    @JvmField
    val listCallbacks = CopyOnWriteArrayList<WeakReference<ListCallback>>()

    /** Where a refreshed list is handed on to the listeners. */
    @JvmField
    var scope: CoroutineScope? = AppScope.ioScope

    /** The blocked users, as the last refresh gave them. */
    @JvmField
    val blockedUsers = ArrayList<BlockInfo>()

    /** The listeners a block/unblock result goes to. */
    @JvmField
    val resultHolder: CopyOnWriteArrayList<WeakReference<FlagsCallback>> = flagsCallbacks

    @JvmStatic
    fun addListCallback(callback: ListCallback) {
        listCallbacks.add(WeakReference(callback))
    }

    /** The same as [addListCallback]. */
    @JvmStatic
    fun registerCallback(callback: ListCallback) = addListCallback(callback)

    /** Tells [holder]'s listeners a block/unblock result (not a list refresh). */
    @JvmStatic
    fun notifyResult(holder: List<WeakReference<FlagsCallback>>, success: Boolean, message: String) {
        val items = ArrayList<Any?>(blockedUsers)
        for (ref in holder) {
            ref.get()?.onFlagsChanged(items, false, success, true, false, message)
        }
    }

    /** Loads the first page of the block list again and keeps it; a failed load keeps the old list. */
    suspend fun refresh() {
        try {
            val api = ServiceFactory.getService(AccountApi::class.java, true, true)
            val response = api.getBlockList(PAGE_SIZE, "")
            if (!response.isSuccess) return
            val list = response.data.orEmpty()
            blockedUsers.clear()
            blockedUsers.addAll(list)
            val items = ArrayList<Any?>(list)
            for (ref in listCallbacks) {
                ref.get()?.onListChanged("", items, list.size >= PAGE_SIZE)
            }
        } catch (e: Exception) {
            // The old list stays.
        }
    }

    /** Hands the kept list to the flags listeners as a refresh ([update] as given). */
    fun applyFlag(update: Boolean) {
        val items = ArrayList<Any?>(blockedUsers)
        for (ref in flagsCallbacks) {
            ref.get()?.onFlagsChanged(items, update, true, true, true, "")
        }
    }
}
