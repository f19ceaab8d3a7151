package app.dao

import group.GroupMember
import kotlinx.coroutines.flow.Flow

/**
 * The group member table of the IM database (ConversationDaoImpl): observe or find one group's
 * row, write rows (insert, or update on a key conflict), clear the table.
 */
interface GiftDao2 {
    fun observeGift(id: String?): Flow<GroupMember?>

    suspend fun findGift(id: String?): GroupMember?

    suspend fun update(args: Array<Any?>)

    suspend fun deleteAll()
}
