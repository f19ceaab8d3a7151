package cache

import app.core3.Result2
import app.live2.RoomType
import app.quota.MessageData

/** The store CacheStoreHolder.store hands out; RoomEnterJob loads a room entry through it. */
interface CacheStore {
    /**
     * Enters the room [roomId] of [roomType] for the session [sessionId] as [user]; a success
     * carries a string (RoomEnterJob reads it as one and then publishes the user).
     */
    suspend fun load(roomType: RoomType, roomId: String, sessionId: Long, user: MessageData): Result2<String>
}
