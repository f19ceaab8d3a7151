/*
 * Runs an unblock for one uid: calls the account service and, on success, removes the matching
 * entry from BlockStore.blockedUsers, deletes its DB record, drops its BlockDialogCache entry and
 * reports success through BlockStore.notifyResult. A failed response or a thrown exception reports
 * failure with a message instead.
 */
package app.call.message

import api.gson.ServiceFactory
import app.api3.AccountApi
import app.core4.Logger as LogModule
import StringDecoder.StringDecoder
import callbacks.MessageCallbacks as BlockStore
import com.prirerex.lite.vibe.app.internal.dialog.BlockDialogCache
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo

/** Coroutine body: unblocks user via API, updates local store, and persists to DB. */
internal suspend fun blockUserCoroutine(uid: String) {
    try {
        val api = ServiceFactory.getService(AccountApi::class.java, true, true)

        val response = api.unblockUser(uid)
        // A failed response returns here, leaving the local list, DB and cache unchanged.
        if (!response.isSuccess) {
            BlockStore.notifyResult(
                BlockStore.resultHolder,
                false,
                response.msg ?: StringDecoder.decode(""),
            )
            return
        }

        // Update local store
        val index = BlockStore.blockedUsers.indexOfFirst { it.uid == uid }
        // Only the first matching entry is removed; with no match, info stays null.
        val info = if (index >= 0) BlockStore.blockedUsers.removeAt(index) else null

        // Persist to DB
        val dao = DatingDataBase.getInstance().chatDao
        // A uid missing locally is still deleted, as a BlockInfo with only uid set.
        val resolved = info ?: BlockInfo().apply { this.uid = uid }
        // A DB failure is only logged, so success is still reported after it.
        try {
            dao.delete(arrayOf(resolved.toDBInfo()))
        } catch (ex: Exception) {
            LogModule.logger.e(
                StringDecoder.decode("BootecyrlRiskop"),
                StringDecoder.decode("udrlt l:ebe oronk ecre") + ex,
            )
        }

        BlockDialogCache.entries.remove(uid)
        BlockStore.notifyResult(BlockStore.resultHolder, true, StringDecoder.decode(""))
    } catch (e: Exception) {
        // Exceptions not caught by the inner block, such as from the service call, are reported as
        // failure.
        BlockStore.notifyResult(BlockStore.resultHolder, false, e.message ?: StringDecoder.decode(""))
    }
}
