package app.locator.store

import app.core3.Result2
import app.core3.TimeRange
import app.gift4.ContentHolder
import app.gift4.FetchMode
import app.gift4.GiftType
import app.gift4.PagedResult
import app.gift4.PagedRooms
import app.gift4.PurchaseRecord
import app.gift4.RoomSnapshot
import app.relation.CloseFriendList
import app.relation.UserFollowRelationResponse
import com.prirerex.lite.vibe.app.data.model.relation.BindInfo

/**
 * The relation store (StoreServiceHolder.service): follow relation, bind/unbind, accept/reject of
 * a relation request, paged relation lists and the per-user relation records. Every call answers
 * a Result2; the key-only calls answer a Success without payload. RelationRemoteDataSource sends
 * each one as its own RPC.
 */
interface RelationApi {
    suspend fun getRelation(uid: Long): Result2<UserFollowRelationResponse>

    suspend fun bind(key: String): Result2<out Any>

    suspend fun unbind(key: String): Result2<out Any>

    suspend fun acceptRelation(key: String): Result2<out Any>

    suspend fun rejectRelation(key: String): Result2<out Any>

    suspend fun getBindInfo(uid: Long): Result2<BindInfo>

    suspend fun getCloseFriends(uid: Long): Result2<CloseFriendList>

    suspend fun fetchUserInfo(uid: Long): Result2<ContentHolder>

    suspend fun getFollowState(uid: Long): Result2<out Any>

    /** The relation record of one user; null value when the response has no detail. */
    suspend fun fetchPurchase(uid: Long, fetchMode: FetchMode): Result2<PurchaseRecord>

    /** Same request as fetchPurchase, under the name the account flow calls. */
    suspend fun fetchById(uid: Long, fetchMode: FetchMode): Result2<PurchaseRecord>

    /** One page of relations matching keyword, filtered by fetchMode. */
    suspend fun fetchRelations(range: TimeRange, keyword: String, fetchMode: FetchMode): Result2<RoomSnapshot>

    /** Same request as fetchRelations, as the message paging source calls it (key = session id). */
    suspend fun fetchPage(range: TimeRange, key: String, fetchMode: FetchMode): Result2<RoomSnapshot>

    /** One page of all relations (no type filter). */
    suspend fun fetchPage(range: TimeRange): Result2<PagedResult>

    suspend fun fetchGifts(uid: Long, giftType: GiftType, range: TimeRange): Result2<PagedRooms>
}
