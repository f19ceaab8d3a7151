/*
 * Builds the process-wide Room database once, gives out its DAO, and turns a conversation id into
 * an observable flow. The built database is stored in the shared static `ImDatabase.instance`, so
 * any other code that checks that field reuses the same object. Observing a conversation first
 * launches a background lookup job on the repository's scope, then returns the DAO's flow wrapped
 * in a `MappingFlow`.
 */
package app.user3

import StringDecoder.CoroutineLauncher
import StringDecoder.StringDecoder as StringDecoder2
import app.context5.AppContextHolder2
import androidx.room.Room
import app.dao.GiftDao2
import app.database.ImDatabaseCallback
import app.flow.AppScope
import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase
import converter.PayCacheKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import group.GroupMember

object ImRepository {
    private val scope = AppScope.ioScope
    @JvmField val imDatabase = lazy {
        // This is double-checked locking. The outer test skips the lock once the database exists.
        // The inner test stops a thread that waited on the lock from building a second database.
        if (ImDatabase.instance == null) {
            synchronized(ImDatabase::class) {
                if (ImDatabase.instance == null) {
                    val dbBuilder = Room.databaseBuilder(AppContextHolder2.instance, ImDatabase::class.java, StringDecoder2.decode("dtid._bm"))
                    dbBuilder.addCallback(ImDatabaseCallback())
                    dbBuilder.addTypeConverter(PayCacheKey())
                    ImDatabase.instance = dbBuilder.build()
                }
            }
        }
        ImDatabase.instance!!
    }
    @JvmStatic
    val imDao: GiftDao2 by lazy { imDatabase.value.dao }

    @JvmStatic
    fun observeConversation(conversationId: String): MappingFlow {
        CoroutineLauncher.launch(scope, null, null, LookupJob(conversationId, null) as suspend CoroutineScope.() -> Unit, 3)
        // Errors thrown inside the DAO flow go to the `catch` handler, so they are not passed on
        // to whoever collects the returned flow.
        val detailFlow = imDao.observeGift(conversationId).catch(ErrorLogger(3, null) as suspend FlowCollector<GroupMember?>.(Throwable) -> Unit)
        return MappingFlow(detailFlow)
    }

}
