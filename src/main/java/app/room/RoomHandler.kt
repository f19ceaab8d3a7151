package app.room

/**
 * A live room's chat-room client: it enters, joins, sends to, updates, refreshes, leaves, exits and
 * releases the room named by a request's params, and tells its listeners what happens. [P] is the
 * request type its callers hold; [convert] turns one into the params [R] the other calls take.
 */
interface RoomHandler<P, R : RoomParams> {
    fun convert(params: P): R

    fun enter(params: R)

    fun join(params: R)

    fun send(params: R)

    fun update(params: R)

    fun refresh(params: R)

    fun setEnabled(params: R, enabled: Boolean)

    fun leave(params: R)

    fun exit(params: R)

    fun release(params: R)

    fun addListener(listener: RoomListener)

    fun removeListener(listener: RoomListener)
}
